/*
 * Serializable data for a red-envelope coupon page. PageInfo holds titles, landing links and share
 * settings, coupon_info holds one CouponInfo, and couponList holds many. The nested classes are
 * also Serializable, so the whole object graph can be serialized together.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

public class RedEnvelopeCouponInfo implements Serializable {
    /**
     * page_info and coupon_info start as null; only couponList is created up front, and it starts
     * empty.
     */
    public PageInfo page_info;
    public ArrayList<CouponInfo> couponList = new ArrayList<CouponInfo>();
    public CouponInfo coupon_info;
    public long service_time;

    public static class PageInfo implements Serializable {
        public String true_title;
        public String share_title;
        public String faile_title;
        public String landing_left_title;
        public String landing_right_title;
        public String landing_left_url;
        public String landing_right_url;
        public String share_small_icon;
        public String share_big_icon;
        public String alert_banner;
        public String share_h5_url;
        public String share_mina_url;
        public String share_mini_id;
    }


    /**
     * 优惠券信息
     */

    public static class CouponInfo implements Serializable {
        /**
         * type stays -1 until assigned, and money and minPrice start at 0.
         */
        public int type = -1;
        public String couponName;
        public String faceValue;
        /**
         * money and minPrice are longs, while faceValue is a String.
         */
        public long money = 0;

        public long minPrice = 0;//最低购买金额
        public String memo;//兑换规则
        public String sdate;//有效期
        public String edate;//有效期
        public String f_sdate;//有效期
        public String f_edate;//有效期

        public String f_remark;//利券&用券描述

        public long mediumScopeId;

        public String mediumScopeIdDesc;


        public long applyId;

        /**
         * 币种
         */
        public String couponApplyMoneyType;
        public long custId;
    }
}
