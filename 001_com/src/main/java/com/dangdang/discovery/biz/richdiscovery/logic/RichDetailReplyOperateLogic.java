/*
 * Handles the reply list on a comment detail page: liking replies, opening the reply input,
 * opening header links and loading pages of replies. onClick routes on the clicked view's Integer
 * tag: praise sends a like request and updates the like icon and count in place, and applyComment
 * first checks login, then fills an InputReplyModel from the tagged reply and shows the input
 * dialog. A String tag under tag_detail_comment_reply_header is dispatched as a URL. saveParams
 * supplies the ids that every list request uses, so it must run before getDetailCommentReplyList.
 * The stored page model and the isLoading flag then drive hasNextPage and checkAndLoadMore, and
 * results and errors go back through the notify object given to the constructor.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.model.buyGoodBook.PageInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailReplyModel;
import com.dangdang.discovery.biz.richdiscovery.model.InputReplyModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichCommentDetailReplyNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.RichCommentDetailReplyOperate;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 富发现详情跟帖作逻辑<br>
 */
@NBSInstrumented
public class RichDetailReplyOperateLogic implements IRichDetailReplyOperateLogic {
    /**
     * Each method passes this to PatchProxy.proxy first; when the result reports isSupported, the
     * method stops there, and the boolean methods return the proxied result instead of running
     * their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Values compared with a view's Integer tag in onClick: 1 likes the reply and 2 opens the
     * reply input. Any other Integer, including EVENT_HEADER's 3, falls to the default branch and
     * does nothing.
     */
    public static final int EVENT_PRAISE = 1;
    public static final int EVENT_ITEM = 2;
    public static final int EVENT_HEADER = 3;
    /*回复操作*/
    private ReplyInputDialogFragment inputDialogFragment;
    /**
     * Ids stored by saveParams and passed unchanged into each list request, including the later
     * pages that checkAndLoadMore asks for.
     */
    private String mCommentId;
    private String mReplyId;
    private String mProductId;
    private String mMainProductId;
    private String mProductCategory;
    /**
     * True from the start of a list request until its callback runs; checkAndLoadMore reads it so
     * that only one page request runs at a time.
     */
    boolean isLoading;


    /**
     * Time of the last click that was let through; it stays 0 until the first one.
     */
    private long mLastClickTime;
    IRichCommentDetailReplyNotify richCommentDetailReplyNotify;
    private Context mContext;
    /**
     * Page info from the latest successful list response. It is null until then, which makes
     * hasNextPage return false.
     */
    PageInfoModel bookCommentDetailPageModel;


    /**
     * getActivity is called on notify here without a null check, so a null notify fails at
     * construction even though checkActivity tests for null later.
     */
    public RichDetailReplyOperateLogic(final IRichCommentDetailReplyNotify notify) {
        richCommentDetailReplyNotify = notify;
        mContext = richCommentDetailReplyNotify.getActivity();
    }


