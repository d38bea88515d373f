/*
 * Models one recommendation cell filled from a JSON result object. bindData records the result
 * type, source tag and position, then copies item fields from the first entry of result_items and
 * hands labels and tags to parseLabels and parseTags. getIconColor and getWordsColor pair the
 * server colour strings with a per-result-type tint from resolveTagColor. Fields that bindData
 * does not assign keep their Java defaults here, with offset set to 0.
 */
package com.dangdang.buy2.recommend.item;

import android.graphics.Color;

import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.buy2.recommend.model.RecommendExtra;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendItem {

    public static ChangeQuickRedirect patchRedirect;
    public RecommendExtra style;
    public String itemId;
    public String itemTrace;
    public String itemImg;
    public String atmosphereImage;
    public String itemTitle;
    public String itemLink;
    public String priceEffect;
    public String bannerText;
    public String rankText;
    public String resultType;
    public String sourceTag;
    public String labelText;
    public int position;
    public String extraText;
    public List<ProductAttr> badges;
    public List<ProductTag> itemLabels;
    public String colorIcon;
    public String iconImg;
    public String itemIcon;
    public String colorWords;
    public String itemWords;
    public String wordsImg;
    public List<ProductTag> itemTags;
    public String promoText;
    public String shopText;
    public String detailText;
    public String hintText;
    public String tagText;
    public String subtitleText;
    public int spanCount;
    public int offset = 0;
    public String subtitle;
    public boolean selected;

    /**
     * Expects a non-null data object; string keys that are missing read as empty strings through
     * optString.
     */
    public final void bindData(final JSONObject data, final String sourceTag, final int position) {

        if (PatchProxy.proxy(new Object[]{data, sourceTag, position}, this,
                patchRedirect, false, 18644,
                new Class[]{JSONObject.class, String.class, int.class},
                void.class).isSupported) {
            return;
        }

        this.resultType = data.optString("result_type");
        this.sourceTag = sourceTag;
        this.position = position;

        // A missing result_items, or one that is not an array, counts as zero entries.
        final JSONArray attachItems = data.optJSONArray("result_items");
        final int attachCount = null != attachItems ? attachItems.length() : 0;
        // With no entries the item fields are not touched, so an instance bound earlier keeps its
        // previous values.
        if (attachCount > 0) {

            // 默认取第一项作为数据绑定.
            final JSONObject item = attachItems.optJSONObject(0);
            // A first entry that is not an object also leaves the item fields unchanged.
            if (null != item && !JSONObject.NULL.equals(item)) {

                this.itemId = item.optString("item_id");
                this.itemTrace = item.optString("item_trace");
                this.itemImg = item.optString("item_img");
                this.atmosphereImage = item.optString("atmosphere_image_180x180");
                this.itemTitle = item.optString("item_title");
                this.itemLink = item.optString("item_link");
                this.priceEffect = item.optString("price_effect");
                // Null rather than an empty list when item_labels is missing or empty, so readers
                // must check for null.
                this.itemLabels = parseLabels(item.optJSONArray("item_labels"));
                this.colorIcon = item.optString("color_icon");
                this.iconImg = item.optString("icon_img");
                this.itemIcon = item.optString("item_icon");
                this.colorWords = item.optString("color_words");
                this.itemWords = item.optString("item_words");
                this.wordsImg = item.optString("words_img");
                this.itemTags = parseTags(item.optJSONArray("item_tags"));
            }
        }
    }

    /** Parse the labels in {@link RecommendItem}. */
    private List<ProductTag> parseLabels(final JSONArray items) {

        final PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 18645,
                new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }


        // Returns null, not an empty list, for a missing or empty array; an array whose entries
        // are all non-objects still yields an empty list.
        if (null == items || items.length() <= 0) {
            return null;
        }

        final List<ProductTag> out = new ArrayList<>();
        final int length = items.length();

        for (int i = 0; i < length; i++) {

            // Non-object entries are skipped, so the result can be shorter than the array:
            // [{"label_nm":"A","label_kind":2}, 5] gives one tag named A with type 2.
            final JSONObject item = items.optJSONObject(i);
            if (null == item || JSONObject.NULL.equals(item)) {
                continue;
            }

            final ProductTag out_item = new ProductTag();
            out_item.name = item.optString("label_nm");
            // optInt gives 0 when label_kind is missing or cannot be read as a number.
            out_item.type = item.optInt("label_kind");
            out.add(out_item);
        }
        return out;
    }

    /** 解析itemTags. */
    private List<ProductTag> parseTags(final JSONArray items) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, patchRedirect, false, 18646, new Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        // Same null-for-empty rule as parseLabels.
        if (null == items || items.length() <= 0) {
            return null;
        }

        final List<ProductTag> out = new ArrayList<>();
        // Every tag gets the same fixed grey text and stroke colours; only the title comes from
        // the server.
        final int textColor = Color.parseColor("#999999");
        final int bgColor = Color.parseColor("#cccccc");
        final int length = items.length();

        for (int i = 0; i < length; i++) {
            final JSONObject item = items.optJSONObject(i);
            if (null != item && !JSONObject.NULL.equals(item)) {
                final ProductTag out_item = new ProductTag();
                out_item.name = item.optString("tag_title");
                out_item.strokeColor = bgColor;
                out_item.textColor = textColor;
                out.add(out_item);
            }
        }

        return out;
    }

    private int resolveTagColor() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18647,
                new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Maps resultType "1" to "4" onto four fixed tints; any other value, null included, gets
        // the same tint as "1".
        if ("1".equals(resultType)) {
            return Color.parseColor("#e0bbaa");
        } else if ("2".equals(resultType)) {
            return Color.parseColor("#c1b4e6");
        } else if ("3".equals(resultType)) {
            return Color.parseColor("#eeb0b0");
        } else if ("4".equals(resultType)) {
            return Color.parseColor("#b4d6c6");
        } else {
            return Color.parseColor("#e0bbaa");
        }
    }

    /**
     * Passes colorIcon to CommonUtils.parseColorOr with the resultType tint as the other value;
     * that tint is computed on every call, before parseColorOr runs.
     */
    public final int getIconColor() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18648, new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return CommonUtils.parseColorOr(colorIcon, this.resolveTagColor());
    }

    /**
     * Same scheme as getIconColor, applied to colorWords.
     */
    public final int getWordsColor() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 18649, new Class[]{}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return CommonUtils.parseColorOr(colorWords, this.resolveTagColor());
    }
}
