/*
 * Base screen for tabbed top-search pages, with subclasses supplying the title and the fragments.
 * onCreate binds the views, reads the starting cid from the intent and starts an asynchronous tab
 * request. Message 0 to the weakly held handler builds the pager, indicator and tab popup, and
 * message 1 shows the error layout. currentCid and keyword are shared state: findTabIndex may
 * rewrite both, and the page listener sets the cid on every page change.
 */
package com.dangdang.discovery.biz.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.HorizontalIndicatorView;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.adapter.TopSearchPagerAdapter;
import com.dangdang.discovery.biz.home.fragment.TopSearchBaseFragment;
import com.dangdang.discovery.biz.home.loader.TopSearchTabLoader;
import com.dangdang.discovery.biz.home.model2.TopSearchTabInfo;
import com.dangdang.discovery.biz.home.ui.TopSearchTabPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:热搜抽象类
 */
public abstract class TopSearchBaseActivity extends NormalActivity {


    public static int typeTopic = 1;// 热搜话题列表
    public static int typeProduct = 2;// 人气榜单

    /**
     * This value is passed as-is to TopSearchTabLoader in loadTabs, so it stays -1 unless it is
     * changed before loadTabs runs.
     */
    protected int tabType = -1;//tab类型 1=热搜话题列表 2=人气榜单列表

    protected String currentCid = "";
    /**
     * Set by findTabIndex: empty on an exact tab match, or the full incoming cid when it only
     * matches a tab by prefix.
     */
    protected String keyword = ""; //当前cid，关键字

    /**
     * Returns the latest tab choice, since findTabIndex and the page listener both write
     * currentCid.
     */
    public final String getCurrentCid() {
        return currentCid;
    }

    /******************** 变量定义 *********************************************************************************/

    protected EasyTextView titleText; // 标题
    protected ViewPager viewPager; //viewPager
    protected HorizontalIndicatorView indicator; //指示器

    protected TopSearchPagerAdapter pagerAdapter; // viewPager适配器
    protected TopSearchTabPopup tabPopup; // tab下拉框

    protected List<TopSearchBaseFragment> fragments = new ArrayList<>(); // fragment集合
    protected List<TopSearchTabInfo> tabInfos = new ArrayList<>(); // tab集合
    protected List<String> tabIds = new ArrayList<>(); // tab的code集合
    protected ArrayMap<String, List<TopSearchTabInfo>> tabInfoMap = new ArrayMap<>(); //fragment中tabInfo数据map ，用于fragment数据缓存

