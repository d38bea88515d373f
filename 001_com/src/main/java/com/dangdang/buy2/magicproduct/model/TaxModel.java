/*
 * Copies the product's tax fee string into this floor when the product loads; no event or view
 * type is set.
 */
package com.dangdang.buy2.magicproduct.model;

public final class TaxModel extends BaseFloorModel
    implements ProductDataCallback
{

    public String taxFee;

    @Override
    public final void onProductLoaded(MagicProduct magicproduct)
    {
        taxFee = magicproduct.product.tax_fee;
    }
}
