/*
 * Drives a tabbed screen whose header holds search, category, scan, message and promotion entries,
 * with an IndexViewPager below it. onCreate binds the header views and asks for the tab list of
 * floor "0"; the reply goes to IndexTabsLoadCallback, while IndexPageChangeListener writes the
 * selected page back into currentPage and currentFragment. EventBus main-thread events fill the
 * search hint and promotion entry, show pops, or reload or switch tabs. A popup grid of all tabs
 * is built on first use; a tap on one of its tabs moves the pager, and the popup closes with the
 * header overlay on the next click or key press handled here. Most methods first ask PatchProxy
 * whether the call is redirected, and if it is they return without running their own body.
 */
package com.dangdang.buy2.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.request.MessageCheckRequest;
import com.dangdang.buy2.activities.BaseWebActivity;
import com.dangdang.buy2.activities.SearchActivity;
import com.dangdang.buy2.categories.CategoriesActivity;
import com.dangdang.buy2.home.state.CountState;
import com.dangdang.buy2.index.fragment.IndexFragment;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.redenvelope.RedEnvelopeManager;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.controller.RouteLogger;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.helper.HomePopManager;
import com.dangdang.helper.LocationPrefs;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseEvent;
import com.dangdang.model.HomePop;
import com.dangdang.utils.ActivityResolver;
import com.dangdang.helper.AppStartHelper;
import com.dangdang.utils.loader.DefaultLoader;
import com.dangdang.utils.loader.Loader;
import com.dangdang.utils.task.TaskCallback;
import com.dangdang.business.product.request.UserInfoRequest;
import com.dangdang.business.praise.BaseJsonRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.lucode.hackware.magicindicator.MagicIndicator;

