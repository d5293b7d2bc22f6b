package com.ixsatec.unisdk;

/**
 * One purchase as the engine asked for it; price in the engine's unit.
 */
public class PayParams {
    String productId;
    String productName;
    String productDesc;
    int price;
    int buyNum;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public int getPrice() {
        return price;
    }

    public int getBuyNum() {
        return buyNum;
    }
}
