/*
 * Builds the get_order_info API call for one order line and turns the response's data object into
 * a CommitCommentInfo for the comment-writing screen. request copies the action name and the ids
 * stored by the constructor into the shared params map, then passes it to ApiRequest2. hanler
 * later reads the data object: scalar fields, the label and merchant-service lists, the
 * official-commentator tip and the bell grant rules, which it routes to one of three rule holders
 * and fills through fillBellGrantRule. getCommitCommentInfo returns null until hanler has handled
 * a response that carries a data object.
 */
package com.dangdang.buy2.commentcentre.request;

import android.content.Context;

import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleHighLightInfo;
import com.dangdang.buy2.commentcentre.model.CommitBellGrantRuleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;
import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.commentcentre.model.ProductLabelInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderInfoRequest extends ApiRequest2 {
    /**
     * Robust hot-patch hook; the overridden and private methods below first ask PatchProxy whether
     * a loaded patch takes over the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String orderId;
    private String productId;
    private String mainProductId;

    private String shopId;

    /**
     * Result of the last parsed response; stays null until hanler sees a data object, and each
     * such response replaces it with a fresh instance.
     */
    private CommitCommentInfo commitCommentInfo;

    /**
     * Only stores the ids; nothing is sent until request is called.
     */
    public OrderInfoRequest(Context context, String productId, String orderId, String shopId, String mainProducdId) {
        super(context);
        this.productId = productId;
        this.orderId = orderId;
        this.shopId = shopId;
        this.mainProductId = mainProducdId;
    }

    @Override
    public void request(Map<String, String> params) {
        // When a loaded Robust patch reports the call as supported, the patched code has run and
        // the original body is skipped.
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 11721, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keys are written before super.request so the base class sends them; they overwrite any
        // same-named entries already in the map.
        params.put("action", "get_order_info");
        params.put("order_id", orderId);
        params.put("product_id", productId);
        params.put("main_product_id", mainProductId);
        params.put("shop_id", shopId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject responseObject) {
        if (PatchProxy.proxy(new Object[]{responseObject}, this, changeQuickRedirect, false, 11722, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs first, and the parsing below goes ahead whatever the base class
        // concluded about the response.
        super.hanler(responseObject);
        JSONObject dataObj = responseObject.optJSONObject("data");
        // Without a data object commitCommentInfo keeps its previous value, which is null on first
        // use.
        if (dataObj != null) {
            commitCommentInfo = new CommitCommentInfo();
            // The "" default turns absent keys into empty strings rather than null, so missing
            // text reads as blank.
            commitCommentInfo.setProductId(dataObj.optString("productId", ""));
            commitCommentInfo.setOrderCreationDate(dataObj.optString("orderCreationDate", ""));
            commitCommentInfo.setProductCategory(dataObj.optString("productCategory", ""));
            commitCommentInfo.setProductMedium(dataObj.optString("productMedium", ""));
            commitCommentInfo.setOrderReceiverDate(dataObj.optString("orderReceiverDate", ""));
            commitCommentInfo.setProductType(dataObj.optString("productType", ""));
            commitCommentInfo.setAwardRule(dataObj.optString("awardRule", ""));
            commitCommentInfo.setProductPictureUrl(dataObj.optString("productPictureUrl", ""));
            commitCommentInfo.setProductName(dataObj.optString("productName", ""));
            commitCommentInfo.setCommentHint(dataObj.optString("commentHint", ""));
            commitCommentInfo.setFirstCommentId(dataObj.optString("firstCommentId", ""));
            // optInt without a default gives 0 when firstCommentRating is absent or not numeric.
            commitCommentInfo.setFirstCommentRating(dataObj.optInt("firstCommentRating"));
            commitCommentInfo.setAddCommentId(dataObj.optString("addCommentId", ""));
            commitCommentInfo.setAddCommentContent(dataObj.optString("addCommentContent", ""));
            commitCommentInfo.setHaveMerchantService(dataObj.optBoolean("isHaveMerchantService", false));
            commitCommentInfo.setHaveCustomerProperty(dataObj.optBoolean("isHaveCustomerProperty", false));
            commitCommentInfo.setHaveMerchantComment(dataObj.optBoolean("isHaveMerchantComment", false));
            commitCommentInfo.setCategoryType(dataObj.optInt("categoryType", 0));
            JSONArray productLabel = dataObj.optJSONArray("productLabel");
            // The list is only created for a non-empty array, so a missing or empty productLabel
            // leaves whatever CommitCommentInfo starts with instead of an empty list.
            if (productLabel != null && productLabel.length() > 0) {
                commitCommentInfo.setProductLabel(new ArrayList<>());
                for (int i = 0; i < productLabel.length(); i++) {
                    ProductLabelInfo productLabelItem = new ProductLabelInfo();
                    JSONObject pLabel = productLabel.optJSONObject(i);
                    productLabelItem.setId(pLabel.optString("id", ""));
                    productLabelItem.setDescribe(pLabel.optString("describe", ""));
                    // Labels are appended in server order.
                    commitCommentInfo.getProductLabel().add(productLabelItem);
                }
            }
            JSONArray merchantServiceLabel = dataObj.optJSONArray("merchantService");
            if (merchantServiceLabel != null && merchantServiceLabel.length() > 0) {
                commitCommentInfo.setMerchantService(new ArrayList<>());
                for (int i = 0; i < merchantServiceLabel.length(); i++) {
                    MerchantServiceInfo merchantServiceItem = new MerchantServiceInfo();
                    JSONObject pService = merchantServiceLabel.optJSONObject(i);
                    merchantServiceItem.setServiceNameC(pService.optString("serviceNameC", ""));
                    merchantServiceItem.setServiceNameE(pService.optString("serviceNameE", ""));
                    merchantServiceItem.setServiceRating(pService.optInt("serviceRating"));

                    commitCommentInfo.getMerchantService().add(merchantServiceItem);
                }
            }

            // Presence is tested with has(), and the tip fields fall back to empty strings through
            // optString when missing.
            if (dataObj.has("commentOfficialTip")) {
                JSONObject commentOfficialTipJsonObj = dataObj.optJSONObject("commentOfficialTip");
                commitCommentInfo.commentOfficialTip = new CommitCommentInfo.CommentOfficialTipBean();
                commitCommentInfo.commentOfficialTip.tips = commentOfficialTipJsonObj.optString("tips");
                commitCommentInfo.commentOfficialTip.icon = commentOfficialTipJsonObj.optString("icon");
                commitCommentInfo.commentOfficialTip.officialCommentatorRights = commentOfficialTipJsonObj.optString("officialCommentatorRights");
            }

            // Three rule holders are created only for a non-empty array, and each item is routed
            // by limitType and limitDown. Type 0 with limitDown 0 fills the text rule, and type 0
            // with limitDown above 0 fills the picture rule: {limitType:0, limitDown:3} lands in
            // commitRuleForPic. Type 1 fills the final rule. Other items are ignored and leave
            // that holder empty: items without limitType, type 0 items without limitDown or with a
            // negative limitDown, and other types. Several items routed to one holder merge into
            // it, with later keys overwriting earlier ones.
            if (dataObj.has("bellGrantRule")) {
                JSONArray bellRuleArray = dataObj.optJSONArray("bellGrantRule");
                if (bellRuleArray != null && bellRuleArray.length() > 0) {
                    commitCommentInfo.commitRuleForText = new CommitBellGrantRuleInfo();
                    commitCommentInfo.commitRuleForPic = new CommitBellGrantRuleInfo();
                    commitCommentInfo.commitRuleForFinal = new CommitBellGrantRuleInfo();
                    for (int i = 0; i < bellRuleArray.length(); i++) {
                        JSONObject bellRuleItem = bellRuleArray.optJSONObject(i);
                        if (bellRuleItem.has("limitType")) {
                            int limitType = bellRuleItem.optInt("limitType");
                            if (limitType == 0) {
                                if (bellRuleItem.has("limitDown")) {
                                    int limitDown = bellRuleItem.optInt("limitDown");
                                    if (limitDown == 0) {
                                        // limitType is set here because fillBellGrantRule does not
                                        // copy it.
                                        commitCommentInfo.commitRuleForText.setLimitType(limitType);
                                        fillBellGrantRule(bellRuleItem, commitCommentInfo.commitRuleForText);
                                    } else if (limitDown > 0) {
                                        commitCommentInfo.commitRuleForPic.setLimitType(limitType);
                                        fillBellGrantRule(bellRuleItem, commitCommentInfo.commitRuleForPic);
                                    }
                                }
                            } else if (limitType == 1) {
                                commitCommentInfo.commitRuleForFinal.setLimitType(limitType);
                                fillBellGrantRule(bellRuleItem, commitCommentInfo.commitRuleForFinal);
                            }
                        }
                    }
                }
            }
            // Each flag is assigned only when its key exists; otherwise the field keeps the
            // initial value of the new CommitCommentInfo.
            if (dataObj.has("isOfficialCommentator")) {
                commitCommentInfo.isOfficialCommentator = dataObj.optBoolean("isOfficialCommentator");
            }
            if (dataObj.has("isFirstComment")) {
                commitCommentInfo.isFirstComment = dataObj.optBoolean("isFirstComment");
            }
        }
    }

    /**
     * Copies one rule item into the given holder. Each key is copied only when present, so a
     * missing key keeps any value an earlier item routed to the same holder already set.
     */
    private void fillBellGrantRule(JSONObject bellRuleItem, CommitBellGrantRuleInfo bellRuleForText) {
        if (PatchProxy.proxy(new Object[]{bellRuleItem, bellRuleForText}, this, changeQuickRedirect, false, 11723, new Class[]{JSONObject.class, CommitBellGrantRuleInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bellRuleItem.has("limitUp")) {
            int limitUp = bellRuleItem.optInt("limitUp");
            bellRuleForText.setLimitUp(limitUp);
        }
        if (bellRuleItem.has("highLightColor")) {
            String highLightColor = bellRuleItem.optString("highLightColor");
            bellRuleForText.setHighLightColor(highLightColor);
        }
        if (bellRuleItem.has("limitDown")) {
            int limitDown = bellRuleItem.optInt("limitDown");
            bellRuleForText.setLimitDown(limitDown);
        }
        if (bellRuleItem.has("grantDesc")) {
            String grantDesc = bellRuleItem.optString("grantDesc");
            bellRuleForText.setGrantDesc(grantDesc);
        }
        if (bellRuleItem.has("placeHolders")) {
            JSONArray placeHolders = bellRuleItem.optJSONArray("placeHolders");
            // A present but empty placeHolders array leaves the holder's previous list untouched,
            // while a non-empty one replaces it wholesale.
            if (placeHolders != null && placeHolders.length() > 0) {
                List<CommitBellGrantRuleHighLightInfo> holdersList = new ArrayList<>();
                for (int i = 0; i < placeHolders.length(); i++) {
                    CommitBellGrantRuleHighLightInfo holdersItem = new CommitBellGrantRuleHighLightInfo();
                    JSONObject placeHolderJsonObj = placeHolders.optJSONObject(i);
                    // Each placeholder is a highlight span; a missing start or end leaves that
                    // bound at the CommitBellGrantRuleHighLightInfo default.
                    if (placeHolderJsonObj.has("highLightStart")) {
                        int highLightStart = placeHolderJsonObj.optInt("highLightStart");
                        holdersItem.setHighLightStart(highLightStart);
                    }
                    if (placeHolderJsonObj.has("highLightEnd")) {
                        int highLightEnd = placeHolderJsonObj.optInt("highLightEnd");
                        holdersItem.setHighLightEnd(highLightEnd);
                    }
                    holdersList.add(holdersItem);
                }
                bellRuleForText.setPlaceHolders(holdersList);
            }
        }
    }

    /**
     * Null until a response with a data object has been handled.
     */
    public final CommitCommentInfo getCommitCommentInfo() {
        return commitCommentInfo;
    }
}
