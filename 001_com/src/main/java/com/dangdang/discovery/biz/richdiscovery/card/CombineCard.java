/*
 * Combination card. fromJson stamps cardType, stores the list url and turns each object in
 * combineList into a CombineItem. The url and the items are private and reached only through
 * getters. Items are built inside fromJson because CombineItem is an inner class bound to a card
 * instance. combineItems stays null when combineList is missing or empty.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组合卡
 */
public class CombineCard extends BaseCard implements ResultParser {
    /**
     * 组合卡的组合列表链接
     */
    private String combineListUrl;
    /**
     * 组合列表中的组合
     */
    private List<CombineItem> combineItems;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    /**
     * Null before fromJson runs, and an empty string after parsing when the key is missing.
     */
    public final String getCombineListUrl() {
        return combineListUrl;
    }

    /**
     * Returns the field's own list, so a caller's changes show up in this card. It is null until a
     * non-empty combineList has been parsed.
     */
    public final List<CombineItem> getCombineItems() {
        return combineItems;
    }

    /**
     * 组合卡的组合
     */
    public class CombineItem {
        private String imageUrl;

        private String name;

        private String description;

        private String id;

        private String jumpUrl;

        public final void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final String getDescription() {
            return description;
        }

        /**
         * id can be set but has no getter in this class.
         */
        public final void setId(String id) {
            this.id = id;
        }

        public final void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public final String getJumpUrl() {
            return jumpUrl;
        }

    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before cardType or any other field is written.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27992, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // cardType is set to 26 before anything is read, so the value is stamped even when the
        // list turns out empty.
        cardType = 26;
        combineListUrl = jsonObject.optString("combineListUrl");
        JSONArray combineJsonArray = jsonObject.optJSONArray("combineList");
        if (CommonUtils.isEmptyJsonArray(combineJsonArray)) {
            return;
        }
        // Each parse with a non-empty array replaces any earlier items with a new list.
        combineItems = new ArrayList<CombineCard.CombineItem>();
        for (int i = 0; i < combineJsonArray.length(); i++) {
            JSONObject combineObject = combineJsonArray.optJSONObject(i);
            // Entries flagged by CommonUtils.isNullJson are skipped, so the list can be shorter
            // than the array: three entries with one null give two items.
            if(CommonUtils.isNullJson(combineObject)){
                continue;
            }
            CombineItem item = new CombineItem();
            item.setDescription(combineObject.optString("combineDes"));
            item.setImageUrl(combineObject.optString("combineImageUrl"));
            item.setId(combineObject.optString("combineId"));
            item.setJumpUrl(combineObject.optString("combineJumpUrl"));
            item.setName(combineObject.optString("combineName"));
            combineItems.add(item);
        }

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
