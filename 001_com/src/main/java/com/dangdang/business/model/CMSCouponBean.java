package com.dangdang.business.model;

import java.io.Serializable;
import java.util.List;

/**
 *  CMS位上的优惠券
 */
public class CMSCouponBean implements Serializable
{
    /**
     * Every field value, including the CouponBean items and the list holding them, must be
     * serializable, or serializing this bean throws.
     */
    public String configId;

    public String imgUrl;
    public String linkUrl;
    /**
     * 1,2,3 3 点过去，5 点过去
     * */
    public String beforeBtnTxt;
    public String afterBtnTxt;
    public String pushShowTime; //优惠券弹出的时间顶模态框的显示间隔

    public String couponProductAppUrl;//	图书跳转到领券链接
    public int launchPage;//	领券 后续打开APP落地页
    public String activityId;//	领券 活动id
    public int activityType;//	领券 活动类型
    public int activityModality;//	领券模态
    public String crowdId;//	领券 人群类型
    public String endDate;//	领券 活动有效期止
    public String startDate;//	领券 活动有效期起
    public String scContent;//	领券 点击后链接的标题
    public String scId;//	领券 点击后链接
    public String titleIcon;
    public String title;

    public String activityModalityStr;
    public String activityTypeStr;
    public String actNum;
    public int actIsNewCust;
    public List<CouponBean> coupons;

    /**
     * Static, so a serialized coupon carries no reference to an enclosing CMSCouponBean.
     */
    public static class CouponBean implements Serializable {
        public String valueText;//	文案
        public String memo;//	优惠券名称
        public String num;//	数量
        public String bindNum;//	绑定规则 1件
        public String minPrice;//	最低消费 满XX可用
        public String faceValue;//	面值
        public String startDate;//	开始时间
        public String endDate;//  结束时间
        public String validDate;//	有效期 即将过期，过期为null
        public String applyId;//	规则id
        public boolean received;//	是否已领取
        public int couponApplyMoneyType;//	1网站范围  2---精确到mediumId
    }
}
