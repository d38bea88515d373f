/*
 * Shows a two-pane category screen: a single-choice ListView of first-level categories and a
 * RecyclerView of second-level piles for the chosen category. onCreate reads the "from" extra into
 * fromSource, builds the views and sends CategorySearchRequest. refreshFirstLevelList,
 * requestFloorData, showSecondLevel and scrollFirstLevelTo are package-visible and index into the
 * shared categoryList, so that list must be loaded before they are called. fromSource decides
 * which title bar is shown and which page ids are logged. onStop saves the first-level scroll
 * state and detaches its adapter, and onStart reattaches it and restores the state. Most methods
 * first let PatchProxy run a Robust patch and return early when one handles the call.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.dangdang.adapter.CategoryFirstLevelAdapter;
import com.dangdang.adapter.ConciseSecondLevelAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.search.voice.SearchVoiceActivity;
import com.dangdang.buy2.widget.CategoryGuanTitleLayout;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.controller.ProductNavigator;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.CategoryTitleInfo;
import com.dangdang.request.CartCountRequest;
import com.dangdang.request.CategoryPageRequest;
import com.dangdang.request.CategorySearchRequest;
import com.dangdang.utils.PageRecordStore;
import com.dangdang.core.controller.RouteLogger;
import com.dangdang.utils.WeakActivityHandler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 精简版分类页
 */
@NBSInstrumented
public class ConciseCategoryActivity extends NormalActivity implements View.OnClickListener
{
    /**
     * Set by Robust when a patch for this class is loaded. Each PatchProxy.proxy call checks it,
     * and when isSupported is true the patched code has already run, so the method returns at
     * once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int itemLimit = 100;
    private int screenWidth = 0;
    /**
     * Set to true at the start of onDestroy and never reset.
     */
    boolean isDestroyed;
    /**
     * Equals the screen width less dpToPx(96), worked out in initViews and copied into each new
     * second-level adapter.
     */
    int itemWidth = 0;//二级的item宽度
    /**
     * Row that refreshFirstLevelList checks on the first refresh after onCreate; it starts at 0.
     */
    int selectedPosition = 0;
    /**
     * Category whose exposure, action 6403, onResume logs when the index is inside categoryList.
     */
    int pendingPosition = 0;
    /**
     * Last position passed to scrollFirstLevelTo; onStart re-checks this row and onResume logs its
     * title.
     */
    int currentPosition = 0;
    /**
     * Scroll state captured in onStop and replayed in onStart through setSelectionFromTop.
     * savedTopOffset is the first row's top, which is zero or negative when that row is partly
     * scrolled off.
     */
    private int savedFirstVisible = 0;
    private int savedTopOffset = 0;
    String fromSource;

    ListView firstCategoryList;//第一级二级联动状态ListView
    RecyclerView secondRecyclerView;
    RecyclerView.LayoutManager secondLayoutManager;

    ConciseSecondLevelAdapter secondLevelAdapter;//第二级列表adapter
    CategoryFirstLevelAdapter firstLevelAdapter;
    List<CategoryFirstLevelInfo> categoryList;//分类tab数据，包括二级分类
    private ImageView searchBackView;
    /**
     * Read again from the "searchData" extra on each resume and passed to the search page by
     * showSearch.
     */
    private EntryView.IndexSearchView indexSearchData;
    Activity activity;

    CategoryTitleInfo titleInfo;
    CategoryGuanTitleLayout titleLayout;
    ShareDialogHelper2 shareHelper;
    /**
     * All of its pending messages and runnables are dropped in onDestroy.
     */
    WeakActivityHandler uiHandler = new CategoryUiHandler(this, this);

    TextView redDotText;
    View myMsgView;
    TextView messageNumText;

    /**
     * Static, so every instance shares it: onCreate sets it, and the first refreshFirstLevelList
     * to run in any instance clears it.
     */
    static boolean isFirstEnter;
    /**
     * 一级target的点击事件
     */
    private AdapterView.OnItemClickListener firstItemClickListener = new FirstCategoryItemClickListener(this);

