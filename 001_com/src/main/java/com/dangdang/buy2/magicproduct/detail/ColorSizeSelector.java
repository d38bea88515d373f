/*
 * Indexes a product's SKU items by colour, by size and by colour+size, and resolves a colour/size
 * choice to a ProductItem stored as product.colorSizeItem. The constructor builds every map once
 * from productModel.product and also fills productModel.productItemMap with one representative
 * item per colour. selectSku then only reads those maps, so SKUs added to the product later are
 * not seen.
 */
package com.dangdang.buy2.magicproduct.detail;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.main.MagicProductView;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ColorSizeSelector extends BasePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Product product;
    /**
     * Keyed by plain string concatenation of colour and size. Example: colour "Red" and size "M"
     * give "RedM". Only the first item for each key is kept.
     */
    public LinkedHashMap<String, ProductItem> skuItemsByKey = new LinkedHashMap<>();
    public LinkedHashMap<String, ArrayList<ProductItem>> sizeGroups = new LinkedHashMap<>();
    public LinkedHashMap<String, ArrayList<ProductItem>> colorGroups = new LinkedHashMap<>();
    /**
     * Colours, sizes and colour+size keys share this one map, so a colour and a size with the same
     * text share a single entry.
     */
    public HashMap<String, Integer> stockByKey = new HashMap<>();

    public ColorSizeSelector(MagicProductView view) {
        super(view);
        buildSkuMaps();
    }

    /**
     * productItemMap is created or cleared first, so it only ever reflects the current product's
     * items.
     */
    private void buildSkuMaps() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.product = this.productModel.product;
        if (this.productModel.productItemMap == null) {
            this.productModel.productItemMap = new LinkedHashMap<>();
        } else {
            this.productModel.productItemMap.clear();
        }
        for (ProductItem productItem : this.product.productItems) {
            if (this.colorGroups == null) {
                if (!(productItem.color == null || productItem.color.equals(""))) {
                    this.colorGroups.put(productItem.color, new ArrayList<>());
                    this.colorGroups.get(productItem.color).add(productItem);
                    this.stockByKey.put(productItem.color, Integer.valueOf(productItem.stock_status));
                }
                if (!(productItem.size == null || productItem.size.equals(""))) {
                    this.sizeGroups.put(productItem.size, new ArrayList<>());
                    this.sizeGroups.get(productItem.size).add(productItem);
                    this.stockByKey.put(productItem.size, Integer.valueOf(productItem.stock_status));
                }
                this.skuItemsByKey.put(productItem.color + productItem.size, productItem);
                this.stockByKey.put(productItem.color + productItem.size, Integer.valueOf(productItem.stock_status));
            } else {
                if (!(productItem.color == null || productItem.color.equals(""))) {
                    if (this.colorGroups.containsKey(productItem.color)) {
                        this.colorGroups.get(productItem.color).add(productItem);
                    } else {
                        this.colorGroups.put(productItem.color, new ArrayList<>());
                        this.colorGroups.get(productItem.color).add(productItem);
                    }
                    // A colour's stock is stored on first sight and later overwritten only while
                    // it is not 1, so once any item reports 1 it stays 1. Example: statuses 0, 1,
                    // 0 store 0, then 1, and then keep 1.
                    if (!this.stockByKey.containsKey(productItem.color)) {
                        this.stockByKey.put(productItem.color, Integer.valueOf(productItem.stock_status));
                    } else if (this.stockByKey.containsKey(productItem.color) && this.stockByKey.get(productItem.color).intValue() != 1) {
                        this.stockByKey.put(productItem.color, Integer.valueOf(productItem.stock_status));
                    }
                }
                if (!(productItem.size == null || productItem.size.equals(""))) {
                    if (this.sizeGroups.containsKey(productItem.size)) {
                        this.sizeGroups.get(productItem.size).add(productItem);
                    } else {
                        this.sizeGroups.put(productItem.size, new ArrayList<>());
                        this.sizeGroups.get(productItem.size).add(productItem);
                    }
                    if (!this.stockByKey.containsKey(productItem.size)) {
                        this.stockByKey.put(productItem.size, Integer.valueOf(productItem.stock_status));
                    } else if (this.stockByKey.containsKey(productItem.size) && this.stockByKey.get(productItem.size).intValue() != 1) {
                        this.stockByKey.put(productItem.size, Integer.valueOf(productItem.stock_status));
                    }
                }
                if (!this.skuItemsByKey.containsKey(productItem.color + productItem.size)) {
                    this.skuItemsByKey.put(productItem.color + productItem.size, productItem);
                }
                // The combination keeps its first item but takes its stock from the last item with
                // that key.
                this.stockByKey.put(productItem.color + productItem.size, Integer.valueOf(productItem.stock_status));
            }
            // The first item whose combination stock is nonzero becomes the colour's
            // representative.
            if (this.productModel.productItemMap.get(productItem.color) == null && this.stockByKey.get(productItem.color + productItem.size).intValue() != 0) {
                this.productModel.productItemMap.put(productItem.color, productItem);
            }
        }
        // Colors without any in-stock item fall back to their first item
        for (String next : this.colorGroups.keySet()) {
            // Applies only when the colour's stock entry is 0; the group's first item is then
            // used.
            if (this.productModel.productItemMap.get(next) == null && this.stockByKey.get(next).intValue() == 0 && this.colorGroups.get(next).size() > 0) {
                this.productModel.productItemMap.put(next, this.colorGroups.get(next).get(0));
            }
        }
    }

    /**
     * Does nothing when there are no SKUs. A known combination becomes colorSizeItem, and the view
     * is tagged TRUE under key Integer.MIN_VALUE.
     */
    public final void selectSku(View view, String color, String size) {
        if (PatchProxy.proxy(new Object[]{view, color, size}, this, changeQuickRedirect, false, 15692, new Class[]{View.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.product = this.productModel.product;
        if (this.skuItemsByKey.size() > 0) {
            if (this.skuItemsByKey.get(color + size) != null) {
                this.product.colorSizeItem = this.skuItemsByKey.get(color + size);
                // Tag whether the chosen combination is a known item
                view.setTag(Integer.MIN_VALUE, Boolean.TRUE);
                return;
            }
            // An unknown combination gets a synthetic item with the product price, stock status 0
            // and not marked sold out, and the view is tagged FALSE.
            ProductItem productItem = new ProductItem();
            productItem.price = this.product.price_1;
            productItem.is_sold_out = false;
            productItem.stock_status = 0;
            productItem.product_name = this.product.name;
            try {
                // When cs_attr1_name is empty, the image comes from the first item of the chosen
                // colour group, falling back to the first small image. Any exception here, such as
                // an empty image list, leaves the URL empty.
                if (TextUtils.equals("", this.product.cs_attr1_name)) {
                    productItem.itemImgUrl = this.colorGroups.get(color) != null ? this.colorGroups.get(color).get(0).itemImgUrl : this.product.smallImages.get(0);
                } else {
                    productItem.itemImgUrl = this.product.smallImages.get(0);
                }
            } catch (Throwable e) {
                productItem.itemImgUrl = "";
            }
            productItem.color = color;
            productItem.size = size;
            this.product.colorSizeItem = productItem;
            view.setTag(Integer.MIN_VALUE, Boolean.FALSE);
        }
    }
}
