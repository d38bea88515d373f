/*
 * Holds the page-level info of a rich detail page: counts, share data, author, follow state and
 * praise state. prase fills a subset of the fields from a JSON object and returns this, so it can
 * chain after the constructor. setAttentionText turns isAttention into the follow button's texts,
 * drawable and colour. Fields that prase does not read, such as the author fields and isAttention,
 * keep whatever was assigned to them directly.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class RichDetailInfoModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 评论数量
    public String commentNum;
    //是否收藏
    public String isCollect;
    //打点信息
    public String pointInfo;
    // 文章Id
    public String detailId;
    // 作者头像
    public String authorAvatar;
    // 作者Id
    public String authorId;
    // 作者名
    public String authorName;
    // 分享数量
    public String shareNum;

    //所有数据包含的书本Id
    public String allBookProductIds;
    public boolean isJianShuGuan;
    // 作者跳转链接
    public String authorJumpUrl;
    // 分享标题
    public String share_title;
    // 分享内容
    public String share_content;
    // 分享h5链接
    public String share_h5_url;
    // 分享h5图标
    public String share_h5_icon;
    // 是否关注
    public boolean isAttention;
    // 关注文本
    public String attentionLeftTextString;
    // 关注右文本
    public String attentionTextString;
    // 关注背景
    public int attentionBg;
    // 认证信息实体类
    public CertifiedInfoModel certifiedModel;
    //账户种类
    public String accountCategory;
    // 关注文本颜色
    public int attentionTextColor;
    //发布时间
    public String releaseTime;

    //点赞数
    public String praiseNum;

    //是否点赞
    public boolean isPraise;

    public HeadFloorModel headFloorModel;
    public ToolsFloorModel toolsFloorModel;


    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }


    /**
     * The text colour is white in both branches; only the texts and the background drawable
     * differ. Followed clears the left text, while not followed puts the add_15 string there.
     */
    public void setAttentionText(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32671, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isAttention){
            attentionTextString = "已关注";
            attentionLeftTextString = "";
            attentionBg = R.drawable.bg_discovery_detail_attentioned_bg;
            attentionTextColor = Color.parseColor("#ffffff");
        }else {
            attentionLeftTextString = context.getResources().getString(R.string.add_15);
            attentionTextString = "关注";
            attentionBg = R.drawable.bg_discovery_detail_attention;
            attentionTextColor = Color.parseColor("#ffffff");
        }
    }
    /**
     * Reads twelve keys with opt calls, so a missing key yields a default instead of throwing: ""
     * for strings and false for isPraise. Some JSON names differ from their fields: "isCollected"
     * fills isCollect and "share_icon" fills share_h5_icon. When StringUtils.isEmpty judges the
     * object empty, no field changes and the instance is returned as it was.
     */
    public RichDetailInfoModel prase(JSONObject object){
        // A supported patch result replaces the whole method, including the instance it returns.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 32672, new Class[]{JSONObject.class}, RichDetailInfoModel.class);
        if(result.isSupported) {
            return (RichDetailInfoModel) result.result;
        }
        if(!StringUtils.isEmpty(object)){
            commentNum = object.optString("commentNum","");
            isCollect = object.optString("isCollected","");
            detailId = object.optString("detailId", "");
            // The one-argument optString also gives "" for a missing key, the same as the calls
            // that pass an explicit default.
            allBookProductIds = object.optString("allBookProductIds");
            share_title = object.optString("share_title", "");
            share_content = object.optString("share_content", "");
            share_h5_url = object.optString("share_h5_url", "");
            share_h5_icon = object.optString("share_icon", "");
            shareNum = object.optString("shareNum", "");
            praiseNum = object.optString("praiseNum", "");
            isPraise = object.optBoolean("isPraise",false);
            pointInfo = object.optString("pointInfo", "");
        }

        return this;
    }



}
