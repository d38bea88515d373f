/*
 * Describes one shop entry with a logo, name, numeric id, flags, a link and its product and tag
 * lists, which both start null.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopMallData implements Serializable {

    public String shopLogo;
    public String shopName;
    public int shopId;

    public boolean isFooter;    //是否是Popcard底部

    public boolean shopFlag;    //是否自建
    public boolean isCollect;   //是否收藏

    public String linkUrl;    //跳转地址
    public ArrayList<BaseProductInfo> mProductInfos;
    public List<ProductTag> productTags;

}
