/*
 * A recommended item with no JSON parsing of its own beyond the inherited "dd_src" handling;
 * SearchResultItem fills its public fields from a search result. Its methods derive display
 * values: getItemLink builds a product deep link from the id when no link is given, isKnownType
 * accepts types "1" to "4", and the two color getters parse the configured colors together with a
 * per-type tag color from resolveTagColor.
 */
package com.dangdang.buy2.home.floor;

import android.graphics.Color;

import com.dangdang.buy2.recommend.model.ProductAttr;
import com.dangdang.buy2.recommend.model.RecommendExtra;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RecommendItem extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect21;
    public String atmosphereImage;
    public String colorIcon;
    public String colorWords;
    public List<ProductAttr> itemFeedback;
    public List<ProductTag> itemLabels;
    public String iconImg;
    public String itemIcon;
    public String itemWords;
    public String itemId;
    public String itemImg;
    public String itemLink;
    public String itemTitle;
    public RecommendExtra itemSimilar;
    public String itemTrace;
    public List<ProductTag> itemTags;
    public int sortIndex;
    public String priceEffect;
    public String subtitle;
    public String type;
    public boolean isNew;
    public String wordsImg;

    public final String getItemLink() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 14334, new Class[0],
                                                   String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!StringUtils.isEmpty(this.itemLink) || StringUtils.isEmpty(this.itemId)) {
            return this.itemLink;
        } else {
            return DeepLinkUrls.getProductUrl(this.itemId);
        }
    }

    public final boolean isKnownType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 14335, new Class[0],
                                                   Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // type is compared as text, so null or any other value, such as "5", counts as unknown.
        return "1".equals(this.type) || "2".equals(this.type) || "3".equals(this.type) || "4".equals(this.type);
    }

    public final int getWordsColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 14336, new Class[0],
                                                   Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // colorWords is parsed by StringUtils.parseColor, with the per-type tag color passed as
        // the second argument.
        return StringUtils.parseColor(this.colorWords, resolveTagColor());
    }

    public final int getIconColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 14337, new Class[0],
                                                   Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Same rule as getWordsColor, applied to colorIcon.
        return StringUtils.parseColor(this.colorIcon, resolveTagColor());
    }

    /**
     * Maps types "1" to "4" to four fixed tag colors; any other type, null included, gets the same
     * color as "1".
     */
    private int resolveTagColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 14338, new Class[0],
                                                   Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if ("1".equals(this.type)) {
            return Color.parseColor("#e0bbaa");
        }
        if ("2".equals(this.type)) {
            return Color.parseColor("#c1b4e6");
        }
        if ("3".equals(this.type)) {
            return Color.parseColor("#eeb0b0");
        }
        if ("4".equals(this.type)) {
            return Color.parseColor("#b4d6c6");
        }
        // Color.parseColor runs on every call; no result is cached.
        return Color.parseColor("#e0bbaa");
    }
}
