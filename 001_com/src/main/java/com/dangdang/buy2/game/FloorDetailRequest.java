/*
 * Requests a floor-detail page and turns its JSON reply into tab entries and banner items. request
 * adds fixed enName, a and c parameters to the caller's map before delegating to ApiRequest.
 * hanler then reads the reply's data object and rebuilds each list, which getTabs and getBanners
 * expose; TabBannerCallback copies them into the view model. Both lists stay null until a reply
 * with a nonempty matching array has been handled.
 */
package com.dangdang.buy2.game;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FloorDetailRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds GameTab objects typed as GameItem. It is replaced only when a reply carries a nonempty
     * tab array, so a later reply without tabs keeps the earlier list.
     */
    private List<GameItem> tabs;

    private List<BannerPagerAdapter.BannerItem> banners;

    public FloorDetailRequest(Context context) {
        super(context);
    }


    @Override
    public void request(Map<String, String> params) {
        // When a patch handles this call, isSupported is true and the body below is skipped, so
        // these parameters are not added here.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11358, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("enName", "app_my_mina_L");
        params.put("a", "floor-detail");
        params.put("c", "my-dang-dang");
        super.request(params);
    }


    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 11359, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject result = jsonObject.optJSONObject("data");

        // A reply without a data object leaves both lists exactly as they were.
        if (CommonUtils.isNullJson(result)) {
            return;
        }

        JSONArray tabArray = result.optJSONArray("tab");
        if (!CommonUtils.isEmptyJsonArray(tabArray)) {
            this.tabs = new ArrayList<>();
            JSONObject tabObject;
            for (int i = 0; i < tabArray.length(); i++) {
                tabObject = tabArray.optJSONObject(i);
                if (CommonUtils.isNullJson(tabObject)) {
                    continue;
                }

                GameTab gameTab = new GameTab();
                gameTab.tabName = tabObject.optString("tab_name");
                gameTab.key = tabObject.optString("key");
                gameTab.link = tabObject.optString("link");
                // index is the position in the raw JSON array, counted before null entries are
                // skipped, so a skipped entry leaves a gap; the tab callbacks compare it with the
                // selected type.
                gameTab.index = i;

                tabs.add(gameTab);
            }
        }

        JSONArray bannerArray = result.optJSONArray("banner");
        if (!CommonUtils.isEmptyJsonArray(bannerArray)) {
            this.banners = new ArrayList<>();
            JSONObject bannerObj;
            for (int i = 0; i < bannerArray.length(); i++) {
                bannerObj = bannerArray.optJSONObject(i);
                if (CommonUtils.isNullJson(bannerObj)) {
                    continue;
                }

                BannerPagerAdapter.BannerItem item = new BannerPagerAdapter.BannerItem();
                item.bannerImageUrl = bannerObj.optString("img_url");
                item.bannerLinkUrl = bannerObj.optString("pic_link");

                banners.add(item);
            }
        }
    }

    public List<GameItem> getTabs() {
        return tabs;
    }

    public List<BannerPagerAdapter.BannerItem> getBanners() {
        return banners;
    }
}
