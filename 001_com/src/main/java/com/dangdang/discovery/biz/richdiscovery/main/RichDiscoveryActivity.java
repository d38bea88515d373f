/*
 * Hosts the discovery page: a header row, a tab bar and a ViewPager of per-tab fragments, all tied
 * to one RichDiscoveryDelegate. onCreate reads intent extras, builds the delegate, views and task
 * helper, then asks the delegate's net logic for navigation and PK dialog data; the notify
 * callbacks this class implements, such as buildNav, buildHead, buildFloor and bindPkDialogInfo,
 * then fill the page. buildNav rebuilds mFragments and mRichNavigationList in step, and tab
 * selection flows through onPageSelected into initPageFragment, which loads the fragment and
 * updates the logged current id and floating icon. A back-to-top button and the floating icon move
 * together through two animation sets that are built once and reused.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.business.R;
import com.dangdang.business.entity.TagMatcher;
import com.dangdang.business.task.request.TaskHelper;
import com.dangdang.business.task.request.TaskStateListener;
import com.dangdang.business.task.request.TaskSubmitRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.secondkill.merge.TaskTimeManager;
import com.dangdang.buy2.secondkill.view.TaskTimeView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.NoScrollViewPager;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.ArcImageView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.biz.function.pk.dialog.PkFragment;
import com.dangdang.discovery.biz.function.pk.model.PkDialog;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichDiscoveryFragmentAdapter;
import com.dangdang.discovery.biz.richdiscovery.dialog.RichFirstInSelectTagDialogFragment;
import com.dangdang.discovery.biz.richdiscovery.event.SilverEventBus;
import com.dangdang.discovery.biz.richdiscovery.fragment.IRichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.LiveListFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryNewBookFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryPageFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryRecommendFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichDiscoveryWebFragment;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichNewRecoFragment;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryHeadModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryNavigationModel;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryPageModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IPkDialogNotify;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDiscoveryViewNotify;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichHeadClickNotify;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichHeadViewNotify;
import com.dangdang.discovery.biz.richdiscovery.widget.RichMainHeadView;
import com.dangdang.discovery.biz.richdiscovery.widget.RichMainNavPagerTitleView;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.utils.AnimationInterpolators;
import com.dangdang.business.util.StatusBarUtils2;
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

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * One activity takes page-change, task timer, head click and head view, PK dialog and
 * tab-selection callbacks, so the delegate, pager, task views and tab titles all report back here.
 */
