/*
 * Requests one page of a user's activity feed and converts each contentList entry into a typed
 * floor for a list. request adds the customer id, page and page size to the map before ApiRequest2
 * sends it. hanler reads pageInfo first, then passes each entry by its floorType to a parse method
 * that appends one floor to the shared items list. Entries with an unrecognised type are dropped,
 * and on the last page the last floor added is flagged through its selected field. Callers read
 * the result through getPageInfo and getItems once the response has been handled.
 */
package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import com.dangdang.buy2.homepage.floor.FloorTag;
import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorComment;
import com.dangdang.buy2.homepage.floor.FloorOption;
import com.dangdang.buy2.homepage.floor.FloorPost;
import com.dangdang.buy2.homepage.floor.FloorRating;
import com.dangdang.buy2.homepage.floor.FloorReply;
import com.dangdang.buy2.homepage.floor.FloorReview;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.homepage.floor.HomePageLoadResult;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的页面/个人主页 动态列表请求
 *
 */
public class MyPageMomentsRequest extends ApiRequest2 {
    /**
     * Static redirect consulted by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect sPatchRedirect;
    private int page;
    private int pageSize;
    private String custId;

    /**
     * Null until a response carries pageInfo; it is not cleared between responses, so a later
     * response without pageInfo keeps the earlier one.
     */
    private HomePageLoadResult pageInfo;
    /**
     * Created fresh by hanler only when contentList is non-empty; each parse method appends to it,
     * and each returns early while it is null.
     */
    private List<FloorBase> items;


    public MyPageMomentsRequest(Context context, int page, int pageSize, String custId) {
        super(context);
        this.custId = custId;
        this.page = page;
        this.pageSize = pageSize;
    }

