/*
 * Builds lookup tables from a product's items so that a color and size pick can be resolved to one
 * item. The constructor groups items by color, by size and by color plus size, and records a stock
 * status for each key. It also fills the shared product's color list with one representative item
 * per color. selectColorSize then reads the combined table, stores the match (or a placeholder
 * item) as the product's current item, and flags on the view whether the combination exists. When
 * a Robust patch handles a call, isSupported is true and the local body is skipped.
 */
package com.dangdang.buy2.magicproduct.button;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.magicproduct.player.MagicPageView;
import com.dangdang.model.Product;
import com.dangdang.model.ProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public final class ColorSizeSelector extends BaseMagicPresenter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Keyed by color and size joined as one string, so "Red" plus "XL" gives "RedXL"; it holds the
     * first item seen for each pair.
     */
    public LinkedHashMap<String, ProductItem> itemByColorSize;
    public LinkedHashMap<String, ArrayList<ProductItem>> sizeItems;
    public LinkedHashMap<String, ArrayList<ProductItem>> colorItems;
    /**
     * One map holds statuses for color keys, size keys and color+size keys together.
     */
    public HashMap<String, Integer> stockStatusByKey;
    private Product currentProduct;

    public ColorSizeSelector(MagicPageView pageView) {
        super(pageView);
        this.itemByColorSize = new LinkedHashMap<>();
        this.sizeItems = new LinkedHashMap<>();
        this.colorItems = new LinkedHashMap<>();
        this.stockStatusByKey = new HashMap<>();
        // Index the product items by color, size and color+size, and pick one item per color
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18689, new Class[0], Void.TYPE).isSupported) {
            // Reads the product held by the base presenter; the tables index its productItems.
            currentProduct = product.mProduct;
            // The color list is emptied when it already exists rather than replaced, so other
            // holders of the same map see the rebuilt content.
            if (product.mColorList == null) {
                product.mColorList = new LinkedHashMap<>();
            } else {
                product.mColorList.clear();
            }
            for (ProductItem item : currentProduct.productItems) {
                if (colorItems == null) {
                    if (item.color != null && !item.color.equals("")) {
                        colorItems.put(item.color, new ArrayList<>());
                        colorItems.get(item.color).add(item);
                        stockStatusByKey.put(item.color, item.stock_status);
                    }
                    if (item.size != null && !item.size.equals("")) {
                        sizeItems.put(item.size, new ArrayList<>());
                        sizeItems.get(item.size).add(item);
                        stockStatusByKey.put(item.size, item.stock_status);
                    }
                    itemByColorSize.put(item.color + item.size, item);
                    stockStatusByKey.put(item.color + item.size, item.stock_status);
                } else {
                    // Items with a null or empty color are not grouped by color, but they still
                    // enter the combined table below.
                    if (item.color != null && !item.color.equals("")) {
                        if (colorItems.containsKey(item.color)) {
                            colorItems.get(item.color).add(item);
                        } else {
                            colorItems.put(item.color, new ArrayList<>());
                            colorItems.get(item.color).add(item);
                        }
                        // A color's status follows the latest item until it becomes 1, then stays
                        // 1: item statuses 0, 2, 1, 0 store 0, 2, 1, 1.
                        if (!stockStatusByKey.containsKey(item.color)) {
                            stockStatusByKey.put(item.color, item.stock_status);
                        } else if (stockStatusByKey.containsKey(item.color) && stockStatusByKey.get(item.color).intValue() != 1) {
                            stockStatusByKey.put(item.color, item.stock_status);
                        }
                    }
                    if (item.size != null && !item.size.equals("")) {
                        if (sizeItems.containsKey(item.size)) {
                            sizeItems.get(item.size).add(item);
                        } else {
                            sizeItems.put(item.size, new ArrayList<>());
                            sizeItems.get(item.size).add(item);
                        }
                        if (!stockStatusByKey.containsKey(item.size)) {
                            stockStatusByKey.put(item.size, item.stock_status);
                        } else if (stockStatusByKey.containsKey(item.size) && stockStatusByKey.get(item.size).intValue() != 1) {
                            stockStatusByKey.put(item.size, item.stock_status);
                        }
                    }
                    // The first item wins a color+size pair, while the pair's status on the next
                    // line is overwritten by each later item with the same pair.
                    if (!itemByColorSize.containsKey(item.color + item.size)) {
                        itemByColorSize.put(item.color + item.size, item);
                    }
                    stockStatusByKey.put(item.color + item.size, item.stock_status);
                }
                // An item becomes its color's representative only if the color has none yet and
                // the pair's status is not 0. With items A (status 0) and B (status 2) of one
                // color, B is chosen.
                if (!(product.mColorList.get(item.color) != null || stockStatusByKey.get(item.color + item.size).intValue() == 0)) {
                    product.mColorList.put(item.color, item);
                }
            }
            // Colors still without a representative, because each of their items had pair status
            // 0, fall back to their first item when the color's own status is 0.
            for (String key : colorItems.keySet()) {
                if (!(product.mColorList.get(key) != null || stockStatusByKey.get(key).intValue() != 0 || colorItems.get(key).size() <= 0)) {
                    product.mColorList.put(key, colorItems.get(key).get(0));
                }
            }
        }
    }

    /**
     * Resolves the chosen color and size to the product's current item. With an empty table
     * nothing changes, neither the item nor the view tag.
     */
    public final void selectColorSize(View colorSel, String color, String size) {
        if (!PatchProxy.proxy(new Object[]{colorSel, color, size}, this, patchRedirect, false, 18691, new Class[]{View.class, String.class, String.class}, Void.TYPE).isSupported) {
            currentProduct = product.mProduct;
            if (itemByColorSize.size() > 0) {
                // On an exact match, the indexed item is stored and the view is tagged TRUE under
                // key Integer.MIN_VALUE.
                if (itemByColorSize.get(color + size) != null) {
                    currentProduct.colorSizeItem = itemByColorSize.get(color + size);
                    colorSel.setTag(Integer.MIN_VALUE, Boolean.TRUE);
                    return;
                }
                // When no item has this pair, a placeholder is built from the product-level price
                // and name with stock status 0, so the selection still has an item.
                ProductItem productItem = new ProductItem();
                productItem.price = currentProduct.price_1;
                productItem.is_sold_out = false;
                productItem.stock_status = 0;
                productItem.product_name = currentProduct.name;
                try {
                    // When the first attribute is the color one, the image comes from the picked
                    // color's first item; otherwise, or if that lookup throws, it is the first
                    // small image.
                    if (TextUtils.equals("颜色", currentProduct.cs_attr1_name)) {
                        productItem.itemImgUrl = colorItems.get(color) != null ? colorItems.get(color).get(0).itemImgUrl : currentProduct.smallImages.get(0);
                    } else {
                        productItem.itemImgUrl = currentProduct.smallImages.get(0);
                    }
                } catch (Throwable e) {
                    productItem.itemImgUrl = currentProduct.smallImages.get(0);
                }
                productItem.color = color;
                productItem.size = size;
                currentProduct.colorSizeItem = productItem;
                // FALSE marks the view's pick as a combination that no item has.
                colorSel.setTag(Integer.MIN_VALUE, Boolean.FALSE);
            }
        }
    }
}
