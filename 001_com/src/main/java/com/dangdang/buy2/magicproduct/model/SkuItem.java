/*
 * Fills the purchase-option floor with an image and a colour/size text from the loaded product;
 * book and media products are skipped entirely. Overseas products take the first small image and
 * the name of the related product whose id matches, then get event 39. Other products with items
 * and a colorSizeItem get a quoted colour/size text and event 1; products meeting neither
 * condition leave the fields unchanged.
 */
package com.dangdang.buy2.magicproduct.model;

import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.Product;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品的购买选项
 */
 public final class SkuItem extends BaseFloorModel implements ProductDataCallback {
  
    public static  ChangeQuickRedirect patchRedirect;
    public String imageUrl;
    public String colorText;

 @Override
    public final void onProductLoaded(MagicProduct magicProduct) {
        if (PatchProxy.proxy(new Object[]{magicProduct}, this, patchRedirect, false, 16167, new Class[]{MagicProduct.class}, Void.TYPE).isSupported) {
            return;
        }
        if (magicProduct.isMediaCategory || magicProduct.isBookCategory) {
            return;
        }
        Product product = magicProduct.product;
        if (this.magicProduct.isOversea) {
            // smallImages must be non-empty here or get(0) throws; colorText stays unchanged when
            // no related product id equals product.id.
            this.imageUrl = product.smallImages.get(0);
            for (BaseProductInfo entry : product.relationproducts) {
                if (product.id.equals(entry.id)) {
                    this.colorText = entry.name;
                    break;
                }
            }
            setEvent(39);
        } else if (!product.productItems.isEmpty() && product.colorSizeItem != null) {
            String tint = "";
            String size = "";
            // Colour and size are each wrapped in double quotes only when both the attribute name
            // and its value are non-empty; otherwise they stay empty.
            if (!CommonUtils.isEmptyString(product.cs_attr1_name) && !CommonUtils.isEmptyString(product.colorSizeItem.color)) {
                StringBuilder sb = new StringBuilder();
                sb.append("\"");
                sb.append(product.colorSizeItem.color);
                sb.append("\"");
                tint = sb.toString();
            }
            if (!CommonUtils.isEmptyString(product.cs_attr2_name) && !CommonUtils.isEmptyString(product.colorSizeItem.size)) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("\"");
                sb2.append(product.colorSizeItem.size);
                sb2.append("\"");
                size = sb2.toString();
            }
            // Joined with a three-space lead and " , " between: colour Red and size M give three
            // spaces then "Red" , "M"; size alone gives three spaces then "M"; neither gives an
            // empty text.
            StringBuilder sb3 = new StringBuilder("");
            if (!TextUtils.isEmpty(tint)) {
                StringBuilder sb4 = new StringBuilder("   ");
                sb4.append(tint);
                sb3.append(sb4.toString());
            }
            if (!TextUtils.isEmpty(size)) {
                if (!TextUtils.isEmpty(tint)) {
                    StringBuilder sb5 = new StringBuilder(" , ");
                    sb5.append(size);
                    sb3.append(sb5.toString());
                } else {
                    StringBuilder sb6 = new StringBuilder("   ");
                    sb6.append(size);
                    sb3.append(sb6.toString());
                }
            }
            this.colorText = sb3.toString();
            // The image comes from the colour/size item only when the first attribute name is 颜色;
            // otherwise imageUrl keeps its previous value.
            if ("颜色".equals(product.cs_attr1_name)) {
                this.imageUrl = product.colorSizeItem.itemImgUrl;
            }
            setEvent(1);
        }
    }
}
