/*
 * Drives the comment section of a product page: it loads the banner, the quick-label summary and
 * pages of comments, and handles the clicks in that section. Requests are built from the argument
 * given to setArgument and answered by callback classes that receive this presenter. Results reach
 * the screen through the ProductCommentView given to setCallback. Both must be set and the context
 * must still be live, or isInvalid makes clicks and most loads do nothing. The page counter and
 * end flag are package-visible state: label clicks and resetPage return paging to page 1, and
 * addEndItem sets the flag.
 */
package com.dangdang.buy2.magicproduct.button;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.magicproduct.model.ProductCommentArgument;
import com.dangdang.buy2.magicproduct.model.ProductCommentTypeModel;
import com.dangdang.buy2.magicproduct.model.ProductLoneCommentEntity;
import com.dangdang.buy2.magicproduct.model.ProductNormalCommentEntity;
import com.dangdang.buy2.magicproduct.request.CommentBannerRequest;
import com.dangdang.buy2.magicproduct.request.LongCommentListRequest;
import com.dangdang.buy2.magicproduct.request.ProductCommentListRequest;
import com.dangdang.business.product.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.request.CommentQuickLabelSimpleRequest;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public final class ProductCommentPresenter implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Cleared when isInvalid finds no argument.
     */
    public boolean enabled;
    ProductCommentView callback;
    Context context;
    /**
     * List models for the section; view types 3 and 4 are normal and long comments, and 5 is the
     * end item.
     */
    List<ProductCommentTypeModel> commentTypes;
    boolean loading = false;
    /**
     * 1-based page to request; page 1 also gates clearCommentItems and addEndItem.
     */
    int page = 1;
    private int pageSize = 15;
    private ProductCommentArgument argument;
    /**
     * "1" once addEndItem has closed the list, "0" otherwise.
     */
    String endFlag = "0";
    /**
     * Last comment model taken from a clicked view's tag.
     */
    private ProductCommentTypeModel currentCommentType;

    public ProductCommentPresenter(Context ctx) {
        this.enabled = false;
        this.context = ctx;
        this.commentTypes = new ArrayList<>();
    }

    // On the first page, drops the comment items (view types 3, 4 and 5) before new ones are added
    void clearCommentItems() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (page == 1 && commentTypes != null && commentTypes.size() > 0) {
            Iterator<ProductCommentTypeModel> iterator = commentTypes.iterator();
            while (iterator.hasNext()) {
                ProductCommentTypeModel model = iterator.next();
                if (model.getViewType() == 4 || model.getViewType() == 3 || model.getViewType() == 5) {
                    // Removing through the iterator avoids a ConcurrentModificationException;
                    // items of other view types stay in place.
                    iterator.remove();
                }
            }
        }
    }

    // On the first page, marks the list as ended and appends the closing item
    void addEndItem() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (page == 1) {
            endFlag = "1";
            ProductCommentTypeModel model = new ProductCommentTypeModel();
            model.setViewType(5).setLast(true);
            commentTypes.add(model);
        }
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18692, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Object localTag = v.getTag();
        // A non-ImageView with no plain tag drops to the image branch below; a tag that is not an
        // Integer does nothing.
        if (v.getTag() != null && !(v instanceof ImageView)) {
            if (localTag instanceof Integer) {
                switch (((Integer) localTag).intValue()) {
                    case 2:
                        // Code 2 opens the URL stored under Integer.MIN_VALUE; a missing tag
                        // becomes the text "null".
                        UrlDispatcher.getInstance().resolveAction(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).setExtra("type=new").start();
                        break;
                    case 3:
                        // Code 3 casts a helpful vote on the comment model held in the view's tag.
                        this.currentCommentType = (ProductCommentTypeModel) v.getTag(Integer.MIN_VALUE);
                        ProductCommentTypeModel commentType = this.currentCommentType;
                        if (!PatchProxy.proxy(new Object[]{v, commentType}, this, patchRedirect, false, 18694, new Class[]{View.class, ProductCommentTypeModel.class}, Void.TYPE).isSupported) {
                            boolean isLongComment = false;
                            String productId = "";
                            String mainProductId = "";
                            String commentId = "";
                            // Only view types 3 and 4 supply ids; any other type sends the request
                            // with empty ids.
                            switch (commentType.getViewType()) {
                                case 3:
                                    ProductNormalCommentEntity productNormalCommentEntity = commentType.getProductNormalCommentEntity();
                                    productId = productNormalCommentEntity.productId;
                                    mainProductId = productNormalCommentEntity.mainProductId;
                                    commentId = productNormalCommentEntity.commentId;
                                    break;
                                case 4:
                                    isLongComment = true;
                                    ProductLoneCommentEntity productLoneCommentEntity = commentType.getProductLoneCommentEntity();
                                    productId = productLoneCommentEntity.productId;
                                    mainProductId = productLoneCommentEntity.mainProductId;
                                    commentId = productLoneCommentEntity.commentId;
                                    break;
                            }
                            AppLogger.logEvent(context, 1010, 7022, "", "", 0, "type=new#commentId=" + String.valueOf(commentId));
                            CommentUsefulRequest request = new CommentUsefulRequest(context, productId, mainProductId, commentId);
                            request.markUseful();
                            request.setPositive(isLongComment);
                            // The button stays disabled until CommentHelpfulCallback re-enables
                            // it, so the vote can't be sent again while the request is in flight.
                            v.setEnabled(false);
                            request.setShowLoading(false);
                            request.asyncRequest(new CommentHelpfulCallback(this, v, request, commentType));
                            break;
                        }
                        break;
                    case 4:
                        this.currentCommentType = (ProductCommentTypeModel) v.getTag(Integer.MIN_VALUE);
                        // Codes 4 and 5 both open the detail page; code 5 passes toreply=1.
                        openReviewDetail(this.currentCommentType, "0");
                        break;
                    case 5:
                        this.currentCommentType = (ProductCommentTypeModel) v.getTag(Integer.MIN_VALUE);
                        openReviewDetail(this.currentCommentType, "1");
                        break;
                    case 6:
                        ProductCommentLabel commentLabel = (ProductCommentLabel) v.getTag(Integer.MIN_VALUE);
                        // The selected state is a Boolean under Integer.MAX_VALUE and must be
                        // present, since unboxing a missing tag throws.
                        boolean isSelected = ((Boolean) v.getTag(Integer.MAX_VALUE)).booleanValue();
                        if (!PatchProxy.proxy(new Object[]{commentLabel, Byte.valueOf(isSelected ? (byte) 1 : 0)}, this, patchRedirect, false, 18693, new Class[]{ProductCommentLabel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                            // Choosing a label restarts paging at page 1 before the view applies
                            // the label.
                            this.page = 1;
                            this.callback.setCommentLabel(commentLabel, isSelected);
                            break;
                        }
                        break;
                    case 8:
                        String url = "";
                        // Code 8 opens a link only when the tag holds a non-empty string.
                        if (v.getTag(Integer.MIN_VALUE) != null && (v.getTag(Integer.MIN_VALUE) instanceof String)) {
                            url = (String) v.getTag(Integer.MIN_VALUE);
                        }
                        if (!StringUtils.isEmpty(url)) {
                            UrlDispatcher.getInstance().resolveAction(v.getContext(), url).start();
                            break;
                        }
                        break;
                }
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The image branch runs unless a patch handles it, and only when the carry tag is set.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18702, new Class[]{View.class}, Void.TYPE).isSupported && v.getTag(R.id.tag_magic_img_carry) != null) {
            Object localImgTag = v.getTag(R.id.tag_magic_img_carry);
            if (localImgTag instanceof Integer) {
                switch (((Integer) localImgTag).intValue()) {
                    case 1:
                        // Code 1 opens the banner link with its floor extra.
                        UrlDispatcher.getInstance().resolveAction(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).setExtra("floor=评论上banner").start();
                        break;
                    case 2:
                        UrlDispatcher.getInstance().resolveAction(v.getContext(), String.valueOf(v.getTag(Integer.MIN_VALUE))).setExtra("type=new").start();
                        break;
                    case 7:
                        // Code 7 passes the Boolean held in the tag to the view's loading state.
                        this.callback.setLoading(((Boolean) v.getTag(Integer.MIN_VALUE)).booleanValue());
                        break;
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void openReviewDetail(ProductCommentTypeModel commentType, String toReply) {
        if (!PatchProxy.proxy(new Object[]{commentType, toReply}, this, patchRedirect, false, 18695, new Class[]{ProductCommentTypeModel.class, String.class}, Void.TYPE).isSupported) {
            switch (commentType.getViewType()) {
                case 3:
                    ProductNormalCommentEntity productNormalCommentEntity = commentType.getProductNormalCommentEntity();
                    String normalUrl = "reviewdetail://pid=" + productNormalCommentEntity.productId + "&mpid=" + productNormalCommentEntity.mainProductId + "&orderid=" + productNormalCommentEntity.orderId + "&cpath=" + productNormalCommentEntity.categoryPath + "&custid=" + productNormalCommentEntity.custId + "&toreply=" + toReply + "&commentid=" + productNormalCommentEntity.commentId;
                    UrlDispatcher.getInstance().resolveAction(this.context, normalUrl).setPageId(1010).setExtra("type=new#floor=单品评论里列表").start();
                    break;
                case 4:
                    ProductLoneCommentEntity productLoneCommentEntity = commentType.getProductLoneCommentEntity();
                    String longUrl = "reviewdetail://pid=" + productLoneCommentEntity.productId + "&mpid=" + productLoneCommentEntity.mainProductId + "&orderid=" + productLoneCommentEntity.orderId + "&cpath=" + productLoneCommentEntity.categoryPath + "&custid=" + productLoneCommentEntity.custId + "&toreply=" + toReply + "&islong=1&commentid=" + productLoneCommentEntity.commentId;
                    UrlDispatcher.getInstance().resolveAction(this.context, longUrl).setPageId(1010).setExtra("type=new#floor=单品评论里列表").start();
                    break;
            }
        }
    }

    /**
     * Requests the banner for the argument's product and hands the reply to ProductBannerCallback.
     */
    public final void loadProduct() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18696, new Class[0], Void.TYPE).isSupported && !isInvalid()) {
            CommentBannerRequest request = new CommentBannerRequest(this.context, this.argument.productId, this.argument.productMedium);
            request.asyncJsonRequest(new ProductBannerCallback(this, request));
        }
    }

    /**
     * Requests the quick-label summary; setArgument must have been called before this.
     */
    public final void loadCommentSummary() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18697, new Class[0], Void.TYPE).isSupported) {
            // The main product id is sent unless it is empty or "0": with mainProductId "0" and
            // productId "123", "123" is sent.
            String mainId = !TextUtils.isEmpty(this.argument.mainProductId) && !"0".equals(this.argument.mainProductId) ? this.argument.mainProductId : this.argument.productId;
            CommentQuickLabelSimpleRequest request = new CommentQuickLabelSimpleRequest(this.context);
            request.setParams(mainId, this.argument.mainProductId, this.argument.categoryPath);
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncRequest(new ProductLabelCallback(this, request));
        }
    }

    public final void loadComments() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18698, new Class[0], Void.TYPE).isSupported && !isInvalid()) {
            // A filterType of "6" selects the long-comment list; filterType must not be null.
            if (argument.filterType.equals("6")) {
                if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18700, new Class[0], Void.TYPE).isSupported && !isInvalid()) {
                    Map hashMap = new LinkedHashMap();
                    hashMap.put("productId", argument.productId);
                    hashMap.put("mainProductId", argument.mainProductId);
                    hashMap.put("productMedium", argument.productMedium);
                    // Long comments use sort type 1 and a fixed page size of 15 instead of the
                    // argument's sort and label.
                    hashMap.put("sortType", "1");
                    hashMap.put("page", "" + page);
                    hashMap.put("pageSize", "15");
                    LongCommentListRequest request = new LongCommentListRequest(context);
                    request.setExtraParams(hashMap);
                    request.setShowToast(false);
                    request.setShowLoading(false);
                    request.asyncRequest(new ProductLoneCommentCallback(this, request));
                    return;
                }
                return;
            }
            Map hashMap2 = new LinkedHashMap();
            hashMap2.put("page", "" + page);
            hashMap2.put("pageSize", "" + pageSize);
            hashMap2.put("productId", argument.productId);
            hashMap2.put("mainProductId", argument.mainProductId);
            hashMap2.put("productMedium", argument.productMedium);
            hashMap2.put("filterType", argument.filterType);
            hashMap2.put("labelId", argument.labelId);
            hashMap2.put("sortType", argument.sortType);
            // Screens wider than 1200 send custSize "b", and all others send "s".
            if (StringUtils.getScreenWidth(this.context) > 1200) {
                hashMap2.put("custSize", "b");
            } else {
                hashMap2.put("custSize", "s");
            }
            ProductCommentListRequest request2 = new ProductCommentListRequest(this.context);
            request2.setExtraParams(hashMap2);
            request2.setShowToast(false);
            request2.setShowLoading(false);
            request2.asyncRequest(new ProductCommentListCallback(this, request2));
        }
    }

    /**
     * Checks in order: no context, a finishing Activity, no view callback, no argument. Only the
     * last case also clears enabled.
     */
    final boolean isInvalid() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18701, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.context == null) {
            return true;
        }
        if ((this.context instanceof Activity) && ((Activity) this.context).isFinishing()) {
            return true;
        }
        if (this.callback == null) {
            return true;
        }
        if (this.argument == null) {
            this.enabled = false;
            return true;
        }
        return false;
    }

    public final void setCallback(ProductCommentView callback) {
        this.callback = callback;
    }

    public final void setArgument(ProductCommentArgument argument) {
        this.argument = argument;
    }

    /**
     * The next load asks for page 1, the page on which clearCommentItems and addEndItem act.
     */
    public final void resetPage() {
        this.page = 1;
    }

    public final String getEndFlag() {
        return this.endFlag;
    }

    public final void setEndFlag(String endFlag) {
        this.endFlag = endFlag;
    }
}
