/*
 * Parses an e-book block response into an optional header and a list of e-book items. Each item is
 * itself a BaseSilverModel built with the same host. The list model owns the EbookBinder and the
 * data request. The items are filled only by this parser and copy the list's source tag, page
 * label and header.
 */
package com.dangdang.buy2.silver.bellmodel;

import com.dangdang.buy2.magicproduct.model.IParser;
import com.dangdang.buy2.silver.binder.EbookBinder;
import com.dangdang.buy2.silver.binder.ModuleBinder;
import com.dangdang.buy2.silver.host.SilverHost;
import com.dangdang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EbookListModel extends BaseSilverModel implements IParser<BaseSilverModel> {

    public List<EbookItem> products;
    public HeaderInfo header;

    public EbookListModel(SilverHost host){
        super(host);
    }

    @Override
    public final ModuleBinder createBinder() {
        return new EbookBinder();
    }

    @Override
    public BaseSilverModel parser(JSONObject json) {
        if(json == null){
            return null;
        }
        JSONObject dataJson = json.optJSONObject("data");
        if(StringUtils.isEmpty(dataJson) == false){
            JSONObject headerJson = dataJson.optJSONObject("header");
            // Read before the products so that every item below receives this header. Without it
            // the items get whatever header this model already held, which is null at first.
            if(headerJson != null){
                header = new HeaderInfo();
                header.mainTitle = headerJson.optString("main_title");
                header.mainTitleLink = headerJson.optString("main_title_link");
                header.mainTitlePic = headerJson.optString("main_title_pic");
                header.subtitle = headerJson.optString("subtitle");
                header.subtitleLink = headerJson.optString("subtitle_link");
            }
            JSONArray productsJson = dataJson.optJSONArray("products");
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if(StringUtils.isEmpty(productsJson) == false){
                products = new ArrayList<EbookItem>();
                for (int i = 0; i < productsJson.length(); i++) {
                    JSONObject productJson = productsJson.optJSONObject(i);
                    if(productJson == null){
                        continue;
                    }
                    EbookItem activityItem = new EbookItem(getHost());
                    // Every item gets this same fixed page tag instead of the list's own.
                    activityItem.pageTag = "app_mysilverbells_ebook_item_L";
                    activityItem.sourceTag = sourceTag;
                    // Marked as loaded so that requestLoad on an item returns at once. Its null
                    // binder would also make it send nothing.
                    activityItem.loaded = true;
                    activityItem.requested = false;
                    activityItem.pageLabel = pageLabel;
                    activityItem.productId = productJson.optString("productId");
                    activityItem.productName = productJson.optString("productName");
                    activityItem.productImage = productJson.optString("productImage");
                    activityItem.salePrice = productJson.optString("salePrice");
                    activityItem.productLink = productJson.optString("productLink");
                    activityItem.index = productJson.optInt("index");
                    activityItem.promoTag = productJson.optString("promoTag");
                    // True for the entry at the array's final index, e.g. index 4 of 5. If that
                    // entry was skipped, no item is marked.
                    activityItem.lastItem = i == productsJson.length()-1;
                    // All items share this one HeaderInfo object rather than copies.
                    activityItem.header = header;
                    products.add(activityItem);
                }
            }
        }
        return this;
    }

    /**
     * Item model with no binder and no parsing of its own. Its parser returns null, and all its
     * fields are set by the enclosing list's parser.
     */
    public static class EbookItem extends BaseSilverModel {
        public String productId;
        public String productName;
        public String productImage;
        public String salePrice;
        public String productLink;
        public int index;
        public HeaderInfo header;
        public String promoTag;
        public boolean lastItem;

        public EbookItem(SilverHost host){
            super(host);
        }

        @Override
        public final ModuleBinder createBinder() {
            return null;
        }

        @Override
        public BaseSilverModel parser(JSONObject json) {
            return null;
        }
    }
}
