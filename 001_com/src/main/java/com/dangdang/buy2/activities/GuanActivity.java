/*
 * Shows the page whose id arrives in the "PID" intent extra by placing a GuanFragment in the
 * normal fragment area, with a search/category bar, a share button and a row of bottom image tabs
 * around it. onCreate binds the views and hands two listener objects to the fragment. The static
 * helpers take the activity and a GuanInfo to fill the bar, enable sharing and build the tabs, and
 * updateSearchLayout collapses the bar as scrollOffset grows. shareInfo and categoryInfo stay null
 * until their setters run, and until then the share and scroll handling do nothing. Most methods
 * first ask PatchProxy whether a patch handles the call and return early if it does.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.GuanFragment;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.log.Countly;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.GuanUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 馆主页界面
 */
@NBSInstrumented
public class GuanActivity extends NormalActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixels scrolled, as read by updateSearchLayout; it is compared against titleHeight to choose
     * between the partly and the fully collapsed search bar.
     */
    int scrollOffset;
    /**
     * 本页的PID
     */
    private String guanId;
    RelativeLayout searchLayout;
    TextView allCategoryView;
    TextView searchInput;
    View categoryLayout;
    View shareButton;
    LinearLayout bottomTabContainer;
    /**
     * Null until setShareInfo gets a non-null value; doShare returns early while it is null.
     */
    GuanInfo shareInfo = null;
    /**
     * Null until setCategoryInfo runs; updateSearchLayout ignores scrolling until then, and
     * onClick passes it as-is to GuanUtils.launchSearch.
     */
    GuanInfo categoryInfo = null;
    MobaShareFragment shareFragment;
    SharePopupWindow shareDialog;
    String defaultTitle;
    int searchMargin;
    int titleHeight;

    /**
     * Both listeners are built at field initialisation with a reference to this activity and are
     * attached to the fragment in onCreate.
     */
    private GuanFragment.ActionListener fragmentListener = new GuanFragmentListener(this);
    private GuanFragment.OffsetListener secondFragmentListener = new GuanPageSelectListener(this);

    // 随滚动距离收起搜索栏
    static void updateSearchLayout(GuanActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 3448, new Class[0], Void.TYPE).isSupported)
            return;
        if (activity.categoryInfo == null) {
            return;
        }
        // Example with titleHeight 100, searchMargin 20 and scrollOffset 50: the bar moves up 50
        // px and each side margin becomes 20*50/100 = 10. The integer division truncates, so
        // margins grow in whole pixels.
        if (activity.scrollOffset <= activity.titleHeight) {
            activity.searchLayout.setTranslationY(-activity.scrollOffset);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.searchLayout.getLayoutParams();
            layoutParams.rightMargin = layoutParams.leftMargin = activity.searchMargin * activity.scrollOffset / activity.titleHeight;
            activity.searchLayout.setLayoutParams(layoutParams);
            // Only at offset 0 does the page title and the shaded search background come back. Any
            // positive offset up to titleHeight clears the title and switches to the top-bar
            // background.
            if (activity.scrollOffset == 0) {
                activity.setTitleInfo(activity.defaultTitle);
                activity.searchLayout.setBackgroundResource(R.drawable.ic_guan_search_shade);
                activity.categoryLayout.setBackgroundResource(R.drawable.shape_guan_search_bg);
                return;
            }
            activity.setTitleInfo("");
            activity.searchLayout.setBackgroundColor(0);
            activity.categoryLayout.setBackgroundResource(R.drawable.shape_guan_top_search_bg);
            return;
        }
        // Past titleHeight the bar is pinned at its fully collapsed position with full margins, so
        // fast scrolls that skip intermediate offsets still end in the same state.
        activity.searchLayout.setTranslationY(-activity.titleHeight);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.searchLayout.getLayoutParams();
        layoutParams.leftMargin = activity.searchMargin;
        layoutParams.rightMargin = activity.searchMargin;
        activity.searchLayout.setLayoutParams(layoutParams);
        activity.searchLayout.setBackgroundColor(0);
        activity.categoryLayout.setBackgroundResource(R.drawable.shape_guan_top_search_bg);
    }

    static void setShareInfo(GuanActivity activity, GuanInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, activity, changeQuickRedirect, false, 3445, new Class[] { GuanInfo.class }, Void.TYPE).isSupported)
            return;
        // A null info leaves the share button in whatever visibility the layout gave it, so
        // sharing cannot be started.
        if (info == null) {
            return;
        }
        activity.shareInfo = info;
        activity.shareButton.setVisibility(View.VISIBLE);
    }

    static void setCategoryInfo(GuanActivity activity, GuanInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, activity, changeQuickRedirect, false, 3446, new Class[] { GuanInfo.class }, Void.TYPE).isSupported)
            return;
        if (info == null) {
            return;
        }
        activity.categoryInfo = info;
        // A showWord of "-1" is treated like an empty one and clears the search hint.
        if (!CommonUtils.isEmpty(info.showWord) && !"-1".equals(info.showWord)) {
            activity.searchInput.setText(info.showWord);
        } else {
            activity.searchInput.setText("");
        }
        List<GuanInfo> items = info.items;
        if (items != null && items.size() > 0) {
            // The category label shows only the first item's word. With no items, the label keeps
            // its previous text.
            activity.allCategoryView.setText(items.get(0).showWord);
        }
        activity.searchLayout.setVisibility(View.VISIBLE);
    }

    static void showBottomTabs(GuanActivity activity, GuanInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, activity, changeQuickRedirect, false, 3447, new Class[] { GuanInfo.class }, Void.TYPE).isSupported)
            return;
        if (info == null) {
            return;
        }
        List<GuanInfo> items = info.items;
        if (items == null || items.isEmpty()) {
            return;
        }
        // Existing tabs are removed first, so calling this again replaces the row instead of
        // appending to it.
        activity.bottomTabContainer.removeAllViews();
        RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) activity.bottomTabContainer.getLayoutParams();
        // 底部tab高度按720宽度下98像素等比缩放
        containerParams.height = CommonUtils.getScreenWidth(activity) * 98 / 720;
        activity.bottomTabContainer.setLayoutParams(containerParams);
        // With weight 1 on every tab, the tabs split the container width
        // equally. One params object is shared by all tabs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1.0F;
        for (GuanInfo tabInfo : items) {
            View tabView = LayoutInflater.from(activity).inflate(R.layout.view_guan_bottom_tab, null);
            ImageView tabImage = (ImageView) tabView.findViewById(R.id.guan_bottom_tab_iv);
            ImageLoader.getInstance().displayImage(activity.mContext, tabInfo.imgUrl, tabImage);
            tabView.setLayoutParams(params);
            activity.bottomTabContainer.addView(tabView);
            // Each tab gets its own listener bound to its own GuanInfo, so a tap acts on the item
            // that tab displays.
            tabView.setOnClickListener(new GuanInfoClickListener(activity, tabInfo));
        }
        activity.bottomTabContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the NBS create trace is still closed before returning.
        // This keeps it paired with startTracing above.
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 3443, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guan);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, so guanId is "" only when
            // there is no intent at all. Otherwise it may be null.
            guanId = intent.getStringExtra("PID");
        } else {
            guanId = "";
        }

        setGetDuration(false);
        setAutoIndexShow(false);
        /**
         * 设置所属页面_自动索引;
         */
        setPageId(1201);
        /**
         * 设置主题id;
         */
        setSubjectId(guanId);
        setTitleInfo("");
        // When a patch takes over this block, the views are not bound here and the fragment is not
        // added by this method.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3444, new Class[0], Void.TYPE).isSupported) {
            searchMargin = getResources().getDimensionPixelOffset(R.dimen.shop_search_view_margin);
            titleHeight = getResources().getDimensionPixelOffset(R.dimen.shop_title_view_height);
            shareButton = findViewById(R.id.guan_share_btn);
            categoryLayout = findViewById(R.id.category_layout);
            searchLayout = findViewById(R.id.guan_search_layout);
            allCategoryView = findViewById(R.id.header_all_guan_category);
            searchInput = findViewById(R.id.header_search_edit_input);
            bottomTabContainer = findViewById(R.id.guan_bottom_tab_container);

            shareButton.setOnClickListener(this);
            categoryLayout.setOnClickListener(this);

            View layoutDivider = findViewById(R.id.title_divider);
            // The divider color string is parsed at runtime on every create.
            layoutDivider.setBackgroundColor(Color.parseColor("#dddddd"));

            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            GuanFragment guanFragment = GuanFragment.newInstance(guanId, false);
            // The listeners are set before the transaction commits, so the fragment has them from
            // the moment it is attached.
            guanFragment.setActionListener(fragmentListener);
            guanFragment.setOffsetListener(secondFragmentListener);
            // commitAllowingStateLoss avoids an IllegalStateException if the commit happens after
            // the activity state was saved. The cost is that the transaction may be lost on
            // restore.
            tran.replace(R.id.normal_fragment_layout, guanFragment).commitAllowingStateLoss();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[] { side }, this, changeQuickRedirect, false, 3450, new Class[] { TitleOperateSide.class }, Void.TYPE).isSupported)
            return;
        super.setTitleOperate(side);
        // Only the left title action closes the page, after logging the event under page id 1201.
        // Other sides just get the base behaviour.
        if (side == TitleOperateSide.LEFT) {
            DebugLog.logEventDetailed(this, 1201, 6250, "", "", 0, "");
            finish();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3451, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The visit is logged with the page id and guanId, and the session timer is then reset so
        // that onPause can report time spent since this resume.
        DebugLog.logEventDetailed(this, 1201, 6000, "", "", 0, "guanid=" + guanId);
        Countly.resetSessionTime();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3452, new Class[0], Void.TYPE).isSupported)
            return;
        super.onPause();
        // Countly.getElapsedMillis is read after onResume reset the session time, so this log
        // carries the duration of the visit that is ending.
        DebugLog.logEventDetailed(this, 1201, 6002, "", "", Countly.getElapsedMillis(), "guanid=" + guanId);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 3453, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Views are matched by identity against the bound fields. Clicks on any other view fall
        // through without action, but the NBS exit call still runs.
        if (v == categoryLayout) {
            final EntryView.IndexSearchView headView = ActivityMainTab.getIndexSearchView();
            GuanUtils.launchSearch(this, categoryInfo, headView);
        } else if (v == shareButton) {
            doShare();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void doShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3449, new Class[0], Void.TYPE).isSupported)
            return;
        // A null shareInfo, or one with no items, ends the method before the share log, so only
        // real share attempts are logged.
        if (shareInfo == null) {
            return;
        }
        List<GuanInfo> shareInfos = shareInfo.items;
        if (shareInfos == null || shareInfos.isEmpty()) {
            return;
        }

        /* 使用新的分享窗口 */
        if (AppSwitches.isNewShare()) {
            // Only the first item supplies the title, image URL, subtitle and link. The same 1201
            // page id is passed with the content.
            final GuanInfo info = shareInfos.get(0);
            new ShareRequest(ShareContent.fromFieldsWithoutImages(info.floorTitle, info.imgUrl, info.floorSubTitle, info.floorLinkUrl, 1201), mContext, new GuanShareCallback(this)).setPersonalized(true)
                    .getShareResult();
        } else {
            // The popup is built once and cached, so later changes to shareInfo do not change its
            // content. The new-share branch above builds a fresh request on every tap instead.
            if (shareDialog == null) {
                final GuanInfo info = shareInfos.get(0);
                shareDialog = new SharePopupWindow(this, new ShareRequest(ShareContent.fromFieldsWithoutImages(info.floorTitle, info.imgUrl, info.floorSubTitle, info.floorLinkUrl, 1201),
                        mContext, new GuanShareResultCallback(this)).setPersonalized(true).getShareResult());
            }
            // The isShowing check stops repeated taps from showing the same popup again while it
            // is already open.
            if (!shareDialog.isShowing()) {
                shareDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        }
        DebugLog.logEventDetailed(mContext, getPageID(), 6304, "", "", 0, ShareRequest.getSharePageParam(mContext));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Instrumentation only records the key. Handling is left entirely to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    // 回到当前页面
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The NBS application state monitor is told about start before the superclass runs,
        // matching the stop notification in onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Stop is reported to the monitor before the superclass call, mirroring onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
