/*
 * Holds one book from the plan's bookList, filled by parse with string fields from a JSON object.
 * ReadDetailMainModel sets index and isLast before calling parse and then adds the model to its
 * product and floor lists.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ReadDetailProductModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position of this book in the source JSON array, assigned by ReadDetailMainModel rather than
     * read from the payload.
     */
    public int index;
    /**
     * True only for the book at the last array position; stays false on a model built outside
     * ReadDetailMainModel.parse.
     */
    public boolean isLast;
    public String electronicPrice;
    public String mainProductId;
    public String productDesc;
    public String productId;
    public String productImg;
    public String productName;
    public String publisher;
    public String productRecommend;
    public String productPrice;
    public String score;
    public String scoreForFloat;
    public String productJumpUrl;

    public void parse(JSONObject bookObject) {
        if (PatchProxy.proxy(new Object[]{bookObject}, this, changeQuickRedirect, false, 27124, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves every field unchanged; each missing key gives "" through optString.
        if (bookObject != null) {
            electronicPrice = bookObject.optString("electronicPrice");
            mainProductId = bookObject.optString("mainProductId");
            productId = bookObject.optString("productId");
            // Read from the key porductDesc, so the payload must use that exact spelling for this
            // field to be filled.
            productDesc = bookObject.optString("porductDesc");
            productImg = bookObject.optString("productImg");
            productName = bookObject.optString("productName");
            publisher = bookObject.optString("publisher");
            productRecommend = bookObject.optString("productRecommend");
            productPrice = bookObject.optString("productPrice");
            score = bookObject.optString("score");
            scoreForFloat = bookObject.optString("scoreForFloat");
            productJumpUrl = bookObject.optString("productJumpUrl");

        }
    }
}
