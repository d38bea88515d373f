/*
 * Shows the detail page of one comment as a two-column staggered feed, with a bottom bar for
 * likes, the reply count, sharing and a reply input. onCreate binds the views, then initData wires
 * the click handlers, creates CommentDetailMainLogic with this activity as its
 * ICommentDetailNotify, reads the intent extras into a CommentDetailParamsModel and asks for the
 * detail. The logic answers through showMainFloor, setBottom, setLikeView, clearFloors and
 * showErrorPage, and the reply and share paths later read the paramsModel and bottomInfoModel
 * stored along the way. An optional task timer view is attached when the intent asks for it. Most
 * methods first offer the call to PatchProxy and run their own body only when no redirect handles
 * it.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.RichCommentDetailFactory;
import com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.logic.CommentDetailMainLogic;
import com.dangdang.discovery.biz.richdiscovery.model.CommentDetailParamsModel;
import com.dangdang.discovery.biz.richdiscovery.model.InputReplyModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.DetailReplyEvent;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailBottomInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailShareInfoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.ICommentDetailNotify;
import com.dangdang.discovery.biz.richdiscovery.widget.BookFeedDecoration;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * The activity is the click listener for every bottom-bar view and the notify target its logic
 * object reports to.
 */
@NBSInstrumented
public class RichCommentDetailActivity extends NormalActivity implements View.OnClickListener, ICommentDetailNotify {

    /**
     * Number of columns in the feed. findLastVisibleItemPositions rejects an array shorter than
     * the span count, so lastVisibleItemInfo must keep at least this many slots.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Static redirect read by the PatchProxy.proxy calls. When a call is reported as supported,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private EasyTextView etvBack;
    private EasyTextView etvShare;
    private LinearLayout lyLikeContent;
    private EasyTextView etvLikeIcon;
    private LinearLayout lyMessageContent;
    private RecyclerView mRecyclerView;
    /**
     * Shared by the load-more scroll check, showMainFloor and clearFloors.
     */
    DDCommonAdapter mAdapter;

    /**
     * Created in initData. Callbacks null-check it before they call into it.
     */
    CommentDetailMainLogic mainLogic;

    private TextView tvLike;
    private TextView tvMessage;
    private TextView tvInputTip;

    /**
     * Built once from the intent extras in getIntentParams. The reply and share paths read it, so
     * it must exist before they run.
     */
    private CommentDetailParamsModel paramsModel;