    public void request(Map<String, String> stringStringMap) {
        // If PatchProxy reports isSupported, a registered replacement has handled the call and
        // this body is skipped; every method here follows the same pattern with its own id.
        if (PatchProxy.proxy(new Object[]{stringStringMap}, this, sPatchRedirect, false, 15024, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        stringStringMap.put("custId", custId);
        // Numbers are sent as strings: page 2 and pageSize 20 become "2" and "20".
        stringStringMap.put("page", page + "");
        stringStringMap.put("pageSize", pageSize + "");
        super.request(stringStringMap);
    }

    @Override
    public void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, sPatchRedirect, false, 15025, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
        JSONObject data = jsonObject.optJSONObject("data");
        if (data != null) {
            // pageInfo is parsed before the loop because the last-page flag inside the loop reads
            // it.
            JSONObject json = data.optJSONObject("pageInfo");
            if (json != null) {
                pageInfo = new HomePageLoadResult();
                pageInfo.setPageIndex(json.optString("pageIndex"));
                pageInfo.setPageSize(json.optString("pageSize"));
                pageInfo.setLastPage(json.optBoolean("isLastPage"));
            }

            JSONArray array = data.optJSONArray("contentList");
            // An absent or empty contentList leaves items untouched, which means null on a new
            // instance.
            if (array != null && array.length() > 0) {
                int size = array.length();
                // The list must exist before any parse call, because each parse method returns
                // without adding anything while items is null.
                items = new ArrayList<>();

                for (int i = 0; i < size; i++) {
                    JSONObject object = array.optJSONObject(i);
                    // The "" default keeps null out of the switch, where it would throw; a missing
                    // type falls to default and is skipped.
                    String floorType = object.optString("floorType", "");
                    switch (floorType) {
                        case "mypage_reply_message": // 回复消息
                            parseReplyMsg(object);
                            break;
                        case "mypage_video": // 视频
                            parseVideo(object);
                            break;
                        case "mypage_image_text": // 图文
                            parseImageText(object);
                            break;
                        case "mypage_want_read": // 想读
                            parseWantRead(object);
                            break;
                        case "mypage_recommend": // 推荐
                            parseRecommend(object);
                            break;
                        case "mypage_good_recommend": // 好书推荐
                            parseFavorRecommend(object);
                            break;
                        case "mypage_new_book_list": // 新书书单
                            parseNewBookList(object);
                            break;
                        // Unknown floor types add nothing, so items can end up shorter than the
                        // array.
                        default:
                            break;
                    }

                    // 未识别的楼层类型不会加入列表，所以标记实际添加的最后一项
                    if (i == size - 1 && pageInfo != null && pageInfo.isLastPage() && !items.isEmpty()) {
                        // Example: three entries, the third unrecognised, with isLastPage true.
                        // The check fires at i = 2 and marks the second entry's floor, which is
                        // the last one in items.
                        items.get(items.size() - 1).selected = true;
                    }
                }
            }
        }
    }

    /**
     * Maps a good-book recommendation onto a FloorReview by reusing its generic slots. The book
     * name goes in the source URL, the author in the source icon, the reason in the content and
     * the praise count in the rating label. The view that binds this floor has to read each slot
     * with that meaning.
     */
    private void parseFavorRecommend(JSONObject item) { // 好书推荐
        if (PatchProxy.proxy(new Object[]{item}, this, sPatchRedirect, false, 15033, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }

        FloorReview review = new FloorReview();
        review.floorType = item.optString("floorType", "");
        review.floorTitle = item.optString("floorTitle", "");
        review.floorContentId = item.optString("floorContentId", "");
        review.setSourceName(item.optString("releaseTime", "")); // 时间
        review.setSourceId(item.optString("bookCoverPage", "")); // bookCoverPage - 书封面图
        review.setSourceUrl(item.optString("bookName", "")); // bookName - 书名
        review.setSourceIcon(item.optString("bookAuther", "")); // bookAuther - 作者
        review.setHasVideo(item.optBoolean("isWantRead", false)); // isWantRead - 想读
        review.setSubTitle(item.optString("bookProductId", "")); // bookProductId - 图书商品id
        review.setContent(item.optString("wantReadDes", "")); // wantReadDes - 推荐理由

        review.setRatingLabel(item.optString("praiseNum", "")); // praiseNum
        review.setLiked(item.optBoolean("isPraise", false));
        review.setReplyCount(item.optString("commentNum", ""));

        review.setShareUrl(item.optString("contentJumpUrl", ""));
        review.setJumpUrl(item.optString("commentJumpUrl", ""));
        // The isSelf flag is kept as a string in the cover URL slot.
        review.setCoverUrl(item.optString("isSelf", ""));
        review.setScoreLabel(item.optString("addDate", ""));// 时间

        review.setExtraLabel(item.optString("checkStatusDesc", ""));// checkstatus的描述
        // Only an isWonderful of exactly 1 makes the floor visible; 0, a missing key or any other
        // number leaves it hidden.
        review.setVisible(1 == item.optInt("isWonderful", 0));
        // optDouble without a fallback yields NaN when bookGrade is missing, and the cast keeps
        // NaN as a float.
        review.setScore((float) item.optDouble("bookGrade")); // 评分

        items.add(review);
    }

    /**
     * Maps a new-book-list entry onto a FloorComment and turns its bookList array into FloorTag
     * rows, which are stored as the comment's replies.
     */
    private void parseNewBookList(JSONObject item) { // 新书书单
        if (PatchProxy.proxy(new Object[]{item}, this, sPatchRedirect, false, 15031, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }

        FloorComment comment = new FloorComment();
        comment.floorType = item.optString("floorType", "");
        comment.floorTitle = item.optString("floorTitle", "");
        comment.floorContentId = item.optString("floorContentId", "");
        comment.setReleaseTime(item.optString("releaseTime", "")); // 时间
        // Counts stay strings as received, so "" means the key was absent.
        comment.setPraiseNum(item.optString("praiseNum", ""));
        comment.setPraised(item.optBoolean("isPraise", false));
        comment.setCommentNum(item.optString("commentNum", ""));
        comment.setCommentJumpUrl(item.optString("contentJumpUrl", ""));

        comment.setIsSelf(item.optString("commentJumpUrl", ""));
        comment.setImageTextDes(item.optString("bookListContent", ""));
        comment.setImageTextTitle(item.optString("bookListNum", ""));
        comment.setImageUrl(item.optString("bookListTitle", ""));

        comment.setCheckStatusDesc(item.optString("checkStatusDesc", ""));// checkstatus的描述
        comment.setImageTextJumpUrl(item.optString("isSelf", ""));
        // Only an isWonderful of 1 sets the wonderful flag.
        comment.setWonderful(1 == item.optInt("isWonderful", 0));

        JSONArray array = item.optJSONArray("bookList");
        // Replies are set only for a non-empty bookList; otherwise the comment keeps whatever
        // replies FloorComment starts with.
        if (array != null && array.length() > 0) {
            List<FloorTag> rcItems = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                // Each array element yields one row, in order, so rcItems lines up with bookList
                // by index.
                parseRow(rcItems, object);
            }
            comment.setReplies(rcItems);
        }

        items.add(comment);
    }

    /**
     * Appends exactly one FloorTag. Missing cover, id or name become empty strings.
     */
    private void parseRow(List<FloorTag> rcItems, JSONObject object) {// about book list
        if (PatchProxy.proxy(new Object[]{rcItems, object}, this, sPatchRedirect, false, 15032, new Class[]{List.class, JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorTag itemBook = new FloorTag();
        // Slots are reused here: the tag name carries the cover image, the tag id the product id
        // and the tag value the book name.
        itemBook.setTagName(object.optString("bookCoverPage", ""));
        itemBook.setTagId(object.optString("bookProductId", ""));
        itemBook.setTagValue(object.optString("bookName", ""));

        rcItems.add(itemBook);
    }

    /**
     * Maps a recommendation entry onto a FloorRating. The book cover, name, author and product ids
     * travel in image-related slots and the recommendation text in the title text, so the view
     * must read them back the same way.
     */
    private void parseRecommend(JSONObject item) { // 推荐
        if (PatchProxy.proxy(new Object[]{item}, this, sPatchRedirect, false, 15030, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }

        FloorRating rating = new FloorRating();
        rating.floorType = item.optString("floorType", "");
        rating.floorTitle = item.optString("floorTitle", "");
        rating.floorContentId = item.optString("floorContentId", "");
        rating.setReleaseTime(item.optString("releaseTime", "")); // 时间
        rating.setPraiseNum(item.optString("praiseNum", ""));
        rating.setPraised(item.optBoolean("isPraise", false));
        rating.setCommentNum(item.optString("commentNum", ""));
        rating.setCommentJumpUrl(item.optString("contentJumpUrl", ""));

        rating.setIsSelf(item.optString("commentJumpUrl", ""));
        rating.setImageUrl(item.optString("longCommentTitle", ""));
        rating.setImageTextTitle(item.optString("bookCoverPage", "")); // bookCoverPage - 书封面图
        rating.setImageTextDes(item.optString("bookName", "")); // bookName - 书名
        rating.setImageTextJumpUrl(item.optString("bookAuther", "")); // bookAuther - 作者
        rating.setImageRatio(item.optString("bookProductId", "")); // bookProductId - 图书商品id
        rating.setImageLabel(item.optString("bookMainProductId", ""));

        rating.setTag(item.optString("commentType", ""));
        rating.setTitleText(item.optString("recommendDes", ""));
        // A missing recommendGrade gives NaN through optDouble.
        rating.setScore((float) item.optDouble("recommendGrade"));
        rating.setSubtitle(item.optString("isSelf", ""));
        rating.setTagExtra(item.optString("checkStatusDesc", ""));// checkstatus的描述
        rating.setExpanded(1 == item.optInt("isWonderful", 0));// 判断是否是精华贴

        items.add(rating);
    }

    /**
     * Maps a want-to-read entry onto a FloorOption, whose generic slots receive the fields noted
     * beside each setter.
     */
    private void parseWantRead(JSONObject item) { // 想读
        if (PatchProxy.proxy(new Object[]{item}, this, sPatchRedirect, false, 15029, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }

        FloorOption option = new FloorOption();
        option.floorType = item.optString("floorType", "");
        option.floorTitle = item.optString("floorTitle", "");
        option.floorContentId = item.optString("floorContentId", "");
        option.setTitle(item.optString("releaseTime", "")); // title // 时间
        option.setSubtitle(item.optString("bookCoverPage", "")); // subtitle -- bookCoverPage - 书封面图
        option.setIconUrl(item.optString("bookName", "")); // icon -- bookName - 书名
        option.setJumpUrl(item.optString("bookAuther", "")); // jumpurl -- bookAuther - 作者
        option.setSelected(item.optBoolean("isWantRead", false)); // selected -- isWantRead - 想读
        option.setTag(item.optString("bookProductId", "")); // tag -- bookProductId - 图书商品id
        option.setRemark(item.optString("isSelf", "")); // remark -- isSelf - 是否是本人评论
        option.setExtraTag(item.optString("wantReadJumpUrl", "")); // extraTag -- wantReadJumpUrl
        option.setFooter(item.optString("checkStatusDesc", ""));// footer -- checkStatusDesc
        option.setVisible(1 == item.optInt("isWonderful", 0));// visible -- isWonderful  判断是否是精华贴

        items.add(option);
    }

    /**
     * Builds the floor through FloorPost.fromJson and appends it, unless items is still null.
     */
    private void parseImageText(JSONObject item) { // 图文
        if (PatchProxy.proxy(new Object[]{item}, this, sPatchRedirect, false, 15028, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }

        FloorPost post = new FloorPost().fromJson(item);

        items.add(post);
    }

    /**
     * Parses a video floor, then sizes it with applyLayout using the request's context before it
     * joins the list.
     */
    private void parseVideo(JSONObject object) { // 视频
        if (PatchProxy.proxy(new Object[]{object}, this, sPatchRedirect, false, 15027, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (items == null) {
            return;
        }
        FloorVideo video = new FloorVideo().fromJson(object);
        video.applyLayout(mContext);
        items.add(video);
    }

    /**
     * Builds a reply-message floor through FloorReply.fromJson and appends it; it does nothing
     * while items is null.
     */
    private void parseReplyMsg(JSONObject item) { // 回复消息
        if (PatchProxy.proxy(new Object[]{item}, this, sPatchRedirect, false, 15026, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        if (items == null) {
            return;
        }

        FloorReply reply = new FloorReply().fromJson(item);

        items.add(reply);
    }

    /**
     * Null until a response that carries pageInfo arrives.
     */
    public final HomePageLoadResult getPageInfo() {
        return this.pageInfo;
    }

    /**
     * Returns the live list rather than a copy; null if no response so far has had a non-empty
     * contentList.
     */
    public final List<FloorBase> getItems() {
        return this.items;
    }

    /**
     * Returns the same path whatever parameters are passed; the map is not read.
     */
    @Override
    public String getGatewayUrl(Map<String, String> stringRequestParams) {
        return "/jcomment/faxian/userpage-get-moments?";
    }
}
