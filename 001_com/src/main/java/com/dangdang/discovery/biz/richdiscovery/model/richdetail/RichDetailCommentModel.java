/*
 * Holds one comment on a rich detail page, with its author, content, replies and praise state, and
 * turns the raw praise fields into display values. setPraiseData reads praiseCount and isPraised,
 * which the two setters fill, and writes praiseTextLeft, praiseTextRight and praiseTextColor. It
 * has to run again after either input changes, or the display fields keep the old state.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class RichDetailCommentModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 评论ID
    public String commentId;
    // 是否为回复
    public String isReply;
    // 点赞数
    public String praiseCount;
    // 是否点赞
    public String isPraised;
    // 点赞图标文本
    public String praiseTextLeft;

    // 标题可见性
    public int titleVisibility

            ;
    // 点赞数文本
    public String praiseTextRight;
    // 点赞文本颜色
    public int praiseTextColor;

    /**
     * The count is hidden when it is null, empty or "0", so a zero count never shows; "15" stays
     * "15". Only the exact string "1" in isPraised selects icon_font_646 and red. Anything else,
     * such as "true" or "0", selects icon_font_647 and grey. isPraised has to be set before this
     * call, because equals is called on it directly.
     */
    public void setPraiseData(Context context) {
        // When the PatchProxy hook reports the call as supported, the body is skipped and the
        // display fields keep their previous values.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32665, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(praiseCount) || praiseCount.equals("0")){
            praiseTextRight = "";
        }else {
            praiseTextRight = praiseCount;
        }
        if (isPraised.equals("1")){
            praiseTextLeft = context.getResources().getString(R.string.icon_font_646);
            praiseTextColor = Color.parseColor("#F85959");
        }else {
            praiseTextLeft = context.getResources().getString(R.string.icon_font_647);
            praiseTextColor = Color.parseColor("#B2B2B2");
        }
    }

    public void setTitleVisibility(int titleVisibility) {
        this.titleVisibility = titleVisibility;
    }

    // 评论作者Id
    public String observerId;
    // 评论作者名
    public String observerName;
    // 评论作者头像
    public String observerHeadUrl;
    // 评论内容
    public String observerContent;
    // 评论时间
    public String observerTime;
    // 回复列表
    public List<RichDetailReplyModel> richDetailReplyModels;
    // 评论正文内容跳转更多评论页面
    public String moreCommentJumpUrl;
    // 评论作者跳转链接
    public String observerJumpUrl;

    // 认证信息实体类
    public CertifiedInfoModel certifiedModel;
    //原评论作者
    public String originalObserverName;
    //原评论作者Id
    public String originalObserverId;
    //原评论作者跳转url
    public String originalObserverJumpUrl;

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }
}
