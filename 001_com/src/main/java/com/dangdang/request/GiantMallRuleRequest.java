/*
 * Asks for a mall's configuration ("get_giant_mall_rule") by path name and category id. The
 * reply's "data" object is parsed into one GiantMallInfo holding the mall id, class level, banner
 * image and link, and optional share settings. request sends both constructor values unchecked,
 * hanler builds the info object, and getMallInfo returns it.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.model.GiantMallInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * Description : 商城信息
 */
public final class GiantMallRuleRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String pathName;
    private String cid;

    /**
     * Null until hanler gets a non-null reply; after that it is set even when "data" is absent,
     * with every field left at GiantMallInfo's defaults.
     */
    private GiantMallInfo mallInfo;

    public GiantMallRuleRequest(Context context, String pathName, String cid) {
        super(context);
        this.pathName = pathName;
        this.cid = cid;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32470, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);

        params.put("action", "get_giant_mall_rule");

        params.put("path_name", pathName);

        params.put("cid", cid);
    }

    @Override
    public final void hanler(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32471, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(data);
        if (data == null) {
            return;
        }

        // Created before "data" is checked, so a reply without it still yields an empty info
        // object rather than null.
        mallInfo = new GiantMallInfo();

        JSONObject rootObj = data.optJSONObject("data");
        if (rootObj != null && !JSONObject.NULL.equals(rootObj)) {

            // 商城ID
            mallInfo.mallId = rootObj.optString("mall_id");

            // class_level
            mallInfo.classLevel = rootObj.optString("class_level");

            // 大图
            JSONObject topImg = rootObj.optJSONObject("top_img");
            // The banner fields are set only when top_img is an object.
            if (topImg != null && !JSONObject.NULL.equals(topImg)) {
                // url
                mallInfo.bannerImgUrl = topImg.optString("img_url");

                // 链接
                mallInfo.bannerLinkUrl = topImg.optString("img_link");
            }

            JSONObject shareObj = rootObj.optJSONObject("share");
            // shareInfo stays unset unless share is an object.
            if (shareObj != null && !JSONObject.NULL.equals(shareObj)) {
                EntryView.ShareEntryView shareInfo = new EntryView.ShareEntryView();
                // 标题
                shareInfo.share_title = shareObj.optString("share_title");
                // 描述
                shareInfo.share_desciption = shareObj.optString("share_desc");
                //配置小程序专用的图片地址
                shareInfo.wxMiniBitmapUrl = shareObj.optString("thumb_img", "");
                // 图标
                shareInfo.share_icon = shareObj.optString("share_img");
                //微信分享小程序等操作
                shareInfo.wxMiniPath = shareObj.optString("mina_share_url", "");
                // Both mini-program fields fall back to "" when their keys are absent.
                shareInfo.wxMiniUserName = shareObj.optString("mina_app_id", "");
                // 链接
                shareInfo.share_url = shareObj.optString("share_url");

                mallInfo.shareInfo = shareInfo;

            }
        }

    }

    /**
     * Null only while no non-null reply has been handled.
     */
    public final GiantMallInfo getMallInfo() {
        return mallInfo;
    }
}
