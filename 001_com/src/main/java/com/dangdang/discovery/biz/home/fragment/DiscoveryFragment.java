/*
 * Builds the discovery home screen: a pull-to-refresh RecyclerView of floors whose row layouts are
 * chosen by each floor's key, plus a back-to-top button, an error view with a retry button and a
 * tab strip that appears once the last floor is scrolled past. onCreateView inflates the layout,
 * wires views and listeners in initView, fills layoutIdMap, and only then starts the first load
 * through loadFloor, whose response goes to FloorDataCallback together with the requested key. The
 * listener and callback objects each hold this fragment and read or write its package-private
 * fields (scrollOffset, topButton, popularTabs, mainAdapter), so those fields are state shared
 * across the package. Most methods first hand their arguments to PatchProxy.proxy and, when it
 * reports isSupported, return its result instead of running their own body.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.batch.BookBatchRequest;
import com.dangdang.business.booklist.BookListThemeByIdRequest;
import com.dangdang.business.praise.BookListThemeRequest;
import com.dangdang.business.fragment.BaseFragment;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.buy2.widget.TabsView;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.home.adapter.DiscoveryMainAdapter;
import com.dangdang.discovery.biz.home.adapter.MainBookListAdapter;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.discovery.biz.home.a.FloorRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.byteam.superadapter.IMulItemViewType;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 发现频道首页页面
 */
@NBSInstrumented
public class DiscoveryFragment extends BaseFragment {

    /**
     * Handed to every PatchProxy.proxy call in this class; the static field is shared by all
     * instances.
     */
    public static ChangeQuickRedirect patchRedirect; // 补丁修复工具

    RecyclerView recyclerView;
    /**
     * Read by showTabs, fillTabs, onActivityResult and FloorViewTypeResolver; only
     * onActivityResult checks it for null before use.
     */
    DiscoveryMainAdapter mainAdapter;

    private PtrFrameLayout refreshFrame;
    /**
     * Created during field initialisation, before any view exists; initView attaches it to
     * refreshFrame.
     */
    private PtrHandler ptrHandler = new PullRefreshHandler(this);

    /**
     * Both callbacks are built once per fragment instance and keep a reference to it.
     */
    DiscoveryMainAdapter.FloorSelectListener itemCallback = new FloorClickCallback(this);  // 楼层item点击回调
    MainBookListAdapter.OnThemeClickListener bookListCallback = new BookListClickCallback(this); // 书籍btn点击回调

