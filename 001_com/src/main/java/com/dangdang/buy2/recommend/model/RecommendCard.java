/*
 * Reads one recommendation card from a JSON result: parse stores the result type, the caller's
 * source tag and page index, then copies fields from only the first entry of result_items and
 * builds its label and tag lists. The icon and words colours are parsed from colorIcon and
 * colorWords, with a fallback colour that resolveBgColor picks from resultType. Before parse runs,
 * resultType is null and that fallback is #e0bbaa. The card-level fields such as cardTitle,
 * hasMore, extraInfo and bannerImg are not assigned by any method shown here.
 */
package com.dangdang.buy2.recommend.model;

import android.graphics.Color;

import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendCard implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String resultType;
    public String sourceTag;
    public int pageIndex;
    public String traceInfo;
    public String itemId;
    public String itemTrace;
    public String itemImg;
    public String atmosphereImage;
    public String itemTitle;
    public int rank = 0;
    public String itemLink;
    public String priceEffect;
    public String colorIcon;

    public String iconImg;

    public String itemIcon;
    public String colorWords;
    public String itemWords;
    public String wordsImg;
    public List<ProductTag> itemTags;
    public String linkText;
    public List<ProductAttr> extraItems;
    public List<ProductTag> itemLabels;
    public String promotion;
    public String tagLine;
    public RecommendExtra extraInfo;

    public int itemCount;
    public String cardLink;
    public String cardTitle;
    public String cardSubtitle;
    public String badgeText;
    public String moreLabel;
    public String subtitle;
    public boolean hasMore;
    public String bannerImg;

    /**
     * Fields are overwritten in place and never cleared, so calling parse again on a reused card
     * keeps earlier item values whenever the new result has no usable first item.
     */
    public final void parse(JSONObject json, String sourceTag, int pageIndex) {
        // A supported PatchProxy result replaces the whole body, leaving every field unchanged.
        if (PatchProxy.proxy(new Object[]{json, sourceTag, Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, 22033, new java.lang.Class[]{JSONObject.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Assigned before the result_items check so the fallback colours still follow the result
        // type for cards without items.
        resultType = json.optString("result_type");
        this.sourceTag = sourceTag;
        this.pageIndex = pageIndex;
        JSONArray itemsArray = json.optJSONArray("result_items");
        if (itemsArray == null || itemsArray.length() <= 0) {
            return;
        }
        // Only the first entry is read; for an array of three items, entries 1 and 2 are ignored.
        JSONObject item = itemsArray.optJSONObject(0);
        // optJSONObject gives null for entries that are not objects; both that and the JSON null
        // sentinel end parsing here.
        if (item == null || JSONObject.NULL.equals(item)) {
            return;
        }
        itemId = item.optString("item_id");
        itemTrace = item.optString("item_trace");
        itemImg = item.optString("item_img");
        atmosphereImage = item.optString("atmosphere_image_180x180");
        itemTitle = item.optString("item_title");
        itemLink = item.optString("item_link");
        priceEffect = item.optString("price_effect");
        JSONArray labels = item.optJSONArray("item_labels");
        // itemLabels becomes null, not an empty list, when item_labels is missing or empty.
        itemLabels = parseLabels(labels);

        colorIcon = item.optString("color_icon");
        iconImg = item.optString("icon_img");
        itemIcon = item.optString("item_icon");
        colorWords = item.optString("color_words");
        itemWords = item.optString("item_words");
        wordsImg = item.optString("words_img");
        // itemTags likewise becomes null for a missing or empty item_tags array.
        itemTags = parseTags(item.optJSONArray("item_tags"));
    }

    public RecommendCard() {
    }

    /**
     * Builds tags named from tag_title, skipping entries that are not objects; returns null for a
     * null or empty array, and an empty list if every entry is skipped, e.g. [{"tag_title":"A"},
     * 5] gives one tag named A.
     */
    private List<ProductTag> parseTags(JSONArray jsonArray) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 22035, new java.lang.Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        List<ProductTag> tagList = new ArrayList<>();
        ProductTag productTag;
        // Both colours are parsed once and given to every tag, so all tags share grey text and a
        // lighter grey stroke.
        int defaultTextColor = Color.parseColor("#999999");
        int defaultStrokeColor =  Color.parseColor("#cccccc");
        for (int i = 0, length = jsonArray.length(); i < length; i++) {
            JSONObject childElement = jsonArray.optJSONObject(i);
            if (childElement != null && !JSONObject.NULL.equals(childElement)) {
                productTag = new ProductTag();
                productTag.name = childElement.optString("tag_title");
                productTag.strokeColor = defaultStrokeColor;
                productTag.textColor = defaultTextColor;
                tagList.add(productTag);
            }
        }
        return tagList;
    }

    /**
     * Reads label_nm into name and label_kind into type, which is 0 when absent; unlike parseTags
     * it sets no colours, and it returns null for null or empty input.
     */
    private List<ProductTag> parseLabels(JSONArray labels) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{labels}, this, changeQuickRedirect, false, 22034, new java.lang.Class[]{JSONArray.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (labels != null && labels.length() > 0) {
            int length = labels.length();
            List<ProductTag> tags = new ArrayList<>();
            for (int index = 0; index < length; index++) {
                JSONObject element = labels.optJSONObject(index);
                if (element != null && !JSONObject.NULL.equals(element)) {
                    ProductTag tag = new ProductTag();
                    tag.name = element.optString("label_nm");
                    tag.type = element.optInt("label_kind");
                    tags.add(tag);
                }
            }
            return tags;
        }
        return null;
    }

    // Fallback colour picked by the card's result type
    private int resolveBgColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22036, new java.lang.Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if ("1".equals(resultType)) {
            return Color.parseColor("#e0bbaa");
        } else {
            if ("2".equals(resultType)) {
                return Color.parseColor("#c1b4e6");
            }
            if ("3".equals(resultType)) {
                return Color.parseColor("#eeb0b0");
            }
            if ("4".equals(resultType)) {
                return Color.parseColor("#b4d6c6");
            }
            return Color.parseColor("#e0bbaa");
        }
    }

    /**
     * Hands colorIcon to StringUtils.parseColor together with the result-type colour from
     * resolveBgColor as the fallback.
     */
    public final int getIconColor() {
        PatchProxyResult result = PatchProxy.proxy(new java.lang.Object[0], this, changeQuickRedirect, false, 22037, new java.lang.Class[0], Integer.TYPE);
        return result.isSupported ? (Integer) result.result : StringUtils.parseColor(colorIcon, resolveBgColor());
    }

    /**
     * Same fallback rule as getIconColor, applied to colorWords.
     */
    public final int getWordsColor() {
        PatchProxyResult result = PatchProxy.proxy(new java.lang.Object[0], this, changeQuickRedirect, false, 22038, new java.lang.Class[0], Integer.TYPE);
        return result.isSupported ? (Integer) result.result : StringUtils.parseColor(colorWords, resolveBgColor());
    }
}
