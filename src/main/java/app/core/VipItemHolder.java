package app.core;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/** A row of the VIP plan list: name, description, price, struck-out original price and sale label; the chosen plan is shown selected. */
public final class VipItemHolder extends ClickableViewHolder {
    public TextView nameTv;
    public TextView descTv;
    public TextView saleTv;
    public TextView priceTv;
    public TextView saleStrTv;

    public VipItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object item) {
        VipItem vip = (VipItem) item;
        nameTv.setText(vip.getProductName());
        descTv.setText(vip.getProductDesc());
        priceTv.setText(vip.getPrice());
        saleTv.setText(vip.getOriginalPrice());
        saleTv.setPaintFlags(saleTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        saleStrTv.setText(vip.getSaleStr());
        saleStrTv.setVisibility(TextUtils.isEmpty(vip.getSaleStr()) ? View.GONE : View.VISIBLE);
        itemView.setSelected(vip.isSelected());
    }
}
