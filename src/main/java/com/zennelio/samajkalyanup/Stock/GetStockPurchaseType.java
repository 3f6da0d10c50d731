/*
 * Holds a purchase type as two strings, its ID and its name, with plain getters and setters; being
 * Serializable, it can be put in Intent or Bundle extras.
 */
package com.zennelio.samajkalyanup.Stock;

import java.io.Serializable;

public class GetStockPurchaseType  implements Serializable {
    private String PurchaseTypeId;

    public String getPurchaseTypeId() {
        return PurchaseTypeId;
    }

    public void setPurchaseTypeId(String purchaseTypeId) {
        PurchaseTypeId = purchaseTypeId;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    private String PurchaseType;
}
