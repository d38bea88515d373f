/*
 * Shows a promotion page as a vertical RecyclerView with sticky section headers, plus a side
 * drawer listing sections to jump to. onCreate builds the views in initView, then
 * requestPromotions sends a CmsListRequest2 for the id taken from the intent extra "PID" and hands
 * the response to PromotionResponseCallback. A scroll listener records the first and last visible
 * positions; onHeaderClick and the end-of-list paging check read them. Each overridden method
 * first offers itself to Robust's PatchProxy, and the NBS calls bracket lifecycle and click
 * handlers for instrumentation.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.PromotionHeadersAdapter;
import com.dangdang.adapter.PromotionNavigateAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.dangdang.buy2.widget.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.dangdang.core.log.Countly;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.NewPromotion;
import com.dangdang.model.PromotionValue;
import com.dangdang.request.CmsListRequest2;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activity serves as its own listener three times: onClick for the top button, onItemClick for
 * the drawer list and onHeaderClick for sticky headers, all registered in initView.
 */
@NBSInstrumented
public class PromotionActivity extends NormalActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        StickyRecyclerHeadersTouchListener.OnHeaderClickListener {

    /**
     * Static hook for the Robust hot-patch runtime; when PatchProxy.proxy reports isSupported, the
     * patched body has already run and the method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 导航抽屉
     */
    DrawerLayout drawerLayout;

    /**
     * 主内容列表
     */
    private RecyclerView recyclerView;

    /**
     * 导航列表控件
     */
    private ListView navigationListView;

    /**
     * 主内容列表适配器
     */
    PromotionHeadersAdapter headersAdapter;

    /**
     * 导航列表适配器
     */
    PromotionNavigateAdapter navigationAdapter;

    /**
     * header感应
     */
    private StickyRecyclerHeadersTouchListener touchListener;

    /**
     * 回到顶部按钮
     */
    ImageButton topButton;

    /**
     * 促销id
     */
    private String promotionId;

    /**
     * 导航列表数据
     */
    List<NewPromotion> promotions = new ArrayList<>();

    /**
     * 之前获取到的列表数据
     */
    List<NewPromotion> cachedPromotions = new ArrayList<>();

    /**
     * 列表末尾可视项
     */
    int lastVisiblePosition;

    /**
     * 列表第一可视项
     */
    int firstVisiblePosition = 0;

    /**
     * 滚动到列表底部时是否加载下一页
     */
    boolean headerLoadPending = false;

    /**
     * 滚动到列表底部时是否按标识加载下一页
     */
    boolean footerLoadPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The early-return path still calls activityCreateEndIns, so the trace opened by
        // startTracing is closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4858, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundResource(R.color.transparent);
        setContentView(R.layout.activity_promotion);
        this.setGetDuration(false);
        this.setAutoIndexShow(false);
        // initView must come first: requestPromotions reads promotionId, which initView sets from
        // the intent.
        initView();
        requestPromotions(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same id is given to the headers adapter as its channel id and to every
        // CmsListRequest2 built in requestPromotions.
        promotionId = getIntent().getStringExtra("PID");
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        recyclerView = (RecyclerView) findViewById(R.id.promotion_recyclerview);
        navigationListView = (ListView) findViewById(R.id.promotion_navigation_listview);
        topButton = (ImageButton) findViewById(R.id.top_btn);

        // 回到顶部
        topButton.setOnClickListener(this);
        // 导航点击
        navigationListView.setOnItemClickListener(this);
        // recycleview滚动
        recyclerView.addOnScrollListener(scrollListener);
        // 添加标题
        setTitleInfo("");

        // 左侧导航列表
        navigationAdapter = new PromotionNavigateAdapter(this, promotions);
        // The drawer adapter starts with the empty promotions list; updateNavigation later swaps
        // in its own filtered list via setPromotions.
        navigationListView.setAdapter(navigationAdapter);
        // Headers
        headersAdapter = new PromotionHeadersAdapter(this);
        headersAdapter.setChannelId(promotionId);
        headersAdapter.setActivity(this);
        recyclerView.setAdapter(headersAdapter);
        // Vertical and not reversed; the scroll listener and onItemClick cast getLayoutManager()
        // back to LinearLayoutManager, so replacing this manager type would break them.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);

        // The decoration draws sticky headers from headersAdapter, and the touch listener below
        // needs this same decoration instance to hit-test those headers, so it must be created
        // first.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(headersAdapter);
        recyclerView.addItemDecoration(decoration);

        // add touch listener
        touchListener = new StickyRecyclerHeadersTouchListener(recyclerView, decoration);
        touchListener.setOnHeaderClickListener(this);
        recyclerView.addOnItemTouchListener(touchListener);
    }

