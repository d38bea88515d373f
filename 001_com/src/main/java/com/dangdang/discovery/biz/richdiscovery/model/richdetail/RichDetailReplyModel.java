/*
 * Holds one reply under a comment, with the replier, the person replied to, the content, the time,
 * certification data and praise state. setPraiseData turns praiseCount and isPraised into an icon
 * text, a count text and a colour.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailReplyModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 回复人Id
    public String replyerId;
    // 回复人名
    public String replyName;
    // 被回复人名
    public String toReplyerName;
    // 回复人头像
    public String replyHeadUrl;
    // 回复内容
    public String replyContent;
    // 回复时间
    public String replyTime;
    // 回复人跳转链接
    public String replyerJumpUrl;

    public CertifiedInfoModel certifiedModel;

    // 点赞数
    public String praiseCount;
    // 是否点赞
    public boolean isPraised;
    // 点赞图标文本
    public String praiseTextLeft;
    // 点赞数文本
    public String praiseTextRight;
    // 点赞文本颜色
    public int praiseTextColor;

    /**
     * Same mapping as the comment model, but isPraised is a boolean here, so there is no string
     * comparison. True gives icon_font_646 in red, and false gives icon_font_647 in grey. A null,
     * empty or "0" count shows as an empty string; "3" stays "3".
     */
    public void setPraiseData(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32673, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(praiseCount) || praiseCount.equals("0")){
            praiseTextRight = "";
        }else {
            praiseTextRight = praiseCount;
        }
        if (isPraised){
            praiseTextLeft = context.getResources().getString(R.string.icon_font_646);
            praiseTextColor = Color.parseColor("#F85959");
        }else {
            praiseTextLeft = context.getResources().getString(R.string.icon_font_647);
            praiseTextColor = Color.parseColor("#B2B2B2");
        }
    }
}
