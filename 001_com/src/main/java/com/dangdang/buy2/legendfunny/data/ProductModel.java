/*
 * Holds one product row, filled from a JSON object by parser: name, prices as strings, shop and
 * link data, flags for ads, e-books and the add-to-cart button, tag lists and color or size
 * preview images. Keys are read with optString and optBoolean, so missing keys give empty strings
 * or the stated defaults instead of exceptions. parseUserTags and parsePromoTags turn tag arrays
 * into ProductTag lists. The boolean helpers at the end derive stock and template states from the
 * private strings outStockStatus and productTemplate, which only parser sets.
 */
package com.dangdang.buy2.legendfunny.data;

import android.graphics.Color;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductModel extends BaseModel implements ResultParser {
    public static ChangeQuickRedirect patchRedirect;
    public String adId;
    /**
     * parser never reads alwaysAvailable from JSON. When it is true, isAddCartHidden returns true
     * on its own.
     */
    public boolean alwaysAvailable = false;
    public String author;
    public String callbackUrl;
    public boolean ebook = false;
    public String ePrice;
    /**
     * showAddCart and enableAddCart start true, and parser also defaults them to true when their
     * keys are absent.
     */
    public boolean showAddCart = true;
    public String discount;
    public boolean enableAddCart = true;
    public String enableAddCartToast;
    public String shopLink;
    public String linkUrl;
    /**
     * The list is created once with the object and parser only appends to it, so parsing twice
     * into the same object adds the images again.
     */
    public List<String> colorSizeImages = new ArrayList<>();
    public String commentCount;
    public List<ProductTag> gridTags;
    public String moreImageDes;
    public String moreShop;
    public String moreShopLink;
    public List<ProductTag> listTags;
    public String ebookPrice;
    public String name;
    public String originalPrice;
    public String price;
    public String productId;
    public String productImg;
    /**
     * Reachable only through the is... helpers below. Its value decides four of them.
     */
    private String outStockStatus;
    private String productTemplate;
    public String promoImg;
    public boolean isAd = false;
    public String ratingRate;
    public String itemTrace;
    public boolean hasVideo;
    public String shopName;
    public String stockTip;
    public int sortOrder;
    public List<ProductTag> userTags;


    @Override
    public void parser(Object tag) {
        JSONObject obj = (JSONObject) tag;
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 14585, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null obj throws a NullPointerException at this first optString, since the patch check
        // does not guard against null.
        this.callbackUrl = obj.optString("callback_url");
        this.adId = obj.optString("ad_id");
        this.productId = obj.optString("productId");
        this.productImg = obj.optString("productImg");
        this.promoImg = obj.optString("promoImg");
        // The JSON key productName is stored as name, and goodCommentRate is stored as ratingRate.
        this.name = obj.optString("productName");
        this.author = obj.optString("author");
        this.linkUrl = obj.optString("linkUrl");
        this.commentCount = obj.optString("commentCount");
        this.ratingRate = obj.optString("goodCommentRate");
        this.price = obj.optString("price");
        this.ePrice = obj.optString("ePrice");
        this.originalPrice = obj.optString("originalPrice");
        this.discount = obj.optString("discount");
        this.ebookPrice = obj.optString("ebookPrice");
        this.shopName = obj.optString("shopName");
        this.shopLink = obj.optString("shopLink");
        this.moreShop = obj.optString("moreShop");
        this.moreShopLink = obj.optString("moreShopLink");
        this.outStockStatus = obj.optString("outStockStatus");
        this.stockTip = obj.optString("stockTip");
        this.productTemplate = obj.optString("productTemplate");
        // A missing isAd or isEbook gives false, while a missing isShowAddCart or enableAddCart
        // gives true.
        this.isAd = obj.optBoolean("isAd", false);
        this.ebook = obj.optBoolean("isEbook", false);
        this.showAddCart = obj.optBoolean("isShowAddCart", true);
        this.enableAddCart = obj.optBoolean("enableAddCart", true);
        this.enableAddCartToast = obj.optString("enableAddCartToast");
        // When userTag is absent or empty, userTags is set to null. parsePromoTags below instead
        // leaves listTags and gridTags as they were in that case.
        this.userTags = parseUserTags(obj.optJSONArray("userTag"));
        this.itemTrace = obj.optString("item_trace");
        parsePromoTags(obj.optJSONArray("promoTag"));
        this.moreImageDes = obj.optString("moreImageDes");
        // Empty entries are skipped, so ["a.jpg", "", "b.jpg"] adds two URLs. optString turns
        // non-string entries into their string form.
        JSONArray colorSizeImageArray = obj.optJSONArray("colorSizeImage");
        if (colorSizeImageArray != null && colorSizeImageArray.length() > 0) {
            for (int i = 0; i < colorSizeImageArray.length(); i++) {
                String url = colorSizeImageArray.optString(i);
                if (!StringUtils.isEmpty(url)) {
                    this.colorSizeImages.add(url);
                }
            }
        }
    }

    /**
     * Builds tags of type 1 from the userTag objects. Each tag takes its text from "tag" and its
     * two colors from backgroundColor and fontColor. A null or empty array gives null, and
     * non-object entries are dropped.
     */
    private List<ProductTag> parseUserTags(JSONArray array) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 14587, new Class[]{JSONArray.class}, List.class);
        if (patchProxyResult.isSupported) {
            return (List) patchProxyResult.result;
        }
        if (array == null) {
            return null;
        }
        if (array.length() == 0) {
            return null;
        }
        List<ProductTag> tags = new ArrayList<>();
        int L = array.length();
        for (int t = 0; t < L; t++) {
            JSONObject tagObj = array.optJSONObject(t);
            if (tagObj != null && !JSONObject.NULL.equals(tagObj)) {
                ProductTag tag = new ProductTag();
                tag.type = 1;
                tag.name = tagObj.optString("tag");
                // Each JSON color goes to CommonUtils.parseColor together with a fixed color that
                // Color.parseColor builds from a literal hex string. A missing key arrives there
                // as an empty string.
                tag.solid = CommonUtils.parseColor(tagObj.optString("backgroundColor"), Color.parseColor("#f1f6ff"));
                tag.textColor = CommonUtils.parseColor(tagObj.optString("fontColor"), Color.parseColor("#5392f8"));
                tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * Each promoTag object yields two ProductTags with the same type: one named from listName goes
     * into listTags, and one named from gridName goes into gridTags. The two lists therefore stay
     * the same length and line up by index.
     */
    private void parsePromoTags(JSONArray array) {
        if (PatchProxy.proxy(new Object[]{array}, this, patchRedirect, false, 14586, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty array leaves both lists unchanged. A non-empty array replaces them, even
        // if no entry is an object, which leaves two empty lists.
        if (array != null && array.length() != 0) {
            this.listTags = new ArrayList<>();
            this.gridTags = new ArrayList<>();
            int L = array.length();
            for (int t = 0; t < L; t++) {
                JSONObject tagObj = array.optJSONObject(t);
                if (tagObj != null && !JSONObject.NULL.equals(tagObj)) {
                    ProductTag tag = new ProductTag();
                    // optInt gives 0 when type is missing or not numeric.
                    int type = tagObj.optInt("type");
                    tag.name = tagObj.optString("listName");
                    tag.type = type;
                    this.listTags.add(tag);
                    ProductTag tag2 = new ProductTag();
                    tag2.name = tagObj.optString("gridName");
                    tag2.type = type;
                    this.gridTags.add(tag2);
                }
            }
            return;
        }
    }

    public final boolean isOutOfStock() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14588, new Class[0], Boolean.TYPE);
        // True for outStockStatus "0" or "2". With "2", isOutOfStock and isPreSale are true and
        // isInStockOnly is false. With "0", isOutOfStock, isInStockOnly and isAddCartHidden are
        // all true.
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : "0".equals(this.outStockStatus) || "2".equals(this.outStockStatus);
    }

    public final boolean isPreSale() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14589, new Class[0], Boolean.TYPE);
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : "2".equals(this.outStockStatus);
    }

    public final boolean isAddCartHidden() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14590, new Class[0], Boolean.TYPE);
        // True when alwaysAvailable is set or the status is "0". A status of "2" alone does not
        // make it true.
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : this.alwaysAvailable || "0".equals(this.outStockStatus);
    }

    public final boolean isInStockOnly() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14591, new Class[0], Boolean.TYPE);
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : "0".equals(this.outStockStatus);
    }

    public final boolean isPublished() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14592, new Class[0], Boolean.TYPE);
        // Compares productTemplate with "pub" exactly, including case. An empty or missing
        // template gives false.
        return patchProxyResult.isSupported ? (Boolean) patchProxyResult.result : "pub".equals(this.productTemplate);
    }
}
