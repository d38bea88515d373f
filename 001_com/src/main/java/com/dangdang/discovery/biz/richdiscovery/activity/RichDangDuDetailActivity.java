/*
 * Shows an article detail page as a paged RecyclerView, with a fading author bar on top, a tool
 * bar below and an optional hovering product card. onCreate wires a RichDangDuLogic as both the
 * data source and the shared click listener, then asks it for page 1; the logic answers through
 * bindData, showError, updateTopView, updateBottomView and setHoverProductCard. The scroll
 * listener drives three things: video autoplay, loading the next page when the last row shows, and
 * showing or hiding the top and bottom bars. pageIndex, isGet and isLast together keep requests
 * serial and stop them after an empty page.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.RichDangDuDetailFactory;
import com.dangdang.discovery.biz.richdiscovery.logic.DangduVideoLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.IRichDangDuLogic;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDangDuLogic;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.HeadFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichBaseDangDuFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.RichHoverProductModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangdudetail.ToolsFloorModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailInfoModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDangDuDetailNotify;
import com.dangdang.discovery.view.DangDuProductCard;
import com.dangdang.image.ImageLoader;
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

import java.util.List;

/**
 * Receives the logic's callbacks through IRichDangDuDetailNotify; each Robust-guarded method
 * returns early when PatchProxy reports the call as handled.
 */
@NBSInstrumented
public class RichDangDuDetailActivity extends NormalActivity implements IRichDangDuDetailNotify {
    public static ChangeQuickRedirect changeQuickRedirect;
    DDCommonAdapter adapter;
    String articleId;
    RecyclerView rvDangduContext;
    private TextView tvRichDetialBack;
    View ilTitleView;
    private CircleImageView ivHead;
    private ImageView ivAuth;
    private TextView tvAttention;
    private TextView tvHeadName;
    private View ivJianShuGuanFlag;
    private TextView tvHeadTitle;
    private RichDangDuDetailFactory factory;
    View ilBottomView;
    private EasyTextView etvDetailPraise;
    private EasyTextView etvDetailComment;
    private EasyTextView etvDetailCollect;
    private EasyTextView etvDetailCollected;
    private TextView tvDetailCommentNum;
    private TextView tvDetailPraiseNum;
    private TextView tvDetailShareNum;
    private EasyTextView etvDetailShare;
    private boolean isShare;
    TextView tvTitleRecommend;
    private View rlCollect;
    IRichDangDuLogic iRichDangDuLogic;
    String clickFrom;
    String forwardInfo;
    /**
     * Next page to request; starts at 1 and rises only after a non-empty page is bound, so page 1
     * also marks the first load.
     */
    int pageIndex = 1;
    /**
     * Rows asked for per request, sent as a string along with pageIndex.
     */
    int pageSize = 3;
    /**
     * True while a request is in flight, so repeated scroll events at the list's end do not send
     * duplicate requests.
     */
    boolean isGet = false;
    /**
     * Set once a page comes back empty; from then on no further pages are requested.
     */
    boolean isLast = false;
    /**
     * Last vertical delta seen in onScrolled, passed to autoPlay when scrolling stops.
     */
    int rollY = 0;
    private DangDuProductCard mProductCard;
    /**
     * Cached index of the first row with view type 61, found lazily by getmCommentPostion; 0 means
     * not yet found.
     */
    private int mCommentPostion = 0;
    /**
     * First visible row as of the last scroll-state change; the comment button scrolls back here
     * on its second tap.
     */
    int firstVisibleItem = 0;
    /**
     * Toggle for the comment button: false means the next tap jumps to the comment row, true means
     * it jumps back.
     */
    boolean isComment = false;
    DangduVideoLogic richBaseVideoLogic;

    private TaskTimeView taskTimeView;
    /**
     * True only when the timer view was attached to this page, and it gates the counter calls in
     * onStop and onDestroy.
     */
    private boolean isAddTaskView = false;

    public NBSTraceUnit _nbs_trace;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing is started before the guard, so both exits below end it with
        // activityCreateEndIns.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31577, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Views must exist before initView looks them up.
        setContentView(R.layout.activity_dangdu_detail);
        // Created before initView and initData, since initView injects it into the adapter and
        // initData calls its getList.
        iRichDangDuLogic = new RichDangDuLogic(this);
        setPageId(2118);
        // Intent extras are read before initData because every getList call sends articleId,
        // clickFrom and forwardInfo.
        articleId = getIntent().getStringExtra("id");
        clickFrom = getIntent().getStringExtra("click_from");
        forwardInfo = getIntent().getStringExtra("forwardInfo");
        initView();
        initData();
        intEvent();

