/*
 * Drives a comment detail screen: loads the comment itself, then pages of replies, and merges both
 * into one floor list for the view. getCommentDetail comes first; its callback keeps the detail
 * model and floors, reports log and bottom-bar data, and requests reply page 1. combineFloors adds
 * each reply page to combineList, rebuilding it on page 1 as detail floors, a reply title floor
 * and, when there are no replies, a placeholder floor. like and share send separate requests for
 * the comment named in paramsModel, and a successful like raises the shown count by one.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.model.CommentDetailParamsModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BaseDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.BookDetailMainModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailBottomInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailCommentReplyModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailReplyTitleModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailShareInfoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.ICommentDetailNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.BookCommentDetailOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.BookCommentReplyListOperate;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.CommunityEventParams;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.request.CommunityEventRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentDetailMainLogic {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BookDetailMainModel detailMainModel;
    private ICommentDetailNotify commentDetailNotify;
    private boolean isLoading;
    private RichDiscoveryPageModel richDiscoveryPageModel;
    private int replyPosition = -1;
    private List<DetailCommentReplyModel> replyFloorModels;
    private List detailFloorList;
    /**
     * Passed whole to showMainFloor each time; page 1 clears and rebuilds it, while later pages
     * only append to it.
     */
    private List combineList = new ArrayList();//组合的评论楼层数据

    public CommentDetailMainLogic(ICommentDetailNotify commentDetailNotify) {
        this.commentDetailNotify = commentDetailNotify;
    }

    /**
     * If this is null, requests go out without comment ids, and like and share do nothing.
     */
    private CommentDetailParamsModel paramsModel;

    public void setParamsModel(CommentDetailParamsModel paramsModel) {
        this.paramsModel = paramsModel;
    }

    /**
     * Returns null until a detail response has been stored.
     */
    public DetailShareInfoModel getShareModel() {
        if (detailMainModel != null)
            return detailMainModel.shareInfo;
        return null;
    }

    private DetailBottomInfoModel getBottomModel() {
        if (detailMainModel != null)
            return detailMainModel.bottomInfo;
        return null;
    }


    public void getCommentDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32330, new Class[0], Void.TYPE).isSupported)
            return;
        // Not cleared in this callback; it stays true until the first reply page returns, since a
        // successful detail load goes on to request replies.
        isLoading = true;
        final BookCommentDetailOperate operate = new BookCommentDetailOperate(commentDetailNotify.getContext());
        // With no params model, the operate's id fields are left at their defaults.
        if (paramsModel != null) {
            operate.commentId = paramsModel.commentId;
            operate.clickFrom = paramsModel.clickFrom;
            operate.sourceId = paramsModel.sourceId;
        }
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate}, this, changeQuickRedirect, false, 32342, new Class[]{BookCommentDetailOperate.class}, Void.TYPE).isSupported)
                return;
            if (operate.checkResponse()) {
                detailMainModel = operate.getMainModel();
                bindCommentData();
            } else {
                // A failed detail request shows the error page, and no reply request is made.
                commentDetailNotify.showErrorPage();
            }
        });
    }


    private void bindCommentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32331, new Class[0], Void.TYPE).isSupported)
            return;
        // A missing model or floor list shows the error page and stops here, because combineFloors
        // needs detailFloorList to build anything.
        if(detailMainModel!=null&&detailMainModel.detailFloorList!=null){

        }else{
            commentDetailNotify.showErrorPage();
            return;
        }
        detailFloorList = detailMainModel.detailFloorList;
        if (commentDetailNotify != null)
            commentDetailNotify.onLogShow(detailMainModel.pointInfo);
        if (getBottomModel() != null) {//底部数据
            if (commentDetailNotify != null)
                commentDetailNotify.setBottom(getBottomModel());
        }
        // Replies are requested only after detailFloorList is stored, since combineFloors returns
        // early while it is null.
        getRecommendList("1");
    }

    public void checkAndLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32332, new Class[0], Void.TYPE).isSupported)
            return;
        try {
            if (hasNextPage() && !isLoading) {
                // Example: pageIndex "2" requests "3"; a non-numeric value throws, the catch
                // swallows it, and no request is sent.
                String nextPageIndex = String.valueOf(Integer.parseInt(richDiscoveryPageModel.pageIndex) + 1);
                getRecommendList(nextPageIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getRecommendList(final String page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 32333, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        isLoading = true;
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("page", page);
        requestParams.put("page_size", "10");
        if (paramsModel != null) {
            requestParams.put("comment_id", paramsModel.commentId);
            // comment_type is always sent as "0" here, regardless of paramsModel.
            requestParams.put("comment_type", "0");
            requestParams.put("product_id", paramsModel.productId);
            requestParams.put("main_product_id", paramsModel.mainProductId);
            requestParams.put("sourceId", paramsModel.sourceId);
        }
        final BookCommentReplyListOperate operate = new BookCommentReplyListOperate(commentDetailNotify.getContext(), requestParams);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            if (PatchProxy.proxy(new Object[]{operate, page}, this, changeQuickRedirect, false, 32341, new Class[]{BookCommentReplyListOperate.class, String.class}, Void.TYPE).isSupported)
                return;
            isLoading = false;
            if (operate.checkResponse()) {
                replyFloorModels = operate.getRichBaseFloorModels();
                richDiscoveryPageModel = operate.getRichDiscoveryPageModel();
            } else {
                // On failure the reply list is cleared but richDiscoveryPageModel keeps its
                // previous value, so hasNextPage still reflects the last successful page.
                replyFloorModels = null;
            }
            // Runs on both success and failure, so a failed first page still shows the detail
            // floors, the title floor and the placeholder.
            combineFloors(page);
        });
    }

    /**
     * 组合楼层数据
     */
    private void combineFloors(String page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 32334, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shown until the detail floors exist.
        if (detailFloorList == null || combineList == null) {
            return;
        }
        // Decided by the requested page, not the server's pageIndex.
        if ("1".equals(page)) {//第一页
            combineList.clear();
            // The view's old floors are dropped before the full list is re-sent.
            commentDetailNotify.clearFloors();
            DetailReplyTitleModel replyTitleModel = new DetailReplyTitleModel();
            replyTitleModel.viewType = 9;
            if (detailMainModel != null && detailMainModel.bottomInfo != null) {
                replyTitleModel.replyCount = detailMainModel.bottomInfo.commentNum;
                replyTitleModel.userHeadPic = detailMainModel.bottomInfo.userHeadPic;
                replyTitleModel.certifiedModel = detailMainModel.bottomInfo.certifiedModel;
            }
            // Example: with 3 detail floors and no replies, the list becomes the 3 floors, the
            // title floor and one viewType 10 floor, 5 items in all.
            combineList.addAll(detailFloorList);
            combineList.add(replyTitleModel);
            if (ListUtils.isEmpty(replyFloorModels)) {
                BaseDetailFloorModel model = new BaseDetailFloorModel();
                model.viewType = 10;
                combineList.add(model);
            }
        }
        // On later pages, new replies go after the existing ones; an empty later page adds
        // nothing, but the list is still re-sent with the current hasNextPage.
        if (!ListUtils.isEmpty(replyFloorModels)) {
            combineList.addAll(replyFloorModels);
        }
        commentDetailNotify.showMainFloor(combineList, hasNextPage());
    }

    private boolean hasNextPage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32335, new Class[0], Boolean.TYPE);
        if (proxy.isSupported)
            return (Boolean) proxy.result;
        // True only when the last stored page model has isLastPage equal to "0".
        return richDiscoveryPageModel != null && "0".equals(richDiscoveryPageModel.isLastPage);
    }

    /**
     * 点赞
     */
    public void like() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32336, new Class[0], Void.TYPE).isSupported)
            return;
        if (paramsModel != null) {
            // The click is logged before the request, whatever its outcome.
            AppLogger.logEvent(commentDetailNotify.getContext(), 2400, 7123, "底部点赞按钮");
            CommentUsefulRequest usefulRequest = new CommentUsefulRequest(commentDetailNotify.getContext(), paramsModel.productId, paramsModel.mainProductId, paramsModel.commentId);
            usefulRequest.markUseful();
            usefulRequest.asyncJsonRequest(() -> {
                if (PatchProxy.proxy(new Object[]{usefulRequest}, this, changeQuickRedirect, false, 32340, new Class[]{CommentUsefulRequest.class}, Void.TYPE).isSupported)
                    return;
                if (usefulRequest.checkResponse()) {
                    // checkResponse covers the transport and parsing; isSuccess is the server's
                    // verdict on the like itself, with its reason in tips.
                    if (usefulRequest.isSuccess()) {
                        handleDetailBottomInfo();
                    } else {
                        ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.tips);
                    }
                } else {
                    ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.getErrorMsg());
                }
            });
        }
    }

    private void handleDetailBottomInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32337, new Class[0], Void.TYPE).isSupported)
            return;
        if (commentDetailNotify != null && getBottomModel() != null) {
            DetailBottomInfoModel bottomInfo = getBottomModel();
            if (!TextUtils.isEmpty(bottomInfo.praiseNum)) {
                // Shows the stored count plus one, e.g. "12" becomes "13"; the model's praiseNum
                // itself is not changed, and a non-numeric value throws NumberFormatException
                // here.
                int praiseNum = Integer.parseInt(bottomInfo.praiseNum) + 1;
                commentDetailNotify.setLikeView(String.valueOf(praiseNum), true);
            } else {
                // With no count in the model, the liked state is still shown, but with no number.
                commentDetailNotify.setLikeView("", true);//点赞数还是为空
            }
        }
    }


    public int getReplyPosition() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32338, new Class[0], Integer.TYPE);
        if (proxy.isSupported)
            return (Integer) proxy.result;
        // The reply title floor sits right after the detail floors in combineList, so its index
        // equals their count, e.g. 3 detail floors give 3; before the floors load, this returns 0.
        if (!ListUtils.isEmpty(detailFloorList)) {
            return detailFloorList.size();
        }
        return 0;
    }

    public void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32339, new Class[0], Void.TYPE).isSupported)
            return;
        CommunityEventParams params = new CommunityEventParams(1);
        if (paramsModel != null && commentDetailNotify != null) {
            params.productId = paramsModel.productId;
            params.mainProductId = paramsModel.mainProductId;
            params.commentId = paramsModel.commentId;
            // Here the params model's own commentType is sent, unlike the reply list request.
            params.commentType = String.valueOf(paramsModel.commentType);
            params.shareType = "2";
            CommunityEventRequest shareEventRequest = new CommunityEventRequest(commentDetailNotify.getContext(), params);
            shareEventRequest.setShowToast(false);
            shareEventRequest.setShowLoading(false);
            // A null callback means the result is never checked, and with toasts and loading
            // turned off the user sees nothing either way.
            shareEventRequest.asyncJsonRequest(null);
        }
    }
}
