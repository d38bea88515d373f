/*
 * Parses one product card of an article from JSON. It reads the id, image link, title, author and
 * score, the paper and e-book prices with the e-book link, and the isWantRead flag.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ProductFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String productId;                //商品ID
    public String productImageUrl;         //商品图片链接
    public String productTitle;            //商品标题
    public String productAuthor;           //商品作者
    public String productScore;            //商品评分
    public String productPrice;            //纸质书价格
    public String productElectronicPrice;  //电子书价格
    public String productElectronicPriceUrl; //电子书价格跳转链接
    public boolean isWantRead;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32590, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the input is reported empty, all fields keep their previous values, including
        // isWantRead.
        if (!StringUtils.isEmpty(o)) {
            // Prices and the score are kept as strings exactly as given. A numeric JSON value is
            // turned into its text form by optString, and no number parsing happens here.
            productId = o.optString("productId");
            productImageUrl = o.optString("productImageUrl");
            productTitle = o.optString("productTitle");
            productAuthor = o.optString("productAuthor");
            productScore = o.optString("productScore");
            productPrice = o.optString("productPrice");
            productElectronicPrice = o.optString("productElectronicPrice");
            // A missing isWantRead reads as false.
            isWantRead = o.optBoolean("isWantRead");
            productElectronicPriceUrl = o.optString("productElectronicPriceUrl");
        }
    }
}