    @Override
    public void saveParams(String commentId, String replyId, String productId, String mainProductId, String productCategory) {
        mCommentId = commentId;
        mReplyId = replyId;
        mProductId = productId;
        mMainProductId = mainProductId;
        mProductCategory = productCategory;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every early exit in this method calls both onClickEventExit and trackViewOnClick, the
        // same pair that ends the normal path, so each click's instrumentation is always closed.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32433, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (isFastDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (checkActivity()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Object obj = v.getTag();
        if (obj == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tag that is not an Integer skips the switch. The header URL tag below is checked
        // either way, so one view could both trigger an action and open a link.
        if (obj instanceof Integer) {
            int event = (int) obj;
            switch (event) {
                case EVENT_PRAISE:
                    //  点赞
                    praise(v);
                    break;
                case EVENT_ITEM:
                    //  回复
                    applyComment(v);
                    break;
                default:
                    break;
            }
        }

        // The header link lives under its own tag key, separate from the event tag; an empty
        // string opens nothing.
        Object tagHeader = v.getTag(R.id.tag_detail_comment_reply_header);
        if (tagHeader instanceof String) {
            String url = (String) tagHeader;
            if (!StringUtils.isEmpty(url)) {
                UrlDispatcher.getInstance().resolveAction(mContext, url).dispatch();
            }

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 回复跟帖
     */
    private void applyComment(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32434, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the user is not logged in, checkLogin opens the login page and returns false, so no
        // reply dialog appears.
        if (!checkLogin()) {
            return;
        }
        // The reply model is stored on the view under the key Integer.MIN_VALUE; any other tag
        // type leaves the click without effect.
        if (v != null && v.getTag(Integer.MIN_VALUE) != null && v.getTag(Integer.MIN_VALUE) instanceof BookCommentDetailReplyModel) {
            BookCommentDetailReplyModel replyModel = (BookCommentDetailReplyModel) v.getTag(Integer.MIN_VALUE);
            if (replyModel != null) {
                // The logged title tells a click on a reply floor apart from a click on the
                // original comment floor.
                String pageTitle = "title=原评论楼层点击";
                if (replyModel.isReplyFloor()) {
                    pageTitle = "title=回复楼层点击";
                }
                AppLogger.logEvent(mContext, 2403, 7033, "", "", 0, pageTitle, "");
                // The new reply targets the clicked reply: its author becomes repliedCustId and
                // toReplyName, and its id becomes toReplyId, while the top reply, product and
                // comment ids are copied over so the post lands in the same thread.
                InputReplyModel inputReplyModel = new InputReplyModel();
                inputReplyModel.repliedCustId = replyModel.replierId;
                inputReplyModel.toReplyId = replyModel.replyId;
                inputReplyModel.toReplyName = replyModel.replierName;
                inputReplyModel.toTopReplyId = replyModel.toTopReplyId;
                inputReplyModel.productId = replyModel.productId;
                inputReplyModel.commentId = replyModel.commentId;
                inputReplyModel.mainProductId = replyModel.mainProductId;
                inputReplyModel.productCategory = replyModel.productCategory;
                showInputFragment(inputReplyModel);
            }
        }
    }

    /**
     * 显示回复窗口
     */
    private void showInputFragment(InputReplyModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32435, new Class[]{InputReplyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkActivity()) {
            return;
        }
        if (inputDialogFragment == null) {
            inputDialogFragment = new ReplyInputDialogFragment();
        }
        inputDialogFragment.setData(model);
        // The listener is set again on every call and refreshes the reply list through notify once
        // a reply is posted.
        if (richCommentDetailReplyNotify != null) {
            final FragmentManager manager = richCommentDetailReplyNotify.getActivity().getSupportFragmentManager();
            final RichDetailReplyOperateLogic logic = this;
            inputDialogFragment.setReplyListener(new ReplyInputDialogFragment.OnReplyListener() {
                @Override
                public void onReplyComplete() {
                    if (PatchProxy.proxy(new Object[0], logic, changeQuickRedirect, false, 32442, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    logic.richCommentDetailReplyNotify.refreshDetailCommentReplyList();
                }
            });

            // When the dialog is already added, this call dismisses it instead of showing it
            // again, so repeated calls toggle it.
            if (inputDialogFragment.isAdded()) {
                inputDialogFragment.dismiss();
            } else {
                inputDialogFragment.show(manager, "");
            }
        }
    }

    /**
     * 评论点赞
     */
    private void praise(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32436, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkActivity()) {
            return;
        }
        // Both tags are required: Integer.MIN_VALUE holds the reply model and Integer.MAX_VALUE
        // holds the container view that holds the count and icon views found below.
        if (view != null && view.getTag(Integer.MIN_VALUE) != null && view.getTag(Integer.MAX_VALUE) != null && view.getTag(Integer.MIN_VALUE) instanceof BookCommentDetailReplyModel) {
            BookCommentDetailReplyModel replyModel = (BookCommentDetailReplyModel) view.getTag(Integer.MIN_VALUE);
            if (replyModel != null) {
                String pageTitle = "title=评论楼层点赞";
                if (replyModel.isReplyFloor()) {
                    pageTitle = "title=回复楼层点赞";
                }
                AppLogger.logEvent(mContext, 2403, 7123, "", "", 0, pageTitle, "");
                final CommentUsefulRequest usefulRequest = new CommentUsefulRequest(mContext, replyModel.productId, replyModel.mainProductId, replyModel.commentId);
                usefulRequest.setReplyId(replyModel.replyId);
                View viewContainer = (View) view.getTag(Integer.MAX_VALUE);
                final TextView tvPraise = (TextView) viewContainer.findViewById(R.id.tv_praise_num);
                final EasyTextView easyTextView = (EasyTextView) viewContainer.findViewById(R.id.etv_comment_praise);
                final BookCommentDetailReplyModel finalReplyModel = replyModel;
                // markUseful is set before the request is sent; the reply id set above narrows the
                // like from the comment to this one reply.
                usefulRequest.markUseful();
                usefulRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {

                    @Override
                    public void callBack() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32443, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // A failed response shows getErrorMsg, and a response that parses but is
                        // not successful shows the server's tips; neither case changes the model
                        // or the views.
                        if (usefulRequest.checkResponse()) {
                            if (usefulRequest.isSuccess()) {

                                if (finalReplyModel != null) {
                                    // The update is local and is not reloaded: for example
                                    // likeCount 4 becomes 5 and the count view shows "5". Because
                                    // the count has just been incremented from a non-negative
                                    // value, the count stays visible.
                                    finalReplyModel.isLike = 1;
                                    finalReplyModel.likeCount++;
                                    easyTextView.setText(R.string.icon_font_646);
                                    easyTextView.setTextColor(Color.parseColor("#" + "FF5E55"));
                                    ViewUtils.setVisibility(tvPraise, finalReplyModel.likeCount > 0 ? View.VISIBLE : View.GONE);
                                    tvPraise.setText("" + finalReplyModel.likeCount);
                                }
                            } else {
                                ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.tips);
                            }
                        } else {
                            ToastManager.getInstance(DDApplication.getInstance()).show(usefulRequest.getErrorMsg());
                        }
                    }
                });
            }

        }
    }

    @Override
    public void getDetailCommentReplyList(String pageIndex, String pageSize) {
        if (PatchProxy.proxy(new Object[]{pageIndex, pageSize}, this, changeQuickRedirect, false, 32437, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (checkActivity()) {
            return;
        }
        // Set before the request is built so a scroll that arrives during the request cannot start
        // the same page again.
        isLoading = true;
        final RichCommentDetailReplyOperate operate = new RichCommentDetailReplyOperate(mContext, pageIndex, pageSize, mCommentId, mReplyId, mProductId, mMainProductId, mProductCategory);
        // Loading and toast are turned off, so a failure shows only through showErrorPage.
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32444, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                isLoading = false;
                if (operate.checkResponse()) {
                    // The page model is replaced on each response. When a checked response carries
                    // no page model, neither bindData nor showErrorPage is called.
                    bookCommentDetailPageModel = operate.getPageModel();
                    if (bookCommentDetailPageModel != null) {
                        richCommentDetailReplyNotify.bindData(operate.getReplyModelList(), hasNextPage());
                    }
                } else {
                    richCommentDetailReplyNotify.showErrorPage();
                }
            }
        });
    }

