/*
 * Builds the product review list request and turns its JSON reply into display models. A caller
 * sets the focus product id and the extra parameter map, and then request merges them with fixed
 * keys and sends them through the ApiRequest2 base. The reply reaches hanler, which parses the
 * page info first and then the long-review and normal-review arrays, passing both list parsers the
 * raw commentInfo object. The parsed lists and page info are kept in fields and read back through
 * the getters once the reply has been handled. Each overridden or private method first asks the
 * Robust PatchProxy whether a hot patch takes the call, and if one does it returns without running
 * its own body.
 */
package com.dangdang.buy2.magicproduct.request;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.magicproduct.model.CommentTraitModel;
import com.dangdang.buy2.magicproduct.model.ProductCommenVideoEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentAttrEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentImageEntity;
import com.dangdang.buy2.magicproduct.model.ProductCommentInfoEntity;
import com.dangdang.buy2.magicproduct.model.ProductContinueCommentEntity;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品评价列表
 *
 */
public final class ProductCommentListRequest extends ApiRequest2 {
    /**
     * Hook that PatchProxy checks in every method of this class; it is static, so it is shared by
     * all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Rows for the normal-review list. After a reply with a data object is handled, it always
     * holds at least one entry, because an empty page still gets a view-type-6 row.
     */
    private List<ProductNormalCommentEntity> normalComments;
    /**
     * Long reviews. The field is left as it was, initially null, when a reply has no non-empty
     * long_comment_list.
     */
    private List<ProductLoneCommentEntity> loneComments;
    /**
     * Caller-supplied parameters merged into every request. They must be set before request runs,
     * because putAll on a null map throws NullPointerException.
     */
    private Map<String, String> extraParams;
    /**
     * Paging and count info. It is replaced only when the reply carries a commentInfo object;
     * otherwise the previous value, initially null, stays.
     */
    private ProductCommentInfoEntity commentInfo;

    /**
     * Sent as focusCurProduct. It is null until setFocusProductId is called.
     */
    private String focusProductId;

