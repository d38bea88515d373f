/*
 * Requests one my-dang-dang floor-detail floor by name and parses the reply into a header, a
 * footer, a list of home-page entries and two banners read from the hd and rw objects. request
 * sets the routing parameters and the floor name before passing the map to ApiRequest. hanler
 * fills the fields from the data object, then calls ApiRequest's handler. Getters expose the last
 * parsed values, and each is null until a reply with that section has been handled.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileHomePageDataLoader;
import com.dangdang.buy2.agilemydang.model.AgileSectionInfo;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * “我的”页面，请求floor-detail楼层接口
 */
public final class FloorDetailRequest3 extends ApiRequest {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Sent unchanged as the enName query parameter.
     */
    private String enName;

    private FloorHeader header;
    private ModuleInfo footer;
    /**
     * Scratch reference for the parse loop; afterwards it points at the last entry added to items.
     */
    private AgileHomePageDataLoader.HomePageItem item;
    private List<AgileHomePageDataLoader.HomePageItem> items;
    /**
     * Both banners have the same shape and are read from the same five my_ keys inside their own
     * objects.
     */
    private AgileSectionInfo hdBanner;
    private AgileSectionInfo rwBanner;

    public FloorDetailRequest3(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    @Override
    public void request(Map<String, String> params) {
        // When a Robust patch handles the call, no parameters are added and no request goes out.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6516, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", this.enName);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 6517, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject object = json.optJSONObject("data");
        // JSONObject.NULL.equals is also true for a plain null, so a missing data object ends
        // parsing here without calling super.hanler.
        if (JSONObject.NULL.equals(object)) {
            return;
        }

        JSONObject headerJson = object.optJSONObject("header");
        if (headerJson != null) {
            header = new FloorHeader();
            header.title = headerJson.optString("main_title", "");
            header.titleLink = headerJson.optString("main_title_link", "");
            header.titlePic = headerJson.optString("main_title_pic", "");
            header.subtitle = headerJson.optString("subtitle", "");
            header.subtitleLink = headerJson.optString("subtitle_link", "");
            header.backgroundColor = headerJson.optString("background_color", "");
        }

        JSONObject footerJson = object.optJSONObject("footer");
        if (footerJson != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = footerJson.optString("bottom_title", "");
            footer.bottomLink = footerJson.optString("bottom_link", "");
        }

        JSONObject bodyJson = object.optJSONObject("body");
        if (bodyJson != null) {
            JSONArray array = bodyJson.optJSONArray("items");
            // items is replaced only when a non-empty array arrives; otherwise it keeps its
            // earlier value, null on a first parse.
            if (array != null && array.length() > 0) {
                int itemLength = array.length();
                items = new ArrayList<>();
                for (int i = 0; i < itemLength; i++) {
                    item = new AgileHomePageDataLoader.HomePageItem();
                    JSONObject itemObject = array.optJSONObject(i);
                    item.sortNum = itemObject.optString("sort_num", "");
                    item.imageUrl = itemObject.optString("pic", "");
                    item.linkUrl = itemObject.optString("pic_link", "");
                    item.title = itemObject.optString("title", "");
                    // Integer.MIN_VALUE marks a missing red_dot, so an entry without the key gets
                    // -2147483648 while "red_dot": 0 stays 0, keeping zero apart from no value.
                    item.count = itemObject.optInt("red_dot", Integer.MIN_VALUE);
                    items.add(item);
                }
            }

            JSONObject hdObject = bodyJson.optJSONObject("hd");
            if (hdObject != null) {
                hdBanner = new AgileSectionInfo();
                hdBanner.imageUrl = hdObject.optString("my_imgUrl", "");
                hdBanner.title = hdObject.optString("my_title", "");
                // my_tag_desc goes into tag and my_click_title into subTitle; any missing key
                // becomes an empty string.
                hdBanner.tag = hdObject.optString("my_tag_desc", "");
                hdBanner.subTitle = hdObject.optString("my_click_title", "");
                hdBanner.linkUrl = hdObject.optString("my_linkUrl", "");
            }

            JSONObject rwObject = bodyJson.optJSONObject("rw");
            // Parsed independently of hd, so either banner can be null while the other is set.
            if (rwObject != null) {
                rwBanner = new AgileSectionInfo();
                rwBanner.imageUrl = rwObject.optString("my_imgUrl", "");
                rwBanner.title = rwObject.optString("my_title", "");
                rwBanner.tag = rwObject.optString("my_tag_desc", "");
                rwBanner.subTitle = rwObject.optString("my_click_title", "");
                rwBanner.linkUrl = rwObject.optString("my_linkUrl", "");
            }
        }
        // Reached only when data was an object, after every section has been read.
        super.hanler(json);
    }

    /**
     * get Floor header
     *
     * @return FloorHeader
     */
    public FloorHeader getHeader() {
        return this.header;
    }

    /**
     * get Floor footer
     *
     * @return ModuleInfo
     */
    public ModuleInfo getFooter() {
        return this.footer;
    }

    /**
     * get hd Banner
     *
     * @return AgileSectionInfo
     */
    public AgileSectionInfo getHdBanner() {
        // Null when no handled reply carried an hd object inside body.
        return this.hdBanner;
    }

    /**
     * get rw Banner
     *
     * @return AgileSectionInfo
     */
    public AgileSectionInfo getRwBanner() {
        // Null when no handled reply carried an rw object inside body.
        return this.rwBanner;
    }

    /**
     * get HomePageItem list
     *
     * @return HomePageItem list
     */
    public List<AgileHomePageDataLoader.HomePageItem> getItems() {
        // Null until a reply with a non-empty items array has been handled.
        return items;
    }

}
