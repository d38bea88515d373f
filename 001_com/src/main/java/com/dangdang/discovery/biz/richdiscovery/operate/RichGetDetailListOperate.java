/*
 * Builds the query for one page of an article's detail feed and turns the JSON reply into models
 * the caller reads through getters. request fills the parameter map and passes it to the base
 * class. hanler then reads the "data" object: detail info first, then page info, the hover
 * product, and finally the floor list. Each floor is parsed into the shared richDetailContextModel
 * field, which handleFloor replaces per floor and then appends to the list. The head and praise
 * floors also write back into the detail-info model, so detailInfo must be parsed before
 * floorList.
 */
package com.dangdang.discovery.biz.richdiscovery.operate;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.request.ApiRequest2;
import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailRecommendModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailVideoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichLabelModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichVideoProductModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A single instance holds the request inputs and, after hanler runs, the parsed results; the
 * getters return null for any part the reply lacked.
 */
public class RichGetDetailListOperate extends ApiRequest2{
    /**
     * Robust redirect hook checked at the top of each method below; when PatchProxy reports the
     * call as supported, the method returns at once (or returns the proxied result) and none of
     * its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String articleId;
    private int page;
    private int pageSize;
    private String clickFrom;
    private String forwardInfo;
    private String checkStatus;
    private int errorCode;
    /**
     * Scratch slot for the floor being parsed. handleFloorCommonAttribute replaces it for every
     * floor, the per-type handlers fill it, and handleFloorList then adds that same object to
     * richDetailContextModels.
     */
    private RichDetailContextModel richDetailContextModel;
    /**
     * Set by handleDetailInfo; stays null when the reply has no detailInfo object, and every later
     * reader checks for that.
     */
    private RichDetailInfoModel richDetailInfoModel;
    /**
     * Stays null, not empty, when floorList is missing or has no entries.
     */
    private List<RichDetailContextModel> richDetailContextModels;
    /**
     * Filled only by a detail_video_floor; if several video floors arrive, the last one wins.
     */
    private RichDetailVideoModel richDetailVideoModel;
    private RichDiscoveryPageModel richDiscoveryPageModel;
    private RichHoverProductModel richHoverProductModel;

    /**
     * Only stores the inputs; nothing is sent until request is called.
     */
    public RichGetDetailListOperate(Context context, String articleId, int page, int pageSize, String clickFrom, String forwardInfo,String checkStatus) {
        super(context);
        this.articleId = articleId;
        this.page = page;
        this.pageSize = pageSize;
        this.clickFrom = clickFrom;
        this.forwardInfo = forwardInfo;
        this.checkStatus = checkStatus;
    }

    /**
     * Path the base class can use in place of the real endpoint.
     */
    @Override
    public String getMockUrl() {
        return "/get/detail-app";
    }

    /**
     * Adds this request's fixed and per-call keys to the map it is given, then lets ApiRequest2
     * send it.
     */
    @Override
    public void request(Map<String, String> param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 32733, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The "a" and "c" pairs select the server action; result_format and isNew are sent as the
        // constant "1".
        param.put("a", "detail-app");
        param.put("c", "feedlist");
        param.put("article_id", articleId);
        param.put("clickFrom", clickFrom);
        param.put("result_format", "1");
        // Page numbers go out as decimal strings, so page 3 is sent as "3".
        param.put("pageSize", pageSize+"");
        param.put("page", page+"");
        param.put("isNew", "1");
        // checkStatus and forwardInfo are optional: TextUtils.isEmpty treats null and "" alike, so
        // either value leaves the key out entirely.
        if (!TextUtils.isEmpty(checkStatus)){
            param.put("checkStatus", checkStatus);
        }
        if(!TextUtils.isEmpty(forwardInfo)){
            param.put("forwardInfo", forwardInfo);
        }
        // Must come last so the base class sees every key added above.
        super.request(param);
    }

