/*
 * Holds one entry of a ranking list and fills itself from a JSON object. parser, the
 * ResponseParser entry point, casts its argument and hands it to parse. parse reads the scalar
 * fields with opt methods, then appends labels and fills the price block. RankDetailRequest
 * creates one item per object in its rankItems array, always with rankType 0.
 */
package com.dangdang.buy2.bang.model;

import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BangRankItem implements ResponseParser {

    public static ChangeQuickRedirect patchRedirect;

    public static final class LabelInfo {

        public String labelType;
        public String labelName;
    }

    public static final class PriceInfo {

        public String originalPrice;
        public String salePrice;
    }

    public String authorName;
    public int commentTotal;
    public int crazyPercent;
    public int liveStatus;
    public String liveOnlineNumStr;
    public String jumpUrl;
    public String productId;
    public String productImage;
    public String publisher;
    public String productName;
    public int rankScore;
    public int rankSort;

    /**
     * Starts empty so callers can iterate without a null check; parse only appends to it, so
     * parsing the same instance twice repeats its labels.
     */
    public List<LabelInfo> labelList = new ArrayList<>();
    /**
     * Never null itself; both of its fields stay null unless the JSON contains a
     * rankListPriceInfoDTO object.
     */
    public PriceInfo priceInfo = new PriceInfo();

    /**
     * Set only through the constructor; parse neither reads nor changes it.
     */
    public int rankType = 0;

    public BangRankItem(int rankType) {
        this.rankType = rankType;
    }

    @Override
    public void parser(Object obj) {
        // Throws ClassCastException for anything that is not a JSONObject; a null argument passes
        // through and parse ignores it.
        parse((JSONObject) obj);
    }

    public final void parse(JSONObject json) {
        // A null json leaves every field at its default. optInt returns 0 and optString returns an
        // empty string for missing keys, so an absent value looks the same as a zero or empty one.
        if (!PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 8199, new Class[]{JSONObject.class}, Void.TYPE).isSupported && json != null) {
            this.rankSort = json.optInt("rankSort");
            this.rankScore = json.optInt("rankScore");
            this.liveStatus = json.optInt("liveStatus");
            this.commentTotal = json.optInt("commentTotal");
            this.crazyPercent = json.optInt("crazyPercent");
            this.authorName = json.optString("authorName");
            this.jumpUrl = json.optString("jumpUrl");
            this.liveOnlineNumStr = json.optString("liveOnlineNumStr");
            this.publisher = json.optString("publisher");
            this.productImage = json.optString("productImage");
            this.productName = json.optString("productName");
            this.productId = json.optString("productId");
            // Labels are read in array order and appended, keeping the server's ordering.
            JSONArray labelArray = json.optJSONArray("productLabelDTOs");
            if (labelArray != null) {
                for (int i = 0; i < labelArray.length(); i++) {
                    JSONObject labelJson = labelArray.optJSONObject(i);
                    LabelInfo labelInfo = new LabelInfo();
                    labelInfo.labelName = labelJson.optString("labelName");
                    labelInfo.labelType = labelJson.optString("labelType");
                    this.labelList.add(labelInfo);
                }
            }
            JSONObject priceJson = json.optJSONObject("rankListPriceInfoDTO");
            // Prices are kept as the strings sent; without this object both stay null.
            if (priceJson != null) {
                this.priceInfo.originalPrice = priceJson.optString("originalPrice");
                this.priceInfo.salePrice = priceJson.optString("salePrice");
            }
        }
    }
}
