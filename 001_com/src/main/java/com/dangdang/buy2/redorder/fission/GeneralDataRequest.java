/*
 * Fetches announcement entries from the generaldata gateway and turns each object in the top-level
 * content array into a RedOrderNoticeItem.BannerItem in items. request adds fixed page, map and
 * showtime parameters on top of those the base request puts in the map. hanler appends to items,
 * which starts empty and stays empty when the response has no usable content.
 */
package com.dangdang.buy2.redorder.fission;

import android.content.Context;

import com.dangdang.buy2.redorder.model.RedOrderNoticeItem;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 公告数据
 * gateway=mixmina/mina/generaldata
 * <p/>
 * map_id=7045001
 * page_id=911196
 * showtime=acting
 */
public final class GeneralDataRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<RedOrderNoticeItem.BannerItem> items  ;

    public GeneralDataRequest(Context context) {
        super(context);
        items = new ArrayList<RedOrderNoticeItem.BannerItem>();

    }

    @Override
    public void request(Map<String, String> requestMap) {
        if (PatchProxy.proxy(new Object[]{requestMap}, this, changeQuickRedirect, false, 22246, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters go in first, so the three fixed keys below replace any same-named
        // values the base request set.
        super.request(requestMap);
        //页面pid
        requestMap.put("page_id", "911196");
        requestMap.put("map_id", "7045001");
        requestMap.put("showtime", "acting");
    }

    @Override
    public void hanler(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 22247, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other parsing requests in this package, this one does not wait on
        // checkResponse; any non-null body that has a content array is read.
        super.hanler(obj);
        if (obj != null) {
            JSONArray array = obj.optJSONArray("content");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.optJSONObject(i);
                    // Entries that are not objects are skipped. Missing fields become empty
                    // strings through optString, so items can hold banners with blank text or
                    // URLs.
                    if (jsonObject != null) {
                        RedOrderNoticeItem.BannerItem bannerItem = new RedOrderNoticeItem.BannerItem();
                        bannerItem.imageUrl = jsonObject.optString("icon");
                        bannerItem.content = jsonObject.optString("title");
                        bannerItem.tag = jsonObject.optString("button_txt");
                        bannerItem.linkUrl = jsonObject.optString("app_link_url");
                        items.add(bannerItem);
                    }
                }

            }

        }
    }

    @Override
    public String getGatewayUrl(Map<String, String> requestMap) {
        return "/mixmina/mina/generaldata?";
    }
}