    /**
     * Largest adapter position last seen on screen. It is compared with itemCount - 1 to trigger
     * paging.
     */
    int lastVisibleItemIndex;
    /**
     * Reused buffer that receives one last-visible position per span.
     */
    private int[] lastVisibleItemInfo = new int[2];
    /**
     * Created on the first reply request and reused after that. Each request replaces its data and
     * listener.
     */
    private ReplyInputDialogFragment inputDialogFragment;
    /**
     * Last non-null model passed to setBottom. Its userId is the default replied customer for a
     * comment-level reply.
     */
    private DetailBottomInfoModel bottomInfoModel;
    /**
     * Built on the first share tap that finds a share model, then reused, so later taps show the
     * content captured the first time.
     */
    private SharePopupWindow mSharePopup;
    private TaskTimeView taskTimeView;
    /**
     * True only when attachToGroup reported success. onStop and onDestroy touch the timer counter
     * only when it is true.
     */
    private boolean isAddTaskView = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts outside the patch check, so it runs even when a redirect takes over
        // onCreate; the matching end call follows the block.
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31539, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_rich_comment_detail);
            setAutoIndexShow(false);
            setPageId(2400);

            // initView must come before initData, because initData attaches listeners to the views
            // found here.
            initView();
            initData();

            // Runs last, after the content view exists, because it looks up the
            // rich_task_time_layout container.
            initTaskView();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initTaskView() {
        // Does nothing unless the intent carries show_task_time=true; the default is false.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31540, new Class[0], Void.TYPE).isSupported && getIntent().getBooleanExtra("show_task_time", false)) {
            // The singleton manager may have no view to offer, so the null check below guards the
            // attach.
            this.taskTimeView = TaskTimeManager.getInstance().getView();
            if (this.taskTimeView != null) {
                this.isAddTaskView = this.taskTimeView.attachToGroup((ViewGroup) findViewById(R.id.rich_task_time_layout));
            }
        }
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31541, new Class[0], Void.TYPE).isSupported) {
            this.etvBack = (EasyTextView) findViewById(R.id.etv_back);
            this.etvShare = (EasyTextView) findViewById(R.id.etv_share);
            this.lyLikeContent = (LinearLayout) findViewById(R.id.ly_like_content);
            this.etvLikeIcon = (EasyTextView) findViewById(R.id.etv_like_icon);
            this.lyMessageContent = (LinearLayout) findViewById(R.id.ly_message_content);
            this.mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            this.tvLike = (TextView) findViewById(R.id.tv_like);
            this.tvMessage = (TextView) findViewById(R.id.tv_message);
            this.tvInputTip = (TextView) findViewById(R.id.tv_input_tip);
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31542, new Class[0], Void.TYPE).isSupported) {
            this.etvBack.setOnClickListener(this);
            this.etvShare.setOnClickListener(this);
            this.lyLikeContent.setOnClickListener(this);
            this.lyMessageContent.setOnClickListener(this);
            this.tvInputTip.setOnClickListener(this);
            this.mainLogic = new CommentDetailMainLogic(this);
            // Two vertical columns, matching SPAN_COUNT.
            this.mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(SPAN_COUNT, StaggeredGridLayoutManager.VERTICAL));
            this.mRecyclerView.addItemDecoration(new BookFeedDecoration());
            this.mAdapter = new DDCommonAdapter(this);
            // One factory both creates the item holders and binds the models to them.
            RichCommentDetailFactory factory = new RichCommentDetailFactory(this);
            this.mAdapter.addFactory(factory);
            this.mAdapter.setModelBinder(factory);
            mRecyclerView.setAdapter(this.mAdapter);

            // Load the next page once the last item becomes visible
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (!PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 31562, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        super.onScrollStateChanged(recyclerView, newState);
                        RichCommentDetailActivity.this.lastVisibleItemIndex = RichCommentDetailActivity.this.getLastVisibleItem();
                        // Example: with 10 items, a last visible position of 9 triggers
                        // checkAndLoadMore. This fires on every scroll-state change while the end
                        // is visible, so the same page can be requested more than once.
                        if (RichCommentDetailActivity.this.lastVisibleItemIndex == RichCommentDetailActivity.this.mAdapter.getItemCount() - 1 && RichCommentDetailActivity.this.mainLogic != null) {
                            RichCommentDetailActivity.this.mainLogic.checkAndLoadMore();
                        }
                    }
                }
            });

            // Gives the input hint an 18dp rounded, solid grey background.
            ShapeBuilder.create().setCornerRadius((float) DensityUtils.dip2px(RichCommentDetailActivity.this, 18)).setSolidColor(Color.parseColor("#f7f7f7")).applyTo(this.tvInputTip);

            // The params must reach mainLogic before getCommentDetail, which runs next.
            getIntentParams();

            this.mainLogic.getCommentDetail();
        }
    }

    /**
     * A missing extra leaves the matching field null. Nothing here checks for that.
     */
    private void getIntentParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31543, new Class[0], Void.TYPE).isSupported) {
            this.paramsModel = new CommentDetailParamsModel();
            this.paramsModel.commentId = getIntent().getStringExtra("commentId");
            this.paramsModel.productId = getIntent().getStringExtra("productId");
            this.paramsModel.mainProductId = getIntent().getStringExtra("mainProductId");
            this.paramsModel.productCategory = getIntent().getStringExtra("productCategory");
            this.paramsModel.clickFrom = getIntent().getStringExtra("clickFrom");
            this.paramsModel.sourceId = getIntent().getStringExtra("sourceId");
            this.mainLogic.setParamsModel(this.paramsModel);
        }
    }


    /**
     * Returns the highest last-visible position across the spans, or 0 when there is no layout
     * manager.
     */
    final int getLastVisibleItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31544, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        RecyclerView.LayoutManager layoutManager = this.mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return 0;
        }
        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(this.lastVisibleItemInfo);
        int last = 0;
        for (int value : this.lastVisibleItemInfo) {
            // Positions of 0 or below are skipped, so an empty span's -1 never wins. Example: [7,
            // 8] gives 8, and [-1, -1] gives 0.
            if (value > 0) {
                last = Math.max(last, value);
            }
        }
        return last;
    }

    /**
     * Replaces the whole list with the one from the logic object. It also clears any error layout.
     */
    @Override
    public void showMainFloor(List list, boolean hasMore) {
        if (!PatchProxy.proxy(new Object[]{list, new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31545, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            dismissErrorLayout();
            if (this.mAdapter != null) {
                // The old load-more footer is removed before the new data is set. It is added back
                // only when hasMore is true, so a last page ends without a footer.
                this.mAdapter.removeLoadMore();
                this.mAdapter.setData(list);
                if (hasMore) {
                    this.mAdapter.showLoadMore(new Object());
                }
            }
        }
    }

    private boolean checkLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31546, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (DataHelper.isUserLoggedIn(this)) {
            return true;
        }
        UrlDispatcher.getInstance().resolveAction(this, "login://").execute();
        return false;
    }

    public void onEventMainThread(DetailReplyEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31547, new Class[]{DetailReplyEvent.class}, Void.TYPE).isSupported) {
            // Replies to a feed item arrive as a DetailReplyEvent and go through the same path as
            // the bottom input.
            showInputFragment(event);
        }
    }

    /**
     * A null event, or one marked isCommentReply, replies to the comment itself. Any other event
     * replies to a specific reply.
     */
    private void showInputFragment(DetailReplyEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 31548, new Class[]{DetailReplyEvent.class}, Void.TYPE).isSupported && checkLogin()) {
            InputReplyModel replyModel = new InputReplyModel();
            if (this.bottomInfoModel != null) {
                replyModel.repliedCustId = this.bottomInfoModel.userId;
            }
            // For a reply-to-reply, the event's target user overrides the comment author set from
            // bottomInfoModel just above.
            if (!(event == null || event.isCommentReply)) {
                replyModel.toReplyId = event.toReplyId;
                replyModel.toReplyName = event.toReplyName;
                replyModel.repliedCustId = event.toReplyUserId;
                replyModel.toTopReplyId = event.toTopReplyId;
            }
            replyModel.productId = this.paramsModel.productId;
            replyModel.mainProductId = this.paramsModel.mainProductId;
            replyModel.commentId = this.paramsModel.commentId;
            replyModel.productCategory = this.paramsModel.productCategory;
            if (this.inputDialogFragment == null) {
                this.inputDialogFragment = new ReplyInputDialogFragment();
            }
            this.inputDialogFragment.setData(replyModel);
            // Only a comment-level reply installs a listener, which refreshes the recommend list
            // with "1". Reply-to-reply clears that listener.
            if (event == null || event.isCommentReply) {
                this.inputDialogFragment.setReplyListener(() -> {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31561, new Class[0], Void.TYPE).isSupported && this.mainLogic != null) {
                        this.mainLogic.getRecommendList("1");
                    }
                });
            } else {
                this.inputDialogFragment.setReplyListener(null);
            }
            // If the dialog is already shown, this call dismisses it instead of showing it again.
            // The new data set above is still applied.
            if (this.inputDialogFragment.isAdded()) {
                this.inputDialogFragment.dismiss();
            } else {
                this.inputDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void showErrorPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31549, new Class[0], Void.TYPE).isSupported) {
            // Reverses dismissErrorLayout in showMainFloor. A tap on the error layout comes back
            // through errorLayoutOnClick.
            visibleErrorLayout();
        }
    }

    @Override
    public void setLikeView(String strPraiseNum, boolean isPraise) {
        if (!PatchProxy.proxy(new Object[]{strPraiseNum, new Byte(isPraise ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31550, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported && this.etvLikeIcon != null) {
            // Icon and count use the highlight color when praised, and neutral colors otherwise.
            if (isPraise) {
                this.etvLikeIcon.setTextColor(Color.parseColor("#FF493C"));
                this.tvLike.setTextColor(Color.parseColor("#FF493C"));
            } else {
                this.etvLikeIcon.setTextColor(Color.parseColor("#3b3b3b"));
                this.tvLike.setTextColor(Color.parseColor("#a0a0a0"));
            }
            // An empty count or "0" hides the number. Example: "12" is shown, and "0" leaves only
            // the icon.
            if (TextUtils.isEmpty(strPraiseNum) || "0".equals(strPraiseNum)) {
                this.tvLike.setVisibility(View.GONE);
                return;
            }
            this.tvLike.setVisibility(View.VISIBLE);
            this.tvLike.setText(strPraiseNum);
        }
    }

    @Override
    public void setBottom(DetailBottomInfoModel bottomModel) {
        // A null model is ignored, and the previous bottomInfoModel stays in place.
        if (!PatchProxy.proxy(new Object[]{bottomModel}, this, changeQuickRedirect, false, 31551, new Class[]{DetailBottomInfoModel.class}, Void.TYPE).isSupported && bottomModel != null) {
            this.bottomInfoModel = bottomModel;
            setLikeView(bottomModel.praiseNum, bottomModel.isPraise);
            // The reply count follows the same rule as the like count: empty or "0" hides it.
            if (TextUtils.isEmpty(bottomModel.commentNum) || "0".equals(bottomModel.commentNum)) {
                this.tvMessage.setVisibility(View.GONE);
                return;
            }
            this.tvMessage.setVisibility(View.VISIBLE);
            this.tvMessage.setText(bottomModel.commentNum);
        }
    }

    @Override
    public void onLogShow(String sortType) {
        // Logs the sort type only after the user has accepted the privacy policy.
        if (!PatchProxy.proxy(new Object[]{sortType}, this, changeQuickRedirect, false, 31552, new Class[]{String.class}, Void.TYPE).isSupported && DataHelper.isPrivacyPolicyAccepted(this.mContext)) {
            AppLogger.logEvent(this.mContext, getPageID(), 6000, sortType);
        }
    }

    @Override
    public void clearFloors() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31553, new Class[0], Void.TYPE).isSupported && this.mAdapter != null) {
            // Leaves an empty feed until the logic object calls showMainFloor again.
            this.mAdapter.clear();
        }
    }

    @Override
    public void errorLayoutOnClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31554, new Class[0], Void.TYPE).isSupported && this.mainLogic != null) {
            // Retries the full detail request, which reports back through showMainFloor or
            // showErrorPage.
            this.mainLogic.getCommentDetail();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter and exit instrumentation calls wrap the patch check, so they run even when a
        // redirect handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31555, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (v == this.etvBack) {
                finish();
            } else if (v == this.etvShare) {
                showSharePup();
            } else if (v == this.lyLikeContent) {
                if (this.mainLogic != null) {
                    this.mainLogic.like();
                }
            } else if (v == this.lyMessageContent) {
                AppLogger.logEvent(this, 2400, 7128, "", "", 0, "底部评论点击", "");
                // Only a positive reply position scrolls the feed. A position of 0 or below leaves
                // the list where it is.
                if (this.mainLogic.getReplyPosition() > 0 && this.mRecyclerView != null) {
                    this.mRecyclerView.scrollToPosition(this.mainLogic.getReplyPosition());
                }
            } else if (v == this.tvInputTip) {
                AppLogger.logEvent(this, 2400, 7710, "", "", 0, "底部评论框", "");
                // A null event opens a comment-level reply.
                showInputFragment(null);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showSharePup() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31556, new Class[0], Void.TYPE).isSupported) {

            // The share tap is logged before the popup check, so it is recorded even when no popup
            // can be built.
            AppLogger.logEvent(this.mContext, getPageID(), 6304, "");

            if (this.mSharePopup == null) {
                DetailShareInfoModel shareModel = this.mainLogic.getShareModel();
                // If the share model or paramsModel is still missing, no popup is built and
                // nothing is shown. The next tap tries again.
                if (!(shareModel == null || this.paramsModel == null)) {
                    ShareInfo shareInfo = new ShareBuilder(ShareInfo.create(shareModel.share_title, shareModel.share_icon, shareModel.share_content, shareModel.share_h5_url, getPageID()), this.mContext, (shareInfo1) -> {
                        // ShareBuilder may hand back updated share info later, and it is pushed
                        // into the existing popup.
                        if (!PatchProxy.proxy(new Object[]{shareInfo1}, this, changeQuickRedirect, false, 31560, new Class[]{ShareInfo.class}, Void.TYPE).isSupported && this.mSharePopup != null) {
                            this.mSharePopup.updateShareInfo(shareInfo1);
                        }
                    }).setSource("comment").setProductId(this.paramsModel.productId).build();
                    // The mini-program fields are copied onto the built ShareInfo after build().
                    shareInfo.miniProgramUrl = shareModel.minaShareUrl;
                    shareInfo.miniProgramAppId = shareModel.minaAppId;
                    this.mSharePopup = new SharePopupWindow(this, shareInfo);
                }
            }
            if (this.mSharePopup != null) {
                this.mSharePopup.showAtView(getWindow().getDecorView());
                // The listener is set again on every show. It forwards each share choice to the
                // logic object.
                this.mSharePopup.setOnShareClickListener((str) -> {
                    if (!PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 31559, new Class[]{String.class}, Void.TYPE).isSupported && this.mainLogic != null) {
                        this.mainLogic.share();
                    }
                });
            }
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31557, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            if (this.isAddTaskView) {
                // Bumps the shared timer count each time the page stops, but only when the task
                // view was attached.
                TaskTimeManager.getInstance().increaseCount();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31558, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            if (this.isAddTaskView) {
                // Resets the shared count when the page is destroyed, again only when the task
                // view was attached.
                TaskTimeManager.getInstance().resetCount();
            }
        }
    }

    @Override
    public Context getContext() {
        // Gives the logic object this activity as its Context.
        return this;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Records the key press for monitoring, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
        // The begin and end monitoring calls bracket the superclass call so its duration is
        // measured.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Same bracketing as onRestart, around the resume step.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the state monitor before the superclass runs, then marks the end.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
