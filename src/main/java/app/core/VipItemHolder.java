/*
 * Fills one plan row from a ResultProductVo and forwards taps as ClickEvents that carry the
 * adapter position and the item. bind runs for every row shown, so everything it sets is reset for
 * each new item, including the click listener.
 */
package app.core;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ab.main.base.vo.ResultProductVo;

/**
 * A row of the VIP plan list: name, description, the sale price, the struck-out original price and the sale label;
 * the chosen plan is shown selected, and a tap on the row goes to the adapter's listener.
 */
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
        ResultProductVo vip = (ResultProductVo) item;
        nameTv.setText(vip.getProductName());
        descTv.setText(vip.getProductDesc());
        // stripTrailingZeros with toPlainString shows 19.90 as 19.9 and 30.00 as 30, never in
        // exponent form.
        saleTv.setText(vip.getPriceSale().stripTrailingZeros().toPlainString());
        // INVISIBLE keeps the label's space, so rows without a sale text stay aligned.
        saleStrTv.setText(vip.getSaleDesc());
        saleStrTv.setVisibility(TextUtils.isEmpty(vip.getSaleDesc()) ? View.INVISIBLE : View.VISIBLE);
        priceTv.setText("原价:" + vip.getPrice().stripTrailingZeros().toPlainString());
        // The strike flag is ORed in, so the view's other paint flags are kept.
        priceTv.setPaintFlags(priceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.setSelected(vip.isSelect());
        itemView.setOnClickListener(view -> {
            if (listener == null) {
                return;
            }
            ClickEvent event = new ClickEvent();
            // The position is read at tap time, so it is still correct if rows moved after
            // binding.
            event.position = getBindingAdapterPosition();
            event.value = vip;
            listener.invoke(event);
        });
    }
}
