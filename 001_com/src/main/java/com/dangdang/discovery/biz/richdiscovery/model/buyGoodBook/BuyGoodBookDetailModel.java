/*
 * A list item model filled by hand from an org.json object. parse copies the flat text and number
 * fields, then builds UserInfo and ProductInfo only when those nested objects are present.
 * Certification details are handed to CertifiedInfoModel, which reads the same nested user object.
 * parse never sets type, lineCount or isSpread, so the caller sets those itself.
 */
package com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class BuyGoodBookDetailModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The allowed values of the type field.
     */
    public static final int NORMAL_ITEM = 0;
    public static final int NO_MORE_TIP = 1;

    public String imageUrl;
    public String title;
    public UserInfo userInfo;
    public String content;
    public int contentTypes;
    public int type;//分类型，0：正常的item，1：最后的item，提示"没有更多了"
    /**
     * Starts at -1, a value no real line count can take. parse leaves it unchanged.
     */
    public int lineCount = -1;
    public boolean isSpread;
    public String pointInfo;
    public ProductInfo productInfo;

    public void parse(JSONObject json) {
        // Robust hook: when a patch is installed for this method, isSupported is true and the
        // patched code has already run, so the body below is skipped.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32582, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument changes nothing, so fields keep any values from an earlier parse.
        if (json != null) {
            // optString gives "" for a missing key and optInt gives 0, so these fields are never
            // null after a non-null parse.
            this.imageUrl = json.optString("imageUrl");
            this.title = json.optString("title");
            this.content = json.optString("content");
            // Note that the JSON key is "types", not "contentTypes".
            this.contentTypes = json.optInt("types");
            this.pointInfo = json.optString("pointInfo");
            JSONObject userInfoJson = json.optJSONObject("userInfo");
            // When "userInfo" is absent or not an object, userInfo keeps its earlier value, which
            // is null on a new instance.
            if (userInfoJson != null) {
                userInfo = new UserInfo();
                userInfo.userName = userInfoJson.optString("userName");
                userInfo.userHeadPic = userInfoJson.optString("userHeadPic");
                // The "userJumpUrl" key is stored in the field named userJumpUr.
                userInfo.userJumpUr = userInfoJson.optString("userJumpUrl");
                userInfo.commentOfficeIcon = userInfoJson.optString("commentOfficeIcon");
                userInfo.isCommentOffice = userInfoJson.optBoolean("isCommentOffice");
                userInfo.certifiedModel = new CertifiedInfoModel();
                // The parser reads the nested user object, not the root json, so the certification
                // keys must sit inside "userInfo".
                userInfo.certifiedModel.parser(userInfoJson);
            }
            JSONObject productInfoJson = json.optJSONObject("productInfo");
            // Same rule as userInfo: productInfo is built only when a "productInfo" object is
            // present.
            if (productInfoJson != null) {
                productInfo = new ProductInfo();
                productInfo.productId = productInfoJson.optString("productId");
                productInfo.productJumpUrl = productInfoJson.optString("productJumpUrl");
                productInfo.productImageUrl = productInfoJson.optString("productImageUrl");
                productInfo.productName = productInfoJson.optString("productName");
                productInfo.productPointInfo = productInfoJson.optString("productPointInfo");
                productInfo.authorName = productInfoJson.optString("authorName");
                productInfo.productPrice = productInfoJson.optString("productPrice");
            }
        }
    }

    public static class UserInfo {
        public String userName;
        public String userHeadPic;
        public String userJumpUr;
        public String commentOfficeIcon;
        public boolean isCommentOffice;
        public CertifiedInfoModel certifiedModel;

    }

    public static class ProductInfo {
        public String productId;
        public String productJumpUrl;
        public String productImageUrl;
        public String productName;
        public String productPrice;
        public String authorName;
        public String productPointInfo;
    }
}