    public ProductCommentListRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> reqParams) {
        if (PatchProxy.proxy(new Object[]{reqParams}, this, changeQuickRedirect, false, 19153, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fixed keys go in first and extraParams is merged after them, so a caller entry with
        // the same key, such as c or result_format, overrides the fixed value. The caller's
        // reqParams map is changed in place.
        reqParams.put("c", "comment");
        reqParams.put("result_format", "1");
        reqParams.put("focusCurProduct", focusProductId);
        reqParams.putAll(extraParams);
        super.request(reqParams);
    }

    /**
     * The id is only read when request runs, so it must be set before that call to be sent.
     */
    public final void setFocusProductId(String productId){
        this.focusProductId = productId;
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 19154, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        JSONObject data = json.optJSONObject("data");
        // Only a data object drives parsing. Without one, every field keeps its previous value.
        if (data != null && !JSONObject.NULL.equals(data)) {
            JSONArray loneComments = data.optJSONArray("long_comment_list");
            JSONArray normalComments = data.optJSONArray("comment_list");
            JSONObject commentInfo = data.optJSONObject("commentInfo");
            // Page info is parsed before the lists. Both list parsers get the raw commentInfo JSON
            // rather than the parsed entity, so they read long_comment_count and isLastPage
            // straight from the reply and must cope with it being null.
            parseCommentInfo(commentInfo);
            parseLoneComments(loneComments, commentInfo);
            parseNormalComments(normalComments, commentInfo);
        }
    }

    private void parseCommentInfo(JSONObject commentInfo) {
        if(PatchProxy.proxy(new Object[]{commentInfo},this , changeQuickRedirect, false, 19159, new Class[]{JSONObject.class}, Void.TYPE).isSupported){
            return;
        }
        // A missing commentInfo does not reset the field, so whatever was stored before remains.
        if (commentInfo == null){
            return;
        }
        this.commentInfo = new ProductCommentInfoEntity();
        // Values are copied as strings through optString, which gives "" for missing keys. Only
        // totalCommentNum is read as an int, and it defaults to 0 when absent.
        this.commentInfo.setIsLastPage(commentInfo.optString("isLastPage"));
        this.commentInfo.setLongCommentCount(commentInfo.optString("long_comment_count"));
        this.commentInfo.setPageIndex(commentInfo.optString("pageIndex"));
        this.commentInfo.setPageSize(commentInfo.optString("pageSize"));
        this.commentInfo.setTotalCommentNum(commentInfo.optInt("totalCommentNum"));
    }

    private void parseLoneComments(JSONArray loneComments, JSONObject commentInfo) {
        if (PatchProxy.proxy(new Object[]{loneComments,commentInfo}, this, changeQuickRedirect, false, 19158, new Class[]{JSONArray.class,JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // An absent or empty array returns before the list is created, so the loneComments field
        // is not cleared.
        if (loneComments == null || loneComments.length() <= 0) {
            return;
        }
        int len = loneComments.length();
        // A new list is built for each reply that has long reviews and replaces any earlier one.
        this.loneComments = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            JSONObject obj = loneComments.optJSONObject(i);
            ProductLoneCommentEntity entity = new ProductLoneCommentEntity();
            // Missing keys default to "". is_anonymous and cust_name use the one-argument
            // optString, which also yields "" when absent, and is_official_commentator defaults to
            // false. Scores, dates and counts stay as strings.
            entity.commentId = obj.optString("comment_id", "");
            entity.custId = obj.optString("cust_id", "");
            entity.productId = obj.optString("product_id", "");
            entity.mainProductId = obj.optString("main_product_id", "");
            entity.title = obj.optString("title", "");
            entity.content = obj.optString("content", "");
            entity.isOfficialCommentator = obj.optBoolean("is_official_commentator");
            entity.isBought = obj.optString("is_bought", "");
            entity.score = obj.optString("score", "");
            entity.categoryPath = obj.optString("category_path", "");
            entity.isTop = obj.optString("is_top", "");
            entity.isWonderful = obj.optString("is_wonderful", "");
            entity.totalHelpfulNum = obj.optString("total_helpful_num", "");
            entity.totalUselessNum = obj.optString("total_useless_num", "");
            entity.userUselessStatus = obj.optString("user_useless_status", "");
            entity.userHelpfulStatus = obj.optString("user_helpful_status", "");
            entity.creationDate = obj.optString("creation_date", "");
            entity.totalReplyNum = obj.optString("total_reply_num", "");
            entity.customerIdentityUrl = obj.optString("customer_identity_url", "");
            entity.custDesc = obj.optString("cust_desc", "");
            entity.custJumpUrl = obj.optString("cust_jump_url", "");
            entity.custLogo = obj.optString("cust_logo", "");
            entity.isAnonymous = obj.optString("is_anonymous");
            entity.custName = obj.optString("cust_name");
            // CertifiedInfoModel reads its own keys from the same review object rather than from a
            // nested one.
            entity.certifiedModel = new CertifiedInfoModel();
            entity.certifiedModel.parser(obj);

            // Only the final long review carries the total long-review count. For example, with 3
            // entries only index 2 gets long_comment_count, and it is "" when commentInfo is
            // missing.
            if (i == len - 1) {
                entity.longCommentCount = commentInfo == null ? "" : commentInfo.optString("long_comment_count");
            }
            this.loneComments.add(entity);
        }
    }

    private void parseNormalComments(JSONArray normalComments, JSONObject commentInfo) {
        if (PatchProxy.proxy(new Object[]{normalComments,commentInfo}, this, changeQuickRedirect, false, 19155, new Class[]{JSONArray.class,JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list is always recreated, unlike the long-review list, so earlier rows are dropped
        // even when this reply has no reviews.
        this.normalComments = new ArrayList<>();
        // An absent or empty array yields a single view-type-6 row and nothing else, so the list
        // never ends up empty here.
        if (normalComments == null || normalComments.length() <= 0) {
            ProductNormalCommentEntity entity = new ProductNormalCommentEntity();
            entity.setViewType(6);
            this.normalComments.add(entity);
            return;
        }
        int len = normalComments.length();
        for (int i = 0; i < len; i++) {
            JSONObject obj = normalComments.optJSONObject(i);
            ProductNormalCommentEntity entity = new ProductNormalCommentEntity();
            // Review fields map key by key with "" defaults. The shop reply text comes from
            // first_reply_content.
            entity.commentId = obj.optString("comment_id", "");
            entity.shopId = obj.optString("shop_id", "");
            entity.productId = obj.optString("product_id", "");
            entity.mainProductId = obj.optString("main_product_id", "");
            entity.custId = obj.optString("cust_id", "");
            entity.score = obj.optString("score", "");
            entity.creationDate = obj.optString("creation_date", "");
            entity.content = obj.optString("content", "");
            entity.deliveryConfirmDate = obj.optString("delivery_confirm_date", "");
            entity.categoryPath = obj.optString("category_path", "");
            entity.isAnonymous = obj.optString("is_anonymous", "");
            entity.isTop = obj.optString("is_top", "");
            entity.isWonderful = obj.optString("is_wonderful", "");
            entity.totalHelpfulNum = obj.optString("total_helpful_num", "");
            entity.totalUselessNum = obj.optString("total_useless_num", "");
            entity.userHelpfulStatus = obj.optString("user_helpful_status", "");
            entity.userUselessStatus = obj.optString("user_useless_status", "");
            entity.totalReplyNum = obj.optString("total_reply_num", "");
            entity.orderId = obj.optString("order_id", "");
            entity.isBought = obj.optString("is_bought", "");
            entity.custLogo = obj.optString("cust_logo", "");
            entity.customerIdentityUrl = obj.optString("customer_identity_url", "");
            entity.auditReplyContent = obj.optString("audit_reply_content", "");
            entity.shopReplyContent = obj.optString("first_reply_content", "");
            entity.custJumpUrl = obj.optString("cust_jump_url", "");
            entity.custProductAttr = obj.optString("cust_product_attr", "");
            entity.isOfficialCommentator = obj.optBoolean("is_official_commentator");
            entity.isAnonymous = obj.optString("is_anonymous", "");

            // When no nickname is sent, a fallback label chosen by the anonymous flag is used
            // instead.
            String custName = obj.optString("cust_name");
            if(StringUtils.isEmpty(custName)){
                custName = setNoNameUserName(entity.isAnonymous);
            }
            entity.custName = custName;

            entity.certifiedModel = new CertifiedInfoModel();
            entity.certifiedModel.parser(obj);
            entity.title = obj.optString("title", "");
            // Customer attributes use the attrKey and attrValue keys, while product attributes use
            // attr_name and attr_value_name. Both fill the same key/value entity. These attribute
            // lists, and the image list, stay null unless their array has at least one element.
            JSONArray custAttrs = obj.optJSONArray("cust_attr");
            if (custAttrs != null && custAttrs.length() > 0) {
                entity.custAttr = new ArrayList<>();
                for (int k = 0; k < custAttrs.length(); k++) {
                    ProductCommentAttrEntity commentAttr = new ProductCommentAttrEntity();
                    JSONObject custAttr = custAttrs.optJSONObject(k);
                    commentAttr.setAttrKey(custAttr.optString("attrKey", ""));
                    commentAttr.setAttrValue(custAttr.optString("attrValue", ""));
                    entity.custAttr.add(commentAttr);
                }
            }
            JSONArray productAttrs = obj.optJSONArray("product_attr");
            if (productAttrs != null && productAttrs.length() > 0) {
                entity.productAttr = new ArrayList<>();
                for (int m = 0; m < productAttrs.length(); m++) {
                    ProductCommentAttrEntity commentAttr = new ProductCommentAttrEntity();
                    JSONObject productAttr = productAttrs.optJSONObject(m);
                    commentAttr.setAttrKey(productAttr.optString("attr_name", ""));
                    commentAttr.setAttrValue(productAttr.optString("attr_value_name", ""));
                    entity.productAttr.add(commentAttr);
                }
            }
            JSONArray commentImages = obj.optJSONArray("comment_image");
            if (commentImages != null && commentImages.length() > 0) {
                entity.commentImage = new ArrayList<>();
                for (int n = 0; n < commentImages.length(); n++) {
                    ProductCommentImageEntity commentImage = new ProductCommentImageEntity();
                    JSONObject image = commentImages.optJSONObject(n);
                    commentImage.setBigImgUrl(image.optString("big_img", ""));
                    commentImage.setSmallImgUrl(image.optString("small_img", ""));
                    entity.commentImage.add(commentImage);
                }
            }
            // The follow-up review's date comes from its text key. Each nested list inside the
            // follow-up is created only when its array is non-empty.
            JSONObject continuecommentobj = obj.optJSONObject("continue_comments");
            if (continuecommentobj != null) {
                entity.productContinueCommentEntity = new ProductContinueCommentEntity();
                entity.productContinueCommentEntity.continueCommentDate = continuecommentobj.optString("text", "");
                entity.productContinueCommentEntity.continueCommentContent = continuecommentobj.optString("content", "");
                JSONArray imgarrayobj = continuecommentobj.optJSONArray("images");//追加图片
                if (imgarrayobj != null && imgarrayobj.length() > 0) {
                    entity.productContinueCommentEntity.continueCommentImages = new ArrayList<>();
                    for (int p = 0; p < imgarrayobj.length(); p++) {
                        JSONObject objimg = imgarrayobj.optJSONObject(p);
                        ProductCommentImageEntity img = new ProductCommentImageEntity();
                        img.setBigImgUrl(objimg.optString("big_img", ""));
                        img.setSmallImgUrl(objimg.optString("small_img", ""));
                        entity.productContinueCommentEntity.continueCommentImages.add(img);
                    }
                }
                // Follow-up videos fill the entity through setters, with "" for any missing key.
                JSONArray videoArray = continuecommentobj.optJSONArray("comment_video");
                if (videoArray != null && videoArray.length() > 0) {
                    entity.productContinueCommentEntity.productCommenVideoEntities = new ArrayList<>();
                    for (int p = 0; p < videoArray.length(); p++) {
                        JSONObject productVideo = videoArray.optJSONObject(p);
                        ProductCommenVideoEntity videoEntity = new ProductCommenVideoEntity();
                        videoEntity.setSmallImg(productVideo.optString("small_img", ""));
                        videoEntity.setBigImg(productVideo.optString("big_img", ""));
                        videoEntity.setVideoUrl(productVideo.optString("video_url", ""));
                        videoEntity.setVideoDuration(productVideo.optString("video_duration", ""));
                        entity.productContinueCommentEntity.productCommenVideoEntities.add(videoEntity);
                    }
                }
                // Trait entries whose title and content are both empty are skipped. Once created,
                // the list can end up empty but never null.
                JSONArray commentTraitArray = continuecommentobj.optJSONArray("comment_trait");
                if (commentTraitArray != null && commentTraitArray.length() > 0) {
                    entity.productContinueCommentEntity.commentTraitModels = new ArrayList<>();
                    for (int p = 0; p < commentTraitArray.length(); p++) {
                        JSONObject objTrait = commentTraitArray.optJSONObject(p);
                        CommentTraitModel traitModel = new CommentTraitModel();
                        traitModel.content = objTrait.optString("content", "");
                        traitModel.title = objTrait.optString("title", "");
                        if (TextUtils.isEmpty(traitModel.title) && TextUtils.isEmpty(traitModel.content)) {
                            continue;
                        }

                        entity.productContinueCommentEntity.commentTraitModels.add(traitModel);
                    }
                }
            }
            //商品特征
            JSONArray commentTraitArray = obj.optJSONArray("comment_trait");
            // Unlike the follow-up traits, this list is created whenever the array exists, even if
            // it is empty, and each entry also reads an icon. Entries with neither a title nor
            // content are skipped.
            if (null != commentTraitArray) {
                entity.commentTraitModels = new ArrayList<>();
                for (int p = 0; p < commentTraitArray.length(); p++) {
                    JSONObject objTrait = commentTraitArray.optJSONObject(p);
                    CommentTraitModel traitModel = new CommentTraitModel();
                    traitModel.icon = objTrait.optString("icon");
                    traitModel.title = objTrait.optString("title");
                    traitModel.content = objTrait.optString("content");
                    if (TextUtils.isEmpty(traitModel.title) && TextUtils.isEmpty(traitModel.content)) {
                        continue;
                    }

                    entity.commentTraitModels.add(traitModel);
                }
            }
            //视频
            JSONArray commentVideoArray = obj.optJSONArray("comment_video");
            // The video list is likewise created for any array that is present, so an empty
            // comment_video gives an empty list rather than null. Its values default to "".
            if (commentVideoArray != null) {
                entity.commenVideoEntities = new ArrayList<>();
                for (int p = 0; p < commentVideoArray.length(); p++) {
                    JSONObject videoObj = commentVideoArray.optJSONObject(p);
                    ProductCommenVideoEntity video = new ProductCommenVideoEntity();
                    video.videoUrl = videoObj.optString("video_url");
                    video.videoDuration = videoObj.optString("video_duration");
                    video.bigImg = videoObj.optString("big_img");
                    video.smallImg = videoObj.optString("small_img");
                    entity.commenVideoEntities.add(video);
                }
            }
            // optString returns "" when isLastPage is missing, so the equals call cannot fail, and
            // only the exact string "1" counts. For example, isLastPage "1" with 3 reviews gives
            // four rows: reviews 0 and 1, review 2 marked last, then a type-6 footer. On other
            // pages the list holds only the 3 reviews.
            if (commentInfo != null && commentInfo.optString("isLastPage").equals("1") && i == len - 1) {
                entity.setLast(true);
            }
            // Real reviews use view type 3, which sets them apart from the type-6 rows.
            entity.setViewType(3);
            this.normalComments.add(entity);
            // 最后一页的末尾追加一条底部项
            if (commentInfo != null && commentInfo.optString("isLastPage").equals("1") && i == len - 1) {
                ProductNormalCommentEntity footer = new ProductNormalCommentEntity();
                footer.setViewType(6);
                this.normalComments.add(footer);
            }
        }
    }

    /**
     * 昵称为空时的默认名称
     */
    private String setNoNameUserName(String isAnonymous) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{isAnonymous}, this, changeQuickRedirect, false, 19157, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only the exact string "1" selects the first label. A null, "" or any other value falls
        // through to the second label.
        if ("1".equals(isAnonymous)) {
            return "\u533f\u540d\u7528\u6237";
        }
        return "\u65e0\u6635\u79f0\u7528\u6237";
    }

    /**
     * Returns the stored list itself, which is null before any reply with data is handled.
     */
    public final List<ProductNormalCommentEntity> getNormalComments() {
        return normalComments;
    }

    /**
     * Null until a reply with a non-empty long-review array is handled.
     */
    public final List<ProductLoneCommentEntity> getLoneComments() {
        return loneComments;
    }

    /**
     * The map is kept by reference and read when request runs, so changes the caller makes later
     * show up in the next request.
     */
    public final void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    /**
     * Null until a reply containing commentInfo is handled.
     */
    public final ProductCommentInfoEntity getCommentInfo() {
        return commentInfo;
    }

    @Override
    public final String getGatewayUrl(Map<String, String> reqParams) {
        // The same gateway path is returned whatever reqParams holds.
        return "/jcomment/comment/getCommentListData?";
    }
}