@NBSInstrumented
public class ActivityIndex extends BaseWebActivity implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call in this class, together with a distinct number for
     * each guarded method or block.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Appended as "#ab_version=" to the search, tab, category, promotion, message and scan log
     * strings. Nothing in this class assigns it, so it is null until it is set from outside.
     */
    public static String abVersion;
    /**
     * Starts at -1 and takes info.index from each IndexModuleInfo event, even when that index lies
     * outside the pager's range.
     */
    public static int selectedTabIndex = -1;
    public static boolean isDataLoaded;
    public static boolean isPendingRefresh;
    /**
     * Set just before viewPager.setCurrentItem in the tab-window item branch of onClick and
     * cleared just after. Page-change work that setCurrentItem runs synchronously therefore sees
     * it as true.
     */
    public static volatile boolean isSwitchingTab;
    private LinearLayout searchLayout;
    private RelativeLayout messageLayout;
    private ImageView categoryButton;
    private ImageView promotionImage;
    /**
     * Taken from the promotion item's show_word. It goes into the route floor and the track info
     * when the promotion image is tapped.
     */
    private String promotionFloor;
    private View headerLayout;
    private TextView tabButton;
    private PopupWindow tabPopupWindow;
    private RecyclerView tabWindowList;
    private EntryView.IndexSearchView searchView;
    /**
     * Adapter of the tab grid, created outside this class. It receives this activity as its click
     * listener each time it is attached to the list.
     */
    IndexTabWindowAdapter tabWindowAdapter;
    View tabWindowView;
    TextView searchText;
    TextView messageNumText;
    TextView messageDotText;
    ImageView messageIcon;
    /**
     * The selected page's fragment, written by IndexPageChangeListener. A same-tab IndexModuleInfo
     * event scrolls it to the top when it is an IndexFragment.
     */
    Fragment currentFragment;
    MagicIndicator tabIndicator;
    View tabLayoutParent;
    IndexViewPager viewPager;
    /**
     * Pages behind the pager. The page listener checks it for null and for range before it reads
     * an element.
     */
    List<Fragment> fragments;
    public BaseWebActivity.InJavaScriptLocalObj jsObject;
    /**
     * Created once in onCreate with loadListener as its callback. showServerError asks it whether
     * a retry is possible.
     */
    public Loader dataLoader;
    /**
     * Province text used in the log strings, resolved once in onCreate through a fallback chain.
     */
    String address;
    /**
     * True from the first back press until the reset task runs; while it is true, the next back
     * press exits.
     */
    boolean isExitPending;
    /**
     * Selected page index, kept up to date by the page listener. onResume posts its tab event only
     * when this is 0.
     */
    int currentPage;
    Handler handler2;

    /**
     * True from onResume until onPause. onNewIntent schedules a refresh only inside that window.
     */
    private boolean isResumed;
    /**
     * Page index that the page listener compares against to show or hide peIV. It stays 0 unless
     * it is changed outside this class.
     */
    public int homePageIndex;
    /**
     * Posted with a 2000 ms delay after a first back press, which closes the window for exiting.
     */
    private Runnable exitResetTask = new ActivityIndexRunnable(this);


    /**
     * Field initializers run before this body, so exitResetTask already holds a runnable bound to
     * this instance. loadListener is assigned here, before onCreate hands it to the loader.
     */
    public ActivityIndex() {
        this.tabIndicator = null;
        this.tabLayoutParent = null;
        this.viewPager = null;
        this.jsObject = new BaseWebActivity.InJavaScriptLocalObj();
        this.fragments = null;
        this.currentPage = 0;
        this.handler2 = null;
        this.isExitPending = false;
        this.isResumed = false;
        this.homePageIndex = 0;
        this.loadListener = new ActivityIndexCallback(this);
    }

    private TaskCallback loadListener;

    /**
     * If PatchProxy takes the call, the create trace is still closed before the method returns, so
     * tracing stays balanced.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 13076, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        Looper mLooper = getMainLooper();
        this.handler2 = new Handler(mLooper);
        setContentView(R.layout.activity_index);
        // setCurrentId leaves this id unchanged because it already contains the "type_home=old"
        // marker.
        setCurrentId("type_home=old");
        RedEnvelopeManager.getInstance().register(this);

        this.viewPager = ((IndexViewPager)findViewById(R.id.activity_index_viewpager));
        this.tabIndicator = ((MagicIndicator)findViewById(R.id.activity_index_tablayout));
        this.tabLayoutParent = findViewById(R.id.activity_index_tablayout_parent);

        this.searchText = ((TextView)findViewById(R.id.index_search));
        this.searchText.setOnClickListener(this);
        this.categoryButton = ((ImageView)findViewById(R.id.index_category));
        this.categoryButton.setOnClickListener(this);

        this.searchLayout = ((LinearLayout)findViewById(R.id.index_search_layout));
        this.searchLayout.setOnClickListener(this);
        this.messageIcon = ((ImageView)findViewById(R.id.index_message));
        this.messageLayout = ((RelativeLayout)findViewById(R.id.index_message_layout));
        this.messageLayout.setOnClickListener(this);
        this.messageNumText = ((TextView)findViewById(R.id.index_message_num_text));
        this.messageDotText = ((TextView)findViewById(R.id.index_message_num_text_dot));
        this.promotionImage = ((ImageView)findViewById(R.id.index_cuxiao));
        findViewById(R.id.index_saomiao).setOnClickListener(this);
        this.headerLayout = findViewById(R.id.window_header_layout);
        this.tabButton = ((TextView)this.headerLayout.findViewById(R.id.window_indextab_button));
        // The tab button's text is drawn with glyphs from the bundled iconfont.ttf.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        this.tabButton.setTypeface(iconfont);
        this.tabButton.setOnClickListener(this);
        setPageId(2002);

        // The first request has no label and no params, so the callback receives null key and
        // value arrays.
        loadIndexData(this, null, null, new String[] { "0" });
        AppStartHelper.init(getApplicationContext());
        // Routes the PAGE_ID extra, so an intent that carries a page id opens that page right
        // after creation.
        pauseVideo2();
        this.viewPager.addOnPageChangeListener(new IndexPageChangeListener(this));
        // Builds the loader only when none exists and no redirect claims this block.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13092, new Class[0], Void.TYPE).isSupported && this.dataLoader == null) {
            getApplicationContext();
            this.dataLoader = new DefaultLoader();
            this.dataLoader.setTaskCallback(this.loadListener);
        }
        // The fallback runs raw province first, then the location province, and "北京" when that is
        // empty or the literal "null". For example, raw "" with location "null" gives "北京".
        LocationPrefs prefs = new LocationPrefs(this.mContext);
        this.address = prefs.getRawProvince();
        if(TextUtils.isEmpty(address)){
            address = prefs.getLocationProvinceOrEmpty();
            if(TextUtils.isEmpty(address) || "null".equals(address)){
                address = "北京";
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[] { intent }, this, changeQuickRedirect, false, 13077, new Class[] { Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        // The refresh is posted to the main handler, so it runs after onNewIntent returns. An
        // intent that arrives while the activity is paused triggers no refresh here.
        if (this.isResumed) {
            this.handler2.post(new ActivityIndexRefresher(this));
        }
    }

    // Opens the page named by the PAGE_ID extra, if any.
    final void pauseVideo2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13078, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing or empty extra routes nothing; any other value is passed to UrlDispatcher as a
        // route string.
        String pageId = this.getIntent().getStringExtra("PAGE_ID");
        if (!TextUtils.isEmpty(pageId)) {
            UrlDispatcher.getInstance().route(mContext, pageId).open();
        }
    }

    /**
     * Copies paramMap into parallel arrays in key-set order, where vals[i] is the value for
     * keys[i]; a two-entry map gives two arrays of length 2 with matching positions. A null or
     * empty map leaves both arrays null. The request receives the original map, and
     * IndexTabsLoadCallback receives the request and both arrays.
     */
    private void loadIndexData(Context context, String dataName, ArrayMap<String, String> paramMap, String[] floorNames) {
        if (PatchProxy.proxy(new Object[] { context, dataName, paramMap, floorNames }, this, changeQuickRedirect, false, 13081, new Class[] { Context.class, String.class, ArrayMap.class, String[].class }, Void.TYPE).isSupported) {
            return;
        }
        String[] keys = null;
        String[] vals = null;
        if ((paramMap != null) && (!paramMap.isEmpty())) {
            int size = paramMap.size();
            keys = new String[size];
            vals = new String[size];
            Set keySet = paramMap.keySet();
            if ((keySet != null) && (size > 0)) {
                int i = 0;
                Iterator it = keySet.iterator();
                while (it.hasNext()) {
                    keys[i] = ((String)it.next());
                    vals[i] = paramMap.get(keys[i]);
                    i++;
                }
            }
        }
        IndexDataRequest indexDataRequest = new IndexDataRequest(context, dataName, paramMap, floorNames);
        indexDataRequest.asyncRequest(new IndexTabsLoadCallback(this, indexDataRequest, keys, vals));
    }

    /**
     * Checks the message state with no cache, no loading view and no toast, so it can run quietly
     * on every onResume and onIndexReload. IndexTipCallback handles the reply.
     */
    public final void startVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MessageCheckRequest request = new MessageCheckRequest(this);
        request.setCacheEnable(false);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new IndexTipCallback(this, request));
    }

    @Override
    public void errorLayoutOnClick(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13083, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Repeats the initial tab request for floor "0".
        loadIndexData(this, null, null, new String[] { "0" });
    }

    // Shows the server error layout; switches to the gray buttons when the loader reports no connection.
    void showServerError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13093, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout(R.string.server_unable01, R.drawable.loading_error01);
        // With a null loader, the error layout keeps whatever buttons visibleErrorLayout left
        // showing.
        if ((this.dataLoader != null) && (!this.dataLoader.canRetry())) {
            showErrorButtons(false);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Posts tabIndex 2 after the base stop, which is the same value the page listener posts
        // for any page except the first.
        TabSelectEvent event = new TabSelectEvent();
        event.tabIndex = 2;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13086, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        this.isResumed = true;
        // On resume, only the first page repeats the tabIndex 3 event that the page listener posts
        // for position 0.
        if (currentPage == 0) {
            TabSelectEvent event = new TabSelectEvent();
            event.tabIndex = 3;
            EventBus.getDefault().post(event);
        }
        startVideo();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        this.isResumed = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { keyCode, event }, this, changeQuickRedirect, false, 13088, new Class[] { Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        // An open tab window consumes any key, not only back. It is dismissed, the collapse is
        // logged, and the header overlay fades out.
        if ((this.tabPopupWindow != null) && (this.tabPopupWindow.isShowing())) {
            this.tabPopupWindow.dismiss();
            DebugLog.logEventDetailed(this.mContext, 2002, 6889, "", "", 0, "tab=收起");
            this.headerLayout.setVisibility(View.GONE);
            this.headerLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_alpha_50ms_close));
            return true;
        }
        // Back is consumed on its down action whether it warns or exits. A redirected exit block
        // also ends here with true.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13089, new Class[0], Void.TYPE).isSupported) {
                // First back press only warns; a second one before the reset task runs exits.
                if (!this.isExitPending) {
                    this.isExitPending = true;
                    ToastManager.getInstance(this.mContext).showText("再按一次退出程序");
                    // A new main-looper handler runs the reset task 2000 ms later, which bounds
                    // how long a second press can still exit.
                    new Handler(getMainLooper()).postDelayed(this.exitResetTask, 2000L);
                    return true;
                }
                // On exit, stored data is reset, an image cache cleanup is scheduled, the
                // application exits, its timestamp is zeroed and the shared index data is cleared,
                // all before this activity finishes.
                CommonUtils.resetStoredData(getApplicationContext());
                ImageUrlManager.getInstance().scheduleCacheCleanup();
                DDApplication.getInstance().exitApplication();
                DDApplication.getInstance().timestamp = 0L;
                IndexDataHolder.getInstance();
                IndexDataHolder.clearInstance();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Does nothing, so any view that calls it on click gets no action.
     */
    public void emptyClick(View v) {
    }

    // The exit reset task: a back press after it asks again before exiting.
    final void runPendingTask() {
        this.isExitPending = false;
    }

    // The loader asks for the tabs again.
    final void retryLoad() {
        loadIndexData(this, null, null, new String[] { "0" });
    }

    // A tab reloads its floors: the message badge is checked again with it.
    public final void onIndexReload() {
        startVideo();
    }

    // A new tab list: an open tab window shows the new tabs.
    final void setupTabWindow() {
        // If the tab window has not been inflated yet, nothing happens here, because onClick
        // attaches the adapter when it first builds the window.
        if (this.tabWindowList != null) {
            this.tabWindowAdapter.clickListener = this;
            this.tabWindowList.setAdapter(this.tabWindowAdapter);
        }
    }

    @Override
    public final <T extends View> T findTitleRightView() {
        // Looks up the title bar's right icon by id on each call, for the base class.
        return findViewById(R.id.normal_title_right_h5_icon);
    }

    @Override
    public final BaseJsonRequest getRefreshRequest() {
        // Builds a new UserInfoRequest on every call.
        return new UserInfoRequest(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 13090, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String address = this.address;

        // Any click while the tab window shows closes it and its header overlay first. The
        // collapse is logged unless a tab item was clicked, since that branch logs its own event.
        // A click on the window's blank area is handled only by this step, because no case below
        // matches its id.
        if ((this.tabPopupWindow != null) && (this.tabPopupWindow.isShowing())) {
            this.tabPopupWindow.dismiss();
            if (v.getId() != R.id.window_item_content) {
                DebugLog.logEventDetailed(this.mContext, 2002, 6889, "", "", 0, "tab=收起");
            }
            this.headerLayout.setVisibility(View.GONE);
            this.headerLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_alpha_50ms_close));
        }
        switch (v.getId()) {
            case R.id.index_search:
            case R.id.index_search_layout:
            {
                DebugLog.logEvent(this.mContext, 2002, 4606, "", 2002, 0, "floor=搜索框#address=" + address + "#ab_version=" + abVersion);
                try {
                    String tabindex = ActivityResolver.getInstance().getKeyForActivity(SearchActivity.class.getName());
                    if (!(TextUtils.isEmpty(tabindex)) && TextUtils.isDigitsOnly(tabindex)) {
                        int tabIndex = Integer.parseInt(tabindex);
                        RouteLogger.openTab(this.mContext, tabIndex);
                        break;
                    } else {
                        EventBus.getDefault().postSticky(new BaseEvent(this.searchView));
                        UrlDispatcher.getInstance().route(this.mContext, "index_search://").setFloor("floor=搜索框").open();
                        break;
                    }
                } catch (Exception exception) {
                    DebugLog.error(exception.getMessage());
                }
                break;
            }
            case R.id.window_item_content: {
                // The item's tag holds the target page index as an Integer; an untagged item
                // changes nothing.
                ActivityIndex.isSwitchingTab = true;
                if (v.getTag() != null) {
                    DebugLog.logEventDetailed(this.mContext, 2002, 6950, "", "", 0, "tab=" + ((TextView)v).getText().toString() + "#address=" + address + "#ab_version=" + abVersion);
                    this.viewPager.setCurrentItem(((Integer)v.getTag()).intValue());
                }
                ActivityIndex.isSwitchingTab = false;
                break;
            }
            case R.id.activity_index_tablayout_button:
            {
                // Fades in the header overlay and marks the current page in the grid before the
                // window is shown.
                DebugLog.logEventDetailed(this.mContext, 2002, 6889, "", "", 0, "tab=展开");
                this.headerLayout.setVisibility(View.VISIBLE);
                this.headerLayout.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animation_alpha_50ms_show));
                if (this.tabWindowAdapter != null) {
                    this.tabWindowAdapter.setSelectedIndex(this.viewPager.getCurrentItem());
                }
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13091, new Class[0], Void.TYPE).isSupported) {
                    // The window view, its four-column grid and the popup are each built once and
                    // reused. The popup spans the screen width, wraps its content height and has a
                    // transparent background.
                    if (this.tabWindowView == null) {
                        this.tabPopupWindow = null;

                        this.tabWindowView = LayoutInflater.from(this.mContext).inflate(R.layout.window_indextab, null);
                        this.tabWindowView.findViewById(R.id.view_blank).setOnClickListener(this);
                        this.tabWindowList = ((RecyclerView)this.tabWindowView.findViewById(R.id.window_list));
                        this.tabWindowList.setLayoutManager(new GridLayoutManager(this.mContext, 4));

                        if (this.tabWindowAdapter != null) {
                            this.tabWindowAdapter.clickListener = this;
                        }
                        this.tabWindowList.setAdapter(this.tabWindowAdapter);
                    }
                    if (this.tabPopupWindow == null) {
                        this.tabPopupWindow = new PopupWindow(this.tabWindowView, CommonUtils.getScreenWidth(getApplicationContext()), ViewGroup.LayoutParams.WRAP_CONTENT);

                        this.tabPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        this.tabPopupWindow.setAnimationStyle(R.style.index_tab_animation);
                    }
                }
                // On API 24 exactly, the popup is placed by hand at the anchor's bottom edge in
                // window coordinates; an anchor at y=300 with height 48 gives y=348. Other
                // versions drop it below the anchor.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    this.tabPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
                    break;
                } else {
                    this.tabPopupWindow.showAsDropDown(v);
                }
                break;
            }
            case R.id.index_category:
                try {
                    DebugLog.logEventDetailed(this.mContext, 2002, 6415, "maincategory://", "", 0, "floor=分类按钮#address=" + address + "#ab_version=" + abVersion);

                    String tabindex = ActivityResolver.getInstance().getKeyForActivity(CategoriesActivity.class.getName());
                    if (!(TextUtils.isEmpty(tabindex)) && TextUtils.isDigitsOnly(tabindex)) {
                        int tabIndex = Integer.parseInt(tabindex);
                        RouteLogger.openTab(this.mContext, tabIndex);
                        break;
                    } else {
                        UrlDispatcher.getInstance().route(this.mContext, "maincategory://").open();
                        break;
                    }
                } catch (Exception exception) {
                    DebugLog.error(exception.getMessage());
                }
                break;
            case R.id.index_cuxiao:
                // The link is stored on the image under the coupon tag key. Without a String
                // there, the tap does nothing.
                if ((v.getTag(R.id.index_coupon_tag_key) instanceof String)) {
                    UrlDispatcher.getInstance().route(v.getContext(), (String)v.getTag(R.id.index_coupon_tag_key)).setFloor("floor=" + this.promotionFloor).openWithTrackInfo("floor=" + this.promotionFloor + "#address=" + address + "#ab_version=" + abVersion);
                }
                break;
            case R.id.index_message_layout:
                UrlDispatcher.getInstance().route(v.getContext(), "msgcenter://").setFloor("floor=消息中心按钮").openWithTrackInfo("floor=消息中心按钮#address=" + address + "#ab_version=" + abVersion);
                break;
            case R.id.index_saomiao:
                UrlDispatcher.getInstance().route(this.mContext, "barcodescan://").setFloor("floor=扫一扫").setTrackInfo("floor=扫一扫#address=" + address + "#ab_version=" + abVersion).open();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * true shows the reload button and its text and hides the gray pair; false swaps them. Views
     * missing from the layout are skipped inside setViewVisibility.
     */
    private void showErrorButtons(boolean show) {
        if (PatchProxy.proxy(new Object[] { Byte.valueOf(show ? (byte)1 : (byte)0) }, this, changeQuickRedirect, false, 13094, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        View reloadButton = findViewById(R.id.loading_error_btn);
        View checkButton = findViewById(R.id.loading_error_btn_gray);
        TextView reloadText = (TextView)findViewById(R.id.loading_error_text);
        TextView checkText = (TextView)findViewById(R.id.loading_error_text_gray);
        if (show) {
            setViewVisibility(reloadButton, View.VISIBLE);
            setViewVisibility(checkButton, View.GONE);
            setViewVisibility(reloadText, View.VISIBLE);
            setViewVisibility(checkText, View.GONE);
        } else {
            setViewVisibility(reloadButton, View.GONE);
            setViewVisibility(checkButton, View.VISIBLE);
            setViewVisibility(reloadText, View.GONE);
            setViewVisibility(checkText, View.VISIBLE);
        }
    }

    private void setViewVisibility(View view, int visibility) {
        if (PatchProxy.proxy(new Object[] { view, Integer.valueOf(visibility) }, this, changeQuickRedirect, false, 13095, new Class[] { View.class, Integer.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onEventMainThread(EntryView entryView) {
        if (PatchProxy.proxy(new Object[] { entryView }, this, changeQuickRedirect, false, 13096, new Class[] { EntryView.class }, Void.TYPE).isSupported) {
            return;
        }
        if (entryView == null) {
            return;
        }
        // A search entry is kept for the sticky search event, and its show_word replaces the hint
        // unless it is "-1".
        if ((entryView instanceof EntryView.IndexSearchView)) {
            EntryView.IndexSearchView searchViewMain = (EntryView.IndexSearchView)entryView;
            this.searchView = searchViewMain;
            if (!"-1".equals(searchViewMain.show_word)) {
                this.searchText.setText(searchViewMain.show_word);
            }
        }
        if ((entryView instanceof EntryView.TitleAndTabView)) {
            EntryView.TitleAndTabView titleAndTabView = (EntryView.TitleAndTabView)entryView;
            if ((titleAndTabView.items == null) || (titleAndTabView.items.isEmpty())) {
                return;
            }
            // Only the first item is used. Without an image_url the promotion image keeps its
            // current state, link and floor.
            EntryView.TitleAndTabView.TitleAndTabItem titleAndTabItem = titleAndTabView.items.get(0);

            if (!TextUtils.isEmpty(titleAndTabItem.image_url)) {
                this.promotionImage.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(this.mContext, titleAndTabItem.image_url, this.promotionImage);
                this.promotionImage.setOnClickListener(this);
                this.promotionImage.setTag(R.id.index_coupon_tag_key, titleAndTabItem.link_url);
                this.promotionFloor = titleAndTabItem.show_word;
                DebugLog.logEventDetailed(this.mContext, 2002, 6403, "", "", 0, "floor=顶部促销入口#address=" + address + "#ab_version=" + abVersion);
            }
        }
    }

    public void onEventMainThread(HomePop popHome) {
        if (PatchProxy.proxy(new Object[] { popHome }, this, changeQuickRedirect, false, 13097, new Class[] { HomePop.class }, Void.TYPE).isSupported) {
            return;
        }
        // Pops only when the image URL is not empty. The URL is logged URL-encoded before
        // HomePopManager shows the pop.
        if ((popHome != null) && (!TextUtils.isEmpty(popHome.img_url))) {
            DebugLog.logEventDetailed(this.mContext, 1713, 9993, null, null, 0, URLEncoder.encode(popHome.img_url));
            HomePopManager.getInstance().showPop(this, popHome, 1002);
        }
    }

    public void onEventMainThread(IndexModuleInfo info) {
        if (PatchProxy.proxy(new Object[] { info }, this, changeQuickRedirect, false, 13098, new Class[] { IndexModuleInfo.class }, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }

        // A non-empty label or non-empty params mean a new tab list, requested for floor
        // info.name, or "0" when the name is empty.
        if ((!TextUtils.isEmpty(info.label)) || (!info.params.isEmpty())) {
            if (TextUtils.isEmpty(info.name)) {
                loadIndexData(this, info.label, info.params, new String[] { "0" });
            } else {
                loadIndexData(this, info.label, info.params, new String[] { info.name });
            }

            selectedTabIndex = info.index;

            return;
        }
        selectedTabIndex = info.index;
        if ((this.viewPager == null) || (this.viewPager.getAdapter() == null)) {
            return;
        }
        // With 5 pages, index 3 while on page 1 switches to page 3, index 3 while on page 3
        // scrolls an IndexFragment to the top, and index 7 or -1 does nothing.
        int tabCount = this.viewPager.getAdapter().getCount();
        if ((selectedTabIndex >= 0) && (selectedTabIndex < tabCount)) {
            int index = selectedTabIndex;
            if (index != this.viewPager.getCurrentItem()) {
                this.viewPager.setCurrentItem(index);
            } else if ((this.currentFragment != null) &&
                    ((this.currentFragment instanceof IndexFragment))) {
                ((IndexFragment)this.currentFragment).scrollToTop();
            }
        }
    }

    public void onEventMainThread(CouponPopHolder couponPopHolder) {
        if (PatchProxy.proxy(new Object[] { couponPopHolder }, this, changeQuickRedirect, false, 13099, new Class[] { CouponPopHolder.class }, Void.TYPE).isSupported) {
            return;
        }
        HomePopManager.getInstance().showCouponPop(this.mContext, couponPopHolder.getCouponPopBinding());
    }

    public void onEventMainThread(CountState count) {
        if (PatchProxy.proxy(new Object[] { count }, this, changeQuickRedirect, false, 13100, new Class[] { CountState.class }, Void.TYPE).isSupported) {
            return;
        }
        // Only a count of exactly 1 shows the notification guide; 0 or 2 shows nothing.
        if (count.getCount() == 1) {
            HomePopManager.getInstance().showNotificationGuide(this.mContext);
        }
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[] { Integer.valueOf(requestCode), Integer.valueOf(resultCode), data }, this, changeQuickRedirect, false, 13101, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        // After the base class handles the result, it is forwarded to the coupon dialog fragment
        // when one is attached under its tag.
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("tag_home_coupon_dialog_fragment");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean isOffsetStatusBar() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13102, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        }
        // Returns true only when this activity runs inside a parent activity.
        return getParent() != null;
    }

    @Override
    public void setCurrentId(String pageId) {
        if (PatchProxy.proxy(new Object[] { pageId }, this, changeQuickRedirect, false, 13103, new Class[] { String.class }, Void.TYPE).isSupported) {
            return;
        }
        // Makes sure the page id carries the marker. "home" becomes "home#type_home=old", while an
        // empty id or one that already contains "type_home=old" passes unchanged.
        if ((TextUtils.isEmpty(pageId)) || (pageId.contains("type_home=old"))) {
            super.setCurrentId(pageId);
        } else {
            super.setCurrentId(pageId + "#type_home=old");
        }
    }
}
