/*
 * Loads one page of product comments and converts the data object into three results: a SortState
 * with paging and count info, a list of long comments as CommentFooter beans, and a list of
 * ordinary comments as CommentHeader beans with their tags, images and follow-up comments.
 * setHeaders must run before request, which merges those extra parameters after its fixed action
 * keys. After hanler runs, the getters return the parsed values; any part absent from the response
 * keeps its previous value, null on a fresh instance. Both comment kinds use the same display-name
 * masking rule.
 */
package com.dangdang.buy2.magicproduct.detail2;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.model.CommentFooter;
import com.dangdang.buy2.magicproduct.model.CommentHeader;
import com.dangdang.buy2.magicproduct.model.KeyValue;
import com.dangdang.buy2.magicproduct.model.NameTag;
import com.dangdang.buy2.magicproduct.model.ProductTagGroup;
import com.dangdang.buy2.magicproduct.model.SortState;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品评论列表请求
 */
public final class CommentListRequest extends ApiRequest {
    public static ChangeQuickRedirect quickRedirect;
    private List<CommentHeader> comments; // 评论list
    /**
     * Scratch reference to the comment being built; after parsing it points at the last one added.
     */
    private CommentHeader currentComment; // 当前评论
    private List<CommentFooter> longComments; // 长评论list
    private CommentFooter currentLongComment; // 当前长评论
    private SortState commentInfo; // 评论信息bean

    /**
     * Copied into the query after the fixed keys, so an entry here with the same key replaces c, a
     * or result_format.
     */
    private Map<String, String> headers; // 附加的请求参数
    // 解析时复用的标签和图片bean
    private NameTag attr;
    /**
     * Both this field and attr are given a fresh object in each loop pass before being filled, so
     * the lists never share instances; the fields themselves only keep the last item parsed.
     */
    private KeyValue image;