    /**
     * 判断是否快速点击
     */
    public boolean isFastDoubleClick() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32438, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Uses the absolute gap so that a clock set backwards still compares. A click 1–499 ms
        // after the last accepted one is rejected and does not move mLastClickTime: with the last
        // click at 1000, a click at 1300 (gap 300) is dropped and one at 1600 (gap 600) is
        // accepted. A gap of exactly 0 is accepted.
        long currentTime = System.currentTimeMillis();
        long millis = Math.abs(currentTime - mLastClickTime);
        if (0L < millis && millis < 500L) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }

    /**
     * 判断页面是否不可用
     */
    private boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32439, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True means the page can't be used: no notify, no context, or an Activity that is
        // finishing. A context that is not an Activity counts as usable.
        if (richCommentDetailReplyNotify == null) {
            return true;
        }
        if (mContext == null) {
            return true;
        }
        return mContext instanceof Activity && ((Activity) mContext).isFinishing();
    }

    @Override
    public boolean hasNextPage() {
        // Only isLastPage equal to 0 means more pages; any other value, or no response yet, stops
        // paging.
        return bookCommentDetailPageModel != null && bookCommentDetailPageModel.isLastPage == 0;
    }

    @Override
    public void checkAndLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (hasNextPage() && !isLoading) {
                // Asks for the page after the last loaded one with the same size, for example
                // pageIndex 2 and pageSize 20 lead to a request for "3" and "20".
                int pageIndex = bookCommentDetailPageModel.pageIndex + 1;
                int pageSize = bookCommentDetailPageModel.pageSize;
                getDetailCommentReplyList(String.valueOf(pageIndex), String.valueOf(pageSize));
            }
        } catch (Exception e) {
            // Any exception while building the next request is printed and then dropped, so
            // loading more fails without crashing the list.
            e.printStackTrace();
        }
    }

    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32441, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Opens the login page through the URL dispatcher and returns false. The caller does not
        // retry after the user logs in.
        if (!DataHelper.isUserLoggedIn(mContext)) {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").dispatch();
            return false;
        }
        return true;
    }

}