    /******************** Activity生命周期 *********************************************************************************/
    public static ChangeQuickRedirect redirectPatch; //热修复补丁入口

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirectPatch, false, 26587, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        super.onCreate(savedInstanceState);
        // 初始化数据
        setContentView(DiscoveryResources.LayoutRes2.activity_top_search);
        setTitleInfo(getActivityTitle());
        handler = new ActivityHandler(this);
        // getStringExtra gives null when the extra is absent; findTabIndex then treats the cid as
        // empty and opens the first tab.
        currentCid = getIntent().getStringExtra("cid");
        // 初始化UI
        initUI();
        // 数据加载
        loadTabs();
    }

    @Override
    protected void onResume() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26588, new Class[0], Void.TYPE).isSupported)
            return;
        super.onResume();
    }

    /**
     * Holds the activity only weakly and drops messages once it has been collected or is
     * finishing, so a late response never touches a dead screen. Any code other than 0 or 1 is
     * ignored.
     */
    static final class ActivityHandler extends Handler {

        public static ChangeQuickRedirect redirectPatch7; //热修复补丁入口

        private WeakReference<TopSearchBaseActivity> activityRef;

        /**
         * 构造函数
         */
        public ActivityHandler(TopSearchBaseActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        // 为了避免在主UI里面占内存，使用此类封装响应handler
        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, redirectPatch7, false, 26601, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;
            TopSearchBaseActivity ref = activityRef.get();
            if (ref == null || ref.isFinishing()) {
                return;
            }
            switch (msg.what) {
                case 0: {
                    ref.setDataToUi();
                    break;
                }
                case 1: {
                    ref.visibleErrorLayout();
                    break;
                }
                default:
                    break;
            }
        }
    }

    ActivityHandler handler;

    /******************** 数据加载 *********************************************************************************/
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[]{}, this, redirectPatch, false, 26590, new Class[]{}, Void.TYPE).isSupported)
            return;
        super.errorLayoutOnClick();
        // Hides the error view and requests the tabs again from scratch; this is the retry path
        // after the error layout is tapped.
        dismissErrorLayout();
        loadTabs();
    }


    /**
     * 数据加载
     */
    private void loadTabs() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26593, new Class[0], Void.TYPE).isSupported)
            return;
        // A fresh loader is built for each request with its toast disabled, and the callback
        // receives both this activity and that loader.
        TopSearchTabLoader tabLoader = new TopSearchTabLoader(this, tabType);
        tabLoader.setShowToast(false);
        tabLoader.asyncRequest(new TopSearchLoadCallback(this, tabLoader));
    }


    /**
     * 获取Tab下标
     *
     * @param cid 分类标识
     */
    final int findTabIndex(String cid) {
        int index = -1;
        // A patch result here is returned unchanged, while the one below only replaces the index,
        // which is still mapped from negative to 0 at the end.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cid}, this, redirectPatch, false, 26592, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (int) result.result;
        }

        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{cid}, this, redirectPatch, false, 26594, new Class[]{String.class}, Integer.TYPE);
        if (result1.isSupported) {
            index = (int) result1.result;
        } else {
            // No tab list, or a null or empty cid, yields -1, which is returned as 0, so the first
            // tab opens.
            if (tabInfos == null || TextUtils.isEmpty(cid))
                index = -1;
            else {
                // product is the cid up to its first ".00", or empty when that text is missing or
                // starts the cid.
                String product = "";
                if (cid.indexOf(".00") > 0) {
                    product = cid.substring(0, cid.indexOf(".00"));
                }

                // Example with tab ids 58 and 79: cid 58.00 matches 58 exactly, so currentCid
                // keeps the cid and keyword is cleared. Cid 5801.00 gives product 5801, which
                // starts with 58, so currentCid becomes that tab's mTabId and keyword keeps the
                // full cid. tabInfos must hold an entry at each position of tabIds.
                for (String id : tabIds) {
                    int temp = tabIds.indexOf(id);
                    if (TextUtils.equals(id, product)) {
                        currentCid = cid;
                        keyword = "";
                        index = temp;
                        break;
                    } else if (product.contains(id) && product.indexOf(id) == 0) {
                        currentCid = tabInfos.get(temp).mTabId;
                        keyword = cid;
                        index = temp;
                        break;
                    }
                }
            }

        }
        if (index < 0)
            return 0;
        return index;
    }

    /******************** 其它事件处理 *********************************************************************************/

    /**
     * @return 当前标题
     */
    @NonNull
    public abstract String getActivityTitle();

    /**
     * 设置数据到view
     */
    private void setDataToUi() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26591, new Class[0], Void.TYPE).isSupported)
            return;
        // 获取初始浏览tab页签
        int index = findTabIndex(currentCid);
        // 设置数据加载
        pagerAdapter = new TopSearchPagerAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(index);
        // 设置指示器
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new TopSearchPageChangeListener(this));
        //设置PopUp数据源
        tabPopup = new TopSearchTabPopup(this, tabInfos, currentCid);
        tabPopup.setOnTabSelectListener(new TopSearchTabSelectListener(this));
        // 显示页面
        titleText.setVisibility(View.VISIBLE);
        // The title is revealed and made clickable only here, after tab data has been applied. Its
        // click listener gets the anchor view and the window's decor view.
        View currentView = findViewById(DiscoveryResources.IdRes2.top_search_anchor);
        View rootView = getWindow().getDecorView();
        titleText.setOnClickListener(new PopupShowClickListener(this, currentView, rootView));
    }

    /**
     * 初始化UI
     */
    private void initUI() {
        if (PatchProxy.proxy(new Object[]{}, this, redirectPatch, false, 26589, new Class[]{}, Void.TYPE).isSupported)
            return;
        // These lookups need onCreate to have set the top-search layout as the content view first;
        // without it they find nothing.
        titleText = (EasyTextView) findViewById(DiscoveryResources.IdRes2.top_search_title);
        viewPager = (ViewPager) findViewById(DiscoveryResources.IdRes2.top_search_pager);
        indicator = (HorizontalIndicatorView) findViewById(DiscoveryResources.IdRes2.top_search_indicator);

        hideTitleDivider();
    }

    /**
     * 选中下一个页面
     */
    public final void selectNextTab() {
        if (PatchProxy.proxy(new Object[]{}, this, redirectPatch, false, 26595, new Class[0], Void.TYPE).isSupported)
            return;
        // Does nothing on the last page: with 3 pages at index 2, 3 < 3 fails. pagerAdapter must
        // already exist, and setDataToUi is what creates it.
        if (viewPager.getCurrentItem() + 1 < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Fragment集合
     */
    @NonNull
    public abstract List<TopSearchBaseFragment> createFragments();

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26596, new Class[0], Void.TYPE).isSupported)
            return;
        // Dismissing a popup that is still showing before the activity finishes keeps its window
        // from outliving the activity.
        if (tabPopup != null && tabPopup.isShowing())
            tabPopup.dismiss();
        super.finish();
    }
}
