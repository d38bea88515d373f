/*
 * Builds and parses a floor-detail request for one banner floor named by enName. request adds the
 * fixed action, controller and format parameters plus enName, then hands the map to ApiRequest;
 * hanler reads the response's data object into a header, a footer and a single banner, and callers
 * read these through the getters once a response has been handled. Each overriding method first
 * offers the call to the Robust patch proxy and skips its own body when a patch takes the call.
 */
package com.dangdang.buy2.agilemydang.floor;

import android.content.Context;

import com.dangdang.buy2.agilemydang.model.AgileEbookBannerModel.EbookBannerItem;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.model.ModuleInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * 广告楼层
 */
public final class BannerFloorLoader extends ApiRequest {

    /**
     * Hot-patch hook passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * enName selects which floor the server returns and is sent unchanged with every request made
     * by this loader.
     */
    public BannerFloorLoader(Context context, String enName) {
        super(context);
        this.enName = enName;
    }

    private FloorHeader header;
    private ModuleInfo footer;
    private EbookBannerItem banner;
    private String enName;

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 6495, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        params.put("result_format", "1");
        params.put("enName", enName);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 6496, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        // optJSONObject gives null when data is missing or is not an object, and
        // JSONObject.NULL.equals(null) is true, so both cases return here without calling
        // super.hanler and leave header, footer and banner as they were.
        if (JSONObject.NULL.equals(data))
            return;
        JSONObject info = data.optJSONObject("header");
        if (info != null) {
            header = new FloorHeader();
            header.title = info.optString("main_title", "");
            header.titleLink = info.optString("main_title_link", "");
            header.titlePic = info.optString("main_title_pic", "");
            header.subtitle = info.optString("subtitle", "");
            header.subtitleLink = info.optString("subtitle_link", "");
            header.backgroundColor = info.optString("background_color", "");
        }
        info = data.optJSONObject("footer");
        if (info != null) {
            footer = new ModuleInfo();
            footer.bottomTitle = info.optString("bottom_title", "");
            footer.bottomLink = info.optString("bottom_link", "");
        }

        info = data.optJSONObject("body");
        if (info != null) {
            JSONObject banner = info.optJSONObject("banner");

            // The banner object is created whenever body exists, even without a banner entry, so
            // getBanner is non-null in that case but its title and link are not assigned here.
            this.banner = new EbookBannerItem();
            if (banner != null) {
                this.banner.title = banner.optString("img", "");
                this.banner.link = banner.optString("jump", "");
            }
        }
        // The parent runs only after the fields are filled, so anything it triggers already sees
        // the parsed values.
        super.hanler(jsonObject);
    }

    /**
     * @return the header
     */
    public final FloorHeader getHeader() {
        return header;
    }

    /**
     * @return the footer
     */
    public final ModuleInfo getFooter() {
        return footer;
    }

    /**
     * @return the banner
     */
    public final EbookBannerItem getBanner() {
        return banner;
    }
}
