/*
 * Shows one discovery article as a list of floor models, with an author header, an optional video
 * area and a bottom bar for comment, share, collect, praise and one-tap buy. A RichDetailDelegate
 * sends the requests through its net logic. As the delegate's IRichDetailViewNotify, this activity
 * takes content floors in buildFloor and comment floors in buidComment. Both write into the one
 * mRichDetailFloorModels list that the RichDetailAdapter was built over, and listSetData pushes it
 * again. Comment rows always sit after the contentConut content floors, and reaching the end of
 * the list requests the next page of whichever kind the last floor is.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.biz.richdiscovery.request.SetHelpfulRequest2;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.identify.NextActionListener;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDetailAdapter;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichBookImagePreviewDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.main.RichDetailDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailBigImageModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailCommentModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailVideoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDetailViewNotify;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichVideoNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.discovery.biz.richdiscovery.widget.RichDetailVideoView;
import com.dangdang.discovery.view.DangDuProductCard;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to clicks on every header and bottom-bar control and dispatches on which view was
 * clicked. It also receives the delegate's notify callbacks, and through setVideoNotify it
 * receives the video view's callbacks. Most methods begin with a PatchProxy check; when a loaded
 * patch reports isSupported, the method returns before its own body runs.
 */
@NBSInstrumented
public class RichDetailActivity extends NormalActivity implements View.OnClickListener, IRichDetailViewNotify, IRichVideoNotify {

    /**
     * Static redirect handle that every PatchProxy.proxy call in this class is given; while it
     * holds no patch, the original method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Built in initView over mRichDetailFloorModels itself, so changes to that list reach the
     * screen once listSetData calls setData again.
     */
    RichDetailAdapter mRichDiscoveryAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Rows shown on screen: content floors first, then type-18 comment floors or the type-20
     * empty-comment floor, plus a type-19 footer while a page is loading.
     */
    List<RichDetailFloorModel> mRichDetailFloorModels = new ArrayList<RichDetailFloorModel>();
    /**
     * Set by the scroll listener when it starts a page load and cleared only in buildFloor and
     * buidComment, so further scroll events start no second load while one is pending.
     */
    boolean isGet = false;
    /**
     * Must exist before initView runs, because the adapter is constructed with it;
     * creatRichDiscoverDelegate creates it.
     */
    RichDetailDelegate mRichDetailDelegate;
    private RecyclerView rvDetailContext;
    private EasyTextView etvEditComment;
    private EasyTextView etvOneBuy;
    private EasyTextView etvDetailShare;
    EasyTextView etvDetailPraise;
    private EasyTextView etvDetailComment;
    private TextView etvDetailCommentCount;
    private EasyTextView etvDetailCollect;
    private EasyTextView etvDetailCollected;
    /**
     * Count of floors that the last buildFloor placed in the list; comment rows start at this
     * index, reloadCommentList trims back to it and the comment jump scrolls to it.
     */
    private int contentConut;
    /**
     * Marks that comments were requested for a jump; the next buidComment scrolls to the first
     * comment row and clears it.
     */
    private boolean isLocationToComment;
    /**
     * Comment paging, kept apart from contentPageSize and contentPageIndex, which page the article
     * floors.
     */
    int pageSize;
    int pageIndex;
    /**
     * Article id from the intent's "id" extra, sent with every content and comment request and
     * written into log strings.
     */
    String articleId;
    private String toreply;  // 1 跳转到评论位置  其他 不跳转
    /**
     * A value of "3" turns on the video layout; the value is also handed to the adapter and added
     * to log strings.
     */
    private String pageType;
    private String clickFrom;
    private String forwardInfo;
    private String checkStatus;

    private String isLast;//1是最后一页。0不是
    private String videoRate;
    /**
     * Start position for the player, parsed as an int and set on each new video view before its
     * path.
     */
    private String videoProgress;

    private View rlVideoView;
    private FrameLayout flDetailVideo;
    /**
     * Normal height of the video area, worked out in initView; pageType "3" offsets the list by
     * it, and closeFullScreen restores it.
     */
    private int height;
    private RichDetailVideoView videoView;
    private ImageView ivVideoImage;
    private EasyTextView etvRichVideoPlay;
    /**
     * Taken from the delegate in buildFloor for pageType "3"; while it is null, playVideo attaches
     * a player but sets no path.
     */
    private RichDetailVideoModel richDetailVideoModel;
    private View rlBottomView;
    private EasyTextView tvRichDetialBack;
    private EasyTextView tvRichVideoDetialBack;
    /**
     * Set when a share target is tapped; the next onResume reports the share if the user is logged
     * in, then clears it.
     */
    boolean isShare;
    /**
     * Built once on the first share tap and reused, so later taps only show it again.
     */
    SharePopupWindow shareWindow;
    private ImageView ivHead;
    EasyTextView tvAttention;
    private TextView tvHeadName;
    private TextView tvHeadTitle;
    private DangDuProductCard mProductCard;

    /**
     * True while the video fills the screen; onStop and the back key both leave full screen when
     * it is set.
     */
    private boolean isFull;
    private int contentPageSize;
    private int contentPageIndex;
    /**
     * List position saved just before a jump to the comments, so the next press of the comment
     * button scrolls back there.
     */
    private int firstVisibleItem;
    /**
     * True right after a jump to the comments, so the next press jumps back instead; the scroll
     * listener clears it whenever scrolling comes to rest.
     */
    boolean isComment;
    private View vRed;
    private View vWhite;
    private ImageView imgTitleUserCertified;
    /**
     * Link opened by tapping the designation tag; buildFloor sets it only for certified type 0
     * with non-empty certified info.
     */
    private String toCertifiedJump;
    private View ilLoading;
    private EasyTextView etvDesignation;
    private View flDesignation;
    private TaskTimeView taskTimeView;
    /**
     * Records whether the shared task timer view was attached here; the timer manager's count is
     * only increased in onStop and reset in onDestroy when it is true.
     */
    private boolean isAddTaskView;
    private View ivJianShuGuanFlag;
    //用户名字排版相关
    private int userAvatarWidth,attentionWidth,backWidth,totalWidth;
    private View loadingErrorLayout;//列表无网络/超时显示

    /**
     * Content paging starts at page 1 with 20 floors and comment paging at page 1 with 15. No load
     * is pending, full screen is off and isLast is "0"; onResume sets the page values again
     * anyway.
     */
    public RichDetailActivity() {
        super();
        contentPageIndex = 1;
        contentPageSize = 20;
        firstVisibleItem = 1;
        pageIndex = 1;
        pageSize = 15;
        isGet = false;
        isFull = false;
        isComment = false;
        isShare = false;
        isLocationToComment = false;
        contentConut = 0;
        isAddTaskView = false;
        isLast = "0";
    }

