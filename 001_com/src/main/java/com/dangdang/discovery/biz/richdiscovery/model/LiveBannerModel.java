/*
 * Turns a JSON object's bannerList array into Banner items. The outer parser loops over the array
 * and gives each element to Banner.parser. Banner.parser stores the raw fields and also copies pic
 * and jumpUrl into the image and link fields inherited from BannerPagerAdapter.BannerItem. Because
 * Banner also implements BaseBannerInfo, the same item can feed either banner component.
 * getBannerList returns null until parser has seen the array.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.dangdang.core.ui.autoscrollview.adapter.BannerPagerAdapter;
import com.dangdang.model.DiscoveryLiveBaseModel;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveBannerModel extends DiscoveryLiveBaseModel implements ResponseParser<JSONObject> {
    private List<Banner> bannerList;

    public class Banner extends BannerPagerAdapter.BannerItem implements ResponseParser<JSONObject>, BaseBannerInfo, Serializable{
        private String floorType;

        private String pointInfo;

        private String jumpUrl;

        private String pic;

        @Override
        public void parser(JSONObject obj) {
            if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32579, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                return;
            }
            floorType = obj.optString("floorType");
            pointInfo = obj.optString("pointInfo");
            jumpUrl = obj.optString("jumpUrl");
            pic = obj.optString("pic");
            // Filling the inherited bannerImageUrl and bannerLinkUrl lets the pager adapter use
            // the item without mapping; they always match pic and jumpUrl.
            bannerImageUrl = obj.optString("pic");
            bannerLinkUrl = obj.optString("jumpUrl");
        }

        public String getFloorType() {
            return floorType;
        }

        public String getPointInfo() {
            return pointInfo;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getPic() {
            return pic;
        }

        /**
         * The image for the banner view is the same pic value.
         */
        @Override
        public Object getXBannerUrl() {
            return pic;
        }

        /**
         * Banners carry no title, so an empty string is returned.
         */
        @Override
        public String getXBannerTitle() {
            return "";
        }

        public static ChangeQuickRedirect changeQuickRedirect  ;
    }

    @Override
    public void parser(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 32578, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray bannerListArray = obj.optJSONArray("bannerList");
        // A missing bannerList leaves the list null, while an empty array gives an empty list;
        // callers must handle both.
        if(bannerListArray != null){
            bannerList = new ArrayList<>();
            for(int i=0;i<bannerListArray.length();i++){
                Banner banner = new Banner();
                // Items keep the array order, one Banner per index.
                banner.parser(bannerListArray.optJSONObject(i));
                bannerList.add(banner);
            }
        }

    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public static ChangeQuickRedirect changeQuickRedirect  ;
}