        // The timer view needs the layout inflated above to find its container.
        initTaskView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initTaskView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31578, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 初始化视角看点计时模块
        boolean showTaskTime = getIntent().getBooleanExtra("show_task_time", false);
        // Off unless the intent passes show_task_time as true.
        if (showTaskTime) {
            taskTimeView = TaskTimeManager.getInstance().getView();
            if (taskTimeView != null) {
                // attachToGroup's result is kept so that only a page that really attached the view
                // changes the shared counter later.
                isAddTaskView = taskTimeView.attachToGroup((ViewGroup) findViewById(R.id.rich_task_time_layout));
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31579, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // setShare marks a share in progress; when the page comes back with a logged-in user, the
        // task is reported once and the flag is cleared so later resumes do not report it again.
        if (isShare && DataHelper.isUserLoggedIn(this)) {
            if (iRichDangDuLogic != null)
                iRichDangDuLogic.communityTaskShare();
            isShare = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvRichDetialBack = (TextView) findViewById(R.id.tv_rich_detial_back);
        rvDangduContext = (RecyclerView) findViewById(R.id.rv_dangdu_context);
        // The listener is a field initialised at construction, so it is already set when passed
        // here.
        rvDangduContext.addOnScrollListener(onScrollListener);
        // A pool size of 0 means views of type 66 are never kept for reuse; each one is discarded
        // when it scrolls off.
        rvDangduContext.getRecycledViewPool().setMaxRecycledViews(66, 0);
        ilTitleView = findViewById(R.id.il_title_view);
        // The title bar starts fully transparent; onScrolled fades it in as the list scrolls down.
        ilTitleView.setAlpha(0);
        ivHead = ilTitleView.findViewById(R.id.iv_head);
        ivAuth = ilTitleView.findViewById(R.id.iv_auth);
        tvAttention = ilTitleView.findViewById(R.id.tv_attention);
        tvHeadName = ilTitleView.findViewById(R.id.tv_head_name);
        ivJianShuGuanFlag = ilTitleView.findViewById(R.id.iv_jianshuguan_flag);
        tvHeadTitle = ilTitleView.findViewById(R.id.tv_head_title);
        tvTitleRecommend = (TextView) findViewById(R.id.tv_title_recommend);
        ilBottomView = findViewById(R.id.il_bottom_view);
        etvDetailPraise = ilBottomView.findViewById(R.id.etv_detail_praise);
        etvDetailComment = ilBottomView.findViewById(R.id.etv_detail_comment);
        etvDetailCollect = ilBottomView.findViewById(R.id.etv_detail_collect);
        rlCollect = ilBottomView.findViewById(R.id.rl_collect);
        etvDetailCollected = ilBottomView.findViewById(R.id.etv_detail_collected);
        etvDetailShare = ilBottomView.findViewById(R.id.etv_detail_share);
        tvDetailCommentNum = ilBottomView.findViewById(R.id.tv_detail_comment_num);
        tvDetailPraiseNum = ilBottomView.findViewById(R.id.tv_detail_praise_num);
        tvDetailShareNum = ilBottomView.findViewById(R.id.tv_detail_share_num);
        adapter = new DDCommonAdapter<>(mContext);
        rvDangduContext.setLayoutManager(new LinearLayoutManager(mContext));
        factory = new RichDangDuDetailFactory();
        // The factory shares this video logic with the scroll listener and onPause, so all three
        // act on the same players.
        richBaseVideoLogic = new DangduVideoLogic(this);
        factory.setRichVideoLogic(richBaseVideoLogic);
        adapter.addFactory(factory);
        adapter.setModelBinder(factory);
        // The logic becomes the adapter's callback and, in updateTopView and updateBottomView, the
        // click listener of the bars, so every row and button action goes through one object.
        adapter.injectCallback(iRichDangDuLogic);
        rvDangduContext.setAdapter(adapter);
        mProductCard = findViewById(R.id.dangdu_product_card);
    }

    /**
     * Handles video start/stop and page loading on state changes, and bar visibility on each
     * scroll step.
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 31597, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Cast assumes the LinearLayoutManager set in initView.
            int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Videos are stopped and started only once scrolling settles, using the visible range
            // just read; rollY carries the last scroll direction.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (null != richBaseVideoLogic)
                    richBaseVideoLogic.autoStop(rvDangduContext, firstVisibleItem, lastItemPosition);
                if (null != richBaseVideoLogic)
                    richBaseVideoLogic.autoPlay(rollY, rvDangduContext, firstVisibleItem, lastItemPosition);
                // Any settled scroll resets the comment toggle, so the next comment tap jumps to
                // the comments again.
                isComment = false;
            }
            // Runs on any state change, not just idle. Example: with 10 rows and row 9 visible,
            // isGet false and isLast false, a loading row with view type -10000 is shown and page
            // pageIndex is requested; isGet blocks more requests until bindData or showError
            // clears it.
            if (lastItemPosition == adapter.getItemCount() - 1 && !isGet && !isLast) {
                isGet = true;
                adapter.showLoadMore(new RichBaseDangDuFloorModel().setViewType(-10000));
                iRichDangDuLogic.getList(pageIndex + "", pageSize + "", articleId, clickFrom, forwardInfo);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31598, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
            int lastItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Sign of dy gives direction: positive when the content moves up, negative when it
            // moves down.
            rollY = dy;
            if (dy > 0) {
                // Fades the title bar in once the first visible row is at index 2 or later.
                // Example: a scroll offset of 150 px on a screen where 100 dp is 300 px gives
                // alpha 0.5.
                if (ilTitleView.getAlpha() <= 1 && firstItemPosition >= 2) {
                    ViewUtils.show(ilTitleView);
                    ilTitleView.setAlpha((float)(recyclerView.computeVerticalScrollOffset()/(double)StringUtils.dip2px(mContext,100)));
                }
                // When a type-64 row reaches the top, the recommend title is swapped for the
                // author bar.
                if (adapter.getItemViewType(firstItemPosition) == 64) {
                    ViewUtils.hide(tvTitleRecommend);
                    ViewUtils.show(ilTitleView);
                }
                // The bottom tool bar appears once a type-60 row is the last one visible.
                if(adapter.getItemViewType(lastItemPosition) == 60){
                    ViewUtils.show(ilBottomView);
                }
            } else {
                // Going back up toward the first rows hides the bar and sets its alpha from the
                // offset over 50 dp.
                if (ilTitleView.getAlpha() > 0 && firstItemPosition <= 2) {
                    ViewUtils.hide(ilTitleView);
                    ilTitleView.setAlpha((float)(recyclerView.computeVerticalScrollOffset()/(double)StringUtils.dip2px(mContext,50)));
                }
                // Reverse of the downward swap: the recommend title returns and the author bar
                // hides.
                if (adapter.getItemViewType(firstItemPosition) == 64) {
                    ViewUtils.show(tvTitleRecommend);
                    ViewUtils.hide(ilTitleView);
                }
                if(adapter.getItemViewType(lastItemPosition) == 60){
                    ViewUtils.hide(ilBottomView);
                }
            }

        }
    };

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31581, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Only page 1 failures show the error layout, so pageIndex is still 1 here and the retry
        // asks for page "1".
        iRichDangDuLogic.getList("1", pageSize + "", articleId, clickFrom, forwardInfo);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // First request uses pageIndex 1; its result arrives in bindData or showError.
        iRichDangDuLogic.getList(pageIndex + "", pageSize + "", articleId, clickFrom, forwardInfo);
    }

    private void intEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvRichDetialBack.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31596, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The tracking call after finish still runs because finish only schedules the
                // close.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void bindData(List<RichBaseDangDuFloorModel> list, RichDetailInfoModel richInfoModel) {
        if (PatchProxy.proxy(new Object[]{list, richInfoModel}, this, changeQuickRedirect, false, 31584, new Class[]{List.class, RichDetailInfoModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // The in-flight flag and the loading row are cleared before the empty check, so an empty
        // response also ends the loading state.
        isGet = false;
        adapter.removeLoadMore();
        dismissErrorLayout();
        // A null or empty page ends paging; on the first page this leaves the list empty and no
        // error layout is shown.
        if (list == null || list.size() == 0) {
            isLast = true;
        } else {
            handleData(list, richInfoModel);
        }
    }

    private void handleData(List<RichBaseDangDuFloorModel> list, RichDetailInfoModel richInfoModel) {
        if (PatchProxy.proxy(new Object[]{list, richInfoModel}, this, changeQuickRedirect, false, 31585, new Class[]{List.class, RichDetailInfoModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Page 1 replaces all rows and also fills the top and bottom bars from the page info;
        // later pages only append rows.
        if (pageIndex == 1) {
            adapter.setData(list);
            if (richInfoModel != null && richInfoModel.toolsFloorModel != null) {
                updateBottomView(richInfoModel.toolsFloorModel);
            }
            if (richInfoModel != null && richInfoModel.headFloorModel != null)
                updateTopView(richInfoModel.headFloorModel);
        } else {
            adapter.addAll(list);
        }
        // The logic keeps the latest page info, so its click handling sees the newest data.
        if(richInfoModel != null && iRichDangDuLogic != null){
            iRichDangDuLogic.setRichDetailInfoModel(richInfoModel);
        }
        // Advanced only after rows were bound, so a failed or empty request asks for the same page
        // number next time.
        pageIndex = pageIndex + 1;
    }

    @Override
    public void setHoverProductCard(RichHoverProductModel richHoverProductModel) {
        if (PatchProxy.proxy(new Object[]{richHoverProductModel}, this, changeQuickRedirect, false, 31586, new Class[]{RichHoverProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null model leaves the card as it was; a non-null one makes it visible and fills it.
        if (richHoverProductModel != null) {
            mProductCard.setVisibility(View.VISIBLE);
            mProductCard.setProductModel(richHoverProductModel);
        }
    }

    @Override
    public void updateTopView(HeadFloorModel headFloorModel) {
        if (PatchProxy.proxy(new Object[]{headFloorModel}, this, changeQuickRedirect, false, 31587, new Class[]{HeadFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (headFloorModel != null) {
            ImageLoader.getInstance().load(mContext, headFloorModel.authorAvatar, ivHead);
            tvHeadName.setText(headFloorModel.authorName);
            // Subtitle is the release time alone, or "time · category" when a category exists.
            if (TextUtils.isEmpty(headFloorModel.accountCategory)) {
                tvHeadTitle.setText(headFloorModel.releaseTime);
            } else {
                tvHeadTitle.setText(headFloorModel.releaseTime + " · " + headFloorModel.accountCategory);
            }
            // Follow button shows only when the author is not yet followed.
            ViewUtils.setVisibility(tvAttention, headFloorModel.isAttention ? View.GONE : View.VISIBLE);

            // Avatar and follow button share the logic as listener; each view carries an integer
            // tag plus its payload stored under key Integer.MIN_VALUE.
            ivHead.setTag(R.id.tag_rich_img, 2);
            ViewUtils.setIconWithVisibility(ivAuth, headFloorModel.authorAuthIcon, View.GONE);
            ivHead.setTag(Integer.MIN_VALUE, headFloorModel.authorJumpUrl);
            ivHead.setOnClickListener(iRichDangDuLogic);
            tvAttention.setTag(6);
            tvAttention.setTag(Integer.MIN_VALUE, headFloorModel);
            tvAttention.setOnClickListener(iRichDangDuLogic);
            if (headFloorModel.isJianShuGuan) {
                ViewUtils.setVisibility(ivJianShuGuanFlag, View.VISIBLE);
            } else {
                ViewUtils.setVisibility(ivJianShuGuanFlag, View.GONE);
            }
        }
    }

    @Override
    public Context getContext() {
        // mContext comes from NormalActivity and is also used for the adapter and image loading.
        return mContext;
    }

    @Override
    public void updateSingleData(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31588, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws one row after the logic changes its model in place.
        if (null != adapter)
            adapter.notifyItemChanged(position);
    }

    @Override
    public void setShare(boolean isShare) {
        // Read and cleared in onResume.
        this.isShare = isShare;
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed later page only clears isGet, so scrolling to the end asks for it again.
        isGet = false;
        // Later pages fail quietly; only a failed first load covers the page with the error
        // layout.
        if (pageIndex == 1) {
            visibleErrorLayout();
        }
    }

    @Override
    public void updateBottomView(ToolsFloorModel toolsFloorModel) {
        if (PatchProxy.proxy(new Object[]{toolsFloorModel}, this, changeQuickRedirect, false, 31590, new Class[]{ToolsFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (toolsFloorModel != null) {
            // The logic keeps the tool model so later clicks can change it.
            if(iRichDangDuLogic != null){
                iRichDangDuLogic.setToolsFloorModel(toolsFloorModel);
            }
            // Icon font glyph and colour both follow isPraise: red #F85959 when set, grey #6C6C6C
            // otherwise.
            etvDetailPraise.setText(toolsFloorModel.isPraise ? this.getResources().getString(R.string.icon_font_646) : this.getResources().getString(R.string.icon_font_647));
            etvDetailPraise.setTextColor(Color.parseColor(toolsFloorModel.isPraise ? "#F85959" : "#6C6C6C"));
            // Count labels are blank for an empty value or "0", so the button shows no number in
            // place of zero.
            tvDetailPraiseNum.setText(StringUtils.isEmpty(toolsFloorModel.praiseNum) || toolsFloorModel.praiseNum.equals("0") ? "" : toolsFloorModel.praiseNum);
            tvDetailCommentNum.setText(StringUtils.isEmpty(toolsFloorModel.commentNum) || toolsFloorModel.commentNum.equals("0") ? "" : toolsFloorModel.commentNum);
            etvDetailCollect.setTextColor(Color.parseColor(toolsFloorModel.isCollect ? "#F85959" : "#6C6C6C"));
            tvDetailShareNum.setText(StringUtils.isEmpty(toolsFloorModel.shareNum) || toolsFloorModel.shareNum.equals("0") ? "" : toolsFloorModel.shareNum);
            // The comment count is also hidden outright when empty or "0", and shown again when a
            // later update brings a count.
            if(TextUtils.isEmpty(toolsFloorModel.commentNum) || toolsFloorModel.commentNum.equals("0")){
                tvDetailCommentNum.setVisibility(View.GONE);
            }else {
                tvDetailCommentNum.setVisibility(View.VISIBLE);
                tvDetailCommentNum.setText((toolsFloorModel.commentNum));
            }
            // Collected and not-collected icons overlap; switching alpha between 0 and 1 toggles
            // them without changing layout.
            if (toolsFloorModel.isCollect) {
                etvDetailCollect.setAlpha(0);
                etvDetailCollected.setAlpha(1);
            } else {
                etvDetailCollect.setAlpha(1);
                etvDetailCollected.setAlpha(0);
            }
            // Praise, collect and share each get their own integer tag code and the same tool
            // model under key Integer.MIN_VALUE, with the logic as their common listener.
            etvDetailPraise.setTag(1);
            etvDetailPraise.setTag(Integer.MIN_VALUE, toolsFloorModel);
            etvDetailPraise.setOnClickListener(iRichDangDuLogic);
            etvDetailComment.setOnClickListener( v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31595, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // First tap jumps to the comment row; second tap returns to firstVisibleItem; a
                // settled scroll in between resets the toggle.
                if (!isComment) {
                    if(rvDangduContext != null){
                        rvDangduContext.scrollToPosition(getmCommentPostion());
                    }
                    isComment = true;
                } else {
                    if(rvDangduContext != null){
                        rvDangduContext.scrollToPosition(firstVisibleItem);
                    }
                    isComment = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            rlCollect.setTag(3);
            rlCollect.setTag(Integer.MIN_VALUE, toolsFloorModel);
            rlCollect.setOnClickListener(iRichDangDuLogic);
            etvDetailShare.setTag(4);
            etvDetailShare.setTag(Integer.MIN_VALUE, toolsFloorModel);
            etvDetailShare.setOnClickListener(iRichDangDuLogic);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31591, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The hover card's timer is cancelled so it stops when the page is destroyed.
        if (null != mProductCard) {
            mProductCard.cancelTimer();
        }

        // Resets the shared timer count only when this page attached the timer view.
        if(isAddTaskView) {
            TaskTimeManager.getInstance().resetCount();
        }

    }

    private int getmCommentPostion() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31592, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Scans the rows for the first one with view type 61 and caches its index. Example: rows
        // with types 1, 1, 61 give 2. If no row has type 61, or it sits at index 0, the scan
        // repeats on each call and 0 is returned.
        if (mCommentPostion == 0 && null != adapter.getData()) {
            List<RichBaseDangDuFloorModel> list = adapter.getData();
            for (RichBaseDangDuFloorModel model : list) {
                if (model.viewType == 61) {
                    mCommentPostion = list.indexOf(model);
                    break;
                }
            }
        }
        return mCommentPostion;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Pauses, releases the view and releases the manager of the current video, so nothing
        // plays after the page leaves the screen.
        if (null != richBaseVideoLogic) {
            DDVideoView videoView = richBaseVideoLogic.getNewVideoView();
            if (null != videoView && null != videoView.getVideoManager()) {
                videoView.getVideoManager().pauseVideo();
                StringUtils.releaseVideoView(videoView);
                videoView.getVideoManager().onRelease(false);
            }
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Raises the shared timer count when this page stops, mirroring the reset in onDestroy;
        // again only if the view was attached.
        if(isAddTaskView) {
            TaskTimeManager.getInstance().increaseCount();
        }
    }

    @Override
    public NormalActivity getActivity() {
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are only reported to tracing; handling stays with the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart and start are wrapped by tracing calls but have no Robust guard.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

}
