/*
 * Holds a banner module of the discovery list: a DiscoveryItem of type 0 whose banners list holds
 * Banner2 entries. Each Banner2 reads its fields from one JSON object through parser or
 * fillFromJson. Missing keys leave 0 for int fields and empty strings for string fields.
 */
package com.dangdang.business.discovery2;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Banner 列表
 */
public class BannerListModel extends DiscoveryItem {
    /**
     * Starts as an empty list, so callers can add parsed Banner2 entries without a null check.
     */
    public List<Banner2> banners = new ArrayList<Banner2>();

    public BannerListModel() {
        // Passes module type 0 up to DiscoveryItem.
        super(0);
    }

    public static class Banner2 implements ResponseParser {
        public static ChangeQuickRedirect quickRedirect;

        public Banner2() {
        }

        public int bannerId;
        public String startTime;
        public String endTime;
        public int itemId;
        public String pic;
        public String channelId;
        public String jumpUrl;

        @Override
        public void parser(Object obj) {
            // Casts without a check, so obj must be a JSONObject or null; a null reaches
            // fillFromJson and returns there with nothing set.
            fillFromJson((JSONObject) obj);
        }

        public final void fillFromJson(JSONObject data) {
            // When a Robust patch takes this call, PatchProxy reports it as supported and the
            // original body is skipped.
            if (PatchProxy.proxy(new Object[]{data,}, this, quickRedirect, false, 1722, new Class[]{JSONObject.class,}, Void.TYPE).isSupported) {
                return;
            }
            if (data == null) {
                return;
            }
            bannerId = data.optInt("bannerId");
            startTime = data.optString("startTime");
            endTime = data.optString("endTime");
            // The JSON key is id, stored here as itemId.
            itemId = data.optInt("id");
            pic = data.optString("pic");
            channelId = data.optString("channelId");
            jumpUrl = data.optString("jumpUrl");
        }

    }

}
