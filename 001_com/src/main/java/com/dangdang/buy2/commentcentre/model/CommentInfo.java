/*
 * Plain public-field holder for the comment centre header: user details, tab labels, banner URLs
 * per platform, the official-commentator flag and tip, and the reward bell count. CommentedInfo
 * extends it.
 */
package com.dangdang.buy2.commentcentre.model;

public class CommentInfo {
    public String userHeadPic; //用户头像
    public String userName;
    public String commented; //是否已评论
    public String awardRule; //评论奖励规则
    public String publishComment; //发表评论
    public String toComment; //去评论
    public String helpReader; //帮助读者
    public String toAddPic; //去上传图片
    public String highQualityComment; //高质量评论
    public String bannerUrl;//神评banner
    public String androidBannerUrl;
    public String iosBannerUrl;
    public String key;
    public boolean isCommentOfficial; //是否是专卖商品
    public String commentOfficialTip; //专卖评论判断是否享有权律的提示信息
    public int awardBellCount; //奖励铃铛数量

    public String officialInfoUrl; //专门评论，点击要跳转的地址
}
