/*
 * Parses one product's JSON into public fields covering price, shop, stock and ad data, three tag
 * lists and color/size image URLs. parser fills the plain fields using the optString and
 * optBoolean defaults. It also builds user tags with fallback colors, splits each promo tag into a
 * list-style tag and a grid-style tag, and appends the non-empty image strings. The stock helpers
 * read only the private outStockStatus string, and isPublished reads productTemplate, so they give
 * meaningful answers only after parser has run.
 */
package com.dangdang.buy2.legend.data;

import android.graphics.Color;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductTag;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductDetail extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isAd = false; // 是否是广告
    public String callbackUrl; // 请求阿拉丁的callback
    public String adId; // 广告id
    public String productId;
    public String productImg;
    public String promoImg; // 小图
    public String productName;
    public String author; // 作者
    public String linkUrl; //清单页点击跳转链接（商品详情url）
    public String commentCount;//评论数
    public String goodCommentRate;//好评率
    public String price; // 当当价
    public String ePrice; // 电子书价
    public String originalPrice; // 吊牌价
    public String discount; // 折扣吊牌价
    public String ebookPrice; // 电子版价
    public String shopName; // 卖场名
    public String shopLink; // 卖场链接
    public String moreShop; // 更多商家
    public String moreShopLink; // 更多商家链接
    public String enableAddCartToast; // 加入购物车逻辑
    public String stockTip; // 无货原因

    // 过渡贷款ebook以这个字段为true
    public boolean isEbook = false;

    public List<ProductTag> userTags; // 用户端口标签
    public List<ProductTag> gridTags; // 网格促销标签
    public List<ProductTag> listTags; // 列表促销标签

    /**
     * 10服装/20图书/30百货/..
     */
    public int rank;

    /**
     * Read from the "moreImageDes" key, which has no trailing c.
     */
    public String moreImageDesc;

    public String itemTrace;

    // 商品详情：色码图片 min!
    public List<String> colorSizeImages = new ArrayList<String>();
    
    /**
     * 展示in-app 加入购物车
     */
    public boolean isShowAddCart = true;
    /**
     * Defaults to true, and parser also falls back to true, so only an explicit false in the JSON
     * turns it off.
     */
    public boolean enableAddCart = true;
    
    /**
     * Stock code read by canBuy, isPreOrder, isAddCartAllowed and isInStock, which treat "0" as in
     * stock and "2" as pre-order; any other value, including empty, counts as neither.
     */
    private String outStockStatus;
    
    /**
     * Compared with "pub" by isPublished.
     */
    private String productTemplate;

    // 购物车添加商品
    public boolean forceAddCart = false;
    
    /**
     * parser leaves this flag unchanged.
     */
    public boolean isReady;// 标记数据加载是否完成

    @Override
    public void parser(Object jsonObject) {
        JSONObject json = (JSONObject) jsonObject;
        // Robust hot-patch hook: when a patch handles this call, no field is filled.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 14125, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        // Missing keys give empty strings rather than null for all of these fields.
        callbackUrl = json.optString("callback_url");
        adId = json.optString("ad_id");
        productId = json.optString("productId");
        productImg = json.optString("productImg");
        promoImg = json.optString("promoImg");
        productName = json.optString("productName");
        author = json.optString("author");
        linkUrl = json.optString("linkUrl");
        commentCount = json.optString("commentCount");
        goodCommentRate = json.optString("goodCommentRate");
        price = json.optString("price");
        ePrice = json.optString("ePrice");
        originalPrice = json.optString("originalPrice");
        discount = json.optString("discount");
        ebookPrice = json.optString("ebookPrice");
        shopName = json.optString("shopName");
        shopLink = json.optString("shopLink");
        moreShop = json.optString("moreShop");
        moreShopLink = json.optString("moreShopLink");
        outStockStatus = json.optString("outStockStatus");
        stockTip = json.optString("stockTip");
        productTemplate = json.optString("productTemplate");
        // When a key is missing, isAd and isEbook fall back to false and the two cart flags fall
        // back to true.
        isAd = json.optBoolean("isAd", false);
        isEbook = json.optBoolean("isEbook", false);
        isShowAddCart= json.optBoolean("isShowAddCart", true);
        enableAddCart =json.optBoolean("enableAddCart",true);
        enableAddCartToast = json.optString("enableAddCartToast");

        // userTags becomes null when "userTag" is missing or empty, so readers must check it for
        // null.
        userTags = parseUserTags(json.optJSONArray("userTag"));
        itemTrace = json.optString("item_trace");
        // listTags and gridTags are replaced only when "promoTag" has entries; otherwise they keep
        // their earlier values, which are null on a fresh object.
        parsePromoTags(json.optJSONArray("promoTag"));

        moreImageDesc = json.optString("moreImageDes");

        JSONArray ja = json.optJSONArray("colorSizeImage");
        // Empty strings are dropped. parser never clears colorSizeImages, so parsing twice into
        // one object duplicates its entries.
        if (ja != null && ja.length() > 0) {
            for (int i = 0; i < ja.length(); i++) {
                String sp = ja.optString(i);
                if (!CommonUtils.isEmptyString(sp)) {
                    colorSizeImages.add(sp);
                }
            }
        }
    }

    private void parsePromoTags(JSONArray promoArray) {
        if(PatchProxy.proxy(new Object[]{promoArray}, this, changeQuickRedirect, false, 14126, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (promoArray == null || promoArray.length() == 0) {
            return;
        }
        // New lists are built on each call and both get one tag per valid element, so index i in
        // listTags pairs with index i in gridTags.
        listTags = new ArrayList<ProductTag>();
        gridTags = new ArrayList<ProductTag>();
        int len = promoArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject jt = promoArray.optJSONObject(i);
            if (jt == null || JSONObject.NULL.equals(jt)) continue;
            ProductTag tagTwo = new ProductTag();

            // A missing type gives 0. Example: {"type":3,"listName":"A","gridName":"B"} adds a tag
            // named A to listTags and a tag named B to gridTags, both with type 3.
            int type = jt.optInt("type");

            String listTagName = jt.optString("listName");
            String gridTagName = jt.optString("gridName");

            tagTwo.name = listTagName;
            tagTwo.type = type;
            listTags.add(tagTwo);

            ProductTag tagOne = new ProductTag();
            tagOne.name = gridTagName;
            tagOne.type = type;
            gridTags.add(tagOne);
        }
    }

    private List<ProductTag> parseUserTags(JSONArray userTagArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userTagArray}, this, changeQuickRedirect, false, 14127, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List<ProductTag>) proxyResult.result;
        }
        // Returns null, not an empty list, for a missing or empty array.
        if (userTagArray == null || userTagArray.length() == 0) {
            return null;
        }
        List<ProductTag> retList = new ArrayList<ProductTag>();
        int len = userTagArray.length();
        for (int i = 0; i < len; i++) {
            JSONObject ju = userTagArray.optJSONObject(i);
            if (ju == null || JSONObject.NULL.equals(ju)) continue;
            ProductTag userTag = new ProductTag();
            // Every user tag gets type 1, whatever the JSON holds.
            userTag.type = 1;
            String userTagName = ju.optString("tag");
            String reg = ju.optString("backgroundColor");
            // The default background and text colors are the fixed hex values passed as the second
            // argument of parseColorOr.
            int solid = CommonUtils.parseColorOr(reg, Color.parseColor("#f1f6ff"));

            String uer = ju.optString("fontColor");
            int textColor = CommonUtils.parseColorOr(uer, Color.parseColor("#5392f8"));

            userTag.name = userTagName;
            userTag.solid = solid;
            userTag.textColor = textColor;

            retList.add(userTag);
        }
        return retList;
    }
    
    public final boolean canBuy() {
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14128, new Class[0], Boolean.TYPE);
    	if(proxyResult.isSupported){
    		return ((Boolean) proxyResult.result).booleanValue();
    	}
    	// True for in-stock "0" and pre-order "2"; for example "1" or an empty status gives false.
    	return "0".equals(outStockStatus) || "2".equals(outStockStatus);
    }
    
    public final boolean isPreOrder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14129, new Class[0], Boolean.TYPE);
        if(proxyResult.isSupported){
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A pre-order product passes canBuy but fails isInStock.
        return "2".equals(outStockStatus);
    }
    
    /**
     * 有货的可以加入购物车  无货的不能够
     */
    public final boolean isAddCartAllowed() {
    	PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14130, new Class[0], Boolean.TYPE);
    	if(proxyResult.isSupported){
    		return ((Boolean) proxyResult.result).booleanValue();
    	}
    	// forceAddCart overrides the stock state: when it is true the result is true even for a
    	// pre-order "2"; otherwise only "0" allows adding.
    	return forceAddCart || "0".equals(outStockStatus);
    }

    public final boolean isInStock() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14131, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "0".equals(outStockStatus);
    }
    
    public final boolean isPublished() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14132, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // An exact, case-sensitive match, so an empty template gives false.
        return "pub".equals(productTemplate);
    }
}
