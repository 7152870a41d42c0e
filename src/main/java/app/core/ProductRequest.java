package app.core;

import com.android.billingclient.api.QueryProductDetailsParams;

/**
 * Merged holder: a Play Billing product query builder (productId, productType, build()), and the
 * pooled request/recorder fields other roles read (source, target, errorConsumer, controller).
 */
public class ProductRequest {
    public final int kind;
    public final boolean flag;
    public String productId;
    public String productType;
    public Object source;
    public Object target;
    public Object errorConsumer;
    public Object controller;

    public ProductRequest(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    /** Builds the billing product for a product details query. */
    public QueryProductDetailsParams.Product build() {
        return QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(productType)
                .build();
    }
}