    /**
     * Order matters here: activity must be set before initViews, which hands it to the first-level
     * adapter. initViews also sets fromSource before loadCategoryData puts it into the request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a patch handles onCreate, the trace is closed here because the normal exit at the end
        // is skipped.
        if (PatchProxy.proxy(new Object[]
                { savedInstanceState }, this, changeQuickRedirect, false, 2739,
                new Class[]
                { Bundle.class }, Void.TYPE).isSupported)
        {
            NBSTraceEngine.exitMethod();
            return;
        }
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false);
        isFirstEnter = true;
        setContentView(R.layout.dd_concise_catagory_activity_layout);
        activity = this;
        initViews();
        loadCategoryData();
        NBSTraceEngine.exitMethod();
    }

    private void loadCategoryData()
    {
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2740, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }

        // Requests the category tree with the loading and error views on; errorLayoutOnClick calls
        // this again to retry. CategoryListCallback receives both this activity and the request.
        CategorySearchRequest mRequest = new CategorySearchRequest(mContext,  fromSource);
        mRequest.setShowErrorView(true);
        mRequest.setShowLoading(true);
        mRequest.asyncJsonRequest(new CategoryListCallback(this, mRequest));
    }

    /**
     * 刷新一级分类列表，首次进入时选中当前位置
     */
    void refreshFirstLevelList()
    {
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2751, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        // Does nothing until initViews has created the adapter. The checked row is set only on the
        // first refresh after onCreate, and the count check stops it from checking a row in an
        // empty list.
        if (firstLevelAdapter != null)
        {
            firstLevelAdapter.setData(categoryList);
            if (firstCategoryList != null)
            {
                firstCategoryList.setVisibility(View.VISIBLE);
                if (isFirstEnter)
                {
                    isFirstEnter = false;
                    if (firstCategoryList.getAdapter() != null && firstCategoryList.getAdapter().getCount() > 0)
                    {
                        firstCategoryList.setItemChecked(selectedPosition, true);
                    }
                }
            }
        }
    }

