/*
 * Holds product details for a feed entry. onParse reads the base fields, then copies each product
 * key only when present. parseTags turns the productTags array into ProductTag objects, converting
 * each tag's name and type. Getters return the parsed values, and an absent key leaves the field
 * null.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.BaseNewBookModel;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * RichDiscovery
 * 信息流内容商品详细信息Model
 */
public class NewBookFeedProductModel extends BaseNewBookModel {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String imgUrl;
    private String productName;
    private String author;
    private String publisher;
    /**
     * Stored as text exactly as optString gives it, so no numeric formatting or rounding happens
     * here.
     */
    private String price;
    private String actionDict;
    /**
     * Stays null when productTags is absent or empty, so callers must check for null before
     * iterating.
     */
    private List<ProductTag> tagList;


    @Override
    public void onParse(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32650, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onParse(jsonObject);
        // The emptiness guard applies only to this class's keys. super.onParse has already been
        // given the object above.
        if (!StringUtils.isEmpty(jsonObject)) {
            if (jsonObject.has("imgUrl")) {
                this.imgUrl = jsonObject.optString("imgUrl");
            }
            if (jsonObject.has("productName")) {
                this.productName = jsonObject.optString("productName");
            }
            if (jsonObject.has("author")) {
                this.author = jsonObject.optString("author");
            }
            if (jsonObject.has("publisher")) {
                this.publisher = jsonObject.optString("publisher");
            }
            if (jsonObject.has("price")) {
                this.price = jsonObject.optString("price");
            }
            if (jsonObject.has("actionDict")) {
                this.actionDict = jsonObject.optString("actionDict");
            }
            if (jsonObject.has("productTags")) {//标签列表
                // Called only when the key exists. parseTags then reads the same key again as an
                // array.
                parseTags(jsonObject);
            }
        }
    }

    private void parseTags(JSONObject object) {
        // When the proxied call is supported, no tags are built and tagList keeps its earlier
        // value.
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 32651, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        //标签list
        JSONArray array = object.optJSONArray("productTags");
        // A key that holds something other than an array makes optJSONArray return null, which
        // this check treats as empty.
        if (!StringUtils.isEmpty(array)) {
            // A fresh list replaces any earlier one, so a repeated parse does not append to old
            // tags.
            tagList = new ArrayList<>();
            for (int index = 0; index < array.length(); index++) {
                JSONObject itemObj = array.optJSONObject(index);
                // Non-object or empty elements are dropped. The remaining tags keep their order
                // from the array.
                if (!StringUtils.isEmpty(itemObj)) {
                    ProductTag tag = new ProductTag();
                    // A tag whose name key is missing keeps whatever default ProductTag gives its
                    // name.
                    if (itemObj.has("name")) {
                        tag.name = itemObj.optString("name");
                    }
                    if (itemObj.has("type")) {
                        // type is read as a string and converted with NumberParser.toInt, so both 3
                        // and "3" in the JSON give 3.
                        tag.type = NumberParser.toInt(itemObj.optString("type"));
                    }
                    // A tag is added even when it has neither name nor type, as long as the
                    // element was a non-empty object.
                    tagList.add(tag);
                }
            }
        }
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPrice() {
        return price;
    }

    public String getActionDict() {
        return actionDict;
    }

    public List<ProductTag> getTagList() {
        return tagList;
    }

}