    /**
     * Response entry point. With no "data" object nothing is parsed, and every result field keeps
     * its earlier value, null on a fresh instance.
     */
    @Override
    public void hanler(JSONObject j) {
        if (PatchProxy.proxy(new Object[]{j}, this, changeQuickRedirect, false, 32734, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jdata = j.optJSONObject("data");
        if (jdata!=null){
            // Detail info is parsed before the floors because handleFloorCommonAttribute copies
            // its detailId into each floor, and the head and praise floors write their values back
            // into it.
            handleDetailInfo(jdata.optJSONObject("detailInfo"));
            handlePageInfo(jdata.optJSONObject("pageInfo"));
            handleHoverProduct(jdata.optJSONObject("hoverProduct"));
            JSONArray jsonArray = jdata.optJSONArray("floorList");
            handleFloorList(jsonArray);
        }
    }

    /**
     * Builds a fresh list on each call, one entry per array element, keeping the server's order.
     */
    private void handleFloorList(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 32735, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsonArray != null && jsonArray.length() > 0){
            // A new list is made only when there is at least one floor, so an empty array leaves
            // richDetailContextModels as it was.
            richDetailContextModels = new ArrayList<RichDetailContextModel>();
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jfloor = jsonArray.optJSONObject(i);
                handleFloor(jfloor);
                // Adds the model handleFloor left in the shared field. The model is appended even
                // when its floorType matched none of the known types, so it then carries only the
                // common attributes.
                richDetailContextModels.add(richDetailContextModel);
            }
        }
    }

    /**
     * Creates the floor's model, then uses floorType to pick the handler that fills the
     * type-specific fields.
     */
    private void handleFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32736, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces richDetailContextModel, so the handlers below always write into this floor's
        // model and never into the previous one's.
        handleFloorCommonAttribute(jfloor);
        // The shared field can be null here only if the common-attribute step was redirected and
        // did not set it.
        if(richDetailContextModel == null) {
            return;
        }

