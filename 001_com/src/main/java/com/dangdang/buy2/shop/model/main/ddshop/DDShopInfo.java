/*
 * Header fields of a literary IP shop, with flags and dates also held as strings. DDShopMainInfo
 * reads ddShopId, shopName and shopLogo from it, and falls back to an empty string when the whole
 * object is null.
 */
package com.dangdang.buy2.shop.model.main.ddshop;

/**
 * 文ip头部信息
 */
public class DDShopInfo {
    public String ddShopId;
    public String shopUrl;
    public String shareUrl;
    public String shopName;
    public String shopLogo;
    public String shopType;
    public String isDelete;
    public String createType;
    public String shopLogoOfShare;
    public String effectiveDate;
    public String lastModifiedDate;
    public String isRecommend;
    public String isPub;
    public String publistNum;
    public String isOpenNew;
    public String appLogo;
    public String isTrust;
    public String createTime;
    public String creationDate;
    public String lastEditorId;
}