    /**
     * 请求获取促销信息
     */
    private void requestPromotions(boolean needHard) {
        // The boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{needHard ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4860, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CmsListRequest2 request = new CmsListRequest2(this, promotionId);
        // needHard is false on the first load from onCreate and true only when errorLayoutOnClick
        // retries; 1800000 is the soft TTL value, 30 minutes if read as milliseconds.
        request.setSoftTtl(1800000L, needHard);
        // The callback receives both this activity and the request, so the response can be applied
        // back to this screen.
        request.asyncRequest(new PromotionResponseCallback(this, request), false);
    }

    /**
     * 用第一项的页面名称设置标题
     */
    void updateTitle(List<NewPromotion> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4861, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null or empty list the title keeps the empty string set in initView.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The first item's pagaName becomes the page title.
        setTitleInfo(list.get(0).pagaName);
    }

    /**
     * 刷新左侧导航列表，无导航项时锁定抽屉
     */
    void updateNavigation(List<NewPromotion> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4862, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list == null) {
            return;
        }
        // Builds a new list instead of changing the input, so the headers data and the drawer data
        // stay separate.
        List<NewPromotion> navigationList = new ArrayList<>();
        for (NewPromotion promotion : list) {
            List<PromotionValue> valueList = promotion.valueList;
            // Keeps a promotion only if it has at least one value and the first value's
            // textDescription is not "-1"; for example, first values "Books", "-1" and an empty
            // valueList leave only the "Books" entry.
            if (valueList != null && valueList.size() > 0 && !"-1".equals(valueList.get(0).textDescription)) {
                navigationList.add(promotion);
            }
        }
        navigationAdapter.setPromotions(navigationList);
        navigationAdapter.notifyDataSetChanged();
        // With at least one entry, the right title-bar action is shown; setTitleOperate then
        // toggles the drawer on RIGHT.
        if (!navigationList.isEmpty()) {
            setTitleOperateRight(R.string.promotion_right_title, -1);
            return;
        }
        // With no entries, the drawer is locked closed so it cannot be swiped open to an empty
        // list.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4864, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retries with needHard true, unlike the soft request made on first load.
        requestPromotions(true);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4865, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Restarts the session timer that onPause reads through Countly.getElapsedMillis, so the
        // pause event carries the time since this resume.
        Countly.resetSessionTime();
        DebugLog.logEventDetailed(this, 1790,
                6000, null, null, 0, null);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4866, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Same page code as the resume event, with the elapsed time since onResume in the duration
        // argument.
        DebugLog.logEventDetailed(this, 1790,
                6002, "", null, Countly.getElapsedMillis(), "");
    }

    @Override
    public void setTitleOperate(TitleOperateSide titlePosition) {
        if (PatchProxy.proxy(new Object[]{titlePosition}, this, changeQuickRedirect, false, 4867, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (titlePosition) {
            case LEFT:
                // LEFT closes the page.
                finish();
                break;
            case RIGHT:
                // 点击右侧区域展开或缩回抽屉
                switchDrawer();
                DebugLog.logEventDetailed(this, 1791,
                        6000, null, null, 0, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears the adapter's items and drops the adapter and list references before
        // super.onDestroy.
        if (headersAdapter != null) {
            headersAdapter.clearItems();
        }
        headersAdapter = null;
        recyclerView = null;
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 4869, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // Closes the drawer first so the list is visible when it scrolls to the chosen section.
        if (drawerLayout.isDrawerOpen(navigationListView)) {
            drawerLayout.closeDrawer(navigationListView);
        }

        // The position indexes the adapter's filtered list, not the promotions field, because
        // updateNavigation replaced the adapter's data.
        NewPromotion selectedPromotion = navigationAdapter.getPromotions().get(
                position);
        // Marks the choice in the drawer adapter, and notifyDataSetChanged redraws the rows with
        // the new selection.
        navigationAdapter.setSelectedPromotion(selectedPromotion);
        navigationAdapter.notifyDataSetChanged();

        // 滚动到指定项目
        List<NewPromotion> sourceList = headersAdapter.getItems();
        // Counts items until the first one whose titlePromotion equals the selection; with title
        // promotions A, A, B, B and B selected, the loop stops at 2.
        int targetPosition = 0;
        if (sourceList != null && sourceList.size() > 0) {
            for (NewPromotion promotion : sourceList) {
                NewPromotion ownerPromotion = promotion.titlePromotion;
                if (selectedPromotion.equals(ownerPromotion)) {
                    break;
                }
                targetPosition++;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // Offset 0 places the matched item flush with the top of the list.
            layoutManager.scrollToPositionWithOffset(targetPosition, 0);
        }
        // 日志
        List<PromotionValue> selectedValueList = selectedPromotion.valueList;
        if (selectedValueList != null && selectedValueList.size() > 0) {
            // Logs the first value's textDescription as "tab=...", only when the selection has
            // values.
            DebugLog.logEventDetailed(this, 1791,
                    6561, "tab="
                            + selectedValueList.get(0).textDescription, "", 0, "");
        }
        NBSActionInstrumentation.onItemClickExit();
    }

    @Override
    public final void onHeaderClick(View header, int position, long headerId) {
        if (PatchProxy.proxy(new Object[]{header, Integer.valueOf(position), Long.valueOf(headerId)}, this, changeQuickRedirect, false, 4870, new Class[]{View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        NewPromotion promotion;
        // For header id 1 the header is resolved from the first visible item the scroll listener
        // recorded, falling back to the clicked position when that item has no titlePromotion.
        if (headerId == 1) {
            NewPromotion item = headersAdapter.getItem(firstVisiblePosition);
            promotion = item.titlePromotion;
            if (promotion == null) {
                promotion = headersAdapter.getItem(position).titlePromotion;
            }
        } else {
            promotion = headersAdapter.getItem(position).titlePromotion;
        }
        if (promotion != null) {
            // The floor identification goes along as extra log data for the opened page.
            String floor = "floor=" + promotion.floorIdentification;
            List<PromotionValue> valueList = promotion.valueList;
            if (valueList != null && valueList.size() > 0) {
                String navigateUrl = valueList.get(0).linkUrl;
                // Nothing opens when the section has no values or its first linkUrl is empty.
                if (!TextUtils.isEmpty(navigateUrl)) {
                    PageNavigator.openPageFull(this, navigateUrl,
                            1790, "", floor);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4871, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v == topButton) {
            // Jumps without animation to the first item.
            recyclerView.scrollToPosition(0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A field initializer, so it exists before onCreate runs initView, which registers it.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Captures the outer activity so the listener can update its shared scroll fields and the
        // top button.
        private final PromotionActivity activity = PromotionActivity.this;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 4873, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            // These positions feed onHeaderClick (first) and the paging check in
            // onScrollStateChanged (last).
            activity.lastVisiblePosition = layoutManager
                    .findLastVisibleItemPosition();
            activity.firstVisiblePosition = layoutManager
                    .findFirstVisibleItemPosition();
            // 顶部按钮是否显示
            if (layoutManager.findFirstVisibleItemPosition() > 4) {
                // Visibility is changed only when it differs, avoiding a redundant set on every
                // scroll callback.
                if (activity.topButton.getVisibility() != View.VISIBLE) {
                    activity.topButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (activity.topButton.getVisibility() == View.VISIBLE) {
                    // INVISIBLE keeps the button's layout space, unlike GONE.
                    activity.topButton.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 4874, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Paging is checked only when scrolling stops, and only while the adapter still
            // exists, since onDestroy sets it to null.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && activity.headersAdapter != null) {
                // Fires only when the last item is on screen; with 20 items this means
                // lastVisiblePosition is 19.
                if (activity.lastVisiblePosition == (activity.headersAdapter.getItemCount() - 1)) {
                    // Both flags are checked separately, so when both are true both load methods
                    // run.
                    if (activity.headerLoadPending) {
                        activity.headersAdapter.loadNextPage();
                    }
                    if (activity.footerLoadPending) {
                        activity.headersAdapter.loadNextPageWithFlag();
                    }
                }
            }
        }
    };

    /**
     * 切换抽屉
     */
    void switchDrawer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens or closes the navigation list depending on its current state; used by the title
        // bar's right action.
        if (drawerLayout.isDrawerOpen(navigationListView)) {
            drawerLayout.closeDrawer(navigationListView);
        } else {
            drawerLayout.openDrawer(navigationListView);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key code for instrumentation, then leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        // The NBS begin and end calls bracket super.onRestart so the restart can be timed.
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the NBS state monitor before the base class runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Pairs with activityStarted in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
