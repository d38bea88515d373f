/*
 * Holds one recommended mind-book card; parse copies its text fields and the int type from JSON,
 * while itemType inherited from HomeCard is left for the caller to set.
 */
package com.dangdang.buy2.home.pit;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * A recommended book card of the home mind-book list; parse fills it from the card's JSON.
 */
public class HomeMindBook extends HomeCard implements Serializable {
    public String author;
    public String bookName;
    public String imageUrl;
    public String linkUrl;
    public String price;
    public String productId;
    public String publisher;
    public String recommendText;
    public String testSetId;
    public String topTitle;
    public String trackInfo;
    public int type;

    public void parse(JSONObject json) {
        // A null object leaves the card unchanged.
        if (json == null) {
            return;
        }
        author = json.optString("author");
        bookName = json.optString("bookName");
        imageUrl = json.optString("imageUrl");
        linkUrl = json.optString("linkUrl");
        price = json.optString("price");
        productId = json.optString("productId");
        publisher = json.optString("publisher");
        recommendText = json.optString("recommendText");
        topTitle = json.optString("topTitle");
        trackInfo = json.optString("trackInfo");
        // optInt gives 0 for a missing or non-numeric type.
        type = json.optInt("type");
    }
}
