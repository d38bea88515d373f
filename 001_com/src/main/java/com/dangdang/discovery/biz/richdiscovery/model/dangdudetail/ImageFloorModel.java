/*
 * Parses an image floor from JSON. It reads the book id, name and author, the detail image and
 * jump links, a big-image flag, an image scale string and an optional list of book image URLs.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangdudetail;

import com.dangdang.utils.StringUtils;
import com.dangdang.utils.ResponseParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageFloorModel extends RichBaseDangDuFloorModel implements ResponseParser<JSONObject> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookProductId;
    public String bookName;
    public String bookAuther;
    public String detailImageUrl;
    public String jumpUrl;
    public boolean isBigImage;
    public String imageScale;
    public List<String> bookImageUrlList;

    @Override
    public void parser(JSONObject o) {
        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 32587, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!StringUtils.isEmpty(o)) {
            bookProductId = o.optString("bookProductId");
            bookName = o.optString("bookName");
            bookAuther = o.optString("bookAuther");
            detailImageUrl = o.optString("detailImageUrl");
            jumpUrl = o.optString("jumpUrl");
            // A missing isBigImage reads as false.
            isBigImage = o.optBoolean("isBigImage");
            // The explicit empty default gives the same result that optString returns for a
            // missing key.
            imageScale = o.optString("imageScale", "");

            JSONArray imageArray = o.optJSONArray("bookImageUrlList");
            // bookImageUrlList stays null when the array is absent or reported empty. Otherwise it
            // keeps the array's order, and optString turns a non-string element into its string
            // form.
            if (!StringUtils.isEmpty(imageArray)) {
                bookImageUrlList = new ArrayList<>();
                for (int i = 0; i < imageArray.length(); i++) {
                    bookImageUrlList.add(imageArray.optString(i));
                }
            }
        }
    }
}
