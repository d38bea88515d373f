/*
 * Models the products floor. After base parsing it reads floorTitle and the productionList array,
 * parses each element into an AuthorProductInfo, and estimates each product's height from its line
 * counts and recommend flag. The largest estimate is kept in maxHeight. Once the whole list is
 * built, that maximum is written to every product as its row height, and the final element is
 * marked last.
 */
package com.dangdang.buy2.author.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AuthorProductsInfo extends FloorInfo {
    public static ChangeQuickRedirect patchRedirect33;
    private int defaultHeight = 0;
    private String floorTitle;
    /**
     * Running maximum across the list; it starts at 0 and is only ever raised.
     */
    private int maxHeight = 0;
    private List<AuthorProductInfo> productList;

    public AuthorProductsInfo() {
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo, com.dangdang.utils.ResultParser
    public void parser(Object jsonObj) {
        parseJson((JSONObject) jsonObj);
    }

    @Override // com.dangdang.buy2.author.model.FloorInfo
    public final void parseJson(JSONObject jsonObj) {
        if (!PatchProxy.proxy(new Object[]{jsonObj}, this, patchRedirect33, false, 6789, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            super.parseJson(jsonObj);
            this.floorTitle = jsonObj.optString("floorTitle");
            // The JSON key is productionList, while the field is productList.
            JSONArray jsonArray = jsonObj.optJSONArray("productionList");
            // A missing or empty array leaves productList null and computes no heights.
            if (jsonArray != null && jsonArray.length() > 0) {
                this.productList = new ArrayList<>();
                int i = 0;
                while (i < jsonArray.length()) {
                    AuthorProductInfo item = new AuthorProductInfo();
                    item.parseJson(jsonArray.optJSONObject(i));
                    // Base height for a product with no name lines.
                    int height = 144;
                    if (item.getNameLines() > 0) {
                        // Name lines add 20 each plus 9; for example, 2 lines give 2*20 + 144 + 9
                        // = 193.
                        height = item.getNameLines() * 20 + 144 + 9;
                    }
                    if (item.isRecommend()) {
                        // Continuing the example, a recommended product reaches 217.
                        height += 24;
                    }
                    if (item.getTitleLines() > 0) {
                        // Each description line adds 18, so 3 lines take 217 to 271.
                        height += item.getTitleLines() * 18;
                    }
                    if (height > this.maxHeight) {
                        this.maxHeight = height;
                    }
                    // Only the final index is marked, so exactly one product has last set.
                    if (i == jsonArray.length() - 1) {
                        item.markLast();
                    }
                    this.productList.add(item);
                    i++;
                }
                // Every row takes the height of the tallest product
                for (AuthorProductInfo item2 : this.productList) {
                    // Runs after the loop because maxHeight is final only once every product has
                    // been measured.
                    item2.setRowHeight(this.maxHeight);
                }
            }
        }
    }

    public final String getFloorTitle() {
        return this.floorTitle;
    }

    public final List<AuthorProductInfo> getProductList() {
        return this.productList;
    }
}
