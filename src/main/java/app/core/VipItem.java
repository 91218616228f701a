package app.core;

/** A VIP plan of the product list: id, name, description, price, original price and sale label; selected marks the chosen one. */
public final class VipItem {
    private String productId;
    private String productName;
    private String productDesc;
    private String price;
    private String originalPrice;
    private String saleStr;
    private transient boolean selected;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getSaleStr() {
        return saleStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
