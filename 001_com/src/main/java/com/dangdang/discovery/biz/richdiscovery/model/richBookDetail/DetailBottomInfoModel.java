/*
 * Holds the bottom bar data of the detail page, filled by parse from one JSON object whose keys
 * match the field names, plus certification data read from that same object.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richBookDetail;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class DetailBottomInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isPraise;
    public String praiseNum;   //点赞数目
    public String commentNum;//评论数目
    public String replyCount;//回复数目
    public String moreCommentJumpUrl;//更多评论跳转url
    public String productJumpUrl;    //跳转url
    public String userHeadPic;//用户头像
    public CertifiedInfoModel certifiedModel; // 认证数据
    public String userId;
    public void parse(JSONObject jsonObject){
        // Skips the body when PatchProxy reports the call as supported.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32655, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves every field at its previous value; missing keys give empty strings
        // and a false isPraise.
        if (jsonObject != null) {
            this.isPraise = jsonObject.optBoolean("isPraise");
            this.praiseNum = jsonObject.optString("praiseNum");
            this.commentNum = jsonObject.optString("commentNum");
            this.moreCommentJumpUrl = jsonObject.optString("moreCommentJumpUrl");
            this.productJumpUrl = jsonObject.optString("productJumpUrl");
            this.userHeadPic = jsonObject.optString("userHeadPic");
            this.replyCount = jsonObject.optString("replyCount");
            this.userId = jsonObject.optString("userId");
            // A fresh CertifiedInfoModel replaces any earlier one on each call and is given the
            // whole object, not a nested key.
            this.certifiedModel = new CertifiedInfoModel();
            this.certifiedModel.parser(jsonObject);
        }
    }
}
