/*
 * Mutable holder for a single purchase item id, which is null until setPurchaseItemId is called.
 */
package com.jalmezo.dal.cache.bean;

public class Unpaid {
    private String purchaseItemId;

    public String getPurchaseItemId() {
        return purchaseItemId;
    }

    public void setPurchaseItemId(String purchaseItemId) {
        this.purchaseItemId = purchaseItemId;
    }
}
