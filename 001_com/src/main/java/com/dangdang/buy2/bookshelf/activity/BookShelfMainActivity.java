/*
 * Drives the main book shelf screen: a collapsing header with the user's avatar, counts and share
 * entry, a paged book grid from the base class, and a bottom bar that sorts or imports books.
 * onCreate lets the base class bind the views and the adapter, then wires the listeners and starts
 * two requests: an info request and the first page. Scrolling the nested scroll view slides the
 * bottom bar in and out, with isAnimating preventing overlapping slides, and reaching the bottom
 * schedules a timed task. The sort label's text doubles as the sort state: onClick flips it,
 * createRequest reads it into sortType, and refreshData reloads from page 1.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bookshelf.model.BookShelfMainModel;
import com.dangdang.buy2.bookshelf.request.BookShelfPageRequest;
import com.dangdang.buy2.bookshelf.request.BookShelfInfoRequest;
import com.dangdang.buy2.bookshelf.request.MyBookRackRequest;
import com.dangdang.buy2.bookshelf.widget.MenuPopupWindow;
import com.dangdang.buy2.bookshelf.widget.BookShelfShareFragment;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.AnimationInterpolators;
import com.dangdang.business.util.StatusBarUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;

@NBSInstrumented
public class BookShelfMainActivity extends BookShelfBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View moreButton;// 书架菜单
    View bottomLayout; // 排序、导入书籍按钮
    private TextView sortText;// 排序
    private ImageButton importButton;// 导入书籍
    private View dividerView;// 分割线

    private LottieEmptyView emptyView;// 没有内容时的UI

    // collapse tool
    View shareLayout; // 分享
    AppBarLayout appBarLayout;
    ImageView avatarImage;
    private TextView collectCountText;// 收藏本数
    private EasyTextView moreCountText;// 超过%书架所有用户
    private TextView defaultDesText;// 默认描述

    // 分享
    ShareContent shareData;
    Bitmap shareImage; // 分享图片
    Bitmap shareQrImage;// 分享二维码

    ImageView titleImage;
    private View desContainer;
    private View collapseTool;
    private View bottomTip;// 底栏提示

    private Timer autoHideTimer;
    private NestedScrollView scrollView;
    /**
     * Minimum scroll step in pixels, set to 10dp in onCreate; below the header area, smaller moves
     * leave the bottom bar as it is.
     */
    int scrollThreshold;// 阈值，判断是否有效滑动

    // 当前View状态
    boolean isAnimating;
    /**
     * True once a timed task was scheduled at the bottom of the list; any scroll change clears it,
     * so a later arrival can schedule again.
     */
    boolean isAutoHideScheduled;

    // 计算动画需要的参数
    int titleTop;
    int titleLeft;
    int titleFullWidth;

    private BookShelfMainModel mainModel;

    /**
     * 根据AppBar的偏移量缩放并移动标题图片
     */
    void updateTitleLayout(float offset) {
        if (PatchProxy.proxy(new Object[]{offset}, this, changeQuickRedirect, false, 8371, new Class[]{float.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns until titleTop and titleFullWidth hold nonzero values, which this method never
        // sets; an offset arriving before then leaves the title as laid out.
        if (titleTop == 0 || titleFullWidth == 0) {
            return;
        }
        int maxOffset = StringUtils.dpToPx(mContext, 87);
        int topShift = StringUtils.dpToPx(mContext, 44);
        int leftShift = StringUtils.dpToPx(mContext, 23);
        int widthShrink = StringUtils.dpToPx(mContext, 30);
        float fullWidth = titleFullWidth;
        float maxOffsetValue = maxOffset;
        // Linear in offset over 0..87dp: at 0 the image keeps its full width; at 87dp it is 30dp
        // narrower, 44dp higher and 23dp further right. Example at density 3 with a 600px full
        // width and an offset of 130.5px (half of 261): width = 600 - 90*0.5 = 555, height =
        // 555*33/97 = 188.
        int width = (int) (fullWidth - widthShrink * offset / maxOffsetValue);
        int height = width * 33 / 97;
        ViewGroup.LayoutParams layoutParams = titleImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        titleImage.setLayoutParams(layoutParams);
        int top = (int) (titleTop - topShift * offset / maxOffsetValue);
        int left = (int) (titleLeft + offset * leftShift / maxOffsetValue);
        titleImage.layout(left, top, width + left, height + top);
    }

    /** The sort bar's slide has ended: scrolling may start the next one. */
    final void onAnimationFinished() {
        isAnimating = false;
    }

    private void showSortButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips when the bar is already visible or while any slide runs, so a second show cannot
        // restart the animation.
        if (bottomLayout.getVisibility() == View.VISIBLE || isAnimating) {
            return;
        }
        bottomLayout.setVisibility(View.VISIBLE);
        int distance = StringUtils.dpToPx(mContext, 118);
        // Slides up from 118dp below its resting place to 0; the bar is made visible first so the
        // slide can be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, "translationY", new float[]{distance, 0.0F});
        animator.setDuration(300L);
        animator.setInterpolator(AnimationInterpolators.getDefaultInterpolator());
        animator.addListener(new BookShelfShowAnimatorListener(this));
        animator.start();
        // Set after start; the scroll listener ignores all changes until onAnimationFinished
        // clears this flag.
        isAnimating = true;
    }

    private void hideSortButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns only when the bar is GONE; this is called only from the scroll listener, which
        // returns early while isAnimating is set.
        if (bottomLayout.getVisibility() == View.GONE) {
            return;
        }
        int distance = StringUtils.dpToPx(mContext, 118);
        // The reverse slide, from the resting place to 118dp down.
        ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLayout, "translationY", new float[]{0.0F, distance});
        animator.setDuration(300L);
        animator.setInterpolator(AnimationInterpolators.getDefaultInterpolator());
        animator.addListener(new BookShelfHideAnimatorListener(this));
        animator.start();
        isAnimating = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When patched, the creation-end tracing call still runs before returning, so the trace is
        // closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8360, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // Must run first: the base onCreate binds the views through initViews and creates the
        // adapter, and initListeners uses both.
        super.onCreate(savedInstanceState);
        scrollThreshold = StringUtils.dpToPx(mContext, 10); // 阈值为10dp，判断是否有效滑动
        initListeners();
        // Listeners are attached before any request starts, so the first results find their
        // handlers in place.
        initDatas();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_book_shelf_main;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // collapse title
        backButton = findViewById(R.id.etv_back); // 书架返回
        moreButton = findViewById(R.id.etv_more); // 书架更多
        // collapse tool
        shareLayout = findViewById(R.id.ll_share_layout);
        appBarLayout = findViewById(R.id.app_bar_layout);

        avatarImage = findViewById(R.id.iv_user_avatar);
        collectCountText = findViewById(R.id.tv_collect_count);
        moreCountText = findViewById(R.id.etv_more_than_count);
        defaultDesText = findViewById(R.id.tv_default_des);
        titleImage = findViewById(R.id.iv_title);
        desContainer = findViewById(R.id.ll_des_container);

        collapseTool = findViewById(R.id.ll_collapse_tool);
        bottomTip = findViewById(R.id.tv_bottom_tip);
        dividerView = findViewById(R.id.view_divider); // 分割线
        emptyView = findViewById(R.id.empty_view);

        // 底部工具条
        sortText = findViewById(R.id.tv_sort);
        // The label text is the sort state read by createRequest and onClick; starting with the
        // name label makes the first request use sortType 1.
        sortText.setText("按名称排序");
        importButton = findViewById(R.id.iv_import_book);

        // data list
        recyclerView = findViewById(R.id.recycler_view_book);
        bottomLayout = findViewById(R.id.fl_bottom_layout);
        scrollView = findViewById(R.id.nested_scroll_view);
        // 计算动画需要的参数
        titleImage.post(new LayoutCaptureRunnable(this));
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        sortText.setOnClickListener(this);
        importButton.setOnClickListener(this);
        collapseTool.setOnTouchListener(new AppBarTouchListener(this));
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        emptyView.setActionListener(new BookShelfEmptyActionListener(this));
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (PatchProxy.proxy(new Object[]{new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)} == null ? null
                        : new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX), new Integer(oldScrollY)},
                        this, changeQuickRedirect, false, 8385, new Class[]{NestedScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE},
                        Void.TYPE).isSupported) {
                    return;
                }
                // Ignores scroll while a slide runs, and before the bottom bar is bound.
                if (isAnimating || bottomLayout == null) {
                    return;
                }
                // Any scroll clears the bottom-reached flag, so onScrollIdle can schedule a new
                // task on the next arrival.
                isAutoHideScheduled = false;
                // 在头部区域
                if (scrollY < StringUtils.dpToPx(mContext, 189)) {
                    // Within the top 189dp the bar is asked to show, whatever the scroll
                    // direction.
                    showSortButton();
                } else {
                    // Below that, only moves larger than scrollThreshold count. With a 30px
                    // threshold, going from 600 to 640 hides the bar, 600 to 620 does nothing, and
                    // 640 to 600 shows it.
                    if (scrollY > oldScrollY) {// 向上滑动
                        // 判断是否有效滑动
                        if (scrollY - oldScrollY > scrollThreshold) {
                            hideSortButton();
                        }
                    } else if (scrollY < oldScrollY) {// 向下滑动
                        // 判断是否有效滑动
                        if (oldScrollY - scrollY > scrollThreshold) {
                            showSortButton();
                        }
                    }
                }
            }
        });
        // Item clicks go to BookShelfItemClickListener; the adapter exists because the base
        // onCreate created it before this method runs.
        adapter.injectCallback(new BookShelfItemClickListener(this));
    }

    /**
     * 先请求初始化配置，再加载书架列表
     */
    private void initDatas() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both requests start here without waiting on each other; loadData uses pageIndex 1, since
        // nothing has advanced it yet.
        preLoad();
        loadData();
    }

    private void preLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BookShelfInfoRequest request = new BookShelfInfoRequest(mContext);
        // Runs silently, with no loading indicator or toast, unlike the page requests from
        // loadData.
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncRequest(new BookShelfInfoCallback(this, request));
    }

    @Override
    public final BookShelfPageRequest createRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8365, new Class[0], BookShelfPageRequest.class);
        if (result.isSupported) {
            return (BookShelfPageRequest) result.result;
        }
        MyBookRackRequest request = new MyBookRackRequest(mContext);

        // 排序类型参数：1 按名称排序，2 按时间排序
        String sortText = this.sortText.getText().toString();
        if ("按名称排序".equals(sortText)) {
            request.sortType = "1";// 按名称排序
        } else if ("按时间排序".equals(sortText)) {
            request.sortType = "2"; // 按时间排序
        }
        return request;
    }

    @Override
    public final void onDataLoaded(BookShelfPageRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8366, new Class[]{BookShelfPageRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // The header, empty state and app bar scrolling are decided only on the first page; later
        // pages change none of them here.
        boolean isFirstLoad = pageIndex == 1;
        if (isFirstLoad) {
            // The cast relies on the request coming from createRequest, which builds a
            // MyBookRackRequest.
            mainModel = ((MyBookRackRequest) request).mainModel;
            initCollapseTool(); // 初始化头部
            if (!ListUtils.isEmpty(request.bookShelfItems)) {
                ViewUtils.setVisibility(emptyView, View.GONE);
                ViewUtils.setVisibility(dividerView, View.VISIBLE);
                setAppBarScrollEnabled(true); // 设置可滚动
                initBottomTip(); // 控制引导按钮显示
            } else {// 书架为空
                ViewUtils.setVisibility(emptyView, View.VISIBLE);
                ViewUtils.setVisibility(dividerView, View.INVISIBLE);
                // An empty shelf pins the header, since there is no list for it to collapse over.
                setAppBarScrollEnabled(false); // 关闭滚动
            }
        }
    }

    @Override
    public final void onRequestFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRequestFailed();
        // Only a failed first page pins the header; a failed later page leaves scrolling as it
        // was.
        boolean isFirstLoad = pageIndex == 1;
        if (isFirstLoad) {
            setAppBarScrollEnabled(false);// 禁用滚动事件
        }
    }

    /**
     * @Description 初始化头部
     */
    private void initCollapseTool() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mainModel != null) {
            // 头像
            ImageLoader.getInstance().load(mContext, mainModel.userAvatarUrl, avatarImage);
            // 收藏数量
            if (StringUtils.isEmpty(mainModel.collectCount) || "0".equals(mainModel.collectCount)) {
                ViewUtils.setVisibility(defaultDesText, View.VISIBLE);
                ViewUtils.setVisibility(desContainer, View.GONE);
            } else {
                ViewUtils.setVisibility(defaultDesText, View.GONE);
                ViewUtils.setVisibility(desContainer, View.VISIBLE);
                collectCountText.setText(mainModel.collectCount);
            }

            // 超过%用户数量
            if (StringUtils.isEmpty(mainModel.moreThanCount) || "0".equals(mainModel.moreThanCount)) {
                // moreThanCount follows the same empty-or-"0" rule, but only its own view is
                // hidden.
                ViewUtils.setVisibility(moreCountText, View.GONE);
            } else {
                ViewUtils.setVisibility(moreCountText, View.VISIBLE);
                moreCountText.setContentText(mainModel.moreThanCount);
            }

            // 右上角展示
            if (ListUtils.isEmpty(mainModel.menuList)) {
                // INVISIBLE rather than GONE keeps the title row's layout in place; onClick checks
                // menuList again before opening the popup.
                ViewUtils.setVisibility(moreButton, View.INVISIBLE);
                return;
            }
            ViewUtils.setVisibility(moreButton, View.VISIBLE);
        } else { // 如果获取默认数据失败，给予默认显示
            ViewUtils.setVisibility(defaultDesText, View.VISIBLE);
            ViewUtils.setVisibility(desContainer, View.GONE);
            ViewUtils.setVisibility(moreButton, View.INVISIBLE);
        }
    }

    @Override
    public final void onScrollIdle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8377, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onScrollIdle();
        // canScrollVertically(1) is false once the nested scroll view cannot move further down.
        if (!scrollView.canScrollVertically(1)) {// 滑到底
            // One pending task per arrival at the bottom; the scroll listener clears the flag on
            // the next move.
            if (isAutoHideScheduled) {
                return;
            }
            isAutoHideScheduled = true;
            // The timer is created lazily, reused for later tasks, and cancelled in onDestroy.
            if (autoHideTimer == null) {
                autoHideTimer = new Timer();
            }
            // AutoRefreshTask runs 3 seconds later on the timer's own thread, not on the main
            // thread.
            autoHideTimer.schedule(new AutoRefreshTask(this), 3000L);
        } else {
            isAutoHideScheduled = false;
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (autoHideTimer != null) {
            // Cancelling discards any pending AutoRefreshTask, so none runs after the activity is
            // destroyed.
            autoHideTimer.cancel();
            autoHideTimer = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched click still closes the instrumentation and tracking calls that bracket this
        // method.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8370, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.etv_back:// 返回
                finish();
                break;
            case R.id.etv_more:// 更多
                // Without menu items there is nothing to show, matching the hidden button from
                // initCollapseTool.
                if (mainModel == null || ListUtils.isEmpty(mainModel.menuList)) {
                    break;
                }
                MenuPopupWindow mPopupWindow = new MenuPopupWindow(mContext, mainModel.menuList);
                // Placed from the window's top-left: x = screen width - 101dp, y = 35dp + status
                // bar height. Example at density 3 on a 1080px screen with a 72px status bar: x =
                // 777, y = 177.
                mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, StringUtils.getScreenWidth(mContext) - StringUtils.dpToPx(mContext, 101),
                        StringUtils.dpToPx(mContext, 35) + StatusBarUtils2.getStatusBarHeight(mContext));
                break;
            case R.id.ll_share_layout:// 分享
                // Sharing needs data first; nothing in this class sets shareData, so taps while it
                // is null do nothing.
                if (shareData == null) {
                    break;
                }
                BookShelfShareFragment shareFragment = BookShelfShareFragment.newInstance();
                shareFragment.setShareData(shareData, shareImage, shareQrImage);
                shareFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_sort:// 排序
                // Flips between the two labels; the new label is logged and then read by
                // createRequest during refreshData, so the reload uses the new sort.
                String sortText = this.sortText.getText().toString();
                if ("按名称排序".equals(sortText)) {
                    this.sortText.setText("按时间排序");
                } else if ("按时间排序".equals(sortText)) {
                    this.sortText.setText("按名称排序");
                }
                AppLogger.logEvent(mContext, getPageID(), 7252, "type=" + this.sortText.getText().toString());
                refreshData();
                break;
            case R.id.iv_import_book:// 导入书籍
                // Request code 100 ties the search screen's result back to onActivityResult, which
                // refreshes on RESULT_OK.
                UrlDispatcher.getInstance().resolveAction(mContext, "bookshelfsearch://").setRequestCode(100).dispatch();
                AppLogger.logEvent(mContext, getPageID(), 7250, "type=bottom");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setAppBarScrollEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8372, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the first child carries the scroll flags, so its params must be
        // AppBarLayout.LayoutParams or the cast fails.
        View child = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) child.getLayoutParams();
        if (enable) {
            // SCROLL lets the header move with the content, and EXIT_UNTIL_COLLAPSED stops it at
            // its collapsed height; flags of 0 keep it fixed.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        } else {
            params.setScrollFlags(0);
        }
        // Reassigning the params makes the layout pick up the changed flags.
        child.setLayoutParams(params);
    }

    /**
     * @Description 刷新数据
     */
    void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Setting isRefresh makes loadData reset pageIndex to 1; this method does not clear the
        // flag again.
        isRefresh = true;
        loadData();
    }

    /**
     * 控制底栏显示效果
     */
    private void initBottomTip() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The counter comes from DataHelper: values 0, 1 and 2 show the tip and add one, so the
        // tip appears on three first loads of a non-empty shelf and then stays hidden.
        int counter = DataHelper.getBookShelfCounter(mContext);
        if (counter >= 3) {// 3次结束
            ViewUtils.setVisibility(bottomTip, View.GONE);
        } else {
            ViewUtils.setVisibility(bottomTip, View.VISIBLE);
            DataHelper.incrementBookShelfCounter(mContext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 8376, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing; 100 is the import launch from onClick, and
        // 101 also reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {// 书架搜索-导入书籍
                refreshData();
            } else if (requestCode == 101) {
                refreshData();
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only surround the superclass call with
        // performance-tracing hooks.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
