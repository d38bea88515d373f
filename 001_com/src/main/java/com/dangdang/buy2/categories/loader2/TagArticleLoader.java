/*
 * Requests tag articles and converts data.list into piles. When data.title passes isValidValue, a
 * type-1 header with a "更多" link comes first. Each list entry of raw type 1 or 2 is then parsed
 * into an ImageTextItem or VideoItem, whose own type (5 or 6) becomes the pile type. setMainTitle
 * must be called before the response is handled, or the piles carry a null mainTitle.
 */
package com.dangdang.buy2.categories.loader2;

import android.content.Context;

import com.dangdang.buy2.categories.item.CategoryItem;
import com.dangdang.buy2.categories.item.ImageTextItem;
import com.dangdang.buy2.categories.item.VideoItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.request.ApiRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TagArticleLoader extends ApiRequest {
    /**
     * Null until a response with a data.list array is handled.
     */
    private List<CategoryFirstLevelInfo.Pile> piles;
    private String mainTitle;

    public TagArticleLoader(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> param) {
        super.request(param);
        param.put("c", "faxian");
        param.put("a", "tag-article");
    }

    @Override
    public final void hanler(JSONObject json) {
        super.hanler(json);
        if(isNullJson(json)){
            return;
        }

        JSONObject jsonData = json.optJSONObject("data");
        if(isNullJson(jsonData)){
            return;
        }
        JSONArray array = jsonData.optJSONArray("list");
        if(isNullJson(array)){
            return;
        }
        piles = new ArrayList<>();

        // getTitle adds the header pile to the list, so it must run after piles is created and
        // before the loop to keep the header first.
        String title = getTitle(jsonData);

        int len = array.length();

        JSONObject json1;
        int type;
        CategoryItem item;

        for (int i = 0; i < len; i++) {
            json1 = array.optJSONObject(i);
            if(isNullJson(json1)){
                continue;
            }

            // optInt gives 0 for a missing type, which falls to the default case and skips the
            // entry.
            type = json1.optInt("type");
            // 1: 图文, 2: 视频
            switch (type) {
                case 1:
                    item = new ImageTextItem();
                    break;
                case 2:
                    item = new VideoItem();
                    break;
                default:
                    item = null;
                    break;
            }
            if (item != null) {
                CategoryFirstLevelInfo.Pile pile = new CategoryFirstLevelInfo.Pile();
                item.parseJson(json1);
                // The floor is the index in the raw list, so skipped entries leave gaps; for
                // example, a list of [video, unknown, image] gives floors 0 and 2.
                pile.floor = i;
                pile.subModel = item;
                // The pile type comes from the parsed item (5 or 6), not from the raw 1 or 2.
                pile.type = item.getType();
                pile.mainTitle = mainTitle;
                pile.floorname = title;
                piles.add(pile);
            }
        }
    }

    /**
     * Returns the title only when isValidValue accepts it, and otherwise an empty string, which
     * then becomes the floorname of every item pile.
     */
    private String getTitle(JSONObject jsonData) {
        String title = "";
        if(!isNullJson(jsonData)) {
            title = jsonData.optString("title");
            if(CommonUtils.isValidValue(title)) {
                CategoryFirstLevelInfo.Pile pile = new CategoryFirstLevelInfo.Pile();
                pile.type = 1;
                pile.pile_name = title;
                pile.content = "更多";
                pile.floorname = title;
                pile.mainTitle = mainTitle;
                pile.pile_link_url = jsonData.optString("moreLinkUrl");
                piles.add(pile);
            } else {
                // Reset so that an invalid title is never used as a floor name.
                title = "";
            }
        }
        return title;
    }

    public final List<CategoryFirstLevelInfo.Pile> getPiles() {
        return piles;
    }

    public final void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }
}
