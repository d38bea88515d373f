/*
 * Image-and-text entry model that fills its four public strings from JSON and tags itself with
 * type 5 while parsing.
 */
package com.dangdang.buy2.categories.item;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 *
 * 图文
 *
 */
public class ImageTextItem extends CategoryItem {
    public String imageUrl;
    public String title;
    public String description;
    public String linkUrl;

    @Override
    public final void parseJson(@NonNull JSONObject json) {
        super.parseJson(json);
        // The type is assigned only here, so an instance that is never parsed keeps the int
        // default of 0.
        setType(5);
        imageUrl = json.optString("imageTextImageUrl");
        title = json.optString("imageTextTitle");
        description = json.optString("imageTextDes");
        linkUrl = json.optString("linkUrl");
    }

}
