/*
 * Parses a product block response into an optional header and a list of plain product records with
 * prices and silver bell cost. The model also serves as one list item whose holder is
 * ItemSilverProductVH. The products are reached through the whole model, since bindModel returns
 * this and the item type is always 0. ProductBinder is the binder given to the base class.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.binder.ProductBinder;
import com.dangdang.buy2.silver.host.SilverHost;
import com.dangdang.buy2.silver.vh.ItemSilverProductVH;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListModel extends BaseSilverModel implements ItemBinder {

    public List<ProductItem2> products;
    public HeaderInfo header;

    public ProductListModel(SilverHost host){
        super(host);
    }

    @Override
    public final ModuleBinder createBinder() {
        return new ProductBinder();
    }

    @Override
    public Class<?> bindVHClass(int dataType) {
        // The dataType argument is ignored, so this module always uses one holder class.
        return ItemSilverProductVH.class;
    }

    @Override
    public int getItemType(int position, Object dataObject) {
        return 0;
    }

    @Override
    public Object bindModel(int position, Object dataObject) {
        return this;
    }

    @Override
    public BaseSilverModel parser(JSONObject json) {
        // Null input gives null. Otherwise this is returned, and header and products stay as they
        // were when their JSON parts are absent.
        if(json == null){
            return null;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if(StringUtils.isEmpty(dataJson) == false){
            JSONObject headerJson = dataJson.optJSONObject("header");
            if(headerJson != null){
                header = new HeaderInfo();
                header.mainTitle = headerJson.optString("main_title");
                header.mainTitleLink = headerJson.optString("main_title_link");
                header.mainTitlePic = headerJson.optString("main_title_pic");
                header.subtitle = headerJson.optString("subtitle");
                header.subtitleLink = headerJson.optString("subtitle_link");
            }
            JSONArray productsJson = dataJson.optJSONArray("products");
            // A new list replaces the old one only when StringUtils.isEmpty reports the array as
            // non-empty. Entries that are not objects are skipped.
            if(StringUtils.isEmpty(productsJson) == false){
                products = new ArrayList<ProductItem2>();
                for (int i = 0; i < productsJson.length(); i++) {
                    JSONObject productJson = productsJson.optJSONObject(i);
                    if(productJson == null){
                        continue;
                    }
                    ProductItem2 productInfo = new ProductItem2();
                    productInfo.productId = productJson.optString("productId");
                    productInfo.productName = productJson.optString("productName");
                    productInfo.productImage = productJson.optString("productImage");
                    productInfo.salePrice = productJson.optString("salePrice");
                    productInfo.productLink = productJson.optString("productLink");
                    productInfo.originalPrice = productJson.optString("originalPrice");
                    productInfo.needSilverBell = productJson.optString("needSilverBell");
                    // Records carry this module's page tag and label under their own field names,
                    // so pageTag and pageLabel must be set before parsing.
                    productInfo.pageTagItem = pageTag;
                    productInfo.pageLabelItem = pageLabel;
                    products.add(productInfo);
                }
            }
        }
        return this;
    }

    /**
     * Plain data record, not a BaseSilverModel, so it has no host, binder or load state.
     */
    public static class ProductItem2 {
        public String productId;
        public String productName;
        public String productImage;
        public String salePrice;
        public String originalPrice;
        public String needSilverBell;
        public String productLink;
        public String pageTagItem;
        public String pageLabelItem;
    }
}