    /**
     * 请求某个一级分类的楼层数据
     */
    void requestFloorData(int position)
    {
        if (PatchProxy.proxy(new Object[]
                { position }, this, changeQuickRedirect, false, 2755, new Class[]
                { int.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // position must be a valid index into a loaded categoryList, or get throws. The chosen
        // entry and its position both go into the request.
        CategoryPageRequest mRequest = new CategoryPageRequest(mContext, categoryList.get(position), position, fromSource);
        mRequest.asyncJsonRequest(new CategoryFloorCallback(this, mRequest));
    }

    /**
     * 展示某个一级分类下的二级列表并上报点击
     */
    void showSecondLevel(int position)
    {
        if (PatchProxy.proxy(new Object[]
                { position }, this, changeQuickRedirect, false, 2748, new Class[]
                { int.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // Feeds the category's pileListNew to the second-level list and then logs action 4011. For
        // position 2, title Books and request id r1 the params read
        // floor=0-2#floorname=Books#request_id=r1#model_name=mb_cate_catalog; the request_id part
        // is dropped when heart_request_id is empty.
        CategoryFirstLevelInfo info = categoryList.get(position);
        setSecondLevelData(categoryList.get(position).pileListNew, info.title);
        String params = (!TextUtils.isEmpty(categoryList.get(position).heart_request_id)) ? "floor=0-" + position + "#floorname=" + categoryList.get(position).title + "#request_id=" + categoryList.get(position).heart_request_id + "#model_name=mb_cate_catalog" : "floor=0-" + position + "#floorname=" + categoryList.get(position).title + "#model_name=mb_cate_catalog";
        AppLogger.logAction(mContext, getPageID(), 4011, "", "", 0, params);
    }

    private void setSecondLevelData(List<CategoryFirstLevelInfo.Pile> piles, String title)
    {
        if (PatchProxy.proxy(new Object[]
                { piles, title }, this, changeQuickRedirect, false, 2750, new Class[]
                { List.class, String.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // The first pile's type sets the layout for the whole list. Type 2 turns on both
        // expandedPile and showAccessTitle, type 3 turns on only showAccessTitle, and any other
        // type leaves both off.
        if (piles != null && piles.size() > 0)
        {
            CategoryFirstLevelInfo.Pile pile = piles.get(0);
            boolean isTypeTwo = pile.type == 2;
            boolean isTypeTwoOrThree = pile.type == 2 || pile.type == 3;
            secondLevelAdapter = new ConciseSecondLevelAdapter(this);
            secondLevelAdapter.itemWidth = itemWidth;
            secondLevelAdapter.expandedPile = isTypeTwo;
            secondLevelAdapter.showAccessTitle = isTypeTwoOrThree;
            secondLevelAdapter.sourceTag = title;
            secondLevelAdapter.setData(piles);
            // A new adapter and LinearLayoutManager on each call start the list at its top instead
            // of keeping the previous category's scroll offset.
            secondLayoutManager = new LinearLayoutManager(this);
            secondRecyclerView.setLayoutManager(secondLayoutManager);
            secondRecyclerView.setAdapter(secondLevelAdapter);
        }
        else
        {
            // With null or empty piles, an empty adapter replaces the old one, so the previous
            // category's items do not stay on screen.
            secondLevelAdapter = new ConciseSecondLevelAdapter(this);
            secondLayoutManager = new LinearLayoutManager(this);
            secondRecyclerView.setLayoutManager(secondLayoutManager);
            secondRecyclerView.setAdapter(secondLevelAdapter);
        }
    }

    /**
     * 选中位置靠近可见区域边缘时，一级列表滚动四个条目的高度
     */
    void scrollFirstLevelTo(int position)
    {
        if (PatchProxy.proxy(new Object[]
                { position }, this, changeQuickRedirect, false, 2747, new Class[]
                { int.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // Recorded even when no row is laid out yet, so onStart and onResume still see the new
        // position.
        currentPosition = position;
        if (firstCategoryList != null && firstCategoryList.getChildAt(0) != null)
        {
            // Each step is four times the first row's height. With 50px rows and position 5: if
            // the first visible row is 4 or more, the list scrolls up 200px over one second;
            // otherwise, if the last visible row is 6 or less, it scrolls down 200px; otherwise it
            // stays. The upward check wins when both hold.
            int distance = firstCategoryList.getChildAt(0).getHeight() * 4;
            if (firstCategoryList.getFirstVisiblePosition() >= position - 1)
            {
                firstCategoryList.smoothScrollBy(-distance, 1000);
                return;
            }
            if (firstCategoryList.getLastVisiblePosition() <= position + 1)
            {
                firstCategoryList.smoothScrollBy(distance, 1000);
            }
        }
    }

    @Override
    public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2743, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        super.onStart();
        // Reattaches the adapter that onStop detached, then restores the checked row and the
        // scroll position. On the first start the guard skips the restore while the list is still
        // empty, and it also skips an index past the end if the list has shrunk.
        firstCategoryList.setAdapter(firstLevelAdapter);
        firstCategoryList.setItemChecked(currentPosition, true);
        if (savedFirstVisible < firstLevelAdapter.getCount())
        {
            firstCategoryList.setSelectionFromTop(savedFirstVisible, savedTopOffset);
        }
    }

    @Override
    public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2744, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        // The page id is chosen before super.onResume() runs: 1003 without a from extra and 1934
        // with one, the same rule as resolvePageId.
        if (TextUtils.isEmpty(fromSource))
        {
            setPageId(1003);
        }
        else
        {
            setPageId(1934);
        }
        super.onResume();
        AppLogger.logEvent(mContext, "category_pv", (Bundle) null);
        AppLogger.logAction(activity, resolvePageId(1003), 6000, "", "", 0, "");
        if (this.getIntent() != null)
        {
            indexSearchData = (EntryView.IndexSearchView) this.getIntent().getSerializableExtra("searchData");
        }
        // The size and null checks stop the tab log from throwing when categoryList is not loaded
        // yet or is shorter than currentPosition.
        if (categoryList != null && currentPosition < categoryList.size()
                && categoryList.get(currentPosition) != null)
        {
            AppLogger.logAction(activity, resolvePageId(1004), 6000, "", "", 0, "tab=" + categoryList.get(currentPosition).title);
        }

        // Logs action 6403 for pendingPosition, using the same params format as showSecondLevel,
        // under the current page id.
        if (categoryList != null && pendingPosition < categoryList.size())
        {
            String params = (!TextUtils.isEmpty(categoryList.get(pendingPosition).heart_request_id)) ? "floor=0-" + pendingPosition + "#floorname=" + categoryList.get(pendingPosition).title + "#request_id=" + categoryList.get(pendingPosition).heart_request_id + "#model_name=mb_cate_catalog" : "floor=0-" + pendingPosition + "#floorname=" + categoryList.get(pendingPosition).title + "#model_name=mb_cate_catalog";
            AppLogger.logAction(mContext, getPageID(), 6403, "", "", 0, params);
        }

        // The cart count is loaded again on every resume, not only once in onCreate.
        loadShoppingCartCount();

    }

    private void loadShoppingCartCount() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2761, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        // A silent request with no loading view and no toast; CartCountCallback gets this activity
        // and the request.
        CartCountRequest mRequest = new CartCountRequest(this);
        mRequest.setShowLoading(false);
        mRequest.setShowToast(false);
        mRequest.asyncRequest(new CartCountCallback(this, mRequest));
    }

    @Override
    public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2745, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        super.onStop();
        // The position is captured before the adapter is detached, while the rows are still laid
        // out.
        savedFirstVisible = firstCategoryList.getFirstVisiblePosition();
        View item = firstCategoryList.getChildAt(0);
        // item is null when the list has no rows, and then the offset falls back to 0.
        savedTopOffset = (item == null) ? 0 : item.getTop();
        firstCategoryList.setAdapter(null);
    }

    @Override
    public void onDestroy()
    {
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2746, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        isDestroyed = true;
        finish();
        // Passing a null token removes every pending message and runnable, so none of them reach
        // the activity after it is destroyed.
        if(uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }

        if(firstLevelAdapter!= null) {
            firstLevelAdapter.release();
        }

        // The list is cleared in place, so anything holding the same reference also sees it as
        // empty.
        if(categoryList != null) {
            categoryList.clear();
        }

        if(firstCategoryList != null) {
            firstCategoryList.setAdapter(null);
        }

        activity = null;
        super.onDestroy();
    }

    @Override
    public void errorLayoutOnClick()
    {
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2753, new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        // Retries from the start by sending the category request again.
        loadCategoryData();
    }

    /**
     * 二级列表滚动时暂停图片加载，停止后恢复
     */
    private RecyclerView.OnScrollListener secondScrollListener = new RecyclerView.OnScrollListener(){
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]
                    {recyclerView,newState}, this, changeQuickRedirect, false, 2773, new Class[]
                    {RecyclerView.class,int.class}, Void.TYPE).isSupported)
            {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // ImageLoader is a singleton, so pausing here holds back image loads everywhere it is
            // used until this list returns to idle.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                ImageLoader.getInstance().pause();
            } else {
                ImageLoader.getInstance().resume();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]
                    {recyclerView,dx, dy}, this, changeQuickRedirect, false, 2774, new Class[]
                    {RecyclerView.class,int.class, int.class}, Void.TYPE).isSupported)
            {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]
                { keyCode, event }, this, changeQuickRedirect, false, 2754,
                new Class[]
                { int.class, KeyEvent.class }, boolean.class);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // Only the first back event is handled; repeats from a held key go to super. When the
        // start-from-tab extra is non-empty the app switches to tab 0 instead of finishing, and in
        // both cases the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            if(!TextUtils.isEmpty(this.getIntent().getStringExtra(getString(R.string.flag_start_from_tab)))){
                RouteLogger.switchTab(mContext,0);
            }else{
            finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v)
    {
        Tracker.onClick(v);
        NBSActionInstrumentation.onClickEventEnter(v,ConciseCategoryActivity.this);
        if (PatchProxy.proxy(new Object[]
                { v }, this, changeQuickRedirect, false, 2759,
                new Class[]
                { View.class }, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();return;
        }
        switch (v.getId())
        {
            case R.id.index_saomiao:
                // Nested proxies let patches replace the scan branch (2756) and the camera check
                // (2757) on their own.
                if (PatchProxy.proxy(new Object[]
                        {}, this, changeQuickRedirect, false, 2756,
                        new Class[]
                        {}, Void.TYPE).isSupported)
                {
                    NBSActionInstrumentation.onClickEventExit();return;
                }
                boolean hasCamera;
                PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2757, new Class[]{}, Boolean.TYPE);
                if (result.isSupported)
                {
                    hasCamera = (Boolean) result.result;
                }
                else
                {
                    hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS);
                }
                // The scan page opens for a result with request code 1002, but only on devices
                // that report an autofocus camera; other devices get a toast shown for 1000.
                if (hasCamera)
                {
                    MobclickAgent.onEvent(this, "Barcodeclick", getString(R.string.str_barcode));
                    UrlDispatcher.getInstance().open(this, "barcodescan://").startForResult("", 1002);
                }
                else
                {
                    ToastManager.showToast(this, getString(R.string.barcode_notsuppo), 1000);
                }
                break;
            case R.id.index_search:
                showSearch();
                break;
            case R.id.my_msg_layout:
                /**
                 * 点击 “我的消息”
                 */
                messageNumText.setVisibility(View.GONE);
                // Clears the count and red-dot badges on this screen before the message center
                // opens.
                messageNumText.setText("");
                redDotText.setVisibility(View.GONE);
                UrlDispatcher.getInstance().open(this, "msgcenter://").start();
                break;

            case R.id.index_yuyin:
                if (PatchProxy.proxy(new Object[]
                        {}, this, changeQuickRedirect, false, 2758,
                        new Class[]
                        {}, Void.TYPE).isSupported)
                {
                    // This uses break rather than return, so onClickEventExit still runs after the
                    // switch.
                    break;
                }
                Intent searchVoiceIntent = new Intent(this, SearchVoiceActivity.class);
                startActivity(searchVoiceIntent);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    final void showSearch()
    {
        if (PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2760,
                new Class[]
                {}, Void.TYPE).isSupported)
        {
            return;
        }
        AppLogger.logAction(this, resolvePageId(1003), 4606, null, null, 0, null);

        String searchActivityID = PageRecordStore.getInstance().getPageId(SearchActivity.class.getName());
        if (!TextUtils.isEmpty(searchActivityID) && TextUtils.isDigitsOnly(searchActivityID))
        {
            int pageID = Integer.parseInt(searchActivityID);
            ProductNavigator.backToPage(mContext, pageID);
        }
        else
        {
            Bundle p = new Bundle();
            p.putSerializable("searchData", indexSearchData);
            UrlDispatcher.getInstance().open(mContext, "index_search://").startWithBundle(p);
        }
    }

    public final int resolvePageId(final int pageId)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]
                { pageId }, this, changeQuickRedirect, false, 2762,
                new Class[]
                { int.class }, Integer.TYPE);
        if (result.isSupported)
        {
            return (Integer) result.result;
        }
        // Any id becomes 1934 once fromSource is set. For example, resolvePageId(1004) gives 1004
        // without a from extra and 1934 with one.
        if (TextUtils.isEmpty(fromSource))
        {
            return pageId;
        }
        else
        {
            return 1934;
        }
    }

    @Override
    public boolean isOffsetStatusBar()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]
                {}, this, changeQuickRedirect, false, 2763,
                new Class[]
                {}, Boolean.TYPE);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // True only when this activity is embedded in a parent activity.
        return getParent() != null;
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2749, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        initTitleContainer();

        firstCategoryList = (ListView) findViewById(R.id.first_category);
        firstCategoryList.setOnItemClickListener(firstItemClickListener);
        // activity must already be set by onCreate, or the adapter is built with null.
        firstLevelAdapter = new CategoryFirstLevelAdapter(activity);
        // Single-choice mode makes setItemChecked mark one row at a time.
        firstCategoryList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        firstCategoryList.setAdapter(firstLevelAdapter);

        secondRecyclerView = (RecyclerView) findViewById(R.id.rcv_second);
        secondRecyclerView.addOnScrollListener(secondScrollListener);

        listener = new ConciseCategoryListener(this);

        messageNumText = (TextView) findViewById(R.id.message_num_text);
        redDotText = (TextView) findViewById(R.id.red_dot_tv);
        myMsgView = findViewById(R.id.my_msg_tv);


        // itemWidth is the display width in pixels less dpToPx(this, 96). If that returns 288 on a
        // 1080-pixel screen, itemWidth is 792.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        itemWidth = screenWidth - CommonUtils.dpToPx(this, 96);
    }

    private void initTitleContainer() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2741, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_title_container);
            Bundle extras = getIntent().getExtras();
        // fromSource comes from the "from" extra and stays null when there are no extras; in that
        // case no title is added and main_title_layout keeps the visibility set in its layout. An
        // empty value shows the main title bar, and a non-empty one adds CategoryGuanTitleLayout
        // to fl_title_container.
        if (extras != null) {
            fromSource = extras.getString("from");
            if (TextUtils.isEmpty(fromSource)) {
                findViewById(R.id.main_title_layout).setVisibility(View.VISIBLE);
            } else {
                titleLayout = new CategoryGuanTitleLayout(mContext);
                frameLayout.addView(titleLayout);
                titleLayout.setListener(new GuanTitleListener(this));
            }
        }
        initTitle();
    }

    private void initTitle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 2742, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.str_categ));
        findViewById(R.id.index_search).setOnClickListener(this);
        findViewById(R.id.index_yuyin).setOnClickListener(this);
        findViewById(R.id.index_saomiao).setOnClickListener(this);
        findViewById(R.id.my_msg_layout).setOnClickListener(this);
        searchBackView = (ImageView) findViewById(R.id.search_back_iv);
        searchBackView.setOnClickListener(new SearchBackClickListener(this));
        // The back arrow is hidden when the screen was opened as a tab, which matches onKeyDown
        // switching tabs instead of finishing.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(this.getIntent().getStringExtra(getString(R.string.flag_start_from_tab)))) {
                searchBackView.setVisibility(View.GONE);
            } else {
                searchBackView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This and the next two overrides only report lifecycle events to the NBS agent and call
     * super.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        NBSAppInstrumentation.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Does nothing and does not call super.
     */
    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {

    }



}