    /**
     * Maps a floor key to the row layout for that floor; built before the first load so
     * getLayoutId can find entries when data arrives.
     */
    private Map<String, Integer> layoutIdMap;        // 布局Id 映射表
    View topButton;             // 回到顶部按钮
    View errorView;             // 错误提示布局
    TabsView popularTabs;       // tab选项卡
    String[] tabTitles;         // 选项卡名称
    /**
     * Running sum of vertical scroll deltas from DiscoveryScrollListener, reset to 0 by
     * ScrollToTopListener; topButton shows once it reaches screenHeight.
     */
    int scrollOffset = 0;      // 滚动距离  用来判断当前页面滚动的高度
    /**
     * Screen height in pixels, taken from display metrics in initView.
     */
    int screenHeight;           // 屏幕高度

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Begin and end tracing calls must pair, so each of the two return paths below calls the
        // end method.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 31134, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment");
            return view;
        } else {
            // 初始化布局
            mView = inflater.inflate(R.layout.fragment_discovery, null);
            // Must run before loadFloor, which calls refreshFrame.refreshComplete() and so needs
            // the refreshFrame that initView assigns.
            initView();

            // 初始化布局文件的映射关系
            initLayoutIdMap();

            // 加载对应的配置文件数据
            loadFloor(DiscoveryFloorEntity.CONFIG, "");

            // Closes the trace opened at the top of this method.
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment");
            return mView;
        }
    }

    /**
     * 初始化布局文件映射关系
     */
    private void initLayoutIdMap() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh map is built on each call; a key missing from it makes getLayoutId fall back to
        // item_main_empty.
        layoutIdMap = new HashMap<>();
        layoutIdMap.put(DiscoveryFloorEntity.SECTION, R.layout.item_main_section); // 分隔
        layoutIdMap.put(DiscoveryFloorEntity.SEARCH, R.layout.item_main_search);   // 搜索框
        layoutIdMap.put(DiscoveryFloorEntity.COUPON, R.layout.item_main_coupon);   // 领券
        layoutIdMap.put(DiscoveryFloorEntity.COLLECTION, R.layout.item_main_collection); // 精彩专题
        layoutIdMap.put(DiscoveryFloorEntity.ACTIVITY, R.layout.item_main_activity);    // 热门活动
        layoutIdMap.put(DiscoveryFloorEntity.POPULAR, R.layout.item_main_popular);      // 热卖商品
        layoutIdMap.put(DiscoveryFloorEntity.RECOMMEND, R.layout.item_main_recommend);  // 精彩推荐
        layoutIdMap.put(DiscoveryFloorEntity.BOOK, R.layout.item_main_book_list);       // 书单Tab标签列表
        layoutIdMap.put(DiscoveryFloorEntity.COMMENT, R.layout.item_main_comment);       // 精选评论列表
        layoutIdMap.put(DiscoveryFloorEntity.EDITORBOOK, R.layout.item_main_editor_book_list);  // 编辑书单Tab标签列表
        layoutIdMap.put(DiscoveryFloorEntity.RECOMMENDNINE, R.layout.item_main_recommend_nine); // 推荐九宫格
        layoutIdMap.put(DiscoveryFloorEntity.EDITORBOOKLIST, R.layout.item_main_editor_book_list_new); // 编辑书单
        // Shares the POPULAR layout, and showTabs treats NEWBOOKBANG and POPULAR the same way.
        layoutIdMap.put(DiscoveryFloorEntity.NEWBOOKBANG, R.layout.item_main_popular);      // 新书畅销榜
    }

    /**
     * 初始化ui
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 获取屏幕高度
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // These findViewById results depend on fragment_discovery having been inflated into mView.
        topButton = mView.findViewById(R.id.btn_to_top);
        topButton.setOnClickListener(new ScrollToTopListener(this));

        refreshFrame = mView.findViewById(R.id.refresh_frame);
        recyclerView = mView.findViewById(R.id.rv_view);
        // A vertical LinearLayoutManager is required because DiscoveryScrollListener casts the
        // layout manager to that type.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        final DDDefaultPtrHeader header = new DDDefaultPtrHeader(mContext);
        // The header is both the header view and a UI handler, so it draws the pull states the
        // frame reports.
        refreshFrame.setHeaderView(header);
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(ptrHandler); // 下拉刷新
        popularTabs = mView.findViewById(R.id.tab_popular);

        errorView = mView.findViewById(R.id.layout_error_view);
        View errorButton = errorView.findViewById(R.id.btn_error);
        // The retry button is made visible explicitly; RetryClickListener receives the fragment to
        // restart loading.
        errorButton.setVisibility(View.VISIBLE);
        errorButton.setOnClickListener(new RetryClickListener(this));

        // Drives topButton visibility and the bottom tab strip through scrollOffset and showTabs.
        recyclerView.addOnScrollListener(new DiscoveryScrollListener(this));
    }

    /**
     * 加载推荐页面数据
     *
     * @param key  楼层key
     * @param path 分类路径
     */
    final void loadFloor(String key, String path) {
        if (PatchProxy.proxy(new Object[]{key, path}, this, patchRedirect, false, 31136, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FloorRequest request = new FloorRequest(mContext);
        // Only POPULAR, RECOMMEND, RECOMMENDNINE and NEWBOOKBANG get a loading indicator; the
        // first load with CONFIG shows none. The non-short-circuit | evaluates all four equals
        // calls but gives the same result as ||.
        request.setShowToast(false);
        // 只有部分楼层显示加载框
        request.setShowLoading(key.equals(DiscoveryFloorEntity.POPULAR)
                |key.equals(DiscoveryFloorEntity.RECOMMEND)
                |key.equals(DiscoveryFloorEntity.RECOMMENDNINE)
                | key.equals(DiscoveryFloorEntity.NEWBOOKBANG));

        // Ends any running pull-to-refresh animation as soon as a request is issued, not when its
        // data comes back.
        refreshFrame.refreshComplete();
        // The key goes both on the request and to FloorDataCallback, so the response is handled
        // for the floor that asked for it.
        request.setKey(key);
        // TextUtils.isEmpty is true for null and for "", so the first load from onCreateView sets
        // no category path.
        if (!TextUtils.isEmpty(path)) {
            // 设置分类id
            request.setCategoriesPath(path);
        }
        // 执行请求操作
        request.sendRequest(new FloorDataCallback(this, key));
    }

    /**
     * 按楼层内的书籍id批量请求数据
     *
     * @param entity 楼层数据
     */
    void requestFloorBooks(DiscoveryFloorEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, patchRedirect, false, 31137, new Class[]{DiscoveryFloorEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null entity, a null list or an empty list sends no request at all.
        if (entity == null || entity.list == null || entity.list.isEmpty()) {
            return;
        }
        // 书籍id以逗号拼接
        StringBuilder bookIds = new StringBuilder();
        // Each id is followed by a comma, so ids 11 and 22 give "11,22," with a trailing comma.
        for (DiscoveryFloorEntity.ListEntity item : entity.list) {
            bookIds.append(item.book_id);
            bookIds.append(",");
        }
        BookBatchRequest request = new BookBatchRequest(mContext);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.setBookIds(bookIds.toString());
        // The callback receives the request object too, alongside the fragment.
        request.asyncRequest(new BookBatchCallback(this, request));
    }

    /**
     * 以书单id构造请求并发起
     *
     * @param theme 书单
     */
    void requestBookListThemeById(BookListTheme theme) {
        if (PatchProxy.proxy(new Object[]{theme}, this, patchRedirect, false, 31138, new Class[]{BookListTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        // This request takes the book id in its constructor, while requestBookListTheme sets it
        // through setBookId; both show a loading indicator and no toast.
        BookListThemeByIdRequest request = new BookListThemeByIdRequest(mContext, theme.book_id);
        request.setShowLoading(true);
        request.setShowToast(false);
        // The clicked theme travels with the request into the callback.
        request.asyncRequest(new BookListThemeByIdCallback(this, request, theme));
    }

    /**
     * 发起书单请求
     *
     * @param theme 书单
     */
    void requestBookListTheme(BookListTheme theme) {
        if (PatchProxy.proxy(new Object[]{theme}, this, patchRedirect, false, 31139, new Class[]{BookListTheme.class}, Void.TYPE).isSupported) {
            return;
        }
        BookListThemeRequest request = new BookListThemeRequest(mContext);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setBookId(theme.book_id);
        request.asyncRequest(new BookListThemeCallback(this, request, theme));
    }

    /**
     * 处理礼券界面返回的进行刷新数据
     *
     * @param requestCode 请求码
     * @param resultCode  响应码
     * @param data        意图对象
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 31143, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes only when request code 100 returns RESULT_OK with coupon_error_code equal to
        // 0; a missing extra reads as -1 and is ignored.
        if (requestCode == 100
                && resultCode == Activity.RESULT_OK && data.getIntExtra("coupon_error_code", -1) == 0) {
            // 处理领券的数据
            if (mainAdapter != null) {
                mainAdapter.refreshCouponItem();
            }
        }
    }

    /**
     * 滚动到最底部，精选推荐区域处理
     *
     * @param isScrolledToBottom 是否滚动到底部
     */
    void showTabs(boolean isScrolledToBottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(isScrolledToBottom ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 31141, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Reads the adapter's last item, so it expects mainAdapter to be set and to hold at least
        // one item.
        final String lastItemKey = ((DiscoveryFloorEntity.ListEntity) mainAdapter.getItem(mainAdapter.getCount() - 1)).key;
        // 滚动到底部  且  数据是精选推荐区域  最后一组数据项是精选推荐
        if (isScrolledToBottom && (lastItemKey.equals(DiscoveryFloorEntity.POPULAR) || lastItemKey.equals(DiscoveryFloorEntity.NEWBOOKBANG))) {
            // 显示精选推荐
            popularTabs.setVisibility(View.VISIBLE);
            // onScrolled calls showTabs on every scroll event, so while the bottom is reached the
            // tabs are rebuilt each time.
            fillTabs();
        } else {
            // Any other case hides the strip, including a bottom reached when the last floor is
            // neither POPULAR nor NEWBOOKBANG.
            popularTabs.setVisibility(View.GONE);
        }
    }

    /**
     * 填充选项卡数据
     */
    private void fillTabs() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31142, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab titles come from the last floor's tab list, in that list's order; a list of
        // three tabs gives a three-element tabTitles.
        DiscoveryFloorEntity boardFloor = ((DiscoveryFloorEntity.ListEntity) mainAdapter.getItem(mainAdapter.getCount() - 1)).floorEntity;
        tabTitles = new String[boardFloor.tab.size()];
        for (int i = 0; i < boardFloor.tab.size(); i++) {
            tabTitles[i] = boardFloor.tab.get(i).tabTitle;
        }
        popularTabs.resetGravity();
        popularTabs.setTextSize(14);
        popularTabs.setIndicatorVisible(true);
        // The selected index is taken from the adapter so the floating strip shows the same tab
        // the in-list floor holds.
        popularTabs.setSelectedIndexSilently(mainAdapter.getPopularTabIndex());
        popularTabs.setTabs(tabTitles, new TabsSelectCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, bracketing the base class work.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.home.fragment.DiscoveryFragment");
    }

    @Override
    public void onPause() {
        // Only a session-pause call is made here; no matching end call follows super.onPause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * 不同楼层布局的适配处理
     */
    final class FloorViewTypeResolver implements IMulItemViewType {

        public static ChangeQuickRedirect patchRedirect; // 补丁修复工具

        @Override
        public final int getViewTypeCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31159, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // The count returned is the adapter's current item count.
                return mainAdapter.getItemCount();
            }
        }

        /**
         * 获取按照规则生成的标识符, 即当前item的类型
         *
         * @param pos  第几个显示的列表项
         * @param item 数据项
         */
        @Override
        public final int getItemViewType(int pos, Object item) {
            // Each item must be a ListEntity. The view type is its sort parsed as an int, so sort
            // "3" gives type 3; a non-numeric sort makes Integer.parseInt throw
            // NumberFormatException.
            DiscoveryFloorEntity.ListEntity listItem = (DiscoveryFloorEntity.ListEntity) item;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos), listItem}, this, patchRedirect, false, 31160, new Class[]{Integer.TYPE, DiscoveryFloorEntity.ListEntity.class}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // sort  表示不同的楼层索引排序
                return Integer.parseInt(listItem.sort);
            }
        }

        /**
         * 根据view的类型获取对应的布局文件
         *
         * @param pos 楼层类型, 即楼层的sort值
         */
        @Override
        public final int getLayoutId(int pos) {
            // The argument is a view type, that is, a parsed sort value, not a list position.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pos)}, this, patchRedirect, false, 31161, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            } else {
                // 循环遍历出对应楼层的数据索引, 返回对应的布局文件
                for (int index = 0; index < mainAdapter.getCount(); index++) {
                    final int indexOrdinal = Integer.parseInt(((DiscoveryFloorEntity.ListEntity) mainAdapter.getItem(index)).sort);
                    if (indexOrdinal == pos) {
                        // 获取当前楼层对应的key
                        String key = ((DiscoveryFloorEntity.ListEntity) mainAdapter.getItem(index)).key;
                        // A null or empty key, or a key missing from layoutIdMap, gets the empty
                        // layout.
                        if (!TextUtils.isEmpty(key) && layoutIdMap.containsKey(key)) {
                            return layoutIdMap.get(key);
                        } else {
                            return R.layout.item_main_empty;
                        }
                    }
                }
                // No item carries this sort value, so the empty layout is used.
                return R.layout.item_main_empty;
            }
        }
    }
}