    /**
     * Pauses image requests while the list moves and resumes them at rest, and starts the next
     * page load once the last adapter item is visible.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Boxes the arguments for PatchProxy so a patch can replace this callback; when one
            // does, the callback body is skipped.
            if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 31636, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Coming to rest also clears isComment, so after the user scrolls by hand the comment
            // button jumps to the comments again rather than back.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().resumeRequests(mContext);
                isComment = false;
            } else {
                ImageLoader.getInstance().pauseRequests(mContext);
            }
            // The cast holds because initView installs a LinearLayoutManager on this list.
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // Loads only when the very last item is visible, no load is pending and the list has a
            // floor; isGet is set at once, so later scroll events in the same spot start nothing.
            if (lastVisibleItem == mRichDiscoveryAdapter.getItemCount() - 1 && mRichDetailDelegate != null
                    && mRichDetailDelegate.getNetLogic() != null && !isGet && mRichDetailFloorModels.size() > 0) {
                isGet = true;
                // The last floor decides what to fetch. Types 6 and 18 request the next comment
                // page, type 20 is the empty-comment floor and needs nothing, and any other type
                // fetches more content floors.
                if (mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() == 6 || mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() == 18) {
                    // On the last page nothing is requested, and isGet stays true until a later
                    // buildFloor or buidComment clears it.
                    if (mRichDetailDelegate.getmRichDiscoveryPageModel() != null && !mRichDetailDelegate.getmRichDiscoveryPageModel().isLastPage.equals("1")) {
                        // The footer goes in before the request, so the spinner row shows while
                        // the page loads and removeFootView can take it off when the result is
                        // handled.
                        addFootView();
                        mRichDetailDelegate.getNetLogic().getDetailComment(articleId, "" + pageIndex, "" + pageSize);
                    }
                } else if (mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() == 20) {
                    //无评论楼层，无需加载
                } else {
                    //其他楼层下拉加载
                    addFootView();
                    // Requests the next content page with the contentPageIndex that the last
                    // buildFloor advanced.
                    initData();
                }

            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31637, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);

        }
    };

    /**
     * Order matters here. The delegate is created before initView because the adapter needs it,
     * and the intent extras are read before initView because it sizes the video area from
     * videoRate and pageType. No data request starts in onCreate; the first load runs in onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31599, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_detail);
        creatRichDiscoverDelegate();
        pageType = getIntent().getStringExtra("pagetype");
        toreply = getIntent().getStringExtra("toreply");
        articleId = getIntent().getStringExtra("id");
        videoRate = getIntent().getStringExtra("videoRate");
        videoProgress = getIntent().getStringExtra("videoProgress");
        String requestId = getIntent().getStringExtra("requestId");
        clickFrom = getIntent().getStringExtra("click_from");
        String current = getIntent().getStringExtra("currentid");
        forwardInfo = getIntent().getStringExtra("forwardInfo");
        checkStatus = getIntent().getStringExtra("checkStatus");
        // The current id gains "#type=new" and, when a request id was passed, "#requestId=" plus
        // that id; for example current "abc" with requestId "r1" gives
        // "abc#type=new#requestId=r1". A missing currentid extra becomes the text "null" through
        // string concatenation.
        if (TextUtils.isEmpty(requestId)) {
            setCurrentId(current + "#type=new");
        } else {
            setCurrentId(current + "#type=new#requestId=" + requestId);
        }
        initView();
        initEvent();

        setAutoIndexShow(false);
        setPageId(2107);
        // Without a network the spinner is hidden and the error layout is shown at once; onResume
        // still calls initData afterwards.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ViewUtils.setVisibilityIfChanged(ilLoading, View.GONE);
            visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
        }
        // Continuing the example above, pageType "3" with a non-empty article id makes
        // "abc#type=new#requestId=r1#pageType=3".
        if (!TextUtils.isEmpty(pageType) && !TextUtils.isEmpty(articleId)) {
            setCurrentId(getCurrentId() + "#pageType=" + pageType);

        }
        initTaskView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Attaches the task timer view only when the intent's show_task_time extra is true and the
     * manager has a view. isAddTaskView keeps the result of attachToGroup.
     */
    private void initTaskView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent().getBooleanExtra("show_task_time", false)) {
            taskTimeView = TaskTimeManager.getInstance().getView();
            if (taskTimeView != null) {
                ViewGroup viewGroup = (ViewGroup) this.findViewById(R.id.rich_task_time_layout);
                isAddTaskView = taskTimeView.attachToGroup(viewGroup);
            }
        }
    }

    /**
     * Retry from the error layout: while still offline it only hides the spinner and toasts,
     * otherwise it requests the content page again and hides the error layout.
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            com.dangdang.core.utils.ViewUtils.setVisibility(ilLoading, View.GONE);
            ToastManager.getInstance(this).show("网络不可用", 1000, Gravity.CENTER);
            return;
        }
        initData();
        loadingErrorLayout.setVisibility(View.GONE);
    }

    /**
     * The NBS hook runs before the PatchProxy check, so it fires even when a patch takes over the
     * rest of the method.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Full screen is left first, so the video area and list have their normal layout before
        // the player is torn down.
        if (isFull) {
            closeFullScreen();
            isFull = false;
        }
        // The player is reset and removed from its parent; playVideo creates a new one the next
        // time it runs.
        if (videoView != null) {
            videoView.resetVideo();
            ViewUtils.removeFromParent(videoView);
        }
        // Counts a stop on the shared timer only if this screen attached the timer view.
        if (isAddTaskView) {
            TaskTimeManager.getInstance().increaseCount();
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Runs on first show and after every return, so paging goes back to the first page and the
     * whole article reloads each time the screen comes back.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31603, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The delegate is created again here if it is missing, since initData and the line below
        // both dereference it.
        if (mRichDetailDelegate == null) {
            creatRichDiscoverDelegate();
        }
        contentPageIndex = 1;
        contentPageSize = 20;
        pageIndex = 1;
        // The check uses the delegate's floor-model list, but it is the context model list that
        // gets emptied before the reload.
        if (mRichDetailDelegate.getmRichDetailFloorModels() != null) {
            mRichDetailDelegate.getRichDetailContextModelList().clear();
        }
        initData();
        // Reports a share once per tap on a share target: the request is silent (no loading view,
        // no toast), its result is ignored, and isShare is cleared straight away so the report is
        // not repeated.
        if(isShare && DataHelper.isUserLoggedIn(this)){
            AfterShareRequest reportOperate = new AfterShareRequest(mContext,"1");
            reportOperate.setShowLoading(false);
            reportOperate.setShowToast(false);
            reportOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    // 分享上报结果无需处理
                }
            });
            isShare =false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * Finds every view, sizes the video area, sets up the list with its adapter and scroll
     * listener, and picks the layout for pageType. It ends by working out the header widths.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31604, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        ilLoading = findViewById(R.id.il_loading);
        etvOneBuy = (EasyTextView) findViewById(R.id.etv_one_buy);
        ImageView ivTitle = (ImageView) findViewById(R.id.iv_title);
        ivTitle.setImageResource(R.drawable.rich_detail_title);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        ivHead.setOnClickListener(this);
        tvAttention = (EasyTextView) findViewById(R.id.tv_attention);
        tvHeadName = (TextView) findViewById(R.id.tv_head_name);
        ivJianShuGuanFlag = findViewById(R.id.iv_jianshuguan_flag);
        tvHeadTitle = (TextView) findViewById(R.id.tv_head_title);
        rlVideoView = findViewById(R.id.rl_video_view);
        flDetailVideo = (FrameLayout) findViewById(R.id.fl_detail_video);
        // The cast assumes the video container sits in a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlVideoView.getLayoutParams();
        // A videoRate of 1 or more gives a square area as tall as the screen is wide; anything
        // else, or no rate, gives 0.5625 of the width. For example, a 1080 px wide screen gets
        // 1080 in the first case and 607 in the second, since 1080 * 0.5625 = 607.5 and the int
        // cast truncates.
        if (!TextUtils.isEmpty(videoRate) && (Double.parseDouble(videoRate) >= 1)) {
            layoutParams.height = screenWidth;
            height = screenWidth;
        } else {
            layoutParams.height = (int) (screenWidth * 0.5625);
            height = (int) (screenWidth * 0.5625);
        }
        rlVideoView.setLayoutParams(layoutParams);
        etvRichVideoPlay = (EasyTextView) findViewById(R.id.etv_rich_video_play);
        ivVideoImage = (ImageView) findViewById(R.id.iv_video_image);
        rlBottomView = findViewById(R.id.rl_bottom_view);
        tvRichDetialBack = (EasyTextView) findViewById(R.id.tv_rich_detial_back);
        etvEditComment = (EasyTextView) findViewById(R.id.etv_edit_comment);
        etvDetailShare = (EasyTextView) findViewById(R.id.etv_detail_share);
        etvDetailCollect = (EasyTextView) findViewById(R.id.etv_detail_collect);
        etvDetailCollected = (EasyTextView) findViewById(R.id.etv_detail_collected);
        // The lookup result is not stored; the praise count view is never kept in a field.
        findViewById(R.id.etv_detail_praise_count);
        vRed = findViewById(R.id.v_red);
        vWhite = findViewById(R.id.v_white);
        etvDetailComment = (EasyTextView) findViewById(R.id.etv_detail_comment);
        etvDetailPraise = (EasyTextView) findViewById(R.id.etv_detail_praise);
        etvDetailCommentCount = (TextView) findViewById(R.id.etv_detail_comment_count);
        rvDetailContext = (RecyclerView) findViewById(R.id.rv_detail_context);
        mLayoutManager = new LinearLayoutManager(this);
        rvDetailContext.setLayoutManager(mLayoutManager);
        tvRichVideoDetialBack = (EasyTextView) findViewById(R.id.tv_rich_video_detial_back);
        // The adapter gets the same list instance that buildFloor and buidComment later change,
        // plus the delegate and pageType.
        mRichDiscoveryAdapter = new RichDetailAdapter(mRichDetailDelegate, mRichDetailFloorModels, pageType);
        rvDetailContext.setAdapter(mRichDiscoveryAdapter);
        rvDetailContext.addOnScrollListener(onScrollListener);
        // Removing the item animator means the whole-list setData updates and the footer inserts
        // and removals show without row animations.
        rvDetailContext.setItemAnimator(null);
        loadingErrorLayout = findViewById(R.id.loading_error_layout);//网络无法连接
        // For pageType "3" the video area is shown, and its height plus 45dp go to setViewMargins
        // for the list. Other page types hide the video and pass 44dp and 45dp instead.
        if (!TextUtils.isEmpty(pageType) && pageType.equals("3")) {
            ViewUtils.setVisibilityIfChanged(tvRichDetialBack, View.GONE);
            ViewUtils.setVisibilityIfChanged(rlVideoView, View.VISIBLE);
            ViewUtils.setViewMargins(rvDetailContext, height, ViewUtils.dpToPx(this, 45));
        } else {
            ViewUtils.setVisibilityIfChanged(tvRichDetialBack, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(rlVideoView, View.GONE);
            ViewUtils.setViewMargins(rvDetailContext, ViewUtils.dpToPx(this, 44), ViewUtils.dpToPx(this, 45));
        }
        mProductCard = (DangDuProductCard) findViewById(R.id.dangdu_product_card);
        imgTitleUserCertified = (ImageView) findViewById(R.id.img_title_user_certified);
        flDesignation = findViewById(R.id.fl_designation);
        etvDesignation = (EasyTextView) findViewById(R.id.etv_designation);
        initElementWidth();
    }

    /**
     * Works out how much header width is left for the author name and the designation tag after
     * the avatar (38dp), follow button (62dp), back button (73dp) and a 4dp gap. At density 3 on a
     * 1080 px screen this is 1080 - 114 - 186 - 219 - 12 = 549 px, which setUserNameWidth later
     * splits.
     */
    private void initElementWidth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31605, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        userAvatarWidth = StringUtils.dpToPx(this, 38);
        attentionWidth = StringUtils.dpToPx(this, 62);
        backWidth = StringUtils.dpToPx(this, 73);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        totalWidth = screenWidth - userAvatarWidth - attentionWidth - backWidth - StringUtils.dpToPx(this, 4);
    }

    /**
     * Requests one content page with the current contentPageIndex and contentPageSize plus the
     * intent's click_from, forwardInfo and checkStatus. Without a delegate or net logic it does
     * nothing, and the spinner stays as it is.
     */
    final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31606, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRichDetailDelegate != null && mRichDetailDelegate.getNetLogic() != null) {
            mRichDetailDelegate.getNetLogic().getDetailListInfo(articleId, contentPageIndex, contentPageSize, clickFrom, forwardInfo, checkStatus);
        }
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31607, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvRichDetialBack.setOnClickListener(this);
        tvRichVideoDetialBack.setOnClickListener(this);
        etvEditComment.setOnClickListener(this);
        etvDetailShare.setOnClickListener(this);
        etvDetailCollected.setOnClickListener(this);
        etvDetailComment.setOnClickListener(this);
        etvDetailCommentCount.setOnClickListener(this);
        etvRichVideoPlay.setOnClickListener(this);
        etvOneBuy.setOnClickListener(this);
        etvDetailPraise.setOnClickListener(this);
        flDesignation.setOnClickListener(this);
    }

    /**
     * Handles a loaded content page. It hides the spinner, removes the footer and clears isGet,
     * then advances content paging. It rebuilds the list from the delegate's floors and then fills
     * the header from the info model.
     */
    @Override
    public void buildFloor() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ViewUtils.setVisibilityIfChanged(ilLoading, View.GONE);
        if (mRichDetailDelegate == null || mRichDetailFloorModels == null) {
            return;
        }
        if(mRichDetailDelegate.getmRichDetailInfoModel() != null){
            // Logs the page's point info each time content arrives, so a reload logs it again.
            AppLogger.logEvent(mContext, 2107, 6000, "", "", 0, mRichDetailDelegate.getmRichDetailInfoModel().pointInfo);
        }
        // The footer is removed before the list is rebuilt, so a spinner row never survives into
        // the new data.
        removeFootView();
        isGet = false;
        // When more pages exist, the page model's values drive the next request: pageIndex "1"
        // with pageSize "20" makes the next load ask for page 2 of 20. On the last page the values
        // stay unchanged.
        if (mRichDetailDelegate.getmRichDiscoveryPageModel() != null && !mRichDetailDelegate.getmRichDiscoveryPageModel().isLastPage.equals("1")) {
            if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDiscoveryPageModel().pageSize)) {
                contentPageSize = Integer.parseInt(mRichDetailDelegate.getmRichDiscoveryPageModel().pageSize);
            }
            if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDiscoveryPageModel().pageIndex)) {
                contentPageIndex = Integer.parseInt(mRichDetailDelegate.getmRichDiscoveryPageModel().pageIndex) + 1;
            }
        }
        // The list is cleared and refilled from the delegate's floors, so contentConut counts
        // every floor present at this point. Comments added later by buidComment start after it.
        if (mRichDetailDelegate.buildDetailFloorData() != null) {
            mRichDetailFloorModels.clear();
            mRichDetailFloorModels.addAll(mRichDetailDelegate.getmRichDetailFloorModels());
            contentConut = mRichDetailFloorModels.size();
            listSetData();
            //需要评论
            if (contentPageIndex == 2 && !TextUtils.isEmpty(toreply) && toreply.equals("1")) {
                locationToCommentFloor();
            }
            if (mRichDetailDelegate != null && mRichDetailDelegate.getNetLogic() != null) {
                // A last floor of type 6 starts the first comment page straight away with
                // pageIndex and pageSize.
                if (mRichDetailFloorModels.size() > 0 && mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() == 6) {
                    mRichDetailDelegate.getNetLogic().getDetailComment(articleId, "" + pageIndex, "" + pageSize);
                }
            }
            // Only the video layout loads the cover image and starts playback, and only when the
            // delegate has a video model.
            if (!TextUtils.isEmpty(pageType) && pageType.equals("3") && mRichDetailDelegate.getmRichDetailVideoModel() != null) {
                richDetailVideoModel = mRichDetailDelegate.getmRichDetailVideoModel();
                ImageLoader.getInstance().load(this, richDetailVideoModel.videoCoverImageUrl, ivVideoImage);
                playVideo();
            }
        }
        if (mRichDetailDelegate.getmRichDetailInfoModel() != null) {
            ImageLoader.getInstance().load(mContext, mRichDetailDelegate.getmRichDetailInfoModel().authorAvatar, ivHead);
            //认证判断
            RichDetailInfoModel richDetailInfoModel = mRichDetailDelegate.getmRichDetailInfoModel();
            if (richDetailInfoModel != null) {
                if (richDetailInfoModel.certifiedModel != null) {
                    // Certified type 0 shows the personal badge. With certified info, that type
                    // also shows the designation tag, saves its link and narrows the name to fit.
                    // Without certified info, it shows the JianShuGuan flag when set and hides the
                    // tag. Type 1 only swaps the badge image.
                    if (richDetailInfoModel.certifiedModel.isCertified) {
                        imgTitleUserCertified.setVisibility(View.VISIBLE);
                        if (richDetailInfoModel.certifiedModel.certifiedType == 0) {
                            ImageLoader.getInstance().loadResource(mContext,  R.drawable.user_certified_v_icon, imgTitleUserCertified);
                            String certifiedInfo = richDetailInfoModel.certifiedModel.certifiedInfo;
                            if (!StringUtils.isEmpty(certifiedInfo)) {
                                toCertifiedJump = richDetailInfoModel.certifiedModel.toCertifiedJump;
                                String authorName = mRichDetailDelegate.getmRichDetailInfoModel().authorName;
                                if(!StringUtils.isEmpty(authorName)){
                                    // The name width is only narrowed when there is a name to
                                    // measure.
                                    setUserNameWidth(certifiedInfo,authorName);
                                }
                                flDesignation.setVisibility(View.VISIBLE);
                                etvDesignation.setText(certifiedInfo);
                            } else {
                                if(richDetailInfoModel.isJianShuGuan){
                                    com.dangdang.core.utils.ViewUtils.setVisibility(ivJianShuGuanFlag, View.VISIBLE);
                                }
                                flDesignation.setVisibility(View.GONE);
                            }
                        } else if (richDetailInfoModel.certifiedModel.certifiedType == 1) {
                            ImageLoader.getInstance().loadResource(mContext,  R.drawable.company_certified_v_icon, imgTitleUserCertified);
                        }
                    } else {
                        imgTitleUserCertified.setVisibility(View.GONE);
                    }
                }else{
                    // Without certification data, only the JianShuGuan flag is considered.
                    if(richDetailInfoModel.isJianShuGuan){
                        com.dangdang.core.utils.ViewUtils.setVisibility(ivJianShuGuanFlag, View.VISIBLE);
                    }
                }
                this.tvHeadName.setText(richDetailInfoModel.authorName);//设置作者姓名
            }
            // The subtitle is the release time alone, or the release time, " · " and the account
            // category when a category is present.
            if (TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().accountCategory)) {
                tvHeadTitle.setText(mRichDetailDelegate.getmRichDetailInfoModel().releaseTime);
            } else {
                tvHeadTitle.setText(mRichDetailDelegate.getmRichDetailInfoModel().releaseTime + " · " + mRichDetailDelegate.getmRichDetailInfoModel().accountCategory);
            }
            // The follow button is only shown here, never hidden, so an author already followed
            // keeps whatever state the layout had.
            if(!mRichDetailDelegate.getmRichDetailInfoModel().isAttention){
                com.dangdang.core.utils.ViewUtils.show(tvAttention);
            }
            tvAttention.setOnClickListener(this);
            // An empty count or "0" hides the badge; any other text is shown as it is.
            if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().commentNum) && !mRichDetailDelegate.getmRichDetailInfoModel().commentNum.equals("0")) {
                etvDetailCommentCount.setVisibility(View.VISIBLE);
                etvDetailCommentCount.setText(mRichDetailDelegate.getmRichDetailInfoModel().commentNum);
            } else {
                etvDetailCommentCount.setVisibility(View.GONE);
            }
            //无商品时隐藏立即购买
            if(TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().allBookProductIds)){
                com.dangdang.core.utils.ViewUtils.hide(etvOneBuy);
            }else{
                com.dangdang.core.utils.ViewUtils.show(etvOneBuy);
            }
            // Both collect icons stay in place and only their alpha is swapped: "1" shows the
            // collected icon and anything else shows the plain one. collectSucceed animates
            // between the same two views.
            if (mRichDetailDelegate.getmRichDetailInfoModel().isCollect.equals("1")) {
                etvDetailCollect.setAlpha(0);
                etvDetailCollected.setAlpha(1);
            } else {
                etvDetailCollect.setAlpha(1);
                etvDetailCollected.setAlpha(0);
            }
            // A praised article shows the filled icon in red, otherwise the outline icon in dark
            // grey.
            if (mRichDetailDelegate.getmRichDetailInfoModel().isPraise) {
                etvDetailPraise.setText(getResources().getString(R.string.icon_font_646));
                etvDetailPraise.setTextColor(Color.parseColor("#F85959"));
            } else {
                etvDetailPraise.setText(getResources().getString(R.string.icon_font_647));
                etvDetailPraise.setTextColor(Color.parseColor("#333333"));
            }
        }

    }

    //设置用户名字的宽度
    private void setUserNameWidth(String certifiedInfo,String authorName) {
        if (PatchProxy.proxy(new Object[]{certifiedInfo,authorName}, this, changeQuickRedirect, false, 31609, new Class[]{String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reserves room for the designation tag, which is the certified info measured at a 10dp
        // text size plus 31dp and 4dp. The name may take the rest up to its own width at 13dp. For
        // example, at density 3 with the info measuring 90 px the tag needs 90 + 93 + 12 = 195 px,
        // leaving 549 - 195 = 354 px, so a name measuring 400 px is clamped to 354. When
        // totalWidth is not larger than the tag, the name keeps its layout.
        int minWidth = (int) (StringUtils.measureTextWidth(certifiedInfo, StringUtils.dpToPx(mContext,10)))
                + StringUtils.dpToPx(mContext,31) + StringUtils.dpToPx(mContext,4);
        if(totalWidth> minWidth){
            int nameMaxWidth = totalWidth - minWidth;
            int nameWidth = (int) StringUtils.measureTextWidth(authorName,StringUtils.dpToPx(mContext, 13));
            nameWidth = Math.min(nameMaxWidth,nameWidth);
            LinearLayout.LayoutParams textlayoutparams = (LinearLayout.LayoutParams) tvHeadName.getLayoutParams();
            textlayoutparams.width = nameWidth;
            textlayoutparams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            tvHeadName.setLayoutParams(textlayoutparams);
        }
    }
    //全屏播放
    @Override
    public void showInFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Makes the video container fill the screen, hides the list and bottom bar, then tells the
        // player. isFull is set last, and the back key and onStop use it to leave full screen.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlVideoView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        rlVideoView.setLayoutParams(layoutParams);
        ViewUtils.setVisibilityIfChanged(rvDetailContext, View.GONE);
        ViewUtils.setVisibilityIfChanged(rlBottomView, View.GONE);
        videoView.showInFullScreen();
        isFull = true;
    }

    @Override
    public void quitAvtivity() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the screen when the notify source asks for it.
        finish();
    }

    @Override
    public void closeFullScreen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (rlVideoView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlVideoView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlVideoView.setLayoutParams(layoutParams);
        }
        ViewUtils.setVisibilityIfChanged(rvDetailContext, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(rlBottomView, View.VISIBLE);
        if (videoView != null) {
            videoView.closeCloseFullScreen();
        }
        isFull = false;
    }


    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31613, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }


    /**
     * Results from launched activities are not handled here, and super is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Kept so onDestroy can dismiss the comment dialog if it is still showing.
     */
    private RichInputCommentDialogFragment richInputCommentDialogFragment;

    //评论dialog
    @Override
    public void replyComment(RichDetailCommentModel richDetailCommentModel) {
        if (PatchProxy.proxy(new Object[]{richDetailCommentModel}, this, changeQuickRedirect, false, 31614, new Class[]{RichDetailCommentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Commenting needs a logged-in user; otherwise the login route is dispatched and no dialog
        // opens.
        if (!DataHelper.isUserLoggedIn(this)) {
            UrlDispatcher.getInstance().resolveAction(this, "login://").dispatch();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Needs the info model for its detailId; without it nothing opens and nothing is logged.
        if (fragmentManager != null && mRichDetailDelegate != null && mRichDetailDelegate.getmRichDetailInfoModel() != null) {
            // A null model means a new comment on the article (empty reply target, event 7128). A
            // model means a reply to its observerId (event 7125, with the comment id logged).
            if (richDetailCommentModel == null) {
                AppLogger.logEvent(this, 2107, 7128, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId, "");
                richInputCommentDialogFragment = RichInputCommentDialogFragment.newInstance(mRichDetailDelegate.getmRichDetailInfoModel().detailId, "");
            } else {
                AppLogger.logEvent(this, 2107, 7125, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId + "#commentId=" + richDetailCommentModel.commentId, "");
                richInputCommentDialogFragment = RichInputCommentDialogFragment.newInstance(mRichDetailDelegate.getmRichDetailInfoModel().detailId, richDetailCommentModel.observerId);
            }
            // The dialog gets this activity as its notify target, which is how a posted comment
            // can lead back to reloadComment.
            richInputCommentDialogFragment.setmViewNotifyWeakReference(this);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(richInputCommentDialogFragment, "COMMENT");
            // Allowing state loss keeps the commit from throwing when it runs after the activity
            // has saved its state.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Appends one page of comments after the content floors. It clears the footer and isGet,
     * updates the comment paging and adds a type-18 floor per comment. An empty first page adds
     * one type-20 floor instead. It then refreshes the adapter and scrolls to the comments if a
     * jump was requested.
     */
    @Override
    public void buidComment(List<RichDetailCommentModel> richDetailCommentModels) {
        if (PatchProxy.proxy(new Object[]{richDetailCommentModels}, this, changeQuickRedirect, false, 31615, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mRichDetailDelegate == null || mRichDetailFloorModels == null) {
            return;
        }
        removeFootView();
        isGet = false;
        // When more pages exist, pageSize follows the server, but pageIndex only advances when
        // this page had comments: server pageIndex "1" with three comments makes the next request
        // page 2, and an empty page keeps the old index.
        if (mRichDetailDelegate.getmRichDiscoveryPageModel() != null) {
            if (!mRichDetailDelegate.getmRichDiscoveryPageModel().isLastPage.equals("1")) {
                if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDiscoveryPageModel().pageSize)) {
                    pageSize = Integer.parseInt(mRichDetailDelegate.getmRichDiscoveryPageModel().pageSize);
                }
                if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDiscoveryPageModel().pageIndex)) {
                    if(richDetailCommentModels!=null && richDetailCommentModels.size()>0){
                        pageIndex = Integer.parseInt(mRichDetailDelegate.getmRichDiscoveryPageModel().pageIndex) + 1;
                    }
                }
            }
            // isLast is copied whenever a page model exists, whether or not it is the last page.
            isLast = mRichDetailDelegate.getmRichDiscoveryPageModel().isLastPage;
        }
        // Each comment becomes its own type-18 floor carrying the comment and the article's
        // detailId. On the last page the final floor is flagged with setLast(true).
        if (richDetailCommentModels != null && richDetailCommentModels.size() > 0) {
            for (RichDetailCommentModel model : richDetailCommentModels) {
                RichDetailFloorModel rdfm = new RichDetailFloorModel();
                rdfm.setRichDetailCommentModel(model);
                rdfm.setViewType(18);
                rdfm.setDetailId(mRichDetailDelegate.getmRichDetailInfoModel().detailId);
                mRichDetailFloorModels.add(rdfm);
            }
            if(isLast.equals("1")){
                mRichDetailFloorModels.get(mRichDetailFloorModels.size()-1).setLast(true);
            }
        } else {
            // An empty result on the first comment page adds the type-20 floor and forces isLast
            // to "1". Empty results on later pages add nothing.
            if (pageIndex == 1) {
                isLast ="1";
                RichDetailFloorModel rfm = new RichDetailFloorModel();
                rfm.setViewType(20);
                mRichDetailFloorModels.add(rfm);
            }
        }
        listSetData();
        // The first comment row sits at index contentConut, since every comment row follows the
        // content floors.
        if (isLocationToComment) {
            rvDetailContext.scrollToPosition(contentConut);
        }
        isLocationToComment = false;
    }

    @Override
    public void setHoverProductCard(RichHoverProductModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 31616, new Class[]{RichHoverProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the card as it was; a non-null one shows the card and binds the
        // model.
        if (null != model) {
            mProductCard.setVisibility(View.VISIBLE);
            mProductCard.setProductModel(model);
        }
    }

    /**
     * Counts a newly posted comment locally. An empty count or "0" becomes "1", and "5" becomes
     * "6". It then shows the badge and reloads the comments from the first page.
     */
    @Override
    public void reloadComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().commentNum) && !mRichDetailDelegate.getmRichDetailInfoModel().commentNum.equals("0")) {
            mRichDetailDelegate.getmRichDetailInfoModel().setCommentNum("" + (Integer.parseInt(mRichDetailDelegate.getmRichDetailInfoModel().commentNum) + 1));
        } else {
            mRichDetailDelegate.getmRichDetailInfoModel().setCommentNum("" + 1);
        }
        etvDetailCommentCount.setVisibility(View.VISIBLE);
        etvDetailCommentCount.setText(mRichDetailDelegate.getmRichDetailInfoModel().commentNum);
        reloadCommentList();
    }

    @Override
    public void collectSucceed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRichDetailDelegate == null || mRichDetailDelegate.getmRichDetailInfoModel() == null) {
            return;
        }
        // Flips the local collect state after the server call succeeded. The animation runs
        // towards collected when the old value was not "1", and towards plain otherwise, and
        // isCollect is set to the opposite value.
        if (mRichDetailDelegate.getmRichDetailInfoModel().isCollect.equals("1")) {
            AnimationHelper.playCollectAnimation(this, etvDetailCollected, etvDetailCollect, vRed, vWhite, false);
            mRichDetailDelegate.getmRichDetailInfoModel().setIsCollect("0");
        } else {
            AnimationHelper.playCollectAnimation(this, etvDetailCollected, etvDetailCollect, vRed, vWhite, true);
            mRichDetailDelegate.getmRichDetailInfoModel().setIsCollect("1");
        }
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same offline state as onCreate: the spinner is hidden and the error layout shown, and
        // errorLayoutOnClick retries from there.
        com.dangdang.core.utils.ViewUtils.setVisibility(ilLoading, View.GONE);
        visibleErrorLayout(R.string.network_unable, R.drawable.promotion_time_out, true, false);
    }

    //打开大图
    @Override
    public void showBigImageDialog(RichDetailBigImageModel richDetailBigImageModel) {
        if (PatchProxy.proxy(new Object[]{richDetailBigImageModel}, this, changeQuickRedirect, false, 31620, new Class[]{RichDetailBigImageModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the image preview as a fragment added by transaction, committed with state loss
        // allowed like the comment dialog.
        RichBookImagePreviewDialogFragment bookImagePreviewDialogFragment = RichBookImagePreviewDialogFragment.newInstance(richDetailBigImageModel);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(bookImagePreviewDialogFragment, "image");
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public void refreshAtt(boolean isAttention) {
        if (PatchProxy.proxy(new Object[]{isAttention ? ((byte) 1) : 0}, this, changeQuickRedirect, false, 31621, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Applies a follow state set from elsewhere. Following hides the button, while unfollowing
        // only updates the model and its text.
        mRichDetailDelegate.getmRichDetailInfoModel().isAttention = isAttention;
        mRichDetailDelegate.getmRichDetailInfoModel().setAttentionText(mContext);
        if(isAttention){
            com.dangdang.core.utils.ViewUtils.hide(tvAttention);
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The NBS enter hook runs first, and every exit path below calls the NBS exit and Sensors
        // tracking hooks as a pair.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31622, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both back buttons, the normal one and the one over the video, close the screen.
        if (v == tvRichDetialBack || v == tvRichVideoDetialBack) {
            finish();
        } else if (v == etvEditComment) {//评论按钮点击
            // The comment button first passes the certification check; only then does replyComment
            // open the dialog for a new comment.
            CertificationChecker.check(this, new NextActionListener() {
                @Override
                public void doNextAction() {
                    replyComment(null);
                }
            });

        } else if (v == etvDetailShare) {
            //分享
            shareDetail();
        } else if (v == etvDetailCollected) {
            //收藏接口
            collectDetail();
        } else if (v == etvDetailComment || v == etvDetailCommentCount) {
            // The comment icon and the count badge both toggle between the comments and the
            // earlier position.
            locationToCommentFloor();
        } else if (v == etvRichVideoPlay) {
            // Playback starts again with a new player each tap, and the tap is logged with the
            // article's detailId when the info model exists.
            playVideo();
            if(mRichDetailDelegate != null && mRichDetailDelegate.getmRichDetailInfoModel() !=null ){
                AppLogger.logEvent(mContext, getPageID(), 7133, "", "", 0, "articleId=" + mRichDetailDelegate.getmRichDetailInfoModel().detailId,
                        "");
            }
        }else if (v == tvAttention) {
            attentionAuthor();
        } else if(v == ivHead){
            if(mRichDetailDelegate !=null && mRichDetailDelegate.getmRichDetailInfoModel()!=null) {
                UrlDispatcher.getInstance().resolveAction(mContext, mRichDetailDelegate.getmRichDetailInfoModel().authorJumpUrl).dispatch();
            }
        }else if(v == etvOneBuy){
            //一键购买跳转
            if(mRichDetailDelegate != null && mRichDetailDelegate.getmRichDetailInfoModel() != null && !TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().allBookProductIds)) {
                // The view carries two tags for the delegate's event center: 38 as its plain tag,
                // and the product ids under the key Integer.MIN_VALUE. That key's top byte is
                // 0x80, which View.setTag accepts for keyed tags.
                v.setTag(Integer.valueOf(38));
                v.setTag(Integer.MIN_VALUE, mRichDetailDelegate.getmRichDetailInfoModel().allBookProductIds);
                mRichDetailDelegate.getEventCenter().onClick(v);
            }
        }else if(v == etvDetailPraise){
            // Each early return must call the same two tracking exit hooks as the normal end of
            // onClick.
            if(mRichDetailDelegate == null){
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(mRichDetailDelegate.getmRichDetailInfoModel() ==null){
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if(StringUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().detailId)){
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The praise request runs silently; its callback updates the model and icon, or shows
            // a toast.
            final SetHelpfulRequest2 praiseOperate = new SetHelpfulRequest2(mContext,mRichDetailDelegate.getmRichDetailInfoModel().detailId,"");
            praiseOperate.setShowLoading(false);
            praiseOperate.setShowToast(false);
            praiseOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    // mContext is checked because the callback may run after the screen has gone
                    // away.
                    if(mContext == null){
                        return;
                    }
                    // On success, the praise is broadcast with the article id, the model is marked
                    // praised and the count is raised by one. A numeric count "12" becomes "13",
                    // and a missing or non-numeric one becomes "1".
                    if(praiseOperate.getErrorCode() ==0){
                        //点赞成功
                        EventBus.getDefault().post(new RichEventBus(2).setArticleId(mRichDetailDelegate.getmRichDetailInfoModel().detailId));
                        mRichDetailDelegate.getmRichDetailInfoModel().isPraise = true;
                        if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().praiseNum) && StringUtils.isNumeric(mRichDetailDelegate.getmRichDetailInfoModel().praiseNum)) {
                            mRichDetailDelegate.getmRichDetailInfoModel().praiseNum = "" + (Integer.parseInt(mRichDetailDelegate.getmRichDetailInfoModel().praiseNum) + 1);
                        } else {
                            mRichDetailDelegate.getmRichDetailInfoModel().praiseNum = "" + 1;
                        }
                        if (mRichDetailDelegate.getmRichDetailInfoModel().isPraise) {
                            etvDetailPraise.setText(getResources().getString(R.string.icon_font_646));
                            etvDetailPraise.setTextColor(Color.parseColor("#F85959"));
                        } else {
                            etvDetailPraise.setText(getResources().getString(R.string.icon_font_647));
                            etvDetailPraise.setTextColor(Color.parseColor("#333333"));
                        }

                    }else {
                        // Error code 123012 gets its own fixed toast text; every other error shows
                        // the server's message.
                        if (praiseOperate.getErrorCode() == 123012) {
                            //显示已经赞了
                            ToastManager.getInstance(mContext).show("已经收到您的赞了哦");
                        }else {
                            ToastManager.getInstance(mContext).show(praiseOperate.getErrorMsg());
                        }
                    }
                }
            });

        }else if(v == flDesignation){
            // The designation tag does nothing until buildFloor has saved a non-empty link.
            if(!StringUtils.isEmpty(toCertifiedJump)){
                UrlDispatcher.getInstance().resolveAction(mContext, toCertifiedJump).dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //点击收藏触发的动作
    private void collectDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Collecting needs a logged-in user, like commenting; otherwise the login route is
        // dispatched.
        if (!DataHelper.isUserLoggedIn(this)) {
            UrlDispatcher.getInstance().resolveAction(this, "login://").dispatch();
            return;
        }
        if (mRichDetailDelegate == null || mRichDetailDelegate.getmRichDetailInfoModel() == null) {
            return;
        }
        // Sends the opposite of the current state: "1" asks for "0" and anything else asks for
        // "1". The local state and icons only change later, in collectSucceed.
        if (!TextUtils.isEmpty(mRichDetailDelegate.getmRichDetailInfoModel().isCollect) && mRichDetailDelegate.getmRichDetailInfoModel().isCollect.equals("1")) {
            AppLogger.logEvent(this, 2107, 7127, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId + "#isCollect=1", "");
            mRichDetailDelegate.getNetLogic().getCollectDetail(mRichDetailDelegate.getmRichDetailInfoModel().detailId, "0");
        } else {
            AppLogger.logEvent(this, 2107, 7127, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId + "#isCollect=0", "");
            mRichDetailDelegate.getNetLogic().getCollectDetail(mRichDetailDelegate.getmRichDetailInfoModel().detailId, "1");
        }
    }


    private void playVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31624, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Every call logs a play event, including the automatic call from buildFloor.
        AppLogger.logEvent(this, 2107, 7115, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId, "");
        // Any earlier player is reset and detached before a new one is built, so only one player
        // sits in the video frame.
        if (videoView != null) {
            videoView.resetVideo();
            ViewUtils.removeFromParent(videoView);
        }
        videoView = new RichDetailVideoView(this);
        videoView.setVideoNotify(this);
        videoView.setRender(1);
        flDetailVideo.addView(videoView);
        // Without a video model or info model the new player stays attached with no path, showing
        // nothing until a later call.
        if (richDetailVideoModel == null || mRichDetailDelegate == null || mRichDetailDelegate.getmRichDetailInfoModel() == null) {
            return;
        }
        // The intent's progress is applied before the path is set, so the player starts from that
        // position.
        if (!TextUtils.isEmpty(videoProgress)) {
            videoView.setVideoProgress(Integer.parseInt(videoProgress));
        }
        videoView.setVideoPath(richDetailVideoModel.videoUrl, mRichDetailDelegate.getmRichDetailInfoModel().detailId);
    }

    //分享
    private void shareDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31625, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The share window is built only on the first tap with info loaded; its listener lets the
        // share builder swap updated share info into the open window. Without info, the tap is
        // only logged.
        if (shareWindow == null && mRichDetailDelegate.getmRichDetailInfoModel() != null) {
            String share_title = mRichDetailDelegate.getmRichDetailInfoModel().share_title;
            ShareInfo shareInfo = ShareInfo.create(share_title, mRichDetailDelegate.getmRichDetailInfoModel().share_h5_icon,
                    mRichDetailDelegate.getmRichDetailInfoModel().share_content, mRichDetailDelegate.getmRichDetailInfoModel().share_h5_url, getPageID());

            ShareInfo builder = new ShareBuilder(shareInfo, mContext, new ShareBuilder.ShareListener2() {
                @Override
                public void updateShare(ShareInfo shareInfo) {
                    if(shareWindow != null){
                        shareWindow.updateShareInfo(shareInfo);
                    }
                }
            }).build();
            shareWindow = new SharePopupWindow(this, builder);
        }
        AppLogger.logEvent(mContext, getPageID(), 6304, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId);

        // The click listener is set again on each show and only records that a share target was
        // chosen; onResume sends the report.
        if (shareWindow != null) {
            shareWindow.showAtView(getWindow().getDecorView());
            shareWindow.setOnShareClickListener(new SharePopupWindow.OnShareClickListener() {
                @Override
                public void onShareClick(String param) {
                    isShare = true;
                }
            });
        }
    }

    //重新获取第一页评论
    public void reloadCommentList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes every row from the end down to contentConut, keeping the content floors. For
        // example, with 10 content floors and 5 comment rows it removes indices 14 to 10. It then
        // asks for comment page "1" of "15", flagged so buidComment scrolls to the new comments.
        for (int i = mRichDetailFloorModels.size() - 1; i >= contentConut; i--) {
            mRichDetailFloorModels.remove(i);
        }
        isLocationToComment = true;
        if (mRichDetailDelegate != null && mRichDetailDelegate.getNetLogic() != null) {
            mRichDetailDelegate.getNetLogic().getDetailComment(articleId, "1", "15");
        }
    }

    //数据更新。楼层需要修改
    private void listSetData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hands the adapter the same list and pageType again after each change; all list updates
        // in this class go through here.
        if (mRichDiscoveryAdapter != null) {
            mRichDiscoveryAdapter.setData(mRichDetailFloorModels, pageType);
        }
    }

    private void locationToCommentFloor() {
        // Does nothing on an empty list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31628, new Class[0], Void.TYPE).isSupported || mRichDetailFloorModels.size() == 0) {
            return;
        }
        // Only acts once the comment section has been reached, that is when the last floor is a
        // comment (18) or the empty-comment floor (20).
        if (mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() != 18 && mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() != 20)
            return;
        AppLogger.logEvent(this, 2107, 7126, "", "", 0, "pageType=" + pageType + "#articleId=" + articleId, "");
        // contentConut of 0 means no content has been built yet, so there is no comment position
        // to scroll to.
        if (contentConut == 0 || mRichDiscoveryAdapter == null)
            return;
        // With more adapter items than content floors, comment rows exist, so the button toggles.
        // The first press saves the first visible position and jumps to the comments. The next
        // press, unless scrolling has reset isComment, returns to the saved position.
        if (contentConut < mRichDiscoveryAdapter.getItemCount()) {
            if (!isComment) {
                firstVisibleItem = ((LinearLayoutManager) rvDetailContext.getLayoutManager()).findFirstVisibleItemPosition();
                rvDetailContext.scrollToPosition(contentConut);
                isComment = true;
            } else {
                rvDetailContext.scrollToPosition(firstVisibleItem);
                isComment = false;
            }
            toreply = "0";
        } else if (contentConut == mRichDiscoveryAdapter.getItemCount()) {
            isLocationToComment = true;
            if (mRichDetailDelegate.getmRichDiscoveryPageModel() != null && mRichDetailDelegate != null && mRichDetailDelegate.getNetLogic() != null) {
                mRichDetailDelegate.getNetLogic().getDetailComment(articleId, "" + pageIndex, "" + pageSize);
            }
        }
    }


    public void creatRichDiscoverDelegate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The delegate is created once and kept, but the notify link is set again on every call.
        if (mRichDetailDelegate == null) {
            mRichDetailDelegate = new RichDetailDelegate(this);
        }
        mRichDetailDelegate.setiRichDetailViewNotify();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The delegate is dereferenced without a check here, relying on onCreate having created
        // it.
        mRichDetailDelegate.onDestroy();
        // The comment dialog is dismissed only while it is showing, and the field is cleared only
        // in that case.
        if (richInputCommentDialogFragment != null && richInputCommentDialogFragment.getDialog() != null && richInputCommentDialogFragment.getDialog().isShowing()) {
            richInputCommentDialogFragment.dismiss();
            richInputCommentDialogFragment = null;
        }
        // Stops the product card's timer so it does not keep running for a destroyed screen.
        if (mProductCard != null) {
            mProductCard.cancelTimer();
        }
        if (isAddTaskView) {
            TaskTimeManager.getInstance().resetCount();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // When a patch handles the key, its boolean result is returned as the method's answer.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyCode, event}, this, changeQuickRedirect, false, 31631, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxy.isSupported)
            return ((Boolean) proxy.result).booleanValue();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back while in full screen only leaves full screen and returns false, so the activity
            // stays open; otherwise the key goes to the default handling.
            if (isFull) {
                closeFullScreen();
                videoView.closeCloseFullScreen();
                isFull = false;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Appends a type-19 footer row, refreshes the adapter and scrolls to it, so the loading row is
     * visible while a page is requested.
     */
    final void addFootView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRichDetailFloorModels == null || mRichDiscoveryAdapter == null) {
            return;
        }
        RichDetailFloorModel rdfm = new RichDetailFloorModel();
        rdfm.setViewType(19);
        mRichDetailFloorModels.add(rdfm);
        listSetData();
        if (mRichDiscoveryAdapter.getItemCount() > 0) {
            mLayoutManager.scrollToPosition(mRichDiscoveryAdapter.getItemCount() - 1);
        }
    }

    /**
     * Removes the footer only when it is the last row, so calling this with no footer pending
     * leaves the list unchanged.
     */
    private void removeFootView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRichDetailFloorModels == null || mRichDetailFloorModels.size() == 0) {
            return;
        }
        if (mRichDetailFloorModels.get(mRichDetailFloorModels.size() - 1).getViewType() == 19) {
            mRichDetailFloorModels.remove(mRichDetailFloorModels.size() - 1);
            listSetData();
        }
    }

    //关注
    public void attentionAuthor() {
        // Sends a follow or unfollow request based on the current state, which the logged type
        // text also reflects. On success it flips the local state, hides the button when now
        // following, refreshes the header floor and shows a toast.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppLogger.logEvent(mContext, 2107, 7139, "", "", 0, "floor=发现详情顶部" + "#type=" + (mRichDetailDelegate.getmRichDetailInfoModel().isAttention ? "取消关注" : "关注"), "");
        if (mContext == null) {
            return;
        }
        final RichDiscoveryAttentionOperate richDiscoveryAttentionOperate = new RichDiscoveryAttentionOperate(mContext, mRichDetailDelegate.getmRichDetailInfoModel().authorId, mRichDetailDelegate.getmRichDetailInfoModel().isAttention);
        richDiscoveryAttentionOperate.setShowLoading(false);
        richDiscoveryAttentionOperate.setShowToast(false);
        richDiscoveryAttentionOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (mContext == null) {
                    return;
                }
                if (richDiscoveryAttentionOperate.getErrorCode() == 0) {
                    // The change is broadcast with the article id before the local model flips.
                    EventBus.getDefault().post(new RichEventBus(1).setArticleId(mRichDetailDelegate.getmRichDetailInfoModel().detailId));
                    mRichDetailDelegate.getmRichDetailInfoModel().isAttention = !mRichDetailDelegate.getmRichDetailInfoModel().isAttention;
                    mRichDetailDelegate.getmRichDetailInfoModel().setAttentionText(mContext);
                    if(mRichDetailDelegate.getmRichDetailInfoModel().isAttention){
                        com.dangdang.core.utils.ViewUtils.hide(tvAttention);
                    }
                    refreshHeadFloor();
                    ToastManager.getInstance(mContext).show("关注成功");
                }
            }
        });
    }

    /**
     * Copies the author's follow state into the first type-12 floor and redraws only that row; the
     * loop stops at the first match.
     */
    final void refreshHeadFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mRichDetailFloorModels == null || mRichDetailFloorModels.size() <= 0)
            return;
        for (int i = 0; i < mRichDetailFloorModels.size(); i++) {
            if (mRichDetailFloorModels.get(i).getViewType() == 12) {
                mRichDetailFloorModels.get(i).getRichDetailContextModel().isAttention = mRichDetailDelegate.getmRichDetailInfoModel().isAttention;
                mRichDetailFloorModels.get(i).getRichDetailContextModel().setAttentionText(mContext);
                if (mRichDiscoveryAdapter != null)
                    mRichDiscoveryAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

}
