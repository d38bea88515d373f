/*
 * Serializable coupon record with public fields and no parsing; amounts, dates and status are kept
 * as strings, and only displayLevel, viewHeight and couponApplyMoneyType are ints.
 */
package com.dangdang.business.model;

import java.io.Serializable;

public class CommonCouponBean implements Serializable
{
    public String applyId;
    public String memo;
    public String faceValue;
    public String sdate;
    public String edate;
    public String valueText;
    public String status;
    public int displayLevel;
    public String discountLimit;
    public String mediumScopeId;
    public String mediumScopeIdDesc;
    public String productAppUrl; //三级业态
    public int viewHeight;  //自定义字段
    public String minPrice;
    public int couponApplyMoneyType;//1：自营图书推荐券,2：书城非中文图书推荐券,5/6: 自营/三级业态动销品类推荐券
}
