/*
 * Holds one Unpaid object per cache instance; setUnpaid changes that same object's purchase item
 * id instead of replacing it.
 */
package com.jalmezo.dal.cache;

import com.jalmezo.dal.cache.bean.Unpaid;

public class UserScopeCache {

    private Unpaid unpaid;

    public UserScopeCache() {
        unpaid = new Unpaid();
    }

    public Unpaid getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(String purchaseItemId) {
        unpaid.setPurchaseItemId(purchaseItemId);
    }
}
