/*
 * Most fields are public and are read or filled directly by callers; parseJson sets only eight of
 * them from one JSON object. Two of those eight, imageUrl and linkUrl, are inherited rather than
 * declared here. Every other field keeps its value across a parse: Java defaults (null, 0, false)
 * unless a caller has assigned it.
 */
package com.dangdang.buy2.index.component;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.model.ProductTag;
import java.util.List;
import org.json.JSONObject;

/**
 * One home-index entry: a product, a ranking tab or a comment, filled field by field by the home requests.
 */
public class ProductItem4 extends FloorItem {
    public String actionCount;
    public int actionState;
    public String atmosphereImage;
    public String atmosphereImageBig;
    public String author;
    public String authorName;
    public String bangName;
    public String catPath;
    public String categoryId;
    public String categoryName;
    public String categoryPath;
    /**
     * parseJson never fills children or subItems, so both stay null unless a caller sets them.
     */
    public List<ProductItem4> children;
    public String cid;
    public String commentContent;
    public String commentCount;
    public String commentDetailUrl;
    public String commentId;
    public String commentItemId;
    public String commentLink;
    public String commentSource;
    public String content;
    public String creationDate;
    public String custId;
    public String custIdentity;
    public String custLogo;
    public String custName;
    public String dangdangPrice;
    public String ebookPrice;
    public String exclusivePrice;
    public String floor;
    public String goodRate;
    public String goodRatePercent;
    public String goodReviewRate;
    /**
     * The int counters and states default to 0, and parseJson leaves them there.
     */
    public int helpfulNum;
    public int helpfulStatus;
    public String highCommonRate;
    public String id;
    public String imgUrl;
    public int index;
    public boolean isTop;
    public String label;
    public String labelImageUrl;
    public String labelImgUrl;
    public String labelUrl;
    public String mainProductId;
    public String memberPrice;
    public String name;
    public String originalPrice;
    public String path;
    public int position;
    public String price;
    public String priceTag;
    public String productId;
    public String productName;
    public List<ProductTag> productTags;
    public String promoPrice;
    public String promotionPrice;
    public String publisher;
    public int rank;
    public String rating;
    public String reviewCount;
    public String reviewTotal;
    public String salePrice;
    public String score;
    public String showPriceName;
    public List<ProductItem4> subItems;
    /**
     * tabInfo is an IndexItem, not a ProductItem4; parseJson never sets it.
     */
    public IndexItem tabInfo;
    public String tag;
    public List<ProductTag> tags;
    public boolean top;
    public int totalHelpfulNum;
    public String totalReviewCount;
    public String trackId;
    public String trackInfo;
    public int usefulCount;
    public int usefulFlag;
    public int usefulState;
    public String userAvatarUrl;
    public int userHelpfulStatus;
    public String userImageUrl;
    public String userName;
    public String vipPrice;

    @Override
    public void parseJson(JSONObject json) {
        // A null object returns at once and leaves every field as it was; nothing is cleared.
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key, so a parse from a non-null object always replaces
        // these eight fields.
        id = json.optString("id");
        productId = json.optString("product_id");
        // productName is read from the "name" key, while the name field itself is left untouched.
        productName = json.optString("name");
        // Prices are kept as the strings the server sent, with no parsing into numbers.
        price = json.optString("price");
        originalPrice = json.optString("original_price");
        imageUrl = json.optString("image_url");
        publisher = json.optString("publisher");
        linkUrl = json.optString("link_url");
    }
}
