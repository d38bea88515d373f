/*
 * Maps one comment object of the home comment list onto flat fields through parseJson. Keys mostly
 * match the field names, except headPic, bookPic and isFollowed, which fill headPicUrl, bookPicUrl
 * and the boolean followed.
 */
package com.dangdang.buy2.home.pit;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One reader's comment on a book in the home's comment list: the commenter, the comment with its
 * pictures, the book it is about and whether the user follows the commenter.
 */
public final class BookComment extends JsonModel {
    public String authorId;
    public String nickName;
    public String headPicUrl;
    public int authorType;
    public String authorUrl;
    public boolean followed;
    public String content;
    /**
     * Created once and cleared on each parse, so a reparsed instance never mixes old and new
     * pictures.
     */
    public ArrayList<String> images = new ArrayList<>();
    public String productId;
    public String bookPicUrl;
    public String bookDesc;
    public String price;
    public String detailUrl;
    public String statInfo;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        authorId = json.optString("authorId");
        nickName = json.optString("nickName");
        headPicUrl = json.optString("headPic");
        authorType = json.optInt("authorType");
        authorUrl = json.optString("authorUrl");
        // Only the value 1 counts as followed; 0, a missing key or any other number gives false.
        followed = json.optInt("isFollowed") == 1;
        content = json.optString("content");
        images.clear();
        JSONArray imageArray = json.optJSONArray("images");
        // The null check sits in the loop condition, so a missing images array leaves the cleared
        // list empty.
        for (int i = 0; imageArray != null && i < imageArray.length(); i++) {
            images.add(imageArray.optString(i));
        }
        productId = json.optString("productId");
        bookPicUrl = json.optString("bookPic");
        bookDesc = json.optString("bookDesc");
        price = json.optString("price");
        detailUrl = json.optString("detailUrl");
        statInfo = json.optString("statInfo");
    }
}
