/*
 * Shows a paged product list split into up to four time tabs, each with its own countdown, under a
 * tappable banner that opens a CMS page. onCreate builds the views, then initData reads the PID
 * and PUSH_LOG extras and sends the first CmsInfoRequest5 for page 1, handing the reply to a
 * HandKillRetryCallback; package-visible methods such as initTabs, updatePageData, setPageTitle
 * and showLoadFailed take tab data or a failure and apply it. The four-button tab set exists
 * twice, once inside the list header and once in a pinned head layout, and onScroll decides which
 * copy carries the shared TabCheckedListener. State shared across these paths is limitInfos,
 * pageCounts, page, selectedIndex, resetList and hasMore: resetList picks replace versus append,
 * and hasMore gates scroll-triggered loading. Most methods begin with a PatchProxy guard and
 * return early when it reports the call as handled.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.LimitDiscountAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDListView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.LimitInfo;
import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.request.CmsInfoRequest5;
import com.dangdang.utils.HandKillCountDown;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 商品秒杀页
 *
 */
@NBSInstrumented
public class HandKillActivity extends NormalActivity implements View.OnClickListener, DDListView.OnRefreshListener,
        DDListView.OnScrollCallback, HandKillCountDown.OnFinishListener {

    /**
     * Passed to each PatchProxy.proxy guard in this class; when the guard reports a call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    TextView moreText; // 加载更多的文字
    ImageView topImage; // 图片
    private View topHeader;
    LinearLayout loadFailedLayout; // 加载失败页面
    DDListView listView; // 列表
    ProgressBar moreProgress; // 加载更多进度条
    View moreView; // 加载更多区域

    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioButton radio4;

    RadioButton subRadio1;
    RadioButton subRadio2;
    RadioButton subRadio3;
    RadioButton subRadio4;
    RadioGroup timeRadioGroup;

    /**
     * One entry per time tab, indexed the same way as selectedIndex and pageCounts; on load-more,
     * updatePageData appends new items into these existing entries instead of replacing them.
     */
    List<LimitInfo> limitInfos = new ArrayList<LimitInfo>();
    RadioGroup mainRadioGroup; // tab选择栏
    LimitDiscountAdapter adapter; // 数据适配器
    HandKillCountDown countdownTimer = null;

    /**
     * Page count per tab, one slot for each of the four radio buttons; onRefresh resets every slot
     * to 1 and updatePageData overwrites a slot with the page_count from a reply.
     */
    int[] pageCounts = {1, 1, 1, 1};
    private String pid = "";
    private String pushLog = "";

    /**
     * Page number handed to requestPage; both the retry button and pull-to-refresh set it back to
     * 1 before requesting.
     */
    int page = 1; // 页数
    boolean refreshing = false; // 正在刷新列表
    // false until the first page is applied: a load-more sent before it would answer in its place
    boolean hasMore = false; // 还有没有更多列表内容

    /**
     * Handles taps on the banner image by opening the CMS page of the tab that is currently
     * selected.
     */
    @NBSInstrumented
    final class TopImageClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this,
                changeQuickRedirect, false,
                3553, new Class[]{View.class}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            if (v.getId() == R.id.hand_kill_top_image) {
                LimitInfo info = null;
                // Guards against a selectedIndex beyond the tabs loaded so far, e.g. before the
                // first reply has filled limitInfos.
                if (limitInfos.size() > selectedIndex) {
                    info = limitInfos.get(selectedIndex);
                }
                if (info != null) {
                    String page_id = info.page_id;
                    if (!TextUtils.isEmpty(page_id) && TextUtils.isDigitsOnly(page_id) && Integer.valueOf(page_id) > 0) {
                        openCmsPage(page_id);
                    }
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * One instance is shared by both radio groups, but onScroll attaches it to only one group at a
     * time.
     */
    final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Replaces the list with one tab's items: banner first, then the adapter is cleared, the
         * countdown restarted, gray mode set from its result, the list scrolled to the top and the
         * tab's items appended. A null tab leaves the list as it was.
         */
        private void applyTab(LimitInfo info) {
            if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect,
                    false, 3551, new Class[]{LimitInfo.class}, Void.TYPE).isSupported) {
                return;
            }
            if (info == null) {
                return;
            }
            setImageHeader(info);
            adapter.clear();

            // True only when the tab's countdown was started with time left; a false result grays
            // the items out and disables load-more below.
            boolean isInTime = startCountdown(info);
            adapter.setGrayMode(!isInTime);

            // 将ListView滚动至顶部
            resetListView();
            adapter.appendItems(info.list);

            // A tab still in time decides its footer from pageCounts versus page; an expired tab
            // drops the footer and sets hasMore false so scrolling cannot trigger another request.
            if (isInTime) {
                refreshListViewVisible();
            } else {
                hasMore = false;
                removeFooter(listView, moreView);
            }
        }

        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)},
                    this, changeQuickRedirect, false, 3552,
                    new Class[]{RadioGroup.class, Integer.TYPE},
                    Void.TYPE).isSupported) {
                return;
            }
            int eventId;

            if (pageCounts[selectedIndex] > page) {
                listView.setVisibility(View.VISIBLE);
            }

            // Each case records the tab index, checks the matching button in both groups so the
            // list header and pinned header agree, then shows that tab or clears the list when
            // fewer tabs were loaded.
            switch (checkedId) {
                case R.id.MyRadioButton1:
                    selectedIndex = 0;
                    // Checking buttons in the other group does not re-enter this listener, because
                    // onScroll leaves that group without a listener.
                    subRadio1.setChecked(true);
                    subRadio2.setChecked(false);
                    subRadio3.setChecked(false);
                    subRadio4.setChecked(false);

                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    radio3.setChecked(false);
                    radio4.setChecked(false);

                    // The size test keeps get() in range; for example, with two tabs loaded,
                    // selecting the third button only clears the adapter.
                    if (limitInfos.size() > 0) {
                        applyTab(limitInfos.get(0));
                    } else {
                        adapter.clear();
                    }
                    // Tab buttons one to four log event ids 5030 to 5033 under 1037; an unknown id
                    // logs 0.
                    eventId = 5030;
                    break;
                case R.id.MyRadioButton2:
                    selectedIndex = 1;
                    subRadio2.setChecked(true);
                    subRadio1.setChecked(false);
                    subRadio3.setChecked(false);
                    subRadio4.setChecked(false);

                    radio1.setChecked(false);
                    radio2.setChecked(true);
                    radio3.setChecked(false);
                    radio4.setChecked(false);

                    if (limitInfos.size() >= 2) {
                        applyTab(limitInfos.get(1));
                    } else {
                        adapter.clear();
                    }
                    eventId = 5031;
                    break;
                case R.id.MyRadioButton3:
                    selectedIndex = 2;
                    subRadio3.setChecked(true);
                    subRadio1.setChecked(false);
                    subRadio2.setChecked(false);
                    subRadio4.setChecked(false);

                    radio1.setChecked(false);
                    radio2.setChecked(false);
                    radio3.setChecked(true);
                    radio4.setChecked(false);

                    if (limitInfos.size() >= 3) {
                        applyTab(limitInfos.get(2));
                    } else {
                        adapter.clear();
                    }
                    eventId = 5032;
                    break;
                case R.id.MyRadioButton4:
                    selectedIndex = 3;
                    subRadio4.setChecked(true);
                    subRadio1.setChecked(false);
                    subRadio2.setChecked(false);
                    subRadio3.setChecked(false);

                    radio1.setChecked(false);
                    radio2.setChecked(false);
                    radio3.setChecked(false);
                    radio4.setChecked(true);
                    if (limitInfos.size() >= 4) {
                        applyTab(limitInfos.get(3));
                    } else {
                        adapter.clear();
                    }
                    eventId = 5033;
                    break;
                default:
                    eventId = 0;
                    break;
            }

            // open statics tab click
            DebugLog.logEvent(HandKillActivity.this, 1037, eventId, "", 0, 0);
        }
    }

    /**
     * Switches the footer to its loading text with the spinner shown, revealing the footer if it
     * was GONE.
     */
    final void showLoadingFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        moreText.setText(R.string.str_loading);
        moreProgress.setVisibility(View.VISIBLE);
        if (moreView.getVisibility() == View.GONE) {
            moreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the footer to its "see more" text with the spinner hidden, revealing the footer if
     * it was GONE.
     */
    void showMoreFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        moreText.setText(R.string.str_see_more);
        moreProgress.setVisibility(View.GONE);
        if (moreView.getVisibility() == View.GONE) {
            moreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3533, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The retry button in the failure layout requests page 1 again.
        switch (v.getId()) {
            case R.id.index_refresh_btn:
                page = 1;
                requestPage(page);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Dropped to null in onDestroy.
     */
    Handler handler = new HandKillRefreshHandler(this);
    private Button refreshButton;
    private RelativeLayout subTabHeader;
    private LinearLayout headLayout;
    private TabCheckedListener tabListener;

    /**
     * Views must exist before initData, because initData passes the push log to the adapter and
     * sends the first request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3515, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hand_kill_layout);
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Inflates the banner and sub-tab headers plus the more footer, wires listeners, then attaches
     * headers, footer and adapter to the list.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3516, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo("");
            titleText = (TextView) findViewById(R.id.normal_title_name);
            topHeader = View.inflate(this, R.layout.hand_kill_header_image, null);
            topImage = (ImageView) topHeader.findViewById(R.id.hand_kill_top_image);
            topImage.setOnClickListener(new TopImageClickListener());
            tabListener = new TabCheckedListener();
            subTabHeader = (RelativeLayout) View.inflate(this, R.layout.hand_kill_header_subtab_time_layout, null);
            timeRadioGroup = (RadioGroup) subTabHeader.findViewById(R.id.MyRadioGroup);
            headLayout = (LinearLayout) findViewById(R.id.hand_kill_head_layout);
            listView = (DDListView) findViewById(R.id.exList);
            listView.setOnRefreshListener((DDListView.OnRefreshListener) this);
            listView.setOnScrollCallback((DDListView.OnScrollCallback) this);

            loadFailedLayout = (LinearLayout) findViewById(R.id.loading_failed_content);
            refreshButton = (Button) findViewById(R.id.index_refresh_btn);
            refreshButton.setOnClickListener(this);

            moreView = View.inflate(this, R.layout.productlist2_more, null);
            moreText = (TextView) moreView.findViewById(R.id.productlist2_btn);
            moreProgress = (ProgressBar) moreView.findViewById(R.id.productlist2_progress);

            // Both tab lookups run before the headers are added to the list, so the activity-level
            // findViewById in initMainTabWithLayout resolves the shared ids to the copies in the
            // activity layout, not those in subTabHeader.
            initSubTabWithLayout();
            initMainTabWithLayout();

            // Headers and the footer are added before the adapter is set; refreshListViewVisible
            // has to detach the adapter to add the footer later.
            listView.addHeaderView(topHeader);
            listView.addHeaderView(subTabHeader);
            listView.addFooterView(moreView);

            adapter = new LimitDiscountAdapter(this);
            listView.setAdapterWithRefreshTime(adapter);
        }
    }

    /**
     * Reads the launch extras, then sends the first request with resetList true so the reply
     * replaces the list.
     */
    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3517, new Class[0], Void.TYPE).isSupported) {

            // A missing extras bundle leaves pid as the empty string it was initialised with.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                pid = extras.getString("PID");
            }
            String tempPushLog = getIntent().getStringExtra("PUSH_LOG");
            // The push log is kept, and handed to the adapter as its track prefix, only when the
            // extra is non-empty.
            if (!TextUtils.isEmpty(tempPushLog)) {
                pushLog = tempPushLog;
                adapter.setTrackPrefix(pushLog);
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3518, new Class[0], Void.TYPE).isSupported) {
            resetList = true;
            requestPage(page);
        }
    }

    /**
     * 布局主循环tab
     */
    private void initMainTabWithLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resolves the pinned copy of the tab group from the activity's own layout; the same ids
        // also exist inside subTabHeader.
        mainRadioGroup = (RadioGroup) findViewById(R.id.MyRadioGroup);
        radio1 = (RadioButton) findViewById(R.id.MyRadioButton1);
        radio2 = (RadioButton) findViewById(R.id.MyRadioButton2);
        radio3 = (RadioButton) findViewById(R.id.MyRadioButton3);
        radio4 = (RadioButton) findViewById(R.id.MyRadioButton4);
    }

    /**
     * 布局子列表tab
     */
    private void initSubTabWithLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Looked up inside timeRadioGroup, so these resolve to the copies in the list's sub-tab
        // header.
        subRadio1 = (RadioButton) timeRadioGroup.findViewById(R.id.MyRadioButton1);
        subRadio2 = (RadioButton) timeRadioGroup.findViewById(R.id.MyRadioButton2);
        subRadio3 = (RadioButton) timeRadioGroup.findViewById(R.id.MyRadioButton3);
        subRadio4 = (RadioButton) timeRadioGroup.findViewById(R.id.MyRadioButton4);
    }

    /**
     * A null or empty tab list hides both radio groups; otherwise showTabs sizes them to the list.
     */
    void initTabs(List<LimitInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3521, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list != null && list.size() > 0) {
            showTabs(list.size(), list);
            return;
        }
        timeRadioGroup.setVisibility(View.GONE);
        mainRadioGroup.setVisibility(View.GONE);
    }

    /**
     * Shows one button per tab in both groups, up to four: with count 2, buttons one and two are
     * visible and three and four are GONE. The checked button follows selectedIndex.
     */
    private void showTabs(int count, List<LimitInfo> list) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), list}, this, changeQuickRedirect, false, 3522,
                new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        timeRadioGroup.setVisibility(View.VISIBLE);
        mainRadioGroup.setVisibility(View.VISIBLE);

        radio1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        radio2.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        radio3.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        radio4.setVisibility(count >= 4 ? View.VISIBLE : View.GONE);
        radio1.setChecked(selectedIndex == 0);
        radio2.setChecked(selectedIndex == 1);
        radio3.setChecked(selectedIndex == 2);
        radio4.setChecked(selectedIndex == 3);

        subRadio1.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        subRadio2.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        subRadio3.setVisibility(count >= 3 ? View.VISIBLE : View.GONE);
        subRadio4.setVisibility(count >= 4 ? View.VISIBLE : View.GONE);
        subRadio1.setChecked(selectedIndex == 0);
        subRadio2.setChecked(selectedIndex == 1);
        subRadio3.setChecked(selectedIndex == 2);
        subRadio4.setChecked(selectedIndex == 3);

        // Child i of each group gets the label_word of tab i, so button order in the layouts must
        // match the order of the list.
        for (int i = 0; i < list.size(); i++) {
            LimitInfo info = list.get(i);
            setTabLabel((RadioButton) timeRadioGroup.getChildAt(i), info);
            setTabLabel((RadioButton) mainRadioGroup.getChildAt(i), info);
        }
    }

    /**
     * Decides whether load-more stays on: with pageCounts[selectedIndex] 3 and page 1, hasMore
     * becomes true and the footer shows loading; with a count of 1 and page 2 the footer is
     * removed.
     */
    void refreshListViewVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (pageCounts[selectedIndex] < page) {
            removeFooter(listView, moreView);
            hasMore = false;
        } else {
            hasMore = true;
            // 增加底部翻页
            if (listView.getFooterViewsCount() == 0) {
                // The adapter is detached before adding the footer, since ListView on older
                // platforms accepts footers only while no adapter is set, then reattached.
                listView.setAdapterWithRefreshTime((BaseAdapter) null);
                listView.addFooterView(moreView);
                listView.setAdapterWithRefreshTime(adapter);
            }
            showLoadingFooter();
            moreView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears any checked rows and scrolls smoothly back to the first row.
     */
    void resetListView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        listView.clearChoices();
        listView.smoothScrollToPosition(0);
    }

    /**
     * True when the next reply should replace the list and when a failure should show the full
     * failure layout; onScroll sets it false before a load-more request.
     */
    boolean resetList = true;

    /**
     * A failed first page shows the failure layout in place of the list; a failed further page
     * only puts the "see more" footer back.
     */
    static void showLoadFailed(HandKillActivity activity) {
        if (activity.resetList) {
            activity.loadFailedLayout.setVisibility(View.VISIBLE);
            activity.listView.setVisibility(View.GONE);
        } else {
            activity.showMoreFooter();
        }
    }
    /**
     * Holds the latest request; requestPage replaces it on every call.
     */
    CmsInfoRequest5 pageRequest;

    /**
     * Builds a new CmsInfoRequest5 for pid and the given page, with the loading indicator on and
     * toasts off, and sends it asynchronously with a callback that holds this activity and the
     * page number.
     */
    private void requestPage(int pageNum) {
        if (!PatchProxy.proxy(new Object[]{new Integer(pageNum)}, this, changeQuickRedirect, false, 3524, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            pageRequest = new CmsInfoRequest5(this);
            pageRequest.setPageParams(pid, String.valueOf(pageNum));
            pageRequest.setShowLoading(true);
            pageRequest.setShowToast(false);

            pageRequest.asyncRequest(new HandKillRetryCallback(this, pageNum), false);
        }
    }

    void openCmsPage(String pageId) {
        if (PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 3520, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(this, "cms://page_id=" + pageId).start();
    }

    /**
     * Shows the banner for a tab. The image is loaded only while the view has no background, so
     * later tabs with a set background keep it unchanged.
     */
    void setImageHeader(LimitInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3532, new Class[]{LimitInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (topImage.getVisibility() != View.VISIBLE) {
            topImage.setVisibility(View.VISIBLE);
        }

        if (topImage.getBackground() == null) {
            String image_url = info.banner_url;
            if (!TextUtils.isEmpty(image_url) && image_url.startsWith("http://")) {
                topImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                ImageLoader.getInstance().load(this, image_url, topImage);
                // Banner height depends on screen width: wider than 480 px uses the 200px
                // dimension, 480 px or less uses the 170px dimension.
                int imageHeight = CommonUtils.getScreenWidth(mContext) > 480 ? getResources().getDimensionPixelSize(R.dimen.dd_dimen_200px)
                        : getResources().getDimensionPixelSize(R.dimen.dd_dimen_170px);
                topImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
            } else {
                topImage.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
            }
        }

    }

    /**
     * Matches reply tabs to loaded tabs by label_seq. For loaded tabs "a","b" and a reply holding
     * "b" with page_count 3, pageCounts[1] becomes 3; a null list changes nothing and unmatched
     * reply tabs are ignored.
     */
    void updatePageData(List<LimitInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3538, new Class[]{List.class}, Void.TYPE).isSupported
                || list == null) {
            return;
        }
        int size = limitInfos.size();
        int newSize = list.size();
        for (int i = 0; i < size; i++) {
            String label_seq = limitInfos.get(i).label_seq;
            for (int j = 0; j < newSize; j++) {
                LimitInfo info = list.get(j);
                // Tabs are matched by label_seq, not by position, so the reply may list them in
                // any order.
                if (!label_seq.equals(info.label_seq)) {
                    continue;
                }
                pageCounts[i] = info.page_count;
                // 加载更多时追加商品
                if (!resetList) {
                    List<NewLimitItemInfo> items = info.list;
                    if (items != null && items.size() > 0 && !TextUtils.isEmpty(items.get(0).product_name)) {
                        limitInfos.get(i).list.addAll(items);
                    }
                }
                break;
            }
        }
    }

    /**
     * The title text is updated only for a non-empty page_name, while setTitleInfo receives the
     * value as it is.
     */
    void setPageTitle(LimitInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3539, new Class[]{LimitInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        String page_name = info.page_name;
        if (!TextUtils.isEmpty(page_name)) {
            titleText.setText(page_name);
        }
        setTitleInfo(page_name);
    }

    /**
     * Removes the footer only when the list has any footer, so calling this twice is harmless.
     */
    private void removeFooter(ListView listView, View view) {
        if (PatchProxy.proxy(new Object[]{listView, view}, this, changeQuickRedirect, false, 3536,
                new Class[]{ListView.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(view);
        }
    }

    /**
     * Keeps one tab group active for the scroll position and starts load-more when the last row
     * comes into view.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this,
                changeQuickRedirect, false, 3537, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // From position 2 onward the pinned head layout shows and its group gets the listener;
        // above that it hides and the in-list group gets it. Moving the listener keeps exactly one
        // group answering taps and lets onCheckedChanged sync the other without recursion.
        if (firstVisibleItem >= 2) {
            headLayout.setVisibility(View.VISIBLE);
            mainRadioGroup.setOnCheckedChangeListener(tabListener);
            timeRadioGroup.setOnCheckedChangeListener(null);
        } else if (firstVisibleItem < 2) {
            headLayout.setVisibility(View.GONE);
            mainRadioGroup.setOnCheckedChangeListener(null);
            timeRadioGroup.setOnCheckedChangeListener(tabListener);
        }

        // Load-more needs hasMore, more than three rows, and the last row visible: first 5,
        // visible 4, total 9 gives 9 == 9 and sends the request.
        if (hasMore && totalItemCount > 3 && firstVisibleItem + visibleItemCount == totalItemCount) {
            // Clearing hasMore first stops further scroll callbacks from sending duplicate
            // requests while this one is pending.
            hasMore = false;
            showLoadingFooter();
            resetList = false;
            requestPage(page);
        }
    }

    /**
     * Shows the "refresh succeeded" toast text.
     */
    public final void showRefreshSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ToastManager manager = ToastManager.getInstance(mContext);
        manager.showText(getString(R.string.index_refresh_successed));
    }

    /**
     * Overrides the base title operation with an empty body.
     */
    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    /**
     * A null tab leaves the button's current text.
     */
    private void setTabLabel(RadioButton radioButton, LimitInfo info) {
        if (PatchProxy.proxy(new Object[]{radioButton, info},
                this, changeQuickRedirect, false, 3523,
                new Class[]{RadioButton.class,
                        LimitInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info != null) {
            radioButton.setText(info.label_word);
        }
    }

    /**
     * Pull-to-refresh: resets every tab's page count to 1, stops the running countdown and reloads
     * page 1 with resetList true so the reply replaces the list.
     */
    @Override
    public final void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < pageCounts.length; i++) {
            pageCounts[i] = 1;
        }
        refreshing = true;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelled before reloading so the old countdown cannot call onFinished and gray out the
        // new data.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        page = 1;
        resetList = true;
        requestPage(page);
    }

    /**
     * Starts the countdown for a tab and returns whether time is left. section_type "1" starts it
     * with items enabled, "2" with items disabled; an empty or other value returns false with no
     * new timer.
     */
    boolean startCountdown(LimitInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info},
            this, changeQuickRedirect, false, 3525,
                new Class[]{LimitInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        String section_type = info.section_type;
        long advance_date = info.advance_date;
        if (!TextUtils.isEmpty(section_type)) {
            int status = Integer.valueOf(section_type);
            // Any running timer is cancelled once section_type is non-empty, even when the value
            // matches neither case.
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            switch (status) {
                case 1:
                    return startCountdown(advance_date, true);
                case 2:
                    return startCountdown(advance_date, false);
            }
        }

        return false;
    }

    /**
     * Turns advance_date into remaining milliseconds; a value at or below zero shows an expired
     * header and returns false, otherwise a HandKillCountDown is started and true is returned.
     */
    private boolean startCountdown(long millis, boolean itemEnabled) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(millis), new Byte(itemEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3527, new Class[]{Long.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // advance_date is multiplied by 1000 before the current time is subtracted.
        millis *= 1000L;
        PatchProxyResult timeResult = PatchProxy.proxy(new Object[]{new Long(millis)}, this, changeQuickRedirect, false, 3529, new Class[]{Long.TYPE}, Long.TYPE);
        if (timeResult.isSupported) {
            millis = (Long) timeResult.result;
        } else {
            // Remaining time = advance_date×1000 − now + CommonUtils.getCacheSize×1000. With 1,700
            // → 1,700,000, now 1,500,000 and a cached value of 10: 200,000 + 10,000 = 210,000, so
            // the timer starts.
            long dif = millis - new Date().getTime();
            long serversystemTime = CommonUtils.getCacheSize(mContext);
            long systemCurrentTime = dif + serversystemTime * 1000L;
            millis = systemCurrentTime;
        }
        // Items are grayed whenever no time is left; applyTab sets gray mode again from the return
        // value.
        if (adapter != null) {
            adapter.setGrayMode(millis <= 0);
            adapter.notifyDataSetChanged();
        }
        // Expired: day digits are hidden in both headers, every digit shows "0" and the title
        // shows the end text when items are enabled, the start text otherwise.
        if (millis <= 0) {
            headLayout.findViewById(R.id.hand_kill_time_day_item1).setVisibility(View.GONE);
            headLayout.findViewById(R.id.hand_kill_time_day_item2).setVisibility(View.GONE);
            headLayout.findViewById(R.id.hand_kill_time_day_item3).setVisibility(View.GONE);

            subTabHeader.findViewById(R.id.hand_kill_time_day_item1).setVisibility(View.GONE);
            subTabHeader.findViewById(R.id.hand_kill_time_day_item2).setVisibility(View.GONE);
            subTabHeader.findViewById(R.id.hand_kill_time_day_item3).setVisibility(View.GONE);

            ((TextView) headLayout.findViewById(R.id.hand_kill_time_title)).setText(itemEnabled ? getString(R.string.dd_hand_kill_time_end_text)
                    : getString(R.string.dd_hand_kill_time_start_text));
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_title)).setText(itemEnabled ? getString(R.string.dd_hand_kill_time_end_text)
                    : getString(R.string.dd_hand_kill_time_start_text));

            ((TextView) headLayout.findViewById(R.id.hand_kill_time_item1)).setText("0");
            ((TextView) headLayout.findViewById(R.id.hand_kill_time_item2)).setText("0");
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_item1)).setText("0");
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_item2)).setText("0");
            ((TextView) headLayout.findViewById(R.id.hand_kill_time_item3)).setText("0");
            ((TextView) headLayout.findViewById(R.id.hand_kill_time_item4)).setText("0");
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_item3)).setText("0");
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_item4)).setText("0");
            ((TextView) headLayout.findViewById(R.id.hand_kill_time_item5)).setText("0");
            ((TextView) headLayout.findViewById(R.id.hand_kill_time_item6)).setText("0");
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_item5)).setText("0");
            ((TextView) subTabHeader.findViewById(R.id.hand_kill_time_item6)).setText("0");

            return false;
        }
        // The new timer drives the digits in both headers and reports its end to onFinished on
        // this activity.
        if (!PatchProxy.proxy(new Object[]{new Long(millis), new Byte(itemEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3528, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            countdownTimer = new HandKillCountDown(millis, this);
            countdownTimer.bindViews(subTabHeader, headLayout, itemEnabled);
            countdownTimer.setOnFinishListener(this);
            countdownTimer.start();
        }
        return true;
    }

    TextView titleText;

    /**
     * Cancels the countdown so it stops updating this activity's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Index of the selected tab, 0 to 3; it indexes limitInfos and pageCounts and picks the
     * checked button in showTabs.
     */
    int selectedIndex = 0;

    /**
     * 倒计时结束
     */
    @Override
    public final void onFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3546, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Once time runs out, load-more is turned off, the footer removed and every item grayed.
        hasMore = false;
        removeFooter(listView, moreView);
        adapter.setGrayMode(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the NBS instrumentation before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides below only wrap the base calls with NBS instrumentation and
        // state tracking.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
