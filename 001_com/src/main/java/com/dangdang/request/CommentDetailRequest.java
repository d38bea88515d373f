/*
 * Fetches one page of comment details and turns the JSON reply into CommentItemModel objects.
 * request fills the parameter map from the constructor's ids, the optional order id and the
 * current page. hanler reads the "data" array, sets the end-of-list flag and passes each entry to
 * parseComments, which calls parseProduct, parseContents, parseBooks and parseReplies for the
 * nested parts. To page through results, a caller sets the page with setPage before each request
 * and reads getComments and hasMore after hanler runs.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.comment.model.CommentAttributeModel;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.buy2.comment.model.CommentPictureModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentDetailRequest extends ApiRequest2 {

    /**
     * Sent as "page"; starts at 1 and changes only through setPage, so the caller must move it
     * forward between requests.
     */
    private int page = 1;
    private String productId, mainProductId, productCategory, commentCustId, commentId, orderId;
    /**
     * Set by hanler; true once a reply holds fewer than the 10 entries asked for.
     */
    private boolean finished = false;
    /**
     * Holds the comments of the most recent reply that had a "data" array; stays null until then,
     * and each later page replaces it rather than adding to it.
     */
    private List<CommentItemModel> comments;

    public CommentDetailRequest(Context context, String productId, String mainProductId, String productCategory, String commentId, String customerId) {
        super(context);
        this.productId = productId;
        this.mainProductId = mainProductId;
        this.productCategory = productCategory;
        this.commentId = commentId;
        this.commentCustId = customerId;
    }

    /**
     * The end test uses the raw array length, so null entries that parseComments later skips still
     * count. Example: a page of 7 entries sets finished and makes hasMore false; a page of exactly
     * 10 keeps hasMore true, and the next page may come back empty. A missing "data" sets finished
     * but leaves comments as it was. data must be non-null, since optJSONArray is called on it
     * directly.
     */
    @Override
    public final void hanler(JSONObject data) {
        super.hanler(data);
        JSONArray array = data.optJSONArray("data");
        finished = array == null || array.length() < 10;
        if (array != null) {
            List<CommentItemModel> list = parseComments(array);
            comments = list;
        }
    }

    /**
     * Reads "type" into attributeId (0 when missing), "text" into attributeName and "imgList" into
     * attributeValues through parseImageUrls. When isNullJSONArray rejects the array it returns
     * null, not an empty list, so callers must handle both.
     */
    private List<CommentAttributeModel> parseContents(JSONArray array) {
        if (isNullJSONArray(array)) {
            return null;
        }
        List<CommentAttributeModel> dataList = new ArrayList<>();
        for (int j = 0, length2 = array.length(); j < length2; j++) {
            JSONObject object1 = array.optJSONObject(j);
            if (isNullJSONObject(object1)) {
                continue;
            }
            CommentAttributeModel attributeModel = new CommentAttributeModel();
            attributeModel.attributeId = object1.optInt("type");
            attributeModel.attributeName = object1.optString("text");
            JSONArray imgArray = object1.optJSONArray("imgList");
            attributeModel.attributeValues = parseImageUrls(imgArray);
            // keep only entries that carry text or images
            if (!StringUtils.isEmpty(attributeModel.attributeName) || !ListUtils.isEmpty(attributeModel.attributeValues)) {
                dataList.add(attributeModel);
            }
        }
        return dataList;
    }

    /**
     * Each model field is filled from the JSON key written beside it, so the key, not the field
     * name, tells what a field holds. Null entries are skipped.
     */
    private List<com.dangdang.buy2.comment.model.CommentItemModel> parseComments(JSONArray array) {
        if (isNullJSONArray(array)) {
            return null;
        }
        List<com.dangdang.buy2.comment.model.CommentItemModel> dataList = new ArrayList<>();
        for (int i = 0, length = array.length(); i < length; i++) {
            JSONObject object = array.optJSONObject(i);
            if (isNullJSONObject(object)) {
                continue;
            }
            com.dangdang.buy2.comment.model.CommentItemModel item = new com.dangdang.buy2.comment.model.CommentItemModel();
            // A missing "type" gives -1 instead of optInt's usual 0, so an absent type differs
            // from type 0; "userIdTag" below uses the same default.
            item.type = object.optInt("type", -1);
            item.name = object.optString("typeName");
            item.headline = object.optString("commentId");
            item.displayType = object.optInt("commentType");
            item.text = object.optString("productId");
            item.category = object.optString("mainProductId");
            item.productName = object.optString("productName");
            item.tagline = object.optString("articleId");
            item.shopId = object.optString("shopId");
            item.link = object.optString("productCategory");
            item.orderId = object.optString("orderId");
            item.favorite = object.optBoolean("isofficialCommentator");
            String title = object.optString("title");
            item.detailTitle = StringUtils.isEmpty(title) ? "" : title;
            item.customerId = object.optString("customerId");
            item.note = object.optString("userImgUrl");
            item.remark = object.optString("userNickName");
            item.count = object.optInt("userIdTag", -1);
            // "score" arrives as a string and is parsed with 0F passed as the fallback.
            item.weight = NumberParser.parseFloat(object.optString("score"), 0F);
            String isWonderful = object.optString("isWonderful");
            // These flags are true only for the exact string "1"; "true", any other value or a
            // missing key gives false.
            item.topped = "1".equals(isWonderful);
            String isTop = object.optString("isTop");
            item.liked = "1".equals(isTop);
            String isAnonymous = object.optString("isAnonymous");
            item.isAnonymous = "1".equals(isAnonymous);
            item.videoImgUrl = object.optString("videoImgUrl");
            item.videoBgImageUrl = object.optString("videoBgImageUrl");
            item.videoDuration = object.optInt("videoDuration");
            item.videoId = object.optString("videoId");
            item.itemAvatar = object.optString("videoUrl");
            // optDouble yields NaN, not 0, when "videoRate" is missing or not numeric, so
            // itemScore may be NaN.
            item.itemScore = object.optDouble("videoRate");

            item.hasTrait = object.optBoolean("isLiked", false);
            item.mediaCount = object.optInt("likeCount");
            item.hidden = object.optBoolean("isCollected", false);
            item.imageCount = object.optInt("shareCount");
            item.videoCount = object.optInt("replyCount");
            item.collectNum = object.optInt("collectNum");
            item.itemSubtitle = object.optString("appendTitle");
            item.itemDetail = object.optString("bossReply");
            item.categoryTitle = object.optString("publicTime");
            item.itemSource = object.optString("shareTitle");
            item.itemShopName = object.optString("shareContent");
            item.itemDate = object.optString("shareUrl");
            item.isEditable = "1".equals(object.optString("isEditable"));
            // parseProduct reads flat product keys from the comment object itself, while the other
            // helpers read separate arrays. Any of them may return null, so these fields can be
            // null.
            item.itemProduct = parseProduct(object);
            item.itemAttributes = parseContents(object.optJSONArray("content"));
            item.itemProductList = parseBooks(object.optJSONArray("bookList"));
            item.itemPictures = parseReplies(object.optJSONArray("replyList"));
            item.itemSummaryAttributes = parseContents(object.optJSONArray("appendContent"));
            // The parser reads certification details from the whole comment object, not from a
            // sub-object.
            item.itemCertifiedInfo = new CertifiedInfoModel();
            item.itemCertifiedInfo.parser(object);
            dataList.add(item);
        }
        return dataList;
    }

    /**
     * The map is ignored here and a fixed path ending in "?" is returned; the parameters are
     * supplied through request.
     */
    @Override
    public final String getGatewayUrl(Map<String, String> paramters) {
        return "/jcomment/comment/commentDetail?";
    }

    /**
     * These puts run after super.request returns, so they overwrite any key of the same name that
     * the parent set. pageSize "10" must match the threshold of 10 in hanler, or hasMore gives the
     * wrong answer.
     */
    @Override
    public final void request(Map<String, String> paramters) {
        super.request(paramters);
        paramters.put("c", "feedlist");
        paramters.put("productId", productId);
        paramters.put("mainProductId", mainProductId);
        paramters.put("productCategory", productCategory);
        paramters.put("commentCustId", commentCustId);
        paramters.put("commentId", commentId);
        if (!StringUtils.isEmpty(orderId)) {
            paramters.put("orderId", orderId);
        }
        paramters.put("page", String.valueOf(page));
        paramters.put("pageSize", "10");
    }


    /**
     * Each entry is added as optString returns it, and empty strings are not filtered out.
     */
    private List<String> parseImageUrls(JSONArray array) {
        if (isNullJSONArray(array)) {
            return null;
        }
        List<String> dataList = new ArrayList<>();
        for (int j = 0, length2 = array.length(); j < length2; j++) {
            String url = array.optString(j);
            dataList.add(url);
        }
        return dataList;
    }

    /**
     * Maps "content" to caption, "customerLogo" to thumbnail and "userNickName" to url.
     */
    private List<CommentPictureModel> parseReplies(JSONArray array) {
        if (isNullJSONArray(array)) {
            return null;
        }
        List<CommentPictureModel> dataList = new ArrayList<>();
        for (int j = 0, length2 = array.length(); j < length2; j++) {
            JSONObject object1 = array.optJSONObject(j);
            if (isNullJSONObject(object1)) {
                continue;
            }
            CommentPictureModel pictureModel = new CommentPictureModel();
            pictureModel.caption = object1.optString("content");
            pictureModel.thumbnail = object1.optString("customerLogo");
            pictureModel.url = object1.optString("userNickName");
            dataList.add(pictureModel);
        }
        return dataList;
    }

    /**
     * Returns null when "productId" is empty, so itemProduct is set only for comments tied to a
     * product. eBook is attached only when an "ebookInfo" object is present.
     */
    private BaseProductInfo parseProduct(JSONObject object) {
        if (isNullJSONObject(object)) {
            return null;
        }
        String id = object.optString("productId");
        if (StringUtils.isEmpty(id)) {
            return null;
        }
        BaseProductInfo product = new BaseProductInfo();
        product.id = id;
        product.name = object.optString("productName");
        product.image_url = object.optString("productImgUrl");
        product.authorname = object.optString("productAuthor");
        product.price = object.optString("productPrice");
        JSONObject ebookObject = object.optJSONObject("ebookInfo");
        if (!isNullJSONObject(ebookObject)) {
            BaseProductInfo.EBook eBook = new BaseProductInfo.EBook();
            String ebook_price = ebookObject.optString("ebookPrice");
            String ebook_product_id = ebookObject.optString("ebookProductId");
            eBook.ebook_price = ebook_price;
            eBook.ebook_product_id = ebook_product_id;
            product.eBook = eBook;
        }
        return product;
    }

    /**
     * Unlike parseProduct, an entry with no "productId" is still kept, and the author comes from
     * "authorName" rather than "productAuthor".
     */
    private List<BaseProductInfo> parseBooks(JSONArray array) {
        if (isNullJSONArray(array)) {
            return null;
        }
        List<BaseProductInfo> dataList = new ArrayList<>();
        for (int j = 0, length2 = array.length(); j < length2; j++) {
            JSONObject object1 = array.optJSONObject(j);
            if (isNullJSONObject(object1)) {
                continue;
            }
            BaseProductInfo info = new BaseProductInfo();
            info.image_url = object1.optString("productImgUrl");
            info.name = object1.optString("productName");
            info.authorname = object1.optString("authorName");
            info.pubname = object1.optString("publisher");
            info.price = object1.optString("productPrice");
            info.id = object1.optString("productId");
            info.subtitle = object1.optString("desc");
            dataList.add(info);
        }
        return dataList;
    }

    public final void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public final List<CommentItemModel> getComments() {
        return comments;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    /**
     * Gives a real answer only after hanler has run; before any reply it returns true, because
     * finished starts as false.
     */
    public final boolean hasMore() {
        return !finished;
    }
}