    public CommentListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, quickRedirect, false, 16209, new Class[]{Map.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        params.put("c", "comment");
        params.put("a", "get-product-comment-list");
        params.put("result_format", "1");
        // setHeaders has to have supplied a map by this point.
        params.putAll(this.headers);
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, quickRedirect, false, 16210, new Class[]{JSONObject.class},
                Void.TYPE).isSupported) {
            return;
        }
        super.hanler(object);
        JSONObject data = object.optJSONObject("data"); // 响应中的数据
        // Without a usable data object nothing is parsed and every result keeps its previous
        // value.
        if (data != null && !JSONObject.NULL.equals(data)) { // data不为空
            int size;
            // optJSONArray and optJSONObject return null for missing or wrongly typed keys, which
            // the null checks below rely on.
            JSONArray long_comment_list = data.optJSONArray("long_comment_list"); // 长评论list
            JSONArray commentList = data.optJSONArray("comment_list"); // 评论list
            JSONObject commentInfoObject = data.optJSONObject("commentInfo"); // 评论信息

            // 处理评论信息

            // 设置评论Info的bean
            if (commentInfoObject != null) {
                // SortState is used as a plain holder: isLastPage goes into imageUrl,
                // long_comment_count into sku, pageIndex into title, pageSize into subtitle, and
                // totalCommentNum into count, which is 0 when the key is missing.
                this.commentInfo = new SortState();
                this.commentInfo.setImageUrl(commentInfoObject.optString("isLastPage"));
                this.commentInfo.setSku(commentInfoObject.optString("long_comment_count"));
                this.commentInfo.setTitle(commentInfoObject.optString("pageIndex"));
                this.commentInfo.setSubtitle(commentInfoObject.optString("pageSize"));
                this.commentInfo.setCount(commentInfoObject.optInt("totalCommentNum"));
            }

            // 处理长评论
            if (long_comment_list != null && long_comment_list.length() > 0) {
                // Long comments are only parsed when the array has at least one entry; an empty
                // array leaves longComments untouched.
                size = long_comment_list.length();
                this.longComments = new ArrayList(); // 记录长评论list
                // A fresh CommentFooter is created per entry, so each list element is a separate
                // object.
                for (int i = 0; i < size; i++) { // 遍历
                    JSONObject longComment = long_comment_list.optJSONObject(i);
                    this.currentLongComment = new CommentFooter(); // 长评论
                    // 获取长评论的各种字段
                    this.currentLongComment.commentId = longComment.optString("comment_id", "");
                    this.currentLongComment.custId = longComment.optString("cust_id", "");
                    this.currentLongComment.productId = longComment.optString("product_id", "");
                    this.currentLongComment.mainProductId = longComment.optString("main_product_id", "");
                    this.currentLongComment.title = longComment.optString("title", "");
                    this.currentLongComment.content = longComment.optString("content", "");
                    this.currentLongComment.isBought = longComment.optString("is_bought", "");
                    this.currentLongComment.score = longComment.optString("score", "");
                    this.currentLongComment.categoryPath = longComment.optString("category_path", "");
                    this.currentLongComment.isTop = longComment.optString("is_top", "");
                    this.currentLongComment.isWonderful = longComment.optString("is_wonderful", "");
                    this.currentLongComment.totalHelpfulNum = longComment.optString("total_helpful_num", "");
                    this.currentLongComment.totalUselessNum = longComment.optString("total_useless_num", "");
                    this.currentLongComment.userHelpfulStatus2 = longComment.optString("user_helpful_status", "");
                    this.currentLongComment.userHelpfulStatus = longComment.optString("user_helpful_status", "");
                    this.currentLongComment.creationDate = longComment.optString("creation_date", "");
                    this.currentLongComment.totalReplyNum = longComment.optString("total_reply_num", "");
                    this.currentLongComment.customerIdentityUrl = longComment.optString("customer_identity_url", "");
                    this.currentLongComment.custDesc = longComment.optString("cust_desc", "");
                    this.currentLongComment.custJumpUrl = longComment.optString("cust_jump_url", "");
                    this.currentLongComment.custLogo = longComment.optString("cust_logo", "");
                    this.currentLongComment.isAnonymous = longComment.optString("is_anonymous");

                    // 获取用户展示名
                    String displayName = longComment.optString("cust_name");
                    // Masking, traced: an anonymous name of 5 or more characters keeps the first
                    // and fifth characters, so abcdef becomes a***e plus the anonymous suffix;
                    // exactly 4 characters keeps only the first, so abcd becomes a***; fewer than
                    // 4 turns every character into a star, so ab becomes **. A named user with
                    // more than 4 characters is cut to the first 5, so abcdefg becomes abcde, and
                    // shorter names pass through.
                    if (!TextUtils.isEmpty(displayName)) {
                        if ("1".equals(this.currentLongComment.isAnonymous)) {
                            // Length is at least 5 here, so index 4 exists.
                            if (displayName.length() > 4) {
                                displayName = displayName.substring(0, 1) + "***" + displayName.substring(4, 5) + "（匿名）";
                            } else if (displayName.length() == 4) {
                                displayName = displayName.substring(0, 1) + "***" + "（匿名）";
                            } else if (displayName.length() < 4) {
                                String nickName = "";
                                for (int m = 0; m < displayName.length(); m++) {
                                    // One star per character, so the masked part has the same
                                    // length as the name.
                                    nickName = nickName + "*";
                                }
                                displayName = nickName + "（匿名）";
                            }
                        } else if (displayName.length() > 4) {
                            // A 5-character name is kept whole; longer ones lose everything after
                            // the fifth character.
                            displayName = displayName.substring(0, 5);
                        }
                    } else if ("1".equals(this.currentLongComment.isAnonymous)) {
                        // An empty or missing name gets a fixed label chosen only by the anonymous
                        // flag.
                        displayName = "匿名用户";
                    } else {
                        displayName = "无昵称用户";
                    }

                    this.currentLongComment.displayName = displayName; // 用户展示名
                    // Only the last long comment carries the total count; with 3 entries only
                    // index 2 gets it, and it is empty when commentInfo was absent.
                    if (i == size - 1) { // 最后一条记录长评论总数
                        this.currentLongComment.longCommentCount = commentInfoObject == null ? ""
                                : commentInfoObject.optString("long_comment_count");
                    }
                    this.longComments.add(this.currentLongComment); // list添加当前评论
                }
            }

            // 处理评论
            if (commentList != null && commentList.length() > 0) {
                // Same rule for ordinary comments: an empty or missing array leaves comments as it
                // was.
                size = commentList.length();
                this.comments = new ArrayList();
                for (int i = 0; i < size; i++) {
                    JSONObject comment = commentList.optJSONObject(i);
                    // A new CommentHeader per entry keeps list elements independent.
                    this.currentComment = new CommentHeader();
                    this.currentComment.commentId = comment.optString("comment_id", "");
                    this.currentComment.shopId = comment.optString("shop_id", "");
                    this.currentComment.productId = comment.optString("product_id", "");
                    this.currentComment.mainProductId = comment.optString("main_product_id", "");
                    this.currentComment.custId = comment.optString("cust_id", "");
                    this.currentComment.score = comment.optString("score", "");
                    this.currentComment.creationDate = comment.optString("creation_date", "");
                    this.currentComment.content = comment.optString("content", "");
                    this.currentComment.deliveryConfirmDate = comment.optString("delivery_confirm_date", "");
                    this.currentComment.categoryPath = comment.optString("category_path", "");
                    this.currentComment.isAnonymous = comment.optString("is_anonymous", "");
                    this.currentComment.isTop = comment.optString("is_top", "");
                    this.currentComment.isWonderful = comment.optString("is_wonderful", "");
                    this.currentComment.totalHelpfulNum = comment.optString("total_helpful_num", "");
                    this.currentComment.totalUselessNum = comment.optString("total_useless_num", "");
                    this.currentComment.userHelpfulStatus = comment.optString("user_helpful_status", "");
                    this.currentComment.userUselessStatus = comment.optString("user_useless_status", "");
                    this.currentComment.totalReplyNum = comment.optString("total_reply_num", "");
                    this.currentComment.orderId = comment.optString("order_id", "");
                    this.currentComment.isBought = comment.optString("is_bought", "");
                    this.currentComment.custLogo = comment.optString("cust_logo", "");
                    this.currentComment.customerIdentityUrl = comment.optString("customer_identity_url", "");
                    this.currentComment.auditReplyContent = comment.optString("audit_reply_content", "");
                    this.currentComment.firstReplyContent = comment.optString("first_reply_content", "");
                    this.currentComment.custJumpUrl = comment.optString("cust_jump_url", "");
                    this.currentComment.custProductAttr = comment.optString("cust_product_attr", "");
                    // isAnonymous is read a second time with the same key and default, giving the
                    // same value as above.
                    this.currentComment.isAnonymous = comment.optString("is_anonymous", "");

                    // 获取用户展示名
                    String displayName = comment.optString("cust_name");
                    // Same masking rule as for long comments, keyed on this comment's anonymous
                    // flag.
                    if (!TextUtils.isEmpty(displayName)) {
                        if ("1".equals(this.currentComment.isAnonymous)) {
                            if (displayName.length() > 4) {
                                displayName = displayName.substring(0, 1) + "***" + displayName.substring(4, 5) + "（匿名）";
                            } else if (displayName.length() == 4) {
                                displayName = displayName.substring(0, 1) + "***" + "（匿名）";
                            } else if (displayName.length() < 4) {
                                String nickName = "";
                                for (int m = 0; m < displayName.length(); m++) {
                                    nickName = nickName + "*";
                                }
                                displayName = nickName + "（匿名）";
                            }
                        } else if (displayName.length() > 4) {
                            displayName = displayName.substring(0, 5);
                        }
                    } else if ("1".equals(this.currentComment.isAnonymous)) {
                        displayName = "匿名用户";
                    } else {
                        displayName = "无昵称用户";
                    }
                    this.currentComment.displayName = displayName;

                    // 处理用户标签
                    JSONArray cust_attrs = comment.optJSONArray("cust_attr");
                    // custAttrs and productAttrs are only created when the matching array is
                    // non-empty, so consumers must expect null for comments without tags.
                    if (cust_attrs != null && cust_attrs.length() > 0) {
                        int length1 = cust_attrs.length();
                        this.currentComment.custAttrs = new ArrayList();
                        // Each tag keeps attrKey as title and attrValue as subtitle.
                        for (int k = 0; k < length1; k++) {
                            this.attr = new NameTag();
                            JSONObject custAttr = cust_attrs.optJSONObject(k);
                            this.attr.setTitle(custAttr.optString("attrKey", ""));
                            this.attr.setSubtitle(custAttr.optString("attrValue", ""));
                            this.currentComment.custAttrs.add(this.attr);
                        }
                    }

                    JSONArray productAttrs = comment.optJSONArray("product_attr");
                    if (productAttrs != null && productAttrs.length() > 0) {
                        // 处理商品标签
                        int length2 = productAttrs.length();
                        this.currentComment.productAttrs = new ArrayList();
                        for (int k = 0; k < length2; k++) {
                            this.attr = new NameTag();
                            // This local shadows the attr field; the field still holds the NameTag
                            // being filled.
                            JSONObject attr = productAttrs.optJSONObject(k);
                            this.attr.setTitle(attr.optString("attrKey", ""));
                            this.attr.setSubtitle(attr.optString("attrValue", ""));
                            this.currentComment.productAttrs.add(this.attr);
                        }
                    }

                    // 是否含图片
                    JSONArray commentImage = comment.optJSONArray("comment_image");
                    if (commentImage != null && commentImage.length() > 0) {
                        int length3 = commentImage.length();
                        this.currentComment.commentImages = new ArrayList();
                        for (int k = 0; k < length3; k++) { // 含有图片则保存图片
                            // For the main images big_img goes into name and small_img into value.
                            this.image = new KeyValue();
                            JSONObject imgae = commentImage.optJSONObject(k);
                            this.image.setName(imgae.optString("big_img", ""));
                            this.image.setValue(imgae.optString("small_img", ""));
                            this.currentComment.commentImages.add(this.image);
                        }
                    }

                    // 追加评论
                    JSONObject continueComments = comment.optJSONObject("continue_comments");
                    // optJSONObject returns null when continue_comments is missing or not an
                    // object, so no follow-up block is built then.
                    if (continueComments != null) {
                        this.currentComment.continueComments = new ProductTagGroup();
                        // text is stored as subtitle and content as title.
                        this.currentComment.continueComments.subtitle = continueComments.optString("text", "");
                        this.currentComment.continueComments.title = continueComments.optString("content", "");
                        JSONArray images = continueComments.optJSONArray("images");
                        // The follow-up image list stays null when images is empty or absent.
                        if (images != null && images.length() > 0) {
                            int length4 = images.length();
                            this.currentComment.continueComments.items = new ArrayList();
                            for (int k = 0; k < length4; k++) {
                                JSONObject img = images.optJSONObject(k);
                                this.image = new KeyValue();
                                // Here the mapping is the reverse of comment_image: big_img goes
                                // into value and small_img into name, so code reading these images
                                // must use the opposite accessors.
                                this.image.setValue(img.optString("big_img", ""));
                                this.image.setName(img.optString("small_img", ""));
                                this.currentComment.continueComments.items.add(this.image);
                            }
                        }
                    }

                    // 是否为最后一页
                    if (!(commentInfoObject == null || !commentInfoObject.optString("isLastPage").equals("1")
                            || i != size - 1)) {
                        // Reached only when commentInfo exists, its isLastPage equals 1, and this
                        // is the final comment of the array; with 10 comments only index 9 is
                        // marked.
                        this.currentComment.lastPage = true;
                    }
                    this.comments.add(this.currentComment); // list中添加
                }
            }
        }
    }

    /**
     * Null until a response with a non-empty comment_list is handled.
     */
    public final List<CommentHeader> getComments() {
        return this.comments;
    }

    /**
     * Null until a non-empty long_comment_list is handled.
     */
    public final List<CommentFooter> getLongComments() {
        return this.longComments;
    }

    /**
     * Must be called before request, because request copies this map into the parameters.
     */
    public final void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Null when the response had no commentInfo object.
     */
    public final SortState getCommentInfo() { // 获得评论信息bean
        return this.commentInfo;
    }
}