        // floorType defaults to "" when absent, so equals cannot throw; an unknown or missing type
        // matches no branch, and the model is kept with only floorType, floorId and articleId
        // filled.
        if (richDetailContextModel.floorType.equals("detail_title_floor")) {
            handleTitleFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_text_floor")) {
            handleTextFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_book_product_floor")) {
            handleBookProductFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_praise_floor")) {
            handlePraiseFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_comment_floor")) {
            handleCommentFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_product_floor")) {
            handleProductFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_image_floor")) {
            handleImageFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_video_floor")) {
            handleVideoFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_video_title_floor")) {
            handleVideoTitleFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_video_text_floor")) {
            handleVideoTextFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_video_product_floor")) {
            handleVideoProductFloor(jfloor);
        }  else if (richDetailContextModel.floorType.equals("detail_head_floor")) {
            handleHeadFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_book_image_floor")) {
            handleBookImageFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_want_read_floor")) {
            handleWantReadFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_label_floor")) {
            handleLabelFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_guess_like_floor")) {
            handleGuessLikeFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_recommend_article_floor")) {
            handleRecommendArticleFloor(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_text_title")) {
            handleTextTitle(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_text_order")) {
            handleTextOrder(jfloor);
        } else if (richDetailContextModel.floorType.equals("detail_text_cite")) {
            // Quote-style text floors need only their text, so they are handled inline rather than
            // by a separate method.
            richDetailContextModel.detailText=jfloor.optString("detailText");
        }
    }

    /**
     * Fields every floor carries, whatever its type.
     */
    private void handleFloorCommonAttribute(JSONObject jfloor){
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32737, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh object for each floor, so no values from the last floor carry over.
        richDetailContextModel = new RichDetailContextModel();
        richDetailContextModel.floorType=jfloor.optString("floorType","");
        richDetailContextModel.floorId=jfloor.optString("floorId","");
        // articleId comes from detailInfo's detailId, not from the floor; if detailInfo was
        // absent, it stays at the model's default.
        if (richDetailInfoModel!=null){
            richDetailContextModel.articleId=richDetailInfoModel.detailId;
        }
    }

    /**
     * Ordered-text floor: body text plus its order marker, both "" when missing.
     */
    private void handleTextOrder(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32738, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.detailText=jfloor.optString("detailText");
        richDetailContextModel.textOrder=jfloor.optString("textOrder");
    }

    /**
     * Sub-heading floor with only its title text.
     */
    private void handleTextTitle(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32739, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.titleText=jfloor.optString("titleText");
    }

    /**
     * Recommended-article floor: one RichDetailRecommendModel per entry in articleList, in array
     * order.
     */
    private void handleRecommendArticleFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32740, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray jsonArray = jfloor.optJSONArray("articleList");
        // The list is created only for a non-empty array, so a floor without articles leaves
        // articleList at the model's default.
        if (jsonArray != null && jsonArray.length() > 0) {
            richDetailContextModel.articleList=new ArrayList<RichDetailRecommendModel>();
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jarticle = jsonArray.optJSONObject(i);
                richDetailContextModel.articleList.add(handleArticle(jarticle));
            }
        }
    }

    /**
     * Copies the four article fields, each defaulting to "" when absent.
     */
    private RichDetailRecommendModel handleArticle(JSONObject jarticle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jarticle}, this, changeQuickRedirect, false, 32741, new Class[]{JSONObject.class}, RichDetailRecommendModel.class);
        if (result.isSupported) {
            return (RichDetailRecommendModel) result.result;
        }
        RichDetailRecommendModel recommendModel=new RichDetailRecommendModel();
        recommendModel.setArticleId(jarticle.optString("articleId",""));
        recommendModel.setArticleImage(jarticle.optString("articleImage",""));
        recommendModel.setArticleJumpUrl(jarticle.optString("articleJumpUrl",""));
        recommendModel.setArticleTitle(jarticle.optString("articleTitle",""));
        return recommendModel;
    }

    /**
     * Guess-you-like floor: productList receives one RichDetailProductModel per element of the
     * JSON array.
     */
    private void handleGuessLikeFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32742, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray jsonArray = jfloor.optJSONArray("productList");
        if (jsonArray != null && jsonArray.length() > 0){
            richDetailContextModel.productList=new ArrayList<RichDetailProductModel>();
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jproduct = jsonArray.optJSONObject(i);
                richDetailContextModel.productList.add(handleLikeProduct(jproduct));
            }
        }
    }

    /**
     * Reads the product fields, then turns a non-empty price into display text.
     */
    private RichDetailProductModel handleLikeProduct(JSONObject jproduct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jproduct}, this, changeQuickRedirect, false, 32743, new Class[]{JSONObject.class}, RichDetailProductModel.class);
        if (result.isSupported) {
            return (RichDetailProductModel) result.result;
        }
        RichDetailProductModel model=new RichDetailProductModel();
        model.setProductId(jproduct.optString("productId",""));
        model.setProductImage(jproduct.optString("productImage",""));
        model.setProductName(jproduct.optString("productName",""));
        model.setProductPrice(jproduct.optString("productPrice",""));
        // The currency sign and a space are added only when there is a price, so "35.00" becomes
        // "¥ 35.00" while a missing price stays "".
        if (!TextUtils.isEmpty(model.getProductPrice())){
            model.setProductPrice("¥ "+model.getProductPrice());
        }
        return model;
    }

    /**
     * Label floor: builds labelList, then lets the model derive its label display data from the
     * complete list.
     */
    private void handleLabelFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32744, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONArray jsonArray = jfloor.optJSONArray("labelList");
        if (jsonArray != null && jsonArray.length() > 0) {
            richDetailContextModel.labelList=new ArrayList<RichLabelModel>();
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject jlabel = jsonArray.optJSONObject(i);
                RichLabelModel label= handleLabel(jlabel);
                richDetailContextModel.labelList.add(label);
            }
            // Runs once, after every label has been added, and only when the array had entries.
            richDetailContextModel.setLabelData(mContext);
        }
    }

    /**
     * A label is an id and a name, both "" when missing.
     */
    private RichLabelModel handleLabel(JSONObject jlabel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jlabel}, this, changeQuickRedirect, false, 32745, new Class[]{JSONObject.class}, RichLabelModel.class);
        if (result.isSupported) {
            return (RichLabelModel) result.result;
        }
        RichLabelModel label=new RichLabelModel();
        label.labelId=jlabel.optString("labelId","");
        label.labelName=jlabel.optString("labelName","");
        return label;
    }

    /**
     * Want-to-read floor: book name, author, product id and the current flag; missing text becomes
     * "" and a missing flag becomes false.
     */
    private void handleWantReadFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32746, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.bookName=jfloor.optString("bookName","");
        richDetailContextModel.bookAuthor=jfloor.optString("bookAuthor","");
        richDetailContextModel.bookProductId=jfloor.optString("bookProductId","");
        richDetailContextModel.isWantRead=jfloor.optBoolean("isWantRead",false);
        // Called after isWantRead is set, since the model builds its display data from that flag.
        richDetailContextModel.setWantReadData(mContext);
    }

    /**
     * Book-image floor: the book's id is read from the bookProductId key, and the image URLs are
     * kept in server order.
     */
    private void handleBookImageFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32747, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        richDetailContextModel.bookId=jfloor.optString("bookProductId","");
        richDetailContextModel.bookName=jfloor.optString("bookName","");
        // The JSON key and the model field are both spelled bookAuther, unlike bookAuthor in the
        // want-read floor; a reply using the other spelling leaves this field "".
        richDetailContextModel.bookAuther=jfloor.optString("bookAuther","");
        JSONArray jsonArray = jfloor.optJSONArray("bookImageUrlList");
        if (jsonArray != null && jsonArray.length() > 0) {
            richDetailContextModel.bookImageUrlList=new ArrayList<String>();
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                richDetailContextModel.bookImageUrlList.add(jsonArray.optString(i));
            }
        }
    }

    /**
     * Author header floor: fills the author fields, parses certification data from the same JSON
     * object, mirrors all of it into the detail-info model, then builds the follow text.
     */
    private void handleHeadFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32748, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.authorAvatar=jfloor.optString("authorAvatar","");
        richDetailContextModel.authorName=jfloor.optString("authorName","");
        richDetailContextModel.releaseTime=jfloor.optString("releaseTime","");
        richDetailContextModel.authorJumpUrl=jfloor.optString("authorJumpUrl","");
        richDetailContextModel.authorId=jfloor.optString("authorId","");
        richDetailContextModel.isAttention=jfloor.optBoolean("isAttention",false);
        richDetailContextModel.accountCategory=jfloor.optString("accountCategory");
        richDetailContextModel.isJianShuGuan=jfloor.optBoolean("isJianShuGuan",false);
        // A new CertifiedInfoModel reads its own keys from the floor object itself, not from a
        // nested object.
        richDetailContextModel.certifiedModel = new CertifiedInfoModel();
        richDetailContextModel.certifiedModel.parser(jfloor);
        // Runs after every author field above is set, since it copies them, including
        // certifiedModel, into richDetailInfoModel.
        reHandelDetailInfo();
        richDetailContextModel.setAttentionText(mContext);
    }
    /**
     * Keeps the detail-info model's author data in step with the head floor just parsed. The
     * certified model is shared by reference, not copied.
     */
    private void reHandelDetailInfo(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32749, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when the reply had no detailInfo, so the author data then lives only on the
        // floor model.
        if (richDetailInfoModel!=null){
            richDetailInfoModel.accountCategory=richDetailContextModel.accountCategory;
            richDetailInfoModel.authorJumpUrl=richDetailContextModel.authorJumpUrl;
            richDetailInfoModel.authorName=richDetailContextModel.authorName;
            richDetailInfoModel.isAttention=richDetailContextModel.isAttention;
            richDetailInfoModel.authorAvatar=richDetailContextModel.authorAvatar;
            richDetailInfoModel.authorId=richDetailContextModel.authorId;
            richDetailInfoModel.releaseTime=richDetailContextModel.releaseTime;
            richDetailInfoModel.isJianShuGuan=richDetailContextModel.isJianShuGuan;
            richDetailInfoModel.certifiedModel = richDetailContextModel.certifiedModel;
            richDetailInfoModel.setAttentionText(mContext);
        }
    }

    /**
     * Parses the article-level info. A missing object leaves richDetailInfoModel untouched, null
     * on a fresh instance.
     */
    private void handleDetailInfo(JSONObject jdetailInfo) {
        if (PatchProxy.proxy(new Object[]{jdetailInfo}, this, changeQuickRedirect, false, 32750, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every string field here falls back to "" when its key is absent.
        if (jdetailInfo != null) {
            richDetailInfoModel = new RichDetailInfoModel();
            richDetailInfoModel.commentNum=jdetailInfo.optString("commentNum","");
            richDetailInfoModel.isCollect=jdetailInfo.optString("isCollected","");
            richDetailInfoModel.detailId=jdetailInfo.optString("detailId","");
            // No explicit default is given here, so a missing key yields the org.json optString
            // default of "".
            richDetailInfoModel.allBookProductIds=jdetailInfo.optString("allBookProductIds");
            richDetailInfoModel.share_title=jdetailInfo.optString("share_title","");
            richDetailInfoModel.share_content=jdetailInfo.optString("share_content","");
            richDetailInfoModel.share_h5_url=jdetailInfo.optString("share_h5_url","");
            // The JSON key share_icon is stored in share_h5_icon.
            richDetailInfoModel.share_h5_icon=jdetailInfo.optString("share_icon","");
            richDetailInfoModel.pointInfo = jdetailInfo.optString("pointInfo","");
        }
    }

    /**
     * Video-product floor: the want-read flag, a title and a list of products; the fragment list
     * is built only when there is more than one product.
     */
    private void handleVideoProductFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32751, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.isWantRead=jfloor.optBoolean("isWantRead",false);
        richDetailContextModel.videoProductTitle=jfloor.optString("videoProductTitle","");
        JSONArray jsonArray = jfloor.optJSONArray("videoProductList");
        if (jsonArray != null && jsonArray.length() > 0) {
            int count = jsonArray.length();
            // Created only for a non-empty array; otherwise videoProductList keeps the model's
            // default.
            richDetailContextModel.videoProductList = new ArrayList<RichVideoProductModel>();
            for (int i = 0; i < count; i++) {
                JSONObject jvideoProduct = jsonArray.optJSONObject(i);
                richDetailContextModel.videoProductList.add(handleVideoProduct(jvideoProduct));
            }

            // For example, two products call setProductFragmentList and a single product does not.
            if (richDetailContextModel.videoProductList.size() > 1){
                richDetailContextModel.setProductFragmentList();
            }

        }
    }

    /**
     * Builds one video product and its want-read display data.
     */
    private RichVideoProductModel handleVideoProduct(JSONObject jvideoProduct) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jvideoProduct}, this, changeQuickRedirect, false, 32752, new Class[]{JSONObject.class}, RichVideoProductModel.class);
        if (result.isSupported) {
            return (RichVideoProductModel) result.result;
        }
        RichVideoProductModel wantReadModel=new RichVideoProductModel();
        wantReadModel.videoProductPrice=jvideoProduct.optString("videoProductPrice","");
        wantReadModel.videoProductImageUrl=jvideoProduct.optString("videoProductImageUrl","");
        wantReadModel.videoProductId=jvideoProduct.optString("videoProductId","");
        wantReadModel.videoProductAuthor=jvideoProduct.optString("videoProductAuthor","");
        // Name and isWantRead use the no-default overloads, which give "" and false when the key
        // is absent.
        wantReadModel.videoProductName=jvideoProduct.optString("videoProductName");
        wantReadModel.isWantRead=jvideoProduct.optBoolean("isWantRead");
        wantReadModel.setWantReadData(mContext);
        return wantReadModel;
    }

    /**
     * Video text floor holds only its text.
     */
    private void handleVideoTextFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32753, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.videoText=jfloor.optString("videoText","");
    }

    /**
     * The comment floor carries only the article id it belongs to, "" if missing.
     */
    private void handleCommentFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32754, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.detailId=jfloor.optString("detailId","");
    }


    /**
     * Video title floor: title, category, author, time and their jump URLs, all "" when absent.
     */
    private void handleVideoTitleFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32755, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.videoTitle=jfloor.optString("videoTitle","");
        richDetailContextModel.videoClassify=jfloor.optString("videoClassify","");
        richDetailContextModel.videoAuthorJumpUrl=jfloor.optString("videoAuthorJumpUrl","");
        richDetailContextModel.videoAuthor=jfloor.optString("videoAuthor","");
        richDetailContextModel.videoTime=jfloor.optString("videoTime","");
        richDetailContextModel.videoClassifyJumpUrl=jfloor.optString("videoClassifyJumpUrl","");
    }

    /**
     * Writes the video into richDetailVideoModel, a field separate from the floor list, while
     * handleFloorList still appends this floor's model with only its common attributes.
     */
    private void handleVideoFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32756, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new model on each video floor replaces any earlier one.
        richDetailVideoModel=new RichDetailVideoModel();
        richDetailVideoModel.videoUrl=jfloor.optString("videoUrl","");
        richDetailVideoModel.videoCoverImageUrl=jfloor.optString("videoCoverImageUrl","");
    }

    /**
     * Image floor: URL, ratio, scale and the big-image flag.
     */
    private void handleImageFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32757, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.detailImageUrl=jfloor.optString("detailImageUrl","");
        richDetailContextModel.detailImageRatio=jfloor.optString("detailImageRatio","");
        // Missing isBigImage reads as false.
        richDetailContextModel.isBigImage = jfloor.optBoolean("isBigImage");
        richDetailContextModel.imageScale=jfloor.optString("imageScale","");
    }

    /**
     * Product floor: product details and prices, plus the want-read display data built from
     * isWantRead.
     */
    private void handleProductFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32758, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.productId=jfloor.optString("productId","");
        richDetailContextModel.productImageUrl=jfloor.optString("productImageUrl","");
        richDetailContextModel.productTitle=jfloor.optString("productTitle","");
        richDetailContextModel.productAuthor=jfloor.optString("productAuthor","");
        richDetailContextModel.isWantRead=jfloor.optBoolean("isWantRead",false);
        richDetailContextModel.productPrice=jfloor.optString("productPrice","");
        // isWantRead is set above, before this call; the electronic-price fields set after it are
        // stored as read.
        richDetailContextModel.setWantReadData(mContext);
        richDetailContextModel.productElectronicPrice=jfloor.optString("productElectronicPrice","");
        richDetailContextModel.productElectronicPriceUrl=jfloor.optString("productElectronicPriceUrl","");
    }

    /**
     * Praise floor: the count and state are kept as strings and also mirrored into the detail-info
     * model when one exists.
     */
    private void handlePraiseFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32759, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.praiseCount=jfloor.optString("praiseCount","");
        richDetailContextModel.isPraised=jfloor.optString("isPraised","");
        // detailInfo may be missing from the response
        if (richDetailInfoModel!=null){
            // Only the exact string "1" counts as praised; "0" or a missing value, which defaults
            // to "", gives false.
            richDetailInfoModel.isPraise=richDetailContextModel.isPraised.equals("1");
            richDetailInfoModel.praiseNum=richDetailContextModel.praiseCount;
        }
        richDetailContextModel.setPraiseData(mContext);
    }

    /**
     * Book product floor: every field is read as a string with "" default except isWantRead, which
     * is read before setWantReadData so the display data matches.
     */
    private void handleBookProductFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32760, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.bookProductNum=jfloor.optString("bookProductNum","");
        richDetailContextModel.bookProductDes=jfloor.optString("bookProductDes","");
        richDetailContextModel.bookProductImageUrl=jfloor.optString("bookProductImageUrl","");
        richDetailContextModel.bookProductTitle=jfloor.optString("bookProductTitle","");
        richDetailContextModel.bookProductAuthor=jfloor.optString("bookProductAuthor","");
        richDetailContextModel.bookProductRating=jfloor.optString("bookProductRating","");
        richDetailContextModel.bookProductPrice=jfloor.optString("bookProductPrice","");
        richDetailContextModel.isWantRead=jfloor.optBoolean("isWantRead",false);
        richDetailContextModel.bookProductElectronicPrice=jfloor.optString("bookProductElectronicPrice","");
        richDetailContextModel.bookProductElectronicPriceUrl=jfloor.optString("bookProductElectronicPriceUrl","");
        richDetailContextModel.bookProductId=jfloor.optString("bookProductId","");
        richDetailContextModel.pointInfo = jfloor.optString("pointInfo","");
        richDetailContextModel.setWantReadData(mContext);
    }

    /**
     * Text floor: body text plus optional bold ranges, kept in array order.
     */
    private void handleTextFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32761, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.detailText=jfloor.optString("detailText","");
        JSONArray jsonArray = jfloor.optJSONArray("boldPosition");
        // The bold list is built only when StringUtils.isEmpty rejects the array.
        if (!StringUtils.isEmpty(jsonArray)) {
            richDetailContextModel.boldPosition=new ArrayList<RichDetailContextModel.Position>();
            // length() is read on each pass; nothing here changes the array.
            for (int i = 0; i < jsonArray.length(); i++) {
                richDetailContextModel.boldPosition.add(getPosition(jsonArray.optJSONObject(i)));
            }
        }
    }

    /**
     * Maps one {start, end} object to a Position, with a missing key read as 0.
     */
    private RichDetailContextModel.Position getPosition(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32762, new Class[]{JSONObject.class}, RichDetailContextModel.Position.class);
        if (result.isSupported) {
            return (RichDetailContextModel.Position) result.result;
        }
        RichDetailContextModel.Position position=new RichDetailContextModel.Position();
        // No check that start is at most end or lies inside the text; the values are stored as
        // read.
        position.end=jsonObject.optInt("end");
        position.start=jsonObject.optInt("start");
        return position;
    }

    /**
     * Article title floor: title, category, author, time and two jump URLs, plus the wonderful
     * flag.
     */
    private void handleTitleFloor(JSONObject jfloor) {
        if (PatchProxy.proxy(new Object[]{jfloor}, this, changeQuickRedirect, false, 32763, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        richDetailContextModel.detailTitle=jfloor.optString("detailTitle","");
        richDetailContextModel.detailClassify=jfloor.optString("detailClassify","");
        richDetailContextModel.detailAuthor=jfloor.optString("detailAuthor","");
        richDetailContextModel.detailTime=jfloor.optString("detailTime","");
        richDetailContextModel.detailClassifyJumpUrl=jfloor.optString("detailClassifyJumpUrl","");
        richDetailContextModel.detailAuthorJumpUrl=jfloor.optString("detailAuthorJumpUrl","");
        // Only the integer 1 sets isWonderful; 0, 2 or a missing key all give false.
        richDetailContextModel.isWonderful = 1==jfloor.optInt("isWonderful", 0);
    }

    /**
     * Hover product model is created only when StringUtils.isEmpty rejects the object, and then
     * parses the object itself.
     */
    private void handleHoverProduct(JSONObject jsonObject){
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32764, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the check passes nothing is assigned, so an earlier hover product is kept.
        if (!StringUtils.isEmpty(jsonObject)){
            richHoverProductModel = new RichHoverProductModel();
            richHoverProductModel.parse(jsonObject);
        }
    }

    /**
     * Paging info is kept as strings, each "" when its key is missing.
     */
    private void handlePageInfo(JSONObject jpageInfo) {
        if (PatchProxy.proxy(new Object[]{jpageInfo}, this, changeQuickRedirect, false, 32765, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jpageInfo != null){
            richDiscoveryPageModel = new RichDiscoveryPageModel();
            // The JSON key isLast is stored in isLastPage.
            richDiscoveryPageModel.pageSize = jpageInfo.optString("pageSize","");
            richDiscoveryPageModel.pageIndex = jpageInfo.optString("pageIndex","");
            richDiscoveryPageModel.isLastPage = jpageInfo.optString("isLast","");
        }
    }

    /**
     * Returns the errorCode field; nothing in this class assigns it, so it keeps its default of 0.
     */
    @Override
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Null until a reply containing detailInfo has been handled.
     */
    public RichDetailInfoModel getRichDetailInfoModel() {
        return richDetailInfoModel;
    }

    /**
     * Null when no reply with a non-empty floorList has been handled.
     */
    public List<RichDetailContextModel> getRichDetailContextModels() {
        return richDetailContextModels;
    }

    /**
     * Null unless a video floor was parsed.
     */
    public RichDetailVideoModel getRichDetailVideoModel() {
        return richDetailVideoModel;
    }
    /**
     * Null unless the reply carried pageInfo.
     */
    public RichDiscoveryPageModel getRichDiscoveryPageModel() {
        return richDiscoveryPageModel;
    }
    /**
     * Null unless the reply carried a hover product that passed the emptiness check.
     */
    public RichHoverProductModel getHoverProductModel() {
        return richHoverProductModel;
    }
}
