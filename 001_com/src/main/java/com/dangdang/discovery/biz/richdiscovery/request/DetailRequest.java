/*
 * Builds the query for one page of an article's detail feed and parses the response into several
 * results: header state, paging info, a hover product, an optional video and a list of typed
 * floors. request fills the parameter map from the constructor values. hanler then parses data in
 * a fixed order, detailInfo first, because the floor parsers copy detailId from it and write
 * author, follow and praise values back into it. The field floor is shared scratch state:
 * parseBaseFloor replaces it for each array entry, the type branch in parseFloor fills it, and
 * parseRichFloors appends it. Callers read the results through the getters once the response has
 * been handled.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.article2.ProductInfo;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.model.detail.FollowState;
import com.dangdang.discovery.biz.richdiscovery.model.detail.GuessLikeItem;
import com.dangdang.discovery.biz.richdiscovery.model.detail.LabelItem;
import com.dangdang.discovery.biz.richdiscovery.model.detail.LinkItem;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RecommendItem;
import com.dangdang.discovery.biz.richdiscovery.model.detail.RichDetail;
import com.dangdang.discovery.biz.richdiscovery.model.detail.VideoProductItem;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DetailRequest extends ApiRequest {
    /**
     * Passed to each PatchProxy.proxy check below. When a check reports isSupported, the method
     * returns at once without running its own body; the item parsers return result.result instead.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only by a detail_video_floor entry. It stays null when no such floor arrives, and each
     * later video floor replaces the earlier one.
     */
    private LinkItem video;
    /**
     * Header state built from data.detailInfo. It is null when that object is absent, and the
     * floor parsers then skip every copy into or out of it.
     */
    private FollowState detailInfo;
    /**
     * 页码
     */
    private int page;
    /**
     * 分页大小
     */
    private int pageSize;
    private String articleId;
    private String clickFrom;
    private int errorCode;
    /**
     * Null until a non-empty floorList is parsed. After that it holds one RichDetail per array
     * entry in array order, including entries whose type matches no branch.
     */
    private List<RichDetail> floors;
    /**
     * Floor for the entry currently being parsed. parseBaseFloor replaces it, and each type parser
     * writes into whichever instance it holds at that moment, so the type parsers must run after
     * parseBaseFloor for the same entry.
     */
    private RichDetail floor;
    /**
     * Null unless the response carried a pageInfo object.
     */
    private FeedPage pageInfo;
    /**
     * Null unless the response carried a non-empty hoverProduct object.
     */
    private ProductInfo hoverProduct;

    /**
     * Only stores the query values; nothing is sent until request is called with a parameter map.
     */
    public DetailRequest(Context context, String articleId, int page, int pageSize, String clickFrom) {
        super(context);
        this.articleId = articleId;
        this.page = page;
        this.pageSize = pageSize;
        this.clickFrom = clickFrom;
    }

    /**
     * Fills the parameter map, then hands it to ApiRequest. The int values become decimal strings,
     * so page 2 and pageSize 10 are sent as "2" and "10", while articleId and clickFrom are put in
     * as given.
     */
    @Override
    public final void request(Map<String, String> params) {
        //detail-app
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 28075, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("a", "detail-app");
        params.put("c", "feedlist");
        params.put("article_id", articleId);
        params.put("clickFrom", clickFrom);
        params.put("result_format", "1");
        params.put("pageSize", pageSize + "");
        params.put("page", page + "");
        params.put("isNew", "1");
        // Runs last so the base class receives every key set above.
        super.request(params);
    }

    /**
     * Parses only when the response has a data object; without one, every result field keeps its
     * earlier value.
     */
    @Override
    public final void hanler(JSONObject o) {
        JSONObject detailInfoJson;
        JSONObject pageInfoJson;
        JSONObject hoverJson;
        JSONArray floorList;
        if (PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28076, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // detailInfo must be parsed before floorList. parseBaseFloor, compliteFollowState and
        // parsePraiseFloor all read or write it, so reversing the order would leave floors without
        // detailId and drop the header updates.
        JSONObject data = o.optJSONObject("data");
        if (null != data) {
            //解析图文详情的首部
            detailInfoJson = data.optJSONObject("detailInfo");
            parseDetailInfo(detailInfoJson);
            pageInfoJson = data.optJSONObject("pageInfo");
            parsePageInfo(pageInfoJson);
            hoverJson = data.optJSONObject("hoverProduct");
            parseHoverProduct(hoverJson);
            floorList = data.optJSONArray("floorList");
            parseRichFloors(floorList);
        }
    }

    private void parseHoverProduct(JSONObject hoverJson) {
        if (PatchProxy.proxy(new Object[]{hoverJson}, this, patchRedirect, false, 28106, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Leaves hoverProduct null for a missing or empty object; otherwise ProductInfo fills
        // itself from the JSON.
        if (CommonUtils.isNullJson(hoverJson)) {
            return;
        }
        hoverProduct = new ProductInfo();
        hoverProduct.fromJson(hoverJson);
    }

    private void parsePageInfo(JSONObject pageInfoJson) {
        if (PatchProxy.proxy(new Object[]{pageInfoJson}, this, patchRedirect, false, 28107, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only tests for null, so an empty object still yields a FeedPage whose three fields are
        // "". The server key isLast is stored in lastPage.
        if (null != pageInfoJson) {
            pageInfo = new FeedPage();
            pageInfo.pageSize = pageInfoJson.optString("pageSize", "");
            pageInfo.pageIndex = pageInfoJson.optString("pageIndex", "");
            pageInfo.lastPage = pageInfoJson.optString("isLast", "");
        }
    }

    /**
     * A null or empty array leaves floors null rather than empty, so callers of getFloors must
     * handle null.
     */
    private void parseRichFloors(JSONArray floorList) {
        if (PatchProxy.proxy(new Object[]{floorList}, this, patchRedirect, false, 28077, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (null != floorList && floorList.length() > 0) {
            floors = new ArrayList<>();
            int floorSize = floorList.length();
            for (int i = 0; i < floorSize; i++) {
                JSONObject floorJson = floorList.optJSONObject(i);
                parseFloor(floorJson);
                // parseFloor builds a fresh floor each time, so three entries give three separate
                // objects. A floor whose type has no branch is still added, carrying only its
                // type, id and detailId.
                floors.add(floor);
            }
        }
    }

    /**
     * Dispatches on floorType using exact, case-sensitive matches; an unmatched or empty type runs
     * no branch. floorType defaults to "", so the equals calls never see null.
     */
    private void parseFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28078, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        parseBaseFloor(floorJson);
        // Type parsers run only when parseBaseFloor has left a floor in place.
        if (null != floor) {
            //逐个解析
            //头部标题
            if (floor.floorType.equals("detail_title_floor")) {
                parseTitleFloor(floorJson);
                //文本
            } else if (floor.floorType.equals("detail_text_floor")) {
                parseBoldRanges(floorJson);
            } else if (floor.floorType.equals("detail_book_product_floor")) {
                parseBookProduct(floorJson);
            } else if (floor.floorType.equals("detail_praise_floor")) {
                parsePraiseFloor(floorJson);
            } else if (floor.floorType.equals("detail_comment_floor")) {
                parseCommentFloor(floorJson);
            } else if (floor.floorType.equals("detail_product_floor")) {
                parseProductFloor(floorJson);
            } else if (floor.floorType.equals("detail_image_floor")) {
                parseImageFloor(floorJson);
            } else if (floor.floorType.equals("detail_video_floor")) {
                // The video floor writes its URL and cover into the request-wide video field
                // instead of the floor, so the listed floor keeps only its base fields.
                parseVideoFloor(floorJson);
            } else if (floor.floorType.equals("detail_video_title_floor")) {
                parseVideoTitleFloor(floorJson);
                //视频描述
            } else if (floor.floorType.equals("detail_video_text_floor")) {
                parseVideoTextFloor(floorJson);
                //视频商品
            } else if (floor.floorType.equals("detail_video_product_floor")) {
                parseVideoProducts(floorJson);
            } else if (floor.floorType.equals("detail_head_floor")) {
                parseHeadFloor(floorJson);
            } else if (floor.floorType.equals("detail_book_image_floor")) {
                parseBookImages(floorJson);
            } else if (floor.floorType.equals("detail_want_read_floor")) {
                parseReadFloor(floorJson);
            } else if (floor.floorType.equals("detail_label_floor")) {
                parseLabels(floorJson);
            } else if (floor.floorType.equals("detail_guess_like_floor")) {
                parseGuessLikeProducts(floorJson);
            } else if (floor.floorType.equals("detail_recommend_article_floor")) {
                parseRecommendArticles(floorJson);
            } else if (floor.floorType.equals("detail_text_title")) {//描述标题
                parseTextTitle(floorJson);
            } else if (floor.floorType.equals("detail_text_order")) {
                parseTextWithOrder(floorJson);
            } else if (floor.floorType.equals("detail_text_cite")) {//内容
                parseTextWithCite(floorJson);
            }
        }
    }

    /**
     * optString without a default returns "" in Android's org.json when the key is missing,
     * matching the explicit defaults used elsewhere.
     */
    private void parseTextTitle(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28081, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.titleText = floorJson.optString("titleText");
    }

    private void parseTextWithOrder(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28080, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.detailText = floorJson.optString("detailText");
        floor.textOrder = floorJson.optString("textOrder");
    }

    /**
     * Reads only detailText and, unlike its sibling parsers, runs without the proxy check.
     */
    private void parseTextWithCite(JSONObject floorJson) {
        floor.detailText = floorJson.optString("detailText");
    }

    /**
     * floor.articleList is built only for a non-empty array; each element becomes a RecommendItem,
     * in array order.
     */
    private void parseRecommendArticles(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28082, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray articleList = floorJson.optJSONArray("articleList");
        if (null != articleList && articleList.length() > 0) {
            floor.articleList = new ArrayList<>();
            int length = articleList.length();
            for (int i = 0; i < length; i++) {
                floor.articleList.add(parseRecommendItem(articleList.optJSONObject(i)));
            }
        }
    }

    /**
     * Each of the four fields defaults to "" when its key is missing.
     */
    private RecommendItem parseRecommendItem(JSONObject o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28083, new Class[]{JSONObject.class}, RecommendItem.class);
        if (result.isSupported) {
            return (RecommendItem) result.result;
        }
        RecommendItem recommendItem = new RecommendItem();
        recommendItem.setArticleId(o.optString("articleId", ""));
        recommendItem.setArticleImage(o.optString("articleImage", ""));
        recommendItem.setArticleJumpUrl(o.optString("articleJumpUrl", ""));
        recommendItem.setArticleTitle(o.optString("articleTitle", ""));
        return recommendItem;
    }

    private void parseGuessLikeProducts(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28084, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray contentList = floorJson.optJSONArray("productList");
        if (null != contentList && contentList.length() > 0) {
            floor.productList = new ArrayList<>();
            int length = contentList.length();
            for (int i = 0; i < length; i++) {
                floor.productList.add(parseGuessLikeItem(contentList.optJSONObject(i)));
            }
        }
    }

    /**
     * The item parsers run once per array element and return a new object each time, so list
     * entries never share state.
     */
    private GuessLikeItem parseGuessLikeItem(JSONObject o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28085, new Class[]{JSONObject.class}, GuessLikeItem.class);
        if (result.isSupported) {
            return (GuessLikeItem) result.result;
        }
        GuessLikeItem guessLikeItem = new GuessLikeItem();
        guessLikeItem.setProductId(o.optString("productId", ""));
        guessLikeItem.setProductImage(o.optString("productImage", ""));
        guessLikeItem.setProductName(o.optString("productName", ""));
        guessLikeItem.setProductPrice(o.optString("productPrice", ""));
        // The currency sign and a space are added only to a non-empty price. So "39.80" becomes "¥
        // 39.80", while a missing price stays "" with no bare sign.
        if (!TextUtils.isEmpty(guessLikeItem.getProductPrice())) {
            guessLikeItem.setProductPrice("\u00A5 " + guessLikeItem.getProductPrice());
        }
        return guessLikeItem;
    }

    /**
     * labelList stays null for a missing or empty array.
     */
    private void parseLabels(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28086, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray labelList = floorJson.optJSONArray("labelList");
        if (null != labelList && labelList.length() > 0) {
            floor.labelList = new ArrayList<>();
            int length = labelList.length();
            for (int i = 0; i < length; i++) {
                floor.labelList.add(parseLabelItem(labelList.optJSONObject(i)));
            }
            // Runs once, after the whole list is filled, and only when at least one label exists.
            floor.buildLabels(mContext);
        }
    }

    private LabelItem parseLabelItem(JSONObject o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28087, new Class[]{JSONObject.class}, LabelItem.class);
        if (result.isSupported) {
            return (LabelItem) result.result;
        }
        LabelItem labelItem = new LabelItem();
        labelItem.labelId = o.optString("labelId", "");
        labelItem.labelName = o.optString("labelName", "");
        return labelItem;
    }

    /**
     * A missing isWantRead counts as false.
     */
    private void parseReadFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28088, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.bookName = floorJson.optString("bookName", "");
        floor.bookAuthor = floorJson.optString("bookAuthor", "");
        floor.bookProductId = floorJson.optString("bookProductId", "");
        floor.isWantRead = floorJson.optBoolean("isWantRead", false);
        // Called after isWantRead is set, so it works from the flag just parsed.
        floor.applyLikeState(mContext);
    }

    /**
     * Image URLs are kept as strings in array order.
     */
    private void parseBookImages(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28089, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.bookImageProductId = floorJson.optString("bookProductId", "");
        floor.bookName = floorJson.optString("bookName", "");
        floor.bookImageAuthor = floorJson.optString("bookAuther", "");

        // A missing or empty bookImageUrlList leaves bookImageUrls null.
        JSONArray bookImages = floorJson.optJSONArray("bookImageUrlList");
        if (null != bookImages && bookImages.length() > 0) {
            floor.bookImageUrls = new ArrayList<>();
            int length = bookImages.length();
            for (int i = 0; i < length; i++) {
                floor.bookImageUrls.add(bookImages.optString(i));
            }
        }
    }

    /**
     * A missing isAttention or isJianShuGuan counts as false, and a missing accountCategory gives
     * "".
     */
    private void parseHeadFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28090, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.authorAvatar = floorJson.optString("authorAvatar", "");
        floor.authorName = floorJson.optString("authorName", "");
        floor.releaseTime = floorJson.optString("releaseTime", "");
        floor.authorJumpUrl = floorJson.optString("authorJumpUrl", "");
        floor.authorId = floorJson.optString("authorId", "");
        floor.isAttention = floorJson.optBoolean("isAttention", false);
        floor.accountCategory = floorJson.optString("accountCategory");
        floor.isJianShuGuan = floorJson.optBoolean("isJianShuGuan", false);
        // Both calls follow the field reads, so they see this floor's values. compliteFollowState
        // runs before applyFollowButton.
        compliteFollowState();
        floor.applyFollowButton(mContext);
    }

    /**
     * Copies the head floor's author and follow fields into detailInfo: isAttention becomes
     * following and isJianShuGuan becomes jianShuGuan. It does nothing when detailInfo is null,
     * and it reads floor, so it must be called while floor is the head floor.
     */
    private void compliteFollowState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28091, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != detailInfo) {
            detailInfo.accountCategory = floor.accountCategory;
            detailInfo.authorJumpUrl = floor.authorJumpUrl;
            detailInfo.authorName = floor.authorName;
            detailInfo.following = floor.isAttention;
            detailInfo.authorAvatar = floor.authorAvatar;
            detailInfo.authorId = floor.authorId;
            detailInfo.releaseTime = floor.releaseTime;
            detailInfo.jianShuGuan = floor.isJianShuGuan;
            // Runs only after all eight fields have been copied.
            detailInfo.applyState(mContext);
        }
    }

    /**
     * A missing or empty videoProductList leaves videoProductList null.
     */
    private void parseVideoProducts(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28093, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.isWantRead = floorJson.optBoolean("isWantRead", false);
        floor.videoProductTitle = floorJson.optString("videoProductTitle", "");
        JSONArray productList = floorJson.optJSONArray("videoProductList");
        if (null != productList && productList.length() > 0) {
            int length = productList.length();
            floor.videoProductList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                floor.videoProductList.add(parseVideoProductItem(productList.optJSONObject(i)));
            }
            // Fragments are built only for more than one product: two items build them, a single
            // item does not.
            if (floor.videoProductList.size() > 1) {
                floor.buildVideoFragments();
            }
        }
    }

    /**
     * name and isWantRead are read without explicit defaults, which gives "" and false when the
     * keys are missing.
     */
    private VideoProductItem parseVideoProductItem(JSONObject o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28094, new Class[]{JSONObject.class}, VideoProductItem.class);
        if (result.isSupported) {
            return (VideoProductItem) result.result;
        }
        VideoProductItem item = new VideoProductItem();
        item.price = o.optString("videoProductPrice", "");
        item.imageUrl = o.optString("videoProductImageUrl", "");
        item.productId = o.optString("videoProductId", "");
        item.author = o.optString("videoProductAuthor", "");
        item.name = o.optString("videoProductName");
        item.isWantRead = o.optBoolean("isWantRead");
        // Runs after every field is set, so it sees this item's isWantRead.
        item.applyState(mContext);
        return item;
    }

    private void parseVideoTextFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28095, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.videoText = floorJson.optString("videoText", "");
    }

    /**
     * The server key detailId is stored as commentDetailId. It is kept apart from the floor's
     * detailId, which parseBaseFloor copies from detailInfo.
     */
    private void parseCommentFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28096, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.commentDetailId = floorJson.optString("detailId", "");
    }

    private void parseVideoTitleFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28097, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.videoTitle = floorJson.optString("videoTitle", "");
        floor.videoClassify = floorJson.optString("videoClassify", "");
        floor.videoAuthorJumpUrl = floorJson.optString("videoAuthorJumpUrl", "");
        floor.videoAuthor = floorJson.optString("videoAuthor", "");
        floor.videoTime = floorJson.optString("videoTime", "");
        floor.videoClassifyJumpUrl = floorJson.optString("videoClassifyJumpUrl", "");
    }

    /**
     * Builds a new LinkItem on each call, so when floorList holds two video floors the later one
     * wins.
     */
    private void parseVideoFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28098, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        video = new LinkItem();
        video.videoUrl = floorJson.optString("videoUrl", "");
        video.coverImageUrl = floorJson.optString("videoCoverImageUrl", "");
    }

    private void parseImageFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28099, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.detailImageUrl = floorJson.optString("detailImageUrl", "");
        floor.detailImageRatio = floorJson.optString("detailImageRatio", "");
        // A missing isBigImage gives false. The ratio and scale are kept as the server's strings.
        floor.isBigImage = floorJson.optBoolean("isBigImage");
        floor.imageScale = floorJson.optString("imageScale", "");
    }

    private void parseProductFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28100, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.productId = floorJson.optString("productId", "");
        floor.productImageUrl = floorJson.optString("productImageUrl", "");
        floor.productTitle = floorJson.optString("productTitle", "");
        floor.productAuthor = floorJson.optString("productAuthor", "");
        floor.isWantRead = floorJson.optBoolean("isWantRead", false);
        floor.productPrice = floorJson.optString("productPrice", "");
        // Runs after isWantRead and productPrice are set, but before the two electronic price
        // fields are read.
        floor.applyLikeState(mContext);
        floor.productElectronicPrice = floorJson.optString("productElectronicPrice", "");
        floor.productElectronicPriceUrl = floorJson.optString("productElectronicPriceUrl", "");
    }

    /**
     * Writes the praise state into detailInfo when parseDetailInfo has set it.
     * Only the string "1" counts as praised; "", "0" or anything else count as not praised.
     */
    private void parsePraiseFloor(JSONObject floorJson) {
        // Since optString defaults to "", isPraised is never null and the equals call below cannot
        // throw.
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28101, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.praiseCount = floorJson.optString("praiseCount", "");
        floor.isPraised = floorJson.optString("isPraised", "");
        if (null != detailInfo) {
            this.detailInfo.praised = floor.isPraised.equals("1");
            this.detailInfo.praiseCount = floor.praiseCount;
        }
        // Runs whether or not detailInfo exists.
        floor.applyFollowStatus(mContext);
    }

    private void parseBookProduct(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28102, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.bookProductNum = floorJson.optString("bookProductNum", "");
        floor.bookProductDes = floorJson.optString("bookProductDes", "");
        floor.bookProductImageUrl = floorJson.optString("bookProductImageUrl", "");
        floor.bookProductTitle = floorJson.optString("bookProductTitle", "");
        floor.bookProductAuthor = floorJson.optString("bookProductAuthor", "");
        floor.bookProductRating = floorJson.optString("bookProductRating", "");
        floor.bookProductPrice = floorJson.optString("bookProductPrice", "");
        floor.isWantRead = floorJson.optBoolean("isWantRead", false);
        floor.bookProductElectronicPrice = floorJson.optString("bookProductElectronicPrice", "");
        floor.bookProductElectronicPriceUrl = floorJson.optString("bookProductElectronicPriceUrl", "");
        floor.bookProductId = floorJson.optString("bookProductId", "");
        // Runs last, after isWantRead and bookProductId are set.
        floor.applyLikeState(mContext);
    }

    private void parseBoldRanges(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28103, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.detailText = floorJson.optString("detailText", "");
        JSONArray boldPosition = floorJson.optJSONArray("boldPosition");
        // boldPositions stays null for a missing or empty array; otherwise each entry becomes a
        // Span, in order.
        if (!CommonUtils.isEmptyJsonArray(boldPosition)) {
            floor.boldPositions = new ArrayList<>();
            for (int i = 0; i < boldPosition.length(); i++) {
                floor.boldPositions.add(parseBoldSpan(boldPosition.optJSONObject(i)));
            }
        }
    }

    private RichDetail.Span parseBoldSpan(JSONObject o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 28104, new Class[]{JSONObject.class}, RichDetail.Span.class);
        if (result.isSupported) {
            return (RichDetail.Span) result.result;
        }
        RichDetail.Span span = new RichDetail.Span();
        // optInt returns 0 for a missing key. For example, {"start":3,"end":7} gives start 3 and
        // end 7, while {"end":7} gives start 0.
        span.end = o.optInt("end");
        span.start = o.optInt("start");
        return span;
    }

    /**
     * Each of the six fields defaults to "" when its key is missing.
     */
    private void parseTitleFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28105, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        floor.detailTitle = floorJson.optString("detailTitle", "");
        floor.detailClassify = floorJson.optString("detailClassify", "");
        floor.detailAuthor = floorJson.optString("detailAuthor", "");
        floor.detailTime = floorJson.optString("detailTime", "");
        floor.detailClassifyJumpUrl = floorJson.optString("detailClassifyJumpUrl", "");
        floor.detailAuthorJumpUrl = floorJson.optString("detailAuthorJumpUrl", "");
    }


    private void parseBaseFloor(JSONObject floorJson) {
        if (PatchProxy.proxy(new Object[]{floorJson}, this, patchRedirect, false, 28079, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh instance per entry keeps values from the previous entry out of this floor.
        floor = new RichDetail();
        floor.floorType = floorJson.optString("floorType", "");
        floor.floorId = floorJson.optString("floorId", "");
        // detailInfo was parsed earlier by hanler; without it, detailId is left unset on every
        // floor.
        if (null != detailInfo) {
            floor.detailId = detailInfo.detailId;
        }
    }

    private void parseDetailInfo(JSONObject detailInfoJson) {
        if (PatchProxy.proxy(new Object[]{detailInfoJson}, this, patchRedirect, false, 28092, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null input leaves detailInfo null, and so do floors' links to it.
        if (null != detailInfoJson) {
            detailInfo = new FollowState();
            detailInfo.commentNum = detailInfoJson.optString("commentNum", "");
            detailInfo.isCollected = detailInfoJson.optString("isCollected", "");
            detailInfo.detailId = detailInfoJson.optString("detailId", "");
            // optString without a default still yields "" when the key is absent. The share keys
            // arrive in snake_case and are stored in camelCase fields.
            detailInfo.allBookProductIds = detailInfoJson.optString("allBookProductIds");
            detailInfo.shareTitle = detailInfoJson.optString("share_title", "");
            detailInfo.shareContent = detailInfoJson.optString("share_content", "");
            detailInfo.shareH5Url = detailInfoJson.optString("share_h5_url", "");
            detailInfo.shareIcon = detailInfoJson.optString("share_icon", "");
        }
    }

    @Override
    public final int getErrorCode() {
        return errorCode;
    }

    /**
     * Null when the response had no detailInfo object.
     */
    public final FollowState getDetailInfo() {
        return detailInfo;
    }

    /**
     * May be null; see parseRichFloors.
     */
    public final List<RichDetail> getFloors() {
        return floors;
    }

    /**
     * Null when no video floor was parsed.
     */
    public final LinkItem getVideo() {
        return video;
    }

    public final FeedPage getPageInfo() {
        return pageInfo;
    }

    public final ProductInfo getHoverProduct() {
        return hoverProduct;
    }

    @Override
    public final String getMockUrl() {
        return "/get/detail-app";
    }
}
