/*
 * Pages product comments into a list of floors, an optional label floor followed by comment
 * entries, and hands the whole list to a CommentView after each load. setArgument must be called
 * before loadLabels or loadComments do anything. loadComments picks one of two requests by the
 * argument's filter type; the reply is handled either by onCommentsLoaded or by
 * CommentRequestCallback, and both rebuild floors from the label floor plus the accumulated
 * comments. page, lastPage, floors, comments, labelFloor and commentInfo are package-visible and
 * written directly by the two callback classes, so all three share one mutable state. Each method
 * first asks PatchProxy whether a patch replaces it, and when the result is isSupported the
 * patch's result stands in for the body.
 */
package com.dangdang.buy2.magicproduct.comment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.request.ProductCommentListRequest;
import com.dangdang.buy2.magicproduct.request.LongCommentListRequest;
import com.dangdang.buy2.magicproduct.model.CommentFloor;
import com.dangdang.buy2.magicproduct.model.CommentLabelFloorModel;
import com.dangdang.buy2.magicproduct.model.ProductCommentArgument;
import com.dangdang.buy2.magicproduct.model.ProductCommentInfoEntity;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.ProductCommentLabel;
import com.dangdang.request.CommentQuickLabelRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class CommentListPresenter implements CommentPresenter {
    /**
     * Static hook read by every PatchProxy.proxy call in this class; each call passes its own
     * method id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One-based page sent with the next request. refresh and selectLabel set it back to 1, and
     * successful non-empty loads increment it, e.g. page 1 returning 15 comments that are not the
     * last page makes it 2.
     */
    int page = 1;
    /**
     * Passed to loadComments and selectLabel by refresh and by label clicks; it stays empty until
     * setCommentKey is called.
     */
    private String commentKey = "";
    final CommentView view;
    private final Context context;
    /**
     * The list handed to view.showFloors. Page-1 loads clear it and put the label floor first.
     */
    List<CommentFloor> floors;
    /**
     * Comments accumulated across pages; cleared only by page-1 loads and by reset.
     */
    List<CommentFloor> comments;
    /**
     * Built by LabelRequestCallback; null until labels arrive, and null again after reset.
     */
    CommentLabelFloorModel labelFloor;
    /**
     * Set by CommentRequestCallback and read by LabelRequestCallback to decide whether to skip the
     * label floor.
     */
    ProductCommentInfoEntity commentInfo;
    boolean lastPage;
    /**
     * Request parameters; while null, loadLabels and loadComments return without doing anything,
     * and selectLabel overwrites its filter, label and sort fields.
     */
    ProductCommentArgument argument;
    /**
     * Last label clicked; once set, refresh re-applies it instead of doing a plain reload.
     */
    private ProductCommentLabel selectedLabel;

    public final void setCommentKey(String str) {
        this.commentKey = str;
    }

    /**
     * The context is captured once from the view; if it is null, isUnavailable blocks every later
     * load and click.
     */
    private CommentListPresenter(CommentView view) {
        this.view = view;
        this.context = this.view.getContext();
        this.floors = new ArrayList();
        this.comments = new ArrayList();
    }

    public static CommentListPresenter newInstance(CommentView view) {
        // A patched result is returned as is; otherwise a new presenter is built around the view.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 19208, new Class[]{CommentView.class}, CommentListPresenter.class);
        if (result.isSupported) {
            return (CommentListPresenter) result.result;
        }
        return new CommentListPresenter(view);
    }

    @Override
    public final boolean isLastPage() {
        return this.lastPage;
    }

    @Override
    public final void reset() {
        // Clears floors and comments and drops labelFloor and commentInfo, but leaves page,
        // lastPage, argument and selectedLabel untouched.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19209, new Class[0], Void.TYPE).isSupported) {
            if (this.floors != null) {
                this.floors.clear();
            }
            if (this.comments != null) {
                this.comments.clear();
            }
            this.labelFloor = null;
            this.commentInfo = null;
        }
    }

    @Override
    public final void loadLabels(String commentKey) {
        // Requests the labels quietly, with no toast and no loading indicator;
        // LabelRequestCallback later inserts the label floor at the front of floors. Unlike
        // loadComments, this method does not check isUnavailable.
        if (!PatchProxy.proxy(new Object[]{commentKey}, this, changeQuickRedirect, false, 19210, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (this.argument == null) {
                return;
            }
            CommentQuickLabelRequest request = new CommentQuickLabelRequest(this.context);
            request.setParams(this.argument.productId, this.argument.mainProductId, commentKey, this.argument.categoryPath);
            request.setShowToast(false);
            request.setShowLoading(false);
            request.asyncJsonRequest(new LabelRequestCallback(this, request, commentKey));
        }
    }

    @Override
    public final void loadComments(String productId) {
        // The productId parameter is sent as the focus product id and is carried to the reply
        // handler as its commentKey.
        if (!PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 19211, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (isUnavailable()) {
                return;
            }
            // Filter type "6" uses LongCommentListRequest with a fixed sortType of "1"; any other
            // value uses ProductCommentListRequest with the argument's filter, label and sort
            // values.
            if (this.argument.filterType.equals("6")) {
                if (!PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 19214, new Class[]{String.class}, Void.TYPE).isSupported) {
                    LongCommentListRequest request = new LongCommentListRequest(this.context);
                    request.setFocusProductId(productId);
                    Map params;
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19216, new Class[0], Map.class);
                    if (result.isSupported) {
                        params = (Map) result.result;
                    } else {
                        // The LinkedHashMap keeps parameters in insertion order; with page 3,
                        // "page" is sent as "3" and pageSize as "15".
                        params = new LinkedHashMap();
                        params.put("productId", this.argument.productId);
                        params.put("mainProductId", this.argument.mainProductId);
                        params.put("productMedium", this.argument.productMedium);
                        params.put("sortType", "1");
                        params.put("page", "" + this.page);
                        params.put("pageSize", "15");
                    }
                    request.setExtraParams(params);
                    request.setShowToast(false);
                    request.setShowLoading(false);
                    // The lambda passes productId on as onCommentsLoaded's commentKey.
                    request.asyncJsonRequest(() -> onCommentsLoaded(request, productId));
                }
            } else if (!PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, 19212, new Class[]{String.class}, Void.TYPE).isSupported) {
                ProductCommentListRequest request2 = new ProductCommentListRequest(this.context);
                request2.setFocusProductId(productId);
                Map params2;
                PatchProxyResult result2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19213, new Class[0], Map.class);
                if (result2.isSupported) {
                    params2 = (Map) result2.result;
                } else {
                    params2 = new LinkedHashMap();
                    params2.put("page", "" + this.page);
                    params2.put("pageSize", "15");
                    params2.put("productId", this.argument.productId);
                    params2.put("mainProductId", this.argument.mainProductId);
                    params2.put("productMedium", this.argument.productMedium);
                    params2.put("filterType", this.argument.filterType);
                    params2.put("labelId", this.argument.labelId);
                    params2.put("sortType", this.argument.sortType);
                    if (StringUtils.getScreenWidth(this.context) > 1200) {
                        params2.put("custSize", "");
                    } else {
                        params2.put("custSize", "");
                    }
                }
                request2.setExtraParams(params2);
                request2.setShowToast(false);
                request2.setShowLoading(false);
                // The reply is handled by CommentRequestCallback, which writes straight into this
                // presenter's fields.
                request2.asyncJsonRequest(new CommentRequestCallback(this, request2, productId));
            }
        }
    }

    /**
     * Handles the long-comment reply and does nothing if checkResponse fails. A page-1 reply
     * rebuilds floors from scratch with the label floor at index 0, while later pages append to
     * the existing lists.
     */
    private void onCommentsLoaded(LongCommentListRequest request, String commentKey) {
        if (!PatchProxy.proxy(new Object[]{request, commentKey}, this, changeQuickRedirect, false, 19223, new Class[]{LongCommentListRequest.class, String.class}, Void.TYPE).isSupported && request.checkResponse()) {
            int longCommentCount = request.longCommentCount;
            if (this.page == 1) {
                this.floors.clear();
                this.comments.clear();
                if (this.labelFloor != null) {
                    // On page 1 with commentKey "0" and no long comments, the label floor loses
                    // its product label info when it has no default labels.
                    if (ListUtils.isEmpty(this.labelFloor.getDefaultLabels()) && ListUtils.isEmpty(this.labelFloor.getDefaultLabels()) && this.labelFloor.getProductLabelInfo() != null && "0".equals(commentKey) && longCommentCount == 0) {
                        this.labelFloor.setProductLabelInfo(null);
                    }
                    this.floors.add(this.labelFloor);
                }
            }
            // A zero count adds the empty floor, which only happens on page 1, so page and
            // lastPage stay unchanged. Otherwise lastPage is set from the "1" flag, and page
            // advances only while more pages remain, e.g. page 1 with the flag "0" becomes page 2.
            if (longCommentCount == 0) {
                addEmptyFloor();
            } else {
                if (!ListUtils.isEmpty(request.getComments())) {
                    this.comments.addAll(request.getComments());
                }
                this.lastPage = request.getIsLastPage().equals("1");
                if (!this.lastPage) {
                    this.page++;
                }
            }
            // The accumulated comments go after the label floor, and the whole list is pushed to
            // the view.
            this.floors.addAll(this.comments);
            this.view.showFloors(this.floors);
        }
    }

    /** Adds the empty-state floor when the first page has no comments. */
    final void addEmptyFloor() {
        // Only on page 1: it marks lastPage so isLastPage reports true, and appends a floor of
        // view type 5. On later pages it does nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19215, new Class[0], Void.TYPE).isSupported && this.page == 1) {
            this.lastPage = true;
            CommentFloor commentFloor = new CommentFloor();
            commentFloor.setViewType(5);
            this.floors.add(commentFloor);
        }
    }

    @Override
    public final void setArgument(ProductCommentArgument productCommentArgument) {
        // Only the reference is stored, so selectLabel's setters change the caller's object too.
        this.argument = productCommentArgument;
    }

    private boolean isUnavailable() {
        // True when there is no context, the context is a finishing Activity, or no argument has
        // been set; this gates loadComments and onClick.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19217, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.context == null) {
            return true;
        }
        if (this.context instanceof Activity && ((Activity) this.context).isFinishing()) {
            return true;
        }
        return this.argument == null;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each return path below calls onClickEventExit and trackViewOnClick, which keeps the
        // enter and exit calls paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19218, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (isUnavailable()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Object tag = view.getTag();
        // Only non-ImageView views with a tag are treated as label clicks.
        if (view.getTag() != null && !(view instanceof ImageView)) {
            // A tag of 6 marks a comment label view; the label itself is stored under Integer.MIN_VALUE
            if ((tag instanceof Integer) && ((Integer) tag).intValue() == 6) {
                // Kept in selectedLabel so that refresh can apply the same label again later.
                this.selectedLabel = (ProductCommentLabel) view.getTag(Integer.MIN_VALUE);
                // The log event goes out only when hosted by MagicProductActivity; floor and tab
                // are sent empty and labelName carries the chosen label.
                if (this.context instanceof MagicProductActivity) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap(16);
                    linkedHashMap.put("floor", "");
                    linkedHashMap.put("labelName", this.selectedLabel.name);
                    linkedHashMap.put("tab", "");
                    ((MagicProductActivity) this.context).postlog(4028, linkedHashMap);
                }
                // Uses the stored commentKey, not anything taken from the clicked view.
                selectLabel(this.selectedLabel, this.commentKey);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19222, new Class[]{View.class}, Void.TYPE).isSupported && view.getTag(R.id.tag_magic_img_carry) != null) {
            Object tag2 = view.getTag(R.id.tag_magic_img_carry);
            if (tag2 instanceof Integer) {
                ((Integer) tag2).intValue();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void refresh() {
        // With a label selected, this delegates to selectLabel, which does the same paging reset;
        // otherwise it resets paging, clears the view and reloads using commentKey as the product
        // id.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19219, new Class[0], Void.TYPE).isSupported) {
            if (this.selectedLabel != null) {
                selectLabel(this.selectedLabel, this.commentKey);
                return;
            }
            this.page = 1;
            this.lastPage = false;
            this.view.clearFloors();
            loadComments(this.commentKey);
        }
    }

    @Override
    public final void selectLabel(ProductCommentLabel label, String commentKey) {
        // argument must already be set, since it is dereferenced unchecked. Copying the label's
        // filter type into it also decides which request kind loadComments uses next; the label
        // floor's highlighted name follows the label.
        if (!PatchProxy.proxy(new Object[]{label, commentKey}, this, changeQuickRedirect, false, 19220, new Class[]{ProductCommentLabel.class, String.class}, Void.TYPE).isSupported) {
            this.page = 1;
            this.lastPage = false;
            this.view.clearFloors();
            this.argument.setFilterType(label.filter_type);
            this.argument.setLabelId(label.label_id);
            this.argument.setLabeName(label.name);
            this.argument.setSortType(label.sortType);
            if (this.labelFloor != null) {
                this.labelFloor.setSelectLabelName(label.name);
            }
            loadComments(commentKey);
        }
    }

    @Override
    public final void showLabelFloor(String name, CommentLabelFloorModel labelFloorModel) {
        if (!PatchProxy.proxy(new Object[]{name, labelFloorModel}, this, changeQuickRedirect, false, 19221, new Class[]{String.class, CommentLabelFloorModel.class}, Void.TYPE).isSupported) {
            // Forwards the name and model to the view unchanged.
            this.view.showLabelFloor(name, labelFloorModel);
        }
    }
}
