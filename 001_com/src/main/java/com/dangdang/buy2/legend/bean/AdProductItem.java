package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.ResultParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product row of the search list (or a product inside a book set), read from one entry of the
 * answer's product array: the keys the list's product rows read elsewhere ("productId",
 * "productName", "outStockStatus", ...). String fields are "" when their key is missing.
 */
public class AdProductItem extends BaseModel implements ResultParser {
    public String productId;
    public String skuId;
    public String name;
    public String titleText;
    /** Pairs of (start, length) in titleText that the row shows highlighted. */
    public List<Integer> highlightRanges;
    public String imageUrl;
    public String linkUrl;
    public String priceText;
    public String priceValue;
    public String promoPrice;
    public String originalPrice;
    public String discountText;
    public String ebookPrice;
    public String author;
    public String publisher;
    public String commentText;
    public String commentRate;
    public String stockText;
    public String shopName;
    public String shopDesc;
    public String shopUrl;
    /** Where the shop line's text (shopDesc) leads. */
    public String actionUrl;
    public String labelText;
    public String labelUrl;
    public String cartMessage;
    public String colorSizeMoreText;
    public List<String> colorSizeImages = new ArrayList<>();
    public List<ProductTag> productTags;
    public List<ProductTag> listTags;
    public List<ProductTag> gridTags;
    public List<ProductTag> userTags;
    public boolean isAd;
    public boolean adFlag;
    public String adInfo;
    public String adExtra;
    public int adSource;
    public String extraParams;
    public String productTrace;
    public String searchId;
    public String keyWord;
    public String wordType;
    public String logInfo;
    public String extraLogInfo;
    public int sortIndex;
    public boolean clicked;
    /** The title is shown plain, without the keyword's highlight. */
    public boolean highlightTitle;
    public boolean ebook;
    public boolean addCartVisible = true;
    public boolean addCartDisabled;
    private String outStockStatus;
    private String productTemplate;

    @Override
    public void parser(Object data) {
        parse((JSONObject) data);
    }

    public void parse(JSONObject data) {
        productId = data.optString("productId");
        skuId = data.optString("skuId", productId);
        name = data.optString("productName");
        title = name;
        titleText = name;
        imageUrl = data.optString("productImg");
        linkUrl = data.optString("linkUrl");
        priceValue = data.optString("price");
        promoPrice = data.optString("promoPrice");
        originalPrice = data.optString("originalPrice");
        discountText = data.optString("discount");
        ebookPrice = data.optString("ebookPrice");
        author = data.optString("author");
        publisher = data.optString("publisher");
        commentText = data.optString("commentCount");
        commentRate = data.optString("goodCommentRate");
        stockText = data.optString("stockTip");
        shopName = data.optString("shopName");
        shopDesc = data.optString("moreShop");
        shopUrl = data.optString("shopLink");
        actionUrl = data.optString("moreShopLink");
        labelText = data.optString("label");
        labelUrl = data.optString("labelImg");
        cartMessage = data.optString("enableAddCartToast");
        colorSizeMoreText = data.optString("moreImageDes");
        outStockStatus = data.optString("outStockStatus");
        productTemplate = data.optString("productTemplate");
        isAd = data.optBoolean("isAd", false);
        ebook = data.optBoolean("isEbook", false);
        // Both add-cart flags read true when their keys are absent.
        addCartVisible = data.optBoolean("isShowAddCart", true);
        addCartDisabled = !data.optBoolean("enableAddCart", true);
        adFlag = isAd;
        adInfo = data.optString("ad_id");
        adExtra = data.optString("callback_url");
        productTrace = data.optString("item_trace");
        JSONArray images = data.optJSONArray("colorSizeImage");
        for (int i = 0; images != null && i < images.length(); i++) {
            if (images.optString(i).length() > 0) {
                colorSizeImages.add(images.optString(i));
            }
        }
        JSONArray ranges = data.optJSONArray("highlight");
        if (ranges != null) {
            highlightRanges = new ArrayList<>();
            for (int i = 0; i < ranges.length(); i++) {
                highlightRanges.add(ranges.optInt(i));
            }
        }
    }

    /** Status "0" (none left) or "2" (pre-sale), as the product rows read it. */
    public final boolean isSoldOut() {
        return "0".equals(outStockStatus) || "2".equals(outStockStatus);
    }

    /** A product that can't be bought now: sold out, or off the shelf ("3"). */
    public final boolean isUnavailable() {
        return isSoldOut() || "3".equals(outStockStatus);
    }

    /** Its picture is dimmed when it can't be bought. */
    public final boolean isDimmed() {
        return isUnavailable();
    }

    /** A book ("pub" template) shows its author and publisher. */
    public final boolean isBook() {
        return "pub".equals(productTemplate);
    }
}
