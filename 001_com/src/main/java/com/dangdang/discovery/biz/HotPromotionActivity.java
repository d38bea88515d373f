/*
 * Screen that shows a paged list of feed entries for the nav type passed in the intent, with
 * pull-to-refresh, load-more, wish toggling and a back-to-top button. onCreate wires the views and
 * listeners, then requests page 1. The scroll listener in HotPromotionActivity$3 calls loadListFor
 * to fetch further pages, and each response goes to HotPromotionLoadCallback along with its
 * loadMore flag. The fields pageIndex, loadingMore, hasMore, scrollY, adapter and topButton are
 * package-private so that these helper classes can read and change them.
 */
package com.dangdang.discovery.biz;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.praise.FeedResult;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.adapter.HotPromotionAdapter;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.WishRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrHandler;

@NBSInstrumented
public class HotPromotionActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Passed to the PatchProxy.proxy guards in this class; when a guard reports the call as
	 * supported, the guarded method returns early.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 页面跳转到这个页面的类型或者name
     */
    private String navType;
	/**
	 * 顶部悬浮按钮
	 */
    ImageView topButton;
	/**
	 * 列表控件
	 */
    private RecyclerView recyclerView;
	/**
	 * 下拉刷新控件
	 */
    MainPtrFrameLayout refreshFrame;
    /**
     * 列表适配器
     */
    HotPromotionAdapter adapter;
    /**
     * 是否正在加载更多
     */
    boolean loadingMore = false;
    /**
     * 是否还有更多页
     */
    boolean hasMore = false;
    /**
     * 列表的页数
     */
    int pageIndex = 1;
    /**
     * 滚动的距离
     */
    int scrollY;
    /**
     * 屏幕的高度
     */
    int screenHeight;

    /**
     * These listeners are built at field initialisation with a reference to this activity, and
     * onCreate attaches them to the views.
     */
    private PtrHandler refreshHandler = new HotPromotionRefreshHandler(this);

    private RecyclerView.OnScrollListener scrollListener = new HotPromotionActivity$3(this);
    private org.byteam.superadapter.OnItemClickListener itemClickListener = new HotPromotionItemClickListener(this);
    private HotPromotionAdapter.OnFeedClickListener wishClickListener = new HotPromotionFeedClickListener(this);

    /**
     * 切换文章的心愿状态
     */
    static void toggleWish(HotPromotionActivity activity, FeedInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, activity, changeQuickRedirect, false, 30120,
                new Class[]{FeedInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        WishRequest request = new WishRequest(activity, info.article_id);
        // Requests the opposite of the current state: an entry with is_wish 1 gets false, and any
        // other value gets true.
        request.setWishType(info.is_wish != 1);
        request.setShowToast(false);
        request.setShowLoading(true);
        // The callback receives both the request and the entry it concerns.
        request.asyncJsonRequest(new FavoriteToggleCallback(activity, request, info));
    }

    /**
     * 页数重置为第一页
     */
    static int resetPageIndex(HotPromotionActivity activity) {
        // Returns the new value so a caller can reset the page and use the result in one
        // expression.
        activity.pageIndex = 1;
        return 1;
    }

    /**
     * Static bridge that lets the scroll listener reach the private loadList.
     */
    static void loadListFor(HotPromotionActivity activity, boolean loadMore) {
        activity.loadList(loadMore);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
		// Each early return still calls activityCreateEndIns, so the trace started on the line
		// above is closed on every path.
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 30117,
                new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_promotion);
        setTitleInfo("热门促销");

		// This second guard sits after the layout and title are set, so a patch can replace only
		// the remaining setup.
		if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 30118, new Class[] {}, Void.TYPE)
                .isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
		}
        Intent intent = getIntent();
        if (intent != null) {
            // navType stays null when there is no intent and is passed to the request as is.
            navType = intent.getStringExtra("nav_type");
        }
        // This height is the scroll distance past which the scroll listener shows the back-to-top
        // button.
        screenHeight = StringUtils.getScreenHeight(this);
        // 初始化控件
        topButton = (ImageView) findViewById(R.id.top_btn);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshFrame = (MainPtrFrameLayout) findViewById(R.id.refresh_frame);
        topButton.setOnClickListener(this);
        refreshFrame.setPtrHandler(refreshHandler);
        // Must be a LinearLayoutManager, because the scroll listener casts to it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 8 dp is converted to pixels for the spacing below each item.
        int bottomOffset = StringUtils.dip2px(this, 8);
        recyclerView.addItemDecoration(new BottomOffsetDivider(bottomOffset));
        adapter = new HotPromotionAdapter(this);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setClickListener(wishClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(scrollListener);
        // 初始加载数据
        loadList(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 加载列表
     *
     * @param loadMore 是否加载更多页
     */
    private void loadList(boolean loadMore) {
        // The boolean is boxed as a Byte for the guard's arguments, while the declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30119, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FeedResult result = new FeedResult(HotPromotionActivity.this);
        result.setShowToast(false);
        // Only full reloads show the loading indicator; appending a page does not block the
        // screen.
        result.setShowLoading(!loadMore);
        // With pageIndex 3, a load-more requests page 3, while a refresh still requests page 1.
        result.setPageIndex(loadMore ? pageIndex : 1);
        result.setNavType(navType);
        // The callback keeps loadMore so it can tell an appended page from a full reload.
        result.asyncJsonRequest(new HotPromotionLoadCallback(this, result, loadMore));
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 30121, new Class[]{}, Void.TYPE)
                .isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Retrying from the error layout reloads the first page.
        loadList(false);
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 30122, new Class[] {}, Void.TYPE)
                .isSupported) {
			return;
		}
        // Resuming here clears an image pause left by the scroll listener if the screen stops
        // mid-scroll.
        ImageLoader.getInstance().resumeRequests(this);
        super.onStop();
    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[] { side }, this, changeQuickRedirect, false, 30123,
                new Class[] { NormalActivity.TitleOperateSide.class }, Void.TYPE).isSupported) {
            return;
        }
        super.setTitleOperate(side);
        // The left title action closes the screen.
        if (side == NormalActivity.TitleOperateSide.LEFT) {
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the guard path the instrumentation exit and click tracking still run, so every enter
        // call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30124, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == topButton) {
            recyclerView.scrollToPosition(0);
            topButton.setVisibility(View.GONE);
            // Resetting the running total keeps the scroll listener's threshold in step with the
            // list's real position after the jump to the top.
            scrollY = 0;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
