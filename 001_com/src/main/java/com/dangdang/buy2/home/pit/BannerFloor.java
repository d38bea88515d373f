/*
 * Turns one banner floor's JSON into two ordered lists: banner slides appended to the inherited
 * items list, and product pits appended to pitItems. handleJson lets the parent parse first, then
 * reads style, scrollType and interval, then builds both lists. Each entry is named by getKey(),
 * which embeds style, so style has to be read before the loops run. getKey puts the style in front
 * of the parent's key, giving for style 2 the text style=2# followed by the parent's key.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.display.HomeDataCallback;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Banner楼层数据结构
 */
public final class BannerFloor extends PitSlideBase implements HomeDataCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * banner 样式
     */
    public int style;
    /**
     * Product pits from pitProduct, kept apart from the banner slides; handleJson only appends, so
     * parsing twice into one instance doubles the entries here.
     */
    public List<PitProductItem> pitItems = new ArrayList();

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14200, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(json);
        if (json != null) {
            style = json.optInt("style");
            scrollType = json.optInt("scrollType");
            interval = json.optInt("interval");
            int i;
            JSONArray bannerList = json.optJSONArray("bannerList");
            if (bannerList != null && bannerList.length() > 0) {
                // Positions are one-based and follow the array index, so a null entry still uses
                // up its index: for [slide, null, slide] the two items get positions 1 and 3.
                for (i = 0; i < bannerList.length(); i++) {
                    JSONObject bannerInfo = bannerList.optJSONObject(i);
                    if (bannerInfo != null) {
                        BannerItem item = new BannerItem();
                        item.imgUrl = bannerInfo.optString("imgUrl");
                        item.linkUrl = bannerInfo.optString("linkUrl");
                        item.setPosition(i + 1);
                        item.setName(getKey());
                        items.add(item);
                    }
                }
            }
            // Parsed the same way as the banners but into pitItems; a missing or empty array
            // leaves pitItems empty rather than null.
            JSONArray pitProduct = json.optJSONArray("pitProduct");
            if (pitProduct != null && pitProduct.length() > 0) {
                for (i = 0; i < pitProduct.length(); i++) {
                    JSONObject productInfo = pitProduct.optJSONObject(i);
                    if (productInfo != null) {
                        PitProductItem productItem = new PitProductItem();
                        productItem.imgUrl = productInfo.optString("imgUrl");
                        productItem.labelTextColor = productInfo.optString("labelTextColor");
                        productItem.labelText = productInfo.optString("labelText");
                        productItem.linkUrl = productInfo.optString("linkUrl");
                        productItem.labelImgUrl = productInfo.optString("labelImgUrl");
                        productItem.titleContent = productInfo.optString("titleContent");
                        productItem.setPosition(i + 1);
                        productItem.setName(getKey());
                        pitItems.add(productItem);
                    }
                }
            }
        }
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14201, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "style=" + this.style + "#" + super.getKey();
    }

    /**
     * One product pit: image, link, optional label given as text, text color or image, and title,
     * all read with optString so absent keys become empty strings.
     */
    public static class PitProductItem extends BaseHomeItem {
        public String imgUrl;         // 图片
        public String labelTextColor; // 标签字体颜色
        public String labelText;      // 标签文字
        public String linkUrl;        // 跳转链接
        public String labelImgUrl;    // 标签图片
        public String titleContent;   // 标题内容
    }
}