@NBSInstrumented
public class RichDiscoveryActivity extends NormalActivity implements View.OnClickListener, ViewPager.OnPageChangeListener,
        TaskStateListener, TaskTimeView.TaskFinishListener, IRichAct, IPkDialogNotify,
        IRichDiscoveryViewNotify, IRichHeadClickNotify,
        IRichHeadViewNotify,
        RichMainNavPagerTitleView.OnSelectedListener
{
    /**
     * Shared by every PatchProxy.proxy check in this class; each method passes its own numeric id,
     * and when the result is supported the method returns at once (with result.result where a
     * value is needed) without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Created in onCreate and again in onResume if null; it carries the net logic, video logic,
     * fragment list and notify targets the data callbacks here go through.
     */
    RichDiscoveryDelegate mRichDiscoverDelegate;
    /**
     * Index of the tab most recently set up by initPageFragment.
     */
    private int mLastPos;
    /**
     * Last item view from the new-book list, kept so unbindLastItemView can match it by identity
     * and so a later bind can reach the fragment.
     */
    private View mNewBookLastItemView;
    private TaskHelper mBrowsePageTaskHelper;
    /**
     * Transparent fallback, placeholder and error images, so a missing or failing header image
     * leaves the title background clear.
     */
    private RequestBuilder mOptions =
            new RequestBuilder().setFallback(R.drawable.transparent).setPlaceholderRes(R.drawable.transparent)
                    .setError(R.drawable.transparent);
    /**
     * Fragments in tab order: index i matches mRichNavigationList entry i and pager page i. The
     * same list object goes to the adapter in initView and to the delegate in buildNav, and it is
     * only assigned once, so buildNav clears and refills it in place.
     */
    List<RichBaseFragment> mFragments;
    private RichDiscoveryFragmentAdapter richDiscoveryFragmentAdapter;
    /**
     * articleSource of the last first page that buildFloor accepted; compared to log a source
     * change once.
     */
    private String source;
    /**
     * Name of the tab last set up by initPageFragment, used in the current id and tab events; null
     * until the first tab is set up.
     */
    private String tabName;
    private NoScrollViewPager mRichViewPager;
    /**
     * From the "sourcepageid" extra; stays 0 when the intent has no extras.
     */
    private int sourcePageId = 0;
    /**
     * Both sets are built on first use and reused; starting one cancels the other first.
     */
    private AnimatorSet mDownAnimSet = null;
    private AnimatorSet mUpAnimSet = null;
    private EasyTextView etvSearch;
    private View loadingErrorLayout;
    private MagicIndicator mMagicIndicator;
    /**
     * Navigation entries from the last non-empty buildNav call, kept parallel to mFragments.
     */
    ArrayList<RichDiscoveryNavigationModel> mRichNavigationList = new ArrayList<>();
    private LinearLayout mllHeadContainer;
    private RichMainHeadView mHeadView;
    private String clickFrom;
    /**
     * 是否从tab切换到tab
     */
    private boolean isNoScrollSwitch = true;
    /**
     * 是否是大促氛围
     */
    boolean isPromo;
    /**
     * Tab requested through the "selectTab" extra and passed on to getNavigationInfo.
     */
    private String mSelectTab;

    @Override
    public void onStart() {
        // The NBS start marker is recorded before the proxy check, and the end marker runs on both
        // paths.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32500, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32501,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Runs before super.onCreate so the bundle is already empty when the superclass reads it.
        checkState(savedInstanceState);
        super.onCreate(savedInstanceState);
        isPromo = AppConfig.isHotPromotionAtmosphere();
        setContentView(com.dangdang.discovery.R.layout.activity_rich_discovery);
        // 2106 is also the page id hard-coded in most logEvent calls below.
        setPageId(2106);
        // The delegate must exist before initView, which registers this activity as its head-view
        // and PK notify target.
        createRichDiscoverDelegate();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            clickFrom = bundle.getString("click_from");
            sourcePageId = bundle.getInt("sourcepageid");
            mSelectTab = bundle.getString("selectTab");
            // contentId is read only when a tab is requested, so without selectTab mContentId
            // stays null.
            if (!TextUtils.isEmpty(mSelectTab)) {
                mContentId = bundle.getString("contentId");
            }
            // Task info is built only when extras exist; initTaskTime and the task timer then
            // receive null pageModel otherwise.
            pageModel = new TaskTimeView.TaskRewardInfo();
            pageModel.key = getIntent().getStringExtra("taskid");
        }

        getWindow().setSoftInputMode(32);
        // First current id; updateCurrentId replaces it later with isDangTabOptimize, source and
        // tab fields added.
        setCurrentId("type=new#sourcePageId=" + sourcePageId);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        // initView must come before initData because the data callbacks use the views, adapter and
        // fragment list it creates.
        initView();
        initData();
        initTaskTime();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initTaskTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32502, new Class[0], void.class).isSupported) {
            return;
        }
        // The id is forced to "0" before any task config request; the key came from the "taskid"
        // extra.
        if (null != pageModel) {
            pageModel.id = "0";
        }
        mBrowsePageTaskHelper = new TaskHelper(this);
        // Without a task id no config is requested and the helper stays idle.
        if (null != pageModel && !TextUtils.isEmpty(pageModel.key)) {
            mBrowsePageTaskHelper.requestTaskConfig(pageModel.key, "faxianfeed");
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32503, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Normally the delegate already exists from onCreate; this restores it if it was dropped.
        if (mRichDiscoverDelegate == null) {
            createRichDiscoverDelegate();
        }
        // isOnStop is set in onStop, so tab event 6403 is logged again only when coming back from
        // the stopped state, not on the first resume.
        if (isOnStop) {
            isOnStop = false;
            if (!StringUtils.isEmpty(tabName)) {
                AppLogger.logEvent(mContext, 2106, 6403, "#tab=" + tabName);
            }
        }
        if (tvTaskTime != null) {
            //界面正常显示的时候，再把悬浮任务显示出来
            tvTaskTime.attachToGroup((ViewGroup)findViewById(com.dangdang.discovery.R.id.rich_task_time_layout));
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32504, new Class[0], void.class).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Offline: toast and keep the error layout visible without retrying.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(this).show("网络不可用", 1000, 17);
            return;
        }
        // Reloads navigation and PK data, scrolls the current fragment to the top and refreshes
        // it, then hides the error layout before the new requests return.
        initData();
        toTopAndRefreshData();
        loadingErrorLayout.setVisibility(View.GONE);
    }

    /**
     * 通过网络接口获取内容
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32505, new Class[0], void.class).isSupported) {
            return;
        }
        // Offline shows the error layout and sends no request.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            visibleErrorLayout(com.dangdang.discovery.R.string.network_unable,
                    com.dangdang.discovery.R.drawable.promotion_time_out, true, false);
            return;
        }
        // Requests navigation for the selectTab value and PK dialog info; nothing is sent if the
        // delegate or its net logic is missing.
        if (mRichDiscoverDelegate != null && mRichDiscoverDelegate.getNetLogic() != null) {
            mRichDiscoverDelegate.getNetLogic().getNavigationInfo(mSelectTab);
            mRichDiscoverDelegate.getNetLogic().loadPkDialogInfo();
        }

    }

    /**
     * 初始化控件
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32506, new Class[0], void.class).isSupported) {
            return;
        }
        rlRoot = findViewById(com.dangdang.discovery.R.id.rl_root);
        mMagicIndicator = (MagicIndicator) findViewById(com.dangdang.discovery.R.id.magic_indicator);
        mllHeadContainer = (LinearLayout) findViewById(com.dangdang.discovery.R.id.ll_head_container);
        mRichViewPager = (NoScrollViewPager) findViewById(com.dangdang.discovery.R.id.vp_rich_content);
        etvSearch = (EasyTextView) findViewById(com.dangdang.discovery.R.id.etv_search);
        View rl_top = findViewById(com.dangdang.discovery.R.id.rl_top);
        // Page changes call onPageSelected, which sets up each tab as it is shown.
        mRichViewPager.addOnPageChangeListener(this);
        ivFeedBack = (ImageView) findViewById(com.dangdang.discovery.R.id.iv_feedback);
        // Registers this activity for head-view and PK callbacks; the delegate exists here because
        // onCreate creates it before initView.
        if (mRichDiscoverDelegate != null) {
            mRichDiscoverDelegate.setiRichHeadViewNotify(this);
            mRichDiscoverDelegate.setiPkDialogNotify(this);
        }

        loadingErrorLayout = findViewById(com.dangdang.discovery.R.id.loading_error_layout);
        mFragments = new ArrayList<>();
        //回到头部按钮
        mToTopImage = findViewById(com.dangdang.discovery.R.id.ll_mydd_to_top_image);
        mToTopImage.setOnClickListener(this);
        // The adapter shares the still-empty mFragments list; buildNav fills it later and hands it
        // over again through setList.
        richDiscoveryFragmentAdapter = new RichDiscoveryFragmentAdapter(getSupportFragmentManager(), mFragments);
        mRichViewPager.setAdapter(richDiscoveryFragmentAdapter);
        // Status-bar height minus 4dp; moveBg adds it to the header height on Lollipop and later.
        statusHeight = StatusBarUtils2.getStatusBarHeight(mContext)
                - com.dangdang.business.util.ViewUtils.dpToPx(mContext, 4.0F);

        EasyTextView tvRichDiscoveryBack = (EasyTextView)findViewById(com.dangdang.discovery.R.id.tv_rich_back);
        // The back text is shown only when this activity has no parent activity.
        ViewUtils.setVisibilityIfChanged(tvRichDiscoveryBack, (getParent() == null ? View.VISIBLE : View.GONE));
        tvRichDiscoveryBack.setOnClickListener(this);

        titleBgIv = (ArcImageView)findViewById(com.dangdang.discovery.R.id.title_bg_iv);
        // Shows the cached header image first; updateHeadData replaces it and refreshes the cache.
        setDefaultBg ();
        // The layout's original height is saved so moveBg can shrink the header and restore it
        // from that value.
        layoutParams = (RelativeLayout.LayoutParams)titleBgIv.getLayoutParams();
        height = layoutParams.height;

        tvTaskTime = (TaskTimeView)findViewById(com.dangdang.discovery.R.id.tv_task_time);
        // The timer view is bound to the shared TaskTimeManager here and released in onDestroy.
        TaskTimeManager.getInstance().bindView(tvTaskTime);
        tvTaskTime.taskHandler = this;

        // Promo mode shows the header image behind a fully transparent top bar (#00FFFFFF) with
        // white back text; otherwise the image is hidden and the bar is opaque white.
        if (isPromo){
            tvRichDiscoveryBack.setTextColor(0xffffffff);
            titleBgIv.setVisibility(View.VISIBLE);
            rl_top.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        } else {
            titleBgIv.setVisibility(View.INVISIBLE);
            rl_top.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }


    }

    private void toTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32507, new Class[0], void.class).isSupported) {
            return;
        }

        // Scrolls the current fragment to the top, then hides the back-to-top button with the down
        // animation.
        if(getCurFragment()!= null){
            getCurFragment().goTop();
        }
        startDownAnimation();
    }


    @Override
    public void buildFloor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32508, new Class[0], void.class).isSupported) {
            return;
        }
        if (mRichDiscoverDelegate == null)
            return;

        // updateHeadData goes to the registered head-view notify, which initView sets to this
        // activity.
        if (mRichDiscoverDelegate.getiRichHeadViewNotify() != null)
        {
            mRichDiscoverDelegate.getiRichHeadViewNotify().updateHeadData(mRichDiscoverDelegate.getmRichDiscoveryPageModel());
            //首次加载，更新currentId
            if (mRichDiscoverDelegate.getmRichDiscoveryPageModel() != null&&(TextUtils.isEmpty(source)||!source.equals(mRichDiscoverDelegate.getmRichDiscoveryPageModel().articleSource))&&mRichDiscoverDelegate.getmRichDiscoveryPageModel().pageIndex.equals("1")){
                source = mRichDiscoverDelegate.getmRichDiscoveryPageModel().articleSource;
                updateCurrentId();
                AppLogger.logEvent(mContext, 2106, 7141, "", "", 0, "", "");
            }
        }



        // The tag picker is shown whenever the page model asks for it, including after a later
        // page load.
        if (mRichDiscoverDelegate.getmRichDiscoveryPageModel() != null && mRichDiscoverDelegate.getmRichDiscoveryPageModel().isNeedSelectLabel)
        {
            showTag();
        }
    }

    @Override
    public void buildNav(List<RichDiscoveryNavigationModel> navigationList) {
        if (PatchProxy.proxy(new Object[]{navigationList}, this, changeQuickRedirect, false, 32509,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        // Null or empty input keeps the current tabs unchanged.
        if (ListUtils.isEmpty(navigationList))
            return;

        // Both lists are cleared and refilled in place because the adapter holds mFragments
        // itself.
        mRichNavigationList.clear();
        mFragments.clear();
        mRichNavigationList.addAll(navigationList);

        // Index of the default tab: 0 if no entry is flagged, and the last flagged entry if
        // several are.
        int position = 0;

        for (int i = 0; i < mRichNavigationList.size(); i++)
        {
            RichDiscoveryNavigationModel currentNav = mRichNavigationList.get(i);
            // A null entry stops the whole build: fragments made so far stay in mFragments, but
            // the delegate, adapter and tab bar are not updated.
            if (currentNav == null)
                return;
            RichBaseFragment richBaseFragment = null;
            // actionType picks the fragment type; a null actionType makes the String switch throw
            // NullPointerException. "2" uses RichNewRecoFragment when the "rich_double_feed" flag
            // is set, and any unlisted type falls back to RichDiscoveryRecommendFragment with the
            // tab index and category.
            switch (mRichNavigationList.get(i).actionType)
            {
                case "2":
                    if (KvStore.getInstance().getBoolean("rich_double_feed", false))
                    {
                        richBaseFragment = RichNewRecoFragment.newInstance(clickFrom, i, mRichNavigationList.get(i).categoryId);
                    }
                    else
                    {
                        richBaseFragment = RichDiscoveryRecommendFragment.newInstance(clickFrom, i, mRichNavigationList.get(i).categoryId, mRichNavigationList.get(i).actionType);
                    }
                    break;
                case "9":
                    richBaseFragment = RichDiscoveryNewBookFragment.newInstance();
                    break;
                case "5":
                    richBaseFragment = RichDiscoveryWebFragment.newInstance(mRichNavigationList.get(i).webUrl);
                    break;
                case "7":
                    richBaseFragment = RichDiscoveryPageFragment.newInstance("7", mRichNavigationList.get(i).actionId);
                    break;
                case "3":
                    richBaseFragment = LiveListFragment.newInstance();
                    break;
                default:
                    richBaseFragment = RichDiscoveryRecommendFragment.newInstance(clickFrom, i, mRichNavigationList.get(i).categoryId, mRichNavigationList.get(i).actionType);
                    break;
            }
            // Each fragment gets the delegate before it is added to the list.
            richBaseFragment.setRichDiscoveryDelegate(mRichDiscoverDelegate);
            mFragments.add(richBaseFragment);
            if (currentNav.isDefault)
                position = i;
        }
        // The view side is refreshed only when the head-view notify is set; the delegate receives
        // the same list object the adapter uses.
        if (mRichDiscoverDelegate != null && mRichDiscoverDelegate.getiRichHeadViewNotify() != null)
        {
            mRichDiscoverDelegate.setFragments(mFragments);
            richDiscoveryFragmentAdapter.setList(mFragments);
            // A new navigator is built each time so the tab bar reads the new tab count and
            // titles.
            initMagicIndicator();
            buildNavigationData(navigationList,position);
            // tabName still holds the previously selected tab here (null on first load), because
            // the new tab is set up later in the posted action.
            AppLogger.logEvent(mContext, 2106, 6881, "", "", 0, "tab=" + tabName);
        }
    }

    @Override
    public void buildHead(List<RichDiscoveryHeadModel> headModels) {
        if (PatchProxy.proxy(new Object[]{headModels}, this, changeQuickRedirect, false, 32510,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(headModels))
            return;
        // Index of the search entry. Removal waits until after the loop because removing inside
        // the for-each would throw ConcurrentModificationException. If several entries match, pos
        // keeps the last one and the search box listener is also the last one set.
        int pos = -1;
        for(RichDiscoveryHeadModel model:headModels){
            if(model.headName.equals("书单搜索")){
                pos = headModels.indexOf(model);
                // Reads the promo flag again instead of isPromo: light text and a white icon on
                // the promo header, grey text and a dark icon otherwise.
                if (AppConfig.isHotPromotionAtmosphere()){
                    etvSearch.setTextColor(Color.parseColor("#A3FFFFFF"));
                    etvSearch.setIconColor(Color.WHITE);
                }else {
                    etvSearch.setTextColor(Color.parseColor("#9E9E9E"));
                    etvSearch.setIconColor(Color.parseColor("#2E2E2E"));
                }
                etvSearch.setVisibility(View.VISIBLE);
                etvSearch.setOnClickListener(new RichDiscoveryActivity$1(this, model));
            }
        }
        if(pos!=-1){
            // remove(int) removes by index, and it changes the caller's list.
            headModels.remove(pos);
        }
        RichMainHeadView head = new RichMainHeadView(mContext,headModels,this);
        // The previous head view is removed first, so repeated calls replace the row instead of
        // stacking rows.
        if (mHeadView != null) {
            mllHeadContainer.removeView(mHeadView);
        }
        mHeadView = head;
        mllHeadContainer.addView(head);
    }

    @Override
    public void buildNavigationData(List<RichDiscoveryNavigationModel> navigationList, int position) {
        if (PatchProxy.proxy(new Object[]{navigationList, position}, this, changeQuickRedirect, false, 32511,
                new Class[]{List.class, int.class}, void.class).isSupported) {
            return;
        }
        if (ListUtils.isEmpty(navigationList))
            return;

        // Links the tab bar to the pager so paging and tab taps stay in step.
        ViewPagerHelper.bind(mMagicIndicator, mRichViewPager);
        // Posted to the pager's message queue, so the switch runs after the current pass of work
        // on the main thread.
        mRichViewPager.post(() -> {
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32553,
                    new Class[]{int.class}, void.class).isSupported) {
                return;
            }
            mRichViewPager.setCurrentItem(position, true);
            ((CommonNavigator) mMagicIndicator.getNavigator()).setSmoothScroll(true);
            // setCurrentItem does not fire onPageSelected when the pager is already on that page,
            // so page 0 is set up directly; other positions are set up through onPageSelected.
            if(position == 0){
                initPageFragment(0);
            }
        });
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32512, new Class[0], void.class).isSupported) {
            return;
        }
        // Same error layout initData shows when offline.
        visibleErrorLayout(com.dangdang.discovery.R.string.network_unable,
                com.dangdang.discovery.R.drawable.promotion_time_out, true, false);
    }

    @Override
    public void removeFloor(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32513, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Forwarded only to the fragment of the current page; ignored when there is none.
        if(getCurFragment()!=null){
            getCurFragment().removeFloor(position);
        }
    }

    @Override
    public void updateSingleData(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32514, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Same forwarding as removeFloor: the update reaches only the current page's fragment.
        if(getCurFragment()!=null){
            getCurFragment().updateSingleData(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 32515,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request 4132 re-checks the tag picker and request 18 reloads PK info, each only when the
        // user is logged in after returning.
        if (requestCode == 4132 )
        {
            if (!DataHelper.isUserLoggedIn(this))
                return;
            mRichDiscoverDelegate.getNetLogic().checkoutShowTag();
        }
        else if (requestCode == 18)
        {
            if (!DataHelper.isUserLoggedIn(this))
                return;

            if (mRichDiscoverDelegate != null && mRichDiscoverDelegate.getNetLogic() != null)
                mRichDiscoverDelegate.getNetLogic().loadPkDialogInfo();
        }
    }

    @Override
    public void savePoint(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 32516, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Logs only once the delegate has a start time. The interval is in whole seconds by
        // integer division: a start 12,900 ms ago gives timeInterval=12.
        if (mContext != null &&mRichDiscoverDelegate !=null&& mRichDiscoverDelegate.getStartTime() != 0) {
            AppLogger.logEvent(mContext, 2106, 7133, "", "", 0, type +
                    "#timeInterval=" + (int) ((System.currentTimeMillis() - mRichDiscoverDelegate.getStartTime()) / 1000)
                    , "");
        }
    }

    @Override
    public void onStateNotSaved() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32517, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStateNotSaved();
    }

    private void checkState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32518,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        // Emptying the bundle means super.onCreate restores no saved fragments or view state, and
        // the tabs are rebuilt from network data.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
    }

    public void createRichDiscoverDelegate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32519, new Class[0], void.class).isSupported) {
            return;
        }
        // Keeps an existing delegate, but its view notify is re-created on every call.
        if (mRichDiscoverDelegate == null) {
            mRichDiscoverDelegate = new RichDiscoveryDelegate(this);
        }
        mRichDiscoverDelegate.creatIViewNotify();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32520, new Class[0], void.class).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32521, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        // Marks the stop so the next onResume logs the current tab again.
        isOnStop = true;
        if (tvTaskTime != null) {
            // Toggles the floating task timer; onResume attaches it to rich_task_time_layout
            // again.
            tvTaskTime.toggleFloating();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32522, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Delegate cleanup runs after super; the shared TaskTimeManager is released only if the
        // timer view was found.
        if (mRichDiscoverDelegate != null) mRichDiscoverDelegate.onDestroy();
        if (tvTaskTime!= null) {
            tvTaskTime.reset();
            TaskTimeManager.getInstance().release();
        }
    }

    /**
     * Set in onStop and cleared by the next onResume.
     */
    private boolean isOnStop;

    @Override
    public void showTopView(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32523,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }

        // Without the button there is nothing to animate, so the call is ignored.
        if (mToTopImage == null) return;
        if (isShow) {
            startUpAnimation();
        } else {
            startDownAnimation();
        }
    }

    @Override
    public void showTag() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32524, new Class[0], void.class).isSupported) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        RichFirstInSelectTagDialogFragment dialog = RichFirstInSelectTagDialogFragment.newInstance();
        FragmentTransaction ft = fm.beginTransaction();
        // Added with no container and committed with commitAllowingStateLoss, so it can be shown
        // from a data callback after state is saved, at the cost of not being restored.
        ft.add(dialog, "tag");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void toTopAndRefreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32525, new Class[0], void.class).isSupported) {
            return;
        }
        toTop();
        if (getCurFragment() != null) {
            getCurFragment().refreshData();
        }
    }

    @Override
    public void switchFragment(String url, int sourceID) {
        if (PatchProxy.proxy(new Object[]{url, sourceID}, this, changeQuickRedirect, false, 32526,
                new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Pauses the delegate's video before changing tabs, but only when checkVideo finds the
        // whole chain.
        if (mRichDiscoverDelegate != null && checkVideo()) {
            mRichDiscoverDelegate.getVideoLogic().getNewVideoView().getVideoManager().pauseVideo();
        }

        // sourceID is used as a page index and ignored when out of range.
        if (mRichViewPager != null && mFragments != null && mFragments.size() > sourceID) {
            isNoScrollSwitch = true;
            mRichViewPager.setCurrentItem(sourceID);
        }
    }

    private boolean checkVideo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32527, new Class[0],
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Walks delegate, video logic, video view and manager, returning false at the first null
        // so the chained call in switchFragment never hits one.
        if (mRichDiscoverDelegate == null)
            return false;
        if (mRichDiscoverDelegate.getVideoLogic() == null)
            return false;
        if (mRichDiscoverDelegate.getVideoLogic().getNewVideoView() == null)
            return false;
        if (mRichDiscoverDelegate.getVideoLogic().getNewVideoView().getVideoManager() == null)
            return false;

        return true;
    }

    @Override
    public IRichBaseFragment getCurFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32528, new Class[0],
                IRichBaseFragment.class);
        if (result.isSupported) {
            return (IRichBaseFragment) result.result;
        }
        // Null when there are no pages yet or the pager's current index is past the list.
        if (mRichViewPager != null && mFragments != null && mFragments.size() > mRichViewPager.getCurrentItem()) {
            return mFragments.get(mRichViewPager.getCurrentItem());
        }
        return null;
    }

    private String mContentId;

    @Override
    public String getFirstContentId() {
        return mContentId;
    }

    @Override
    public void cleanContentId() {
        // Cleared to an empty string, so later reads get "" instead of the extra's value.
        mContentId ="";
    }

    @Override
    public void bindPkDialogInfo(PkDialog pkDialog) {
        if (PatchProxy.proxy(new Object[]{pkDialog}, this, changeQuickRedirect, false, 32529,
                new Class[]{PkDialog.class}, void.class).isSupported) {
            return;
        }
        // Ignores a null dialog or a finishing activity; getShowStatus must be non-null when a
        // dialog is present.
        if (pkDialog != null && !isFinishing()) {
            if (pkDialog.getShowStatus().equals("1"))//1为显示PK弹窗
            {
                showPkDialog(pkDialog);
            }
        }
    }


    @Override
    public void setPageScrollState(boolean isScroll) {
        if (PatchProxy.proxy(new Object[]{isScroll ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 32530,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // The flag goes straight to setScrollDisabled, so true turns swiping off.
        mRichViewPager.setScrollDisabled(isScroll);
    }

    @Override
    public void showPkDialog(PkDialog mPkDialog) {
        if (PatchProxy.proxy(new Object[]{mPkDialog}, this, changeQuickRedirect, false, 32531,
                new Class[]{PkDialog.class}, void.class).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // The PkDialog goes into the fragment's arguments under "pk_info" as a Serializable.
        bundle.putSerializable("pk_info", mPkDialog);
        FragmentManager fm = getSupportFragmentManager();
        PkFragment pkFragment = PkFragment.newInstance(bundle);
        FragmentTransaction ft = fm.beginTransaction();
        // Committed with commitAllowingStateLoss for the same reason as showTag, under the tag
        // "COMMENT".
        ft.add(pkFragment, "COMMENT");
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onRestart() {
        // Unlike the other lifecycle methods this one has no PatchProxy check; only NBS markers
        // wrap super.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    private void initMagicIndicator() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32532, new Class[0], void.class).isSupported) {
            return;
        }
        // A fresh navigator per call; its adapter reads the activity's lists whenever the
        // navigator asks for a count or titles.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.notifyDataSetChanged();
        commonNavigator.setAdapter(new RichDiscoveryActivity$2(this));
        mMagicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Set by the navigator adapter's getIndicator; null until the tab bar first builds its
     * indicator.
     */
    LinePagerIndicator indicator;

    @Override
    public void onSelected(int index, int prevIndex) {
        if (PatchProxy.proxy(new Object[]{index, prevIndex}, this, changeQuickRedirect, false, 32544,
                new Class[]{int.class, int.class}, void.class).isSupported) {
            return;
        }
        // An index outside the navigation list is ignored.
        if (mRichNavigationList == null || mRichNavigationList.size() <= index) {
            return;
        }
        // Shifts the underline 9dp left for a tab flagged haveNewContent and back to 0 otherwise;
        // indicator has no null check, so the tab bar must have built it first.
        indicator.setX(UIUtil.dip2px(this,mRichNavigationList.get(index).haveNewContent?-9.0:0.0));
    }

    private TaskTimeView tvTaskTime;
    /**
     * Task info from the "taskid" extra; initTaskTime sets its id to "0" and onTaskTime passes it
     * to the countdown. The updateHeadData parameter of the same name is a different type and
     * hides this field there.
     */
    private TaskTimeView.TaskRewardInfo pageModel;
    //回到头部按钮
    View mToTopImage;
    /**
     * Floating icon whose image and click target follow the selected tab; it moves up and down
     * with the back-to-top animations.
     */
    ImageView ivFeedBack;
    public void updateCurrentId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32533, new Class[0], void.class).isSupported) {
            return;
        }
        // Example: sourcePageId 5, source "x", tabName "News" gives
        // type=new#sourcePageId=5#isDangTabOptimize=1#source=x#tab=News; a blank source or tab
        // drops that field.
        setCurrentId("type=" + "new" + "#sourcePageId=" + sourcePageId + "#isDangTabOptimize=" + 1 + (StringUtils.isBlank(source) ? "" : "#source=" + source) + (StringUtils.isBlank(tabName) ? "" : "#tab=" + tabName));
    }

    public void onEventMainThread(TagMatcher event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 32534, new Class[]{TagMatcher.class},
                void.class).isSupported) {
            return;
        }
        // Only events with a found tag log 7147 and send the page to the top with a refresh of the
        // current tab.
        if (event.isTagFind()) {
            AppLogger.logEvent(mContext, 2106, 7147, "", "", 0, "", "");
            toTopAndRefreshData();
        }
    }

    private void startUpAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32535, new Class[0], void.class).isSupported) {
            return;
        }
        // Built once: the button rises 65dp into place while fading in, and the floating icon
        // moves 56dp up in the same 300 ms.
        if (mUpAnimSet == null) {
            int toTopY = StringUtils.dip2px(mContext, 65);
            int ivFeedBackY = StringUtils.dip2px(mContext, 56);
            ObjectAnimator oaFirstTran = ObjectAnimator.ofFloat(mToTopImage, "translationY", toTopY, 0);
            ObjectAnimator oaFirstAlpha = ObjectAnimator.ofFloat(mToTopImage, "alpha", 0f, 1f);
            ObjectAnimator oaIvFeedBack = ObjectAnimator.ofFloat(ivFeedBack, "translationY", 0, -ivFeedBackY);

            mUpAnimSet = new AnimatorSet();
            mUpAnimSet.addListener(new RichDiscoveryActivity$3(this));
            mUpAnimSet.play(oaFirstTran).with(oaFirstAlpha).with(oaIvFeedBack);
            mUpAnimSet.setDuration(300);
            mUpAnimSet.setInterpolator(AnimationInterpolators.getUpInterpolator());
        }
        // Cancelling the down set still fires its end listener, which sets the button GONE, so the
        // check below lets the up set start.
        if (mDownAnimSet != null) {
            mDownAnimSet.cancel();
        }
        // Starts only from the hidden state and not while already running, so repeated show calls
        // do nothing.
        if (!mUpAnimSet.isRunning() && mToTopImage.getVisibility() == View.GONE) {
            mUpAnimSet.start();
        }
    }

    private void startDownAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32536, new Class[0], void.class).isSupported) {
            return;
        }
        // Reverse of the up set: the button moves 65dp down and fades out while the icon goes from
        // -56dp back to 0.
        if (mDownAnimSet == null) {
            int toTopY = StringUtils.dip2px(mContext, 65);
            int ivFeedBackY = StringUtils.dip2px(mContext, 56);
            ObjectAnimator oaSecondTran = ObjectAnimator.ofFloat(mToTopImage, "translationY", 0, toTopY);
            ObjectAnimator oaSecondAlpha = ObjectAnimator.ofFloat(mToTopImage, "alpha", 1f, 0f);
            ObjectAnimator oaIvFeedBack = ObjectAnimator.ofFloat(ivFeedBack, "translationY", -ivFeedBackY, 0);

            mDownAnimSet = new AnimatorSet();
            mDownAnimSet.play(oaSecondTran).with(oaSecondAlpha).with(oaIvFeedBack);
            mDownAnimSet.setDuration(300);
            mDownAnimSet.setInterpolator(AnimationInterpolators.getDownInterpolator());
            mDownAnimSet.addListener(new RichDiscoveryActivity$4(this));
        }
        // The up set's start listener has already made the button VISIBLE, so after this cancel
        // the check below lets the down set run.
        if (mUpAnimSet != null) {
            mUpAnimSet.cancel();
        }
        // Starts only from the visible state and not while already running; a GONE button has
        // nothing to hide.
        if (!mDownAnimSet.isRunning() && mToTopImage.getVisibility() == View.VISIBLE) {
            mDownAnimSet.start();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32537, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int viewId = v.getId();
        if (viewId == com.dangdang.discovery.R.id.tv_rich_back) {
            finish();
        } else if (viewId == com.dangdang.discovery.R.id.ll_search) {
            UrlDispatcher.getInstance().resolveAction(mContext, "index_search://").execute();
            AppLogger.logEvent(mContext, 2106, 4901, "", "", 0, "");

        }else if (viewId == com.dangdang.discovery.R.id.ll_mydd_to_top_image){
            toTop();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    private View rlRoot;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Original header height captured in initView; moveBg computes each new height from it.
     */
    private int height;
    private int statusHeight;
    private ArcImageView titleBgIv;
    private void setDefaultBg (){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32538, new Class[0], void.class).isSupported) {
            return;
        }
        // Url cached by the last updateHeadData; nothing is loaded when the cache is empty.
        String localPath = KvStore.getCommonString("find_head_image");
        if (!TextUtils.isEmpty(localPath)){
            ImageLoader.getInstance().load(mContext, localPath,titleBgIv);
        }
    }

    //更新图片资源
    @Override
    public void updateHeadData(RichDiscoveryPageModel pageModel) {
        if (PatchProxy.proxy(new Object[]{pageModel}, this, changeQuickRedirect, false, 32539,
                new Class[]{RichDiscoveryPageModel.class}, void.class).isSupported) {
            return;
        }
        if (pageModel == null){
            return;
        }
        // A blank url keeps the current, possibly cached, image.
        if(StringUtils.isBlank(pageModel.headImageUrl)){
            return;
        }
        // The url is cached before loading so setDefaultBg can show it at the next start.
        KvStore.putCommon("find_head_image", (Object) pageModel.headImageUrl);
        ImageLoader.getInstance().loadWithOptionsAndListener(mContext, pageModel.headImageUrl, titleBgIv,mOptions,null);
    }

    @Override
    public void moveBg(int moveY) {
        if (PatchProxy.proxy(new Object[]{moveY}, this, changeQuickRedirect, false, 32540, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Three cases: moveY 0 restores the original height with no arc; moveY of 40dp or more
        // uses a fixed 122dp with a 60dp arc; in between the header shrinks by moveY. Example on
        // Lollipop+: height 300px, statusHeight 60px, moveY 50px below the threshold gives 300 +
        // 60 - 50 = 310px.
        int useArcHeight = StringUtils.dip2px(mContext,60);
        int targetHeight = StringUtils.dip2px(mContext,40);
        if (moveY == 0) {
            titleBgIv.setArcHeight(0);
            // On Lollipop and later the status-bar height is added to each case, matching the
            // transparent status bar set in onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutParams.height = height + statusHeight;
            } else {
                layoutParams.height = height;
            }
        } else {
            if (moveY >= targetHeight){
                titleBgIv.setArcHeight(useArcHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    layoutParams.height = StringUtils.dip2px(mContext, 122) + statusHeight;
                } else {
                    layoutParams.height = StringUtils.dip2px(mContext, 122);
                }
            } else {
                titleBgIv.setArcHeight(useArcHeight);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    layoutParams.height = statusHeight + height - moveY;
                } else {
                    layoutParams.height = height - moveY ;
                }
            }
        }
        titleBgIv.setLayoutParams(layoutParams);

    }

    @Override
    public void onHeadClickNotify(RichDiscoveryHeadModel headModel, View clickView) {
        if (PatchProxy.proxy(new Object[]{headModel, clickView}, this, changeQuickRedirect, false, 32541,
                new Class[]{RichDiscoveryHeadModel.class, View.class}, void.class).isSupported) {
            return;
        }
        if (headModel == null)
            return;

        // Only type "1" entries with a jumpUrl navigate; type must be non-null or equals throws.
        if (headModel.type.equals("1"))
        {
            if (StringUtils.isEmpty(headModel.jumpUrl))
                return;
            UrlDispatcher.getInstance().resolveAction(mContext, headModel.jumpUrl).execute();
            AppLogger.logEvent(mContext, getPageID(), 7154, headModel.jumpUrl, "", 0, "#floor=顶部导航icon");
            // Hides the entry's tv_count badge once opened; the clicked view must contain tv_count
            // or findViewById returns null and this throws.
            clickView.findViewById(com.dangdang.discovery.R.id.tv_count).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32542, new Class[]{int.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        // Every page change, by swipe, tab tap or setCurrentItem, sets the new tab up through
        // initPageFragment.
        initPageFragment(position);
        NBSActionInstrumentation.onPageSelectedExit();
    }


    public void initPageFragment(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 32543, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Empty or out-of-range pages are ignored; the same index is then used on
        // mRichNavigationList, relying on buildNav filling both lists together.
        if (ListUtils.isEmpty(mFragments)||position>=mFragments.size()||position<0) {
            return;
        }
        IRichBaseFragment fragment = mFragments.get(position);
        if(null!=fragment)
        {
            // initData and checkPlay run on every selection, including returning to a tab seen
            // before.
            fragment.initData();
            fragment.checkPlay();
        }

        tabName=mRichNavigationList.get(position).categoryName;
        updateCurrentId();

        if (isNoScrollSwitch)
        {
            isNoScrollSwitch = false;
        }

        // Two tab events per selection: 7157 with the current page id and 6403 with the fixed page
        // id 2106.
        AppLogger.logEvent(mContext, getPageID(), 7157, "#tab=" + mRichNavigationList.get(position).categoryName);
        this.mLastPos = position;
        AppLogger.logEvent(mContext, 2106, 6403, "#tab=" + tabName);

        // Tabs with a floatIconImageUrl load it into ivFeedBack, and the load listener sets its
        // visibility and click target; tabs without one hide the icon.
        if(position<mRichNavigationList.size()) {
            RichDiscoveryNavigationModel model = mRichNavigationList.get(position);
            if(null != model && !StringUtils.isEmpty(model.floatIconImageUrl))
            {
                ImageLoader.getInstance().loadWithListener(mContext, model.floatIconImageUrl, ivFeedBack,
                        new RichDiscoveryActivity$5(this, model));
            } else {
                ViewUtils.setVisibilityIfChanged(ivFeedBack, View.GONE);
            }
        }


    }

    @Override
    public void onTaskTime(int finish) {
        if (PatchProxy.proxy(new Object[]{finish}, this, changeQuickRedirect, false, 32545, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // The countdown receives pageModel, which is null when onCreate had no extras.
        tvTaskTime.startCountdown(finish, pageModel);
    }

    public void finishTask(final String id, final String buttonText, final String hrefUrl) {
        if (PatchProxy.proxy(new Object[]{id, buttonText, hrefUrl}, this, changeQuickRedirect, false, 32546,
                new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }

        // Posts the award event straight from the given values with no request; the two-argument
        // overload posts the same event only after the response check passes.
        SilverEventBus mSilverBusAward = new SilverEventBus(0);
        mSilverBusAward.taskId = id;
        mSilverBusAward.taskButtonText = buttonText;
        mSilverBusAward.taskUrl = hrefUrl;
        EventBus.getDefault().post(mSilverBusAward);
    }
    @Override
    public void finishTask(String id, String hrefUrl) {
        if (PatchProxy.proxy(new Object[]{id, hrefUrl}, this, changeQuickRedirect, false, 32547,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Submits completion for scene "faxianfeed" as a POST with no loading view and no request
        // toast; the callback posts the award event and shows the hint.
        final TaskSubmitRequest finishTaskOperate = new TaskSubmitRequest(mContext, id, "faxianfeed");
        finishTaskOperate.setShowLoading(false);
        finishTaskOperate.setShowToast(false);
        finishTaskOperate.setRequestPost(true);
        finishTaskOperate.asyncRequest(new RichDiscoveryActivity$6(this, finishTaskOperate, id));
    }

    @Override
    public FragmentManager getFM() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32548, new Class[0],
                FragmentManager.class);
        if (result.isSupported) {
            return (FragmentManager) result.result;
        }
        // Child fragment manager of the new-book tab; null when no such tab exists.
        RichDiscoveryNewBookFragment fragment = getNewBookFragment();
        return null != fragment ? fragment.getChildFragmentManager() : null;
    }

    @Override
    public void setNestedChildRecyclerView(RecyclerView outRecyclerView) {
        if (PatchProxy.proxy(new Object[]{outRecyclerView}, this, changeQuickRedirect, false, 32549,
                new Class[]{RecyclerView.class}, void.class).isSupported) {
            return;
        }
        // Forwarded to the new-book fragment and dropped if there is none.
        RichDiscoveryNewBookFragment fragment = getNewBookFragment();
        if (null != fragment) {
            fragment.setNestedChildRecyclerView(outRecyclerView);
        }
    }

    @Override
    public void bindLastItemView(View lastItemView) {
        if (PatchProxy.proxy(new Object[]{lastItemView}, this, changeQuickRedirect, false, 32550,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Stored even when no new-book fragment exists, so unbind can still compare against it.
        mNewBookLastItemView = lastItemView;
        RichDiscoveryNewBookFragment fragment = getNewBookFragment();
        if (null != fragment) {
            fragment.setLastItemView(mNewBookLastItemView);
        }
    }

    @Override
    public void unbindLastItemView(View lastItemView) {
        if (PatchProxy.proxy(new Object[]{lastItemView}, this, changeQuickRedirect, false, 32551,
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Only the same view instance that was bound is cleared; unbinding an older view leaves
        // the newer binding in place.
        if (null != mNewBookLastItemView && mNewBookLastItemView == lastItemView) {
            RichDiscoveryNewBookFragment fragment = getNewBookFragment();
            if (null != fragment) {
                fragment.setLastItemView(null);
            }
            mNewBookLastItemView = null;
        }
    }

    private RichDiscoveryNewBookFragment getNewBookFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32552, new Class[0],
                RichDiscoveryNewBookFragment.class);
        if (result.isSupported) {
            return (RichDiscoveryNewBookFragment) result.result;
        }
        // Linear scan returning the first new-book fragment, so with several "9" tabs only the
        // first is ever used.
        if (null != mFragments && mFragments.size() > 0) {
            for (int i = 0; i < mFragments.size(); i++) {
                RichBaseFragment fragment = mFragments.get(i);
                if (fragment instanceof RichDiscoveryNewBookFragment) {
                    return (RichDiscoveryNewBookFragment) fragment;
                }
            }
        }
        return null;
    }

    @Override
    public Context getContext() {
        // The activity itself is the context handed out through IRichAct.
        return this;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS, then lets the default handling decide, including back.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
