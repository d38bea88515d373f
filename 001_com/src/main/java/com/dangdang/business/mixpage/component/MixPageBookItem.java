/*
 * Fills the book's fields from one JSON object of the block and hands them out through plain
 * getters, with getClickTag returning the product id.
 */
package com.dangdang.business.mixpage.component;

import org.json.JSONObject;

/**
 * One book of a books-unit block. Its product id is the click tag that opens the product page.
 */
public class MixPageBookItem {

    private String productId;
    private String title;
    private String author;
    private String imageUrl;
    private String description;

    /**
     * optString turns a missing key into an empty string, so no field is null after parsing; data
     * itself must not be null.
     */
    public final void parseJson(JSONObject data) {
        productId = data.optString("product_id");
        title = data.optString("product_name");
        author = data.optString("author_name");
        imageUrl = data.optString("img_url");
        description = data.optString("description");
    }

    public final String getClickTag() {
        return productId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getDescription() {
        return description;
    }
}
