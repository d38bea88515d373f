/*
 * Serializable feed item that also serves as a floor or category node. Its product, price, ad and
 * floor fields are optional public Strings or numbers. items, parentInfo and subInfo link nodes
 * into a tree. Prices, rates and counts held as Strings need parsing before any arithmetic.
 */
package com.dangdang.buy2.model;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.model.ProductTag;

import java.io.Serializable;
import java.util.List;

/**
 * 信息流实体类
 */
public class GuanInfo implements Serializable {
    //信息流层级标识
    public static final int LEVEL_ONE = 0;
    /**
     * LEVEL_TWO and LEVEL_THREE follow LEVEL_ONE as 1 and 2. The level field defaults to 0, which
     * is LEVEL_ONE, until it is reassigned.
     */
    public static final int LEVEL_TWO = 1;
    public static final int LEVEL_THREE = 2;

    public long deviationTime;
    public String categoryId;
    public String cpath;
    public String productId;
    public String productName;
    public String shopName;
    public String modelName;
    public String originalPrice;
    public String itemViewType;
    public String promotionPrice;
    public String eBookPrice;
    public String highCommonRate;
    public String commentNum;
    public String exclusivePrice;
    public String addCartTips;
    public String imgUrl;
    public String imgLabel;
    public String isCatalogProduct;
    public String productPrice;
    public String categoryTab;
    public String componentId;
    public String linkUrl;
    public String categoryName;
    public String publisher;
    public String publishDate;
    public String authorName;
    public List<GuanInfo> items;//子列表
    public String floorTitle;
    public String floorSubTitle;
    public String floorIdentification;
    public String categoryType;
    public String floorLinkUrl;
    public String score;
    public String shopId;
    public String adId;
    public String isChildren;
    public String request_id;
    public String timeRegion;
    public String isRed;
    public String status;
    public long serviceTime;
    public String textColor;
    public long beginDate;
    public long endDate;
    public String pageName;
    public String productType;
    public String adLinkUrl;
    public String isHot;
    public int productNums;
    public String adUrl;
    public String showWord;
    public List<FloorItem> collageItems;
    public int position;
    public int currentPosition;
    //层级
    public int level = 0;
    public int rank;
    public String showPriceName;
    public boolean isSelfSupport = false;
    public String isShowProLabel;
    /**
     * addCartEnabled starts true while isSelfSupport starts false, so an item that was never
     * filled in allows adding to the cart but is not self-supported.
     */
    public boolean addCartEnabled = true;
    public int bidCount;
    //是否展开
    public boolean expanded = false;
    //是否显示二级子标签
    public boolean showSubTab = false;
    //是否显示加载
    public boolean isLoading = false;
    /**
     * parentInfo and subInfo are plain references, and no back-link is kept here, so setting one
     * does not set the other.
     */
    public GuanInfo parentInfo = null;
    public GuanInfo subInfo = null;
    public List<ProductTag> tags = null;
    public int viewCount;//综合热度数量
}
