/*
 * Shows a paged product list loaded through BangListRequest, with an optional pair of switchable
 * tabs, an update-time row and a grid/list toggle on the title bar. onCreate reads the launch
 * intent into the request id, title and tab entries, builds the list with two header rows and a
 * loading footer, then requests the current page. Each request hands its page number to a
 * BaseProductListResponseCallback, and showProductList fills the adapter: it replaces the items
 * after a tab switch (pendingReset) and appends them otherwise. Scrolling to the end while hasMore
 * is set clears the flag, shows the footer and requests pageNumber again, so a further next-page
 * request waits until a non-empty page or a tab switch sets hasMore again. Tab clicks from the
 * in-list header or from the pinned title bar reset paging and request the chosen tab's first
 * page.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.ProductAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BangSecItemEntity;
import com.dangdang.request.BangListRequest;
import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表页，支持类似公共榜的可切换列表
 */
@NBSInstrumented
public class BaseProductListActivity extends NormalActivity implements View.OnClickListener,
        AbsListView.OnScrollListener
{
    /**
     * Passed to every PatchProxy.proxy call below; when that call reports isSupported, the guarded
     * method returns at once and none of its own code runs.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * listView
     */
    ListView listView;

    /**
     * listview adapter
     */
    ProductAdapter adapter;

    private TextView footerText;

    View footerView;

    private LinearLayout tabTitleLayout;

    LinearLayout tabHeader;

    private TextView rightOperateView;

    TextView leftTabView;

    TextView rightTabView;

    TextView leftTitleView;

    TextView rightTitleView;

    private String categoryName;// 上个页面传来的分类名称

    private String requestId;// 上个页面传来的分类Id

    /**
     * Gate for the next-page request in onScroll: it is cleared just before loading, and only
     * showProductList (for a non-empty page) or selectTab set it again.
     */
    boolean hasMore = true;

    BangListRequest dataRequest;

    WeakActivityHandler eventHandler = new BaseProductListHandler(this, this);

    /**
     * Index into tabItems of the selected tab, 0 or 1; it starts at 0, which matches
     * initIntentData taking the request id from the first tab.
     */
    int currentTab;

    /**
     * Tab entries from the intent's "list" extra, or null; the tab UI is filled only when it holds
     * at least two entries, and only entries 0 and 1 are used.
     */
    ArrayList<BangSecItemEntity> tabItems;

    /**
     * Set by selectTab so that the next showProductList replaces the adapter's rows instead of
     * appending the new tab's page to the old tab's rows.
     */
    boolean pendingReset;

    String leftTabId;

    String rightTabId;

    String leftTabName;

    String rightTabName;

    /**
     * Page passed to requestPage; it starts at 1, selectTab puts it back to 1, and loadNextPage
     * sends its current value unchanged.
     */
    int pageNumber = 1;

    int totalCount;

    /**
     * Text for the update-time row; while it is empty, showProductList gives that row zero height.
     */
    String updateTime = "";

    TextView updateTimeView;

    /**
     * Set to "tab=" followed by the selected tab's name: in initIntentData for the first tab and
     * in selectTab after that.
     */
    String tabParam = "";

    String titleText;

    private ImageView toTopImage;

    RelativeLayout.LayoutParams updateTimeParams;

    private View updateTimeHeader;

    /**
     * Taken from the third "args" entry, like requestId, but never replaced by a tab id; it goes
     * to setSubjectId and to the tab click events.
     */
    String subjectId;

    private ArrayList<String> isbnList;

    private ProgressBar loadingProgress;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Tracing starts before the proxy check so that activityCreateEndIns is paired with it on
        // both exits.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 2262,
                new Class[] { Bundle.class }, Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dd_base_product_list_layout);
        // Must run before initWidget and loadFirstPage, which use the titleText and requestId set
        // here.
        initIntentData();// 初始化数据
        initWidget();// 初始化界面
        loadFirstPage();// 初始化加载第一页
        // 1602 is the same page id that onClick logs tab events under.
        setPageId(1602);
        setSubjectId(subjectId);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * 初始化数据
     */
    private void initIntentData()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2264, new Class[0], Void.TYPE)
                .isSupported)
        {
            return;
        }
        Intent intent = getIntent();
        // Unchecked cast of the serialized "list" extra; it is null when the extra is absent,
        // which leaves the screen without tabs.
        tabItems = (ArrayList<BangSecItemEntity>) intent.getSerializableExtra("list");
        if (intent.getExtras() != null)
        {
            if (intent.getExtras().getStringArrayList("args") != null)
            {
                List<String> params = getIntent().getExtras().getStringArrayList("args");
                // With three or more entries, index 0 is the category name, 1 the title, and 2 the
                // id used as both request id and subject id; with exactly two, only index 1 is
                // read, as the request id; with fewer, these fields stay null.
                if (params.size() >= 3)
                {
                    categoryName = params.get(0);
                    requestId = params.get(2);
                    titleText = params.get(1);
                    subjectId = params.get(2);
                }
                else if (params.size() == 2)
                {
                    requestId = params.get(1);
                }
            }
            if (intent.getExtras().getStringArrayList("isbnList") != null)
            {
                isbnList = intent.getExtras().getStringArrayList("isbnList");
            }
        }
        // A non-empty tab list overrides any id from "args", so the first tab's id is the first
        // one requested, in line with currentTab starting at 0.
        if (null != tabItems && tabItems.size() > 0)
        {
            requestId = tabItems.get(0).getId();
            tabParam = "tab=" + tabItems.get(0).getName();
        }
    }

    /**
     * 初始化界面元素
     */
    private void initWidget()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2265, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // 初始化ListFooterView
        footerView = View.inflate(this, R.layout.productlist2_more, null);
        footerText = (TextView) footerView.findViewById(R.id.productlist2_btn);
        loadingProgress = (ProgressBar) footerView.findViewById(R.id.productlist2_progress);

        footerView.setOnClickListener(null);
        listView = (ListView) findViewById(R.id.base_product_listview);
        // 更新时间
        updateTimeHeader = View.inflate(this, R.layout.bang_uptime_head_layout, null);
        // 头部标题栏
        tabHeader = (LinearLayout) View.inflate(this, R.layout.bang_head_title_layout, null);
        // Stays hidden until showProductList finds at least two tabs.
        tabHeader.setVisibility(View.GONE);
        leftTabView = (TextView) tabHeader.findViewById(R.id.bang_left_text);
        leftTabView.setOnClickListener(this);
        rightTabView = (TextView) tabHeader.findViewById(R.id.bang_right_text);
        rightTabView.setOnClickListener(this);

        updateTimeView = (TextView) updateTimeHeader.findViewById(R.id.bang_uptime_text);
        updateTimeView.setOnClickListener(this);

        toTopImage = (ImageView) findViewById(R.id.to_top_image);
        toTopImage.setOnClickListener(this);

        setTitleInfo(titleText);

        listView.setOnScrollListener(this);

        // Header order fixes the list positions: the update-time row is position 0 and the tab
        // header is position 1, which the position checks in onScroll rely on. Headers and footer
        // are attached before setAdapter below, which older platform versions require.
        listView.addHeaderView(updateTimeHeader);

        listView.addHeaderView(tabHeader);

        listView.addFooterView(footerView);

        // The tag "b" is the starting state that setTitleOperate reads to pick the next mode.
        rightOperateView = setTitleOperateRight(-1, R.drawable.title_list_bg);
        rightOperateView.setTag("b");

        // Pinned copy of the tab bar outside the list; it uses the same view ids as tabHeader, so
        // onClick handles both copies the same way, and onScroll shows it once position 0 leaves
        // the top.
        tabTitleLayout = (LinearLayout) findViewById(R.id.bang_title_layout);
        tabTitleLayout.requestFocus();
        leftTitleView = (TextView) tabTitleLayout.findViewById(R.id.bang_left_text);
        leftTitleView.requestFocus();
        leftTitleView.setOnClickListener(this);
        rightTitleView = (TextView) tabTitleLayout.findViewById(R.id.bang_right_text);
        rightTitleView.requestFocus();
        rightTitleView.setOnClickListener(this);
        // The footer stays hidden until showListFooterView runs for a next-page load.
        footerView.setVisibility(View.GONE);
        adapter = new ProductAdapter(this);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseProductClickListener(this));
    }

    /**
     * 显示请求返回的列表数据
     *
     * @param list
     */
    void showProductList(ArrayList list)
    {
        if (PatchProxy.proxy(new Object[] { list }, this, patchRedirect, false, 2270,
                new Class[] { ArrayList.class }, Void.TYPE).isSupported)
        {
            return;
        }
        dismissErrorLayout();
        // With two or more tabs, both copies of the tab bar are labelled from entries 0 and 1, and
        // their ids and names are kept for onClick; otherwise the tab header is taken out of the
        // list.
        if (tabItems != null && tabItems.size() > 1)
        {
            if (tabHeader != null)
            {
                tabHeader.setVisibility(View.VISIBLE);
            }
            leftTabName = tabItems.get(0).getName();
            leftTabId = tabItems.get(0).getId();
            leftTabView.setText(leftTabName);
            leftTitleView.setText(leftTabName);
            rightTabName = tabItems.get(1).getName();
            rightTabId = tabItems.get(1).getId();
            rightTabView.setText(rightTabName);
            rightTitleView.setText(rightTabName);
        }
        else if (listView.getHeaderViewsCount() > 0)
        {
            // The header count includes the update-time row, so this branch runs on every call
            // that lacks two tabs; removing a tabHeader that is already gone changes nothing.
            listView.removeHeaderView(tabHeader);
            tabHeader.setVisibility(View.GONE);
        }
        // A non-empty page sets hasMore so that reaching the end can load another page; an empty
        // page takes the loading footer out of the list instead.
        if (list != null && list.size() > 0)
        {
            hasMore = true;
        }
        else if (listView.getFooterViewsCount() > 0)
        {
            listView.removeFooterView(footerView);
        }
        updateTimeView.setText(getString(R.string.dd_bang_update_time, updateTime));
        // 没有更新时间时隐藏该行
        if (TextUtils.isEmpty(updateTime))
        {
            updateTimeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        }
        else
        {
            updateTimeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        updateTimeView.setLayoutParams(updateTimeParams);
        // After a tab switch the page replaces the old rows; clearing the flag makes later pages
        // of the same tab append.
        if (pendingReset)
        {
            adapter.resetItems(list);
            pendingReset = false;
        }
        else
        {
            adapter.appendItems(list);
        }
        listView.setDivider(null);
    }

    /*
     * 切换列表/网格显示
     */
    @Override
    public void setTitleOperate(TitleOperateSide side)
    {
        if (PatchProxy.proxy(new Object[] { side }, this, patchRedirect, false, 2263,
                new Class[] { TitleOperateSide.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // Only the right-side title action is handled; each press flips the tag between "l" and
        // "b".
        if (side.name().equals("RIGHT"))
        {
            // There is nothing to switch before initWidget has created the adapter.
            if (adapter == null)
            {
                return;
            }
            // 如果为list-view
            if (rightOperateView.getTag().equals("l"))
            {
                adapter.setGridMode(true);
                listView.setBackgroundColor(getResources().getColor(R.color.bang_list_bg_color));
                if (tabHeader != null)
                {
                    tabHeader.setBackgroundColor(getResources().getColor(R.color.bang_list_bg_color));
                }
                if (tabTitleLayout != null)
                {
                    tabTitleLayout.setBackgroundColor(getResources().getColor(R.color.bang_list_bg_color));
                }
                rightOperateView.setTag("b");
                rightOperateView.setBackgroundResource(R.drawable.title_list_bg);
            }
            else
            {
                // Starting from the tag "b" set in initWidget, the first press lands here (grid
                // mode off, white backgrounds, tag "l"); the next press takes the branch above and
                // sets the tag back to "b".
                adapter.setGridMode(false);
                rightOperateView.setTag("l");
                listView.setBackgroundColor(Color.WHITE);
                rightOperateView.setBackgroundResource(R.drawable.title_grid_bg);
                if (tabHeader != null)
                {
                    tabHeader.setBackgroundColor(Color.WHITE);
                }
                if (tabTitleLayout != null)
                {
                    tabTitleLayout.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * 加载第一页的内容
     */
    private void loadFirstPage()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2267, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        requestPage(pageNumber);
    }

    /**
     * 加载下一页的内容
     */
    private void loadNextPage()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2269, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        requestPage(pageNumber);
    }

    /**
     * 向后台请求数据
     *
     * @param pageNum
     */
    private void requestPage(int pageNum)
    {
        if (PatchProxy.proxy(new Object[] { pageNum }, this, patchRedirect, false, 2268, new Class[] { int.class },
                Void.TYPE).isSupported)
        {
            return;
        }
        // Each call replaces dataRequest and hands pageNum to the callback together with this
        // activity. Only page 1 shows the request's loading indicator; for later pages, onScroll
        // has already shown the footer's progress bar.
        dataRequest = new BangListRequest(this, requestId, pageNum);
        dataRequest.setShowLoading(pageNum == 1);
        dataRequest.asyncRequest(new BaseProductListResponseCallback(this, pageNum), false);
    }

    @Override
    public void errorLayoutOnClick()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2271, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // loadFirstPage sends the current pageNumber, not a fixed 1.
        loadFirstPage();
    }

    @Override
    public void onClick(View v)
    {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 2272, new Class[] { View.class },
                Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Both tab bars use bang_left_text and bang_right_text, so clicks from the in-list header
        // and from the pinned bar reach the same cases. The highlight is applied before selectTab,
        // which does nothing more when that tab is already selected.
        switch (v.getId())
        {
            case R.id.to_top_image:
                listView.setSelection(0);
                break;
            case R.id.bang_left_text:
                // The event is logged under page id 1602, with the tab name in "tab=<name>" form,
                // before the switch.
                DebugLog.logEventDetailed(this, 1602, 5128, subjectId, null, 0, "tab="
                        + leftTabName);
                updateTabHighlight(0);
                selectTab(0);
                break;
            case R.id.bang_right_text:
                DebugLog.logEventDetailed(this, 1602, 5128, subjectId, null, 0, "tab="
                        + rightTabName);
                updateTabHighlight(1);
                selectTab(1);
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 选择了tab
     *
     * @param tabIndex
     */
    private void selectTab(int tabIndex)
    {
        if (PatchProxy.proxy(new Object[] { tabIndex }, this, patchRedirect, false, 2273, new Class[] { int.class },
                Void.TYPE).isSupported)
        {
            return;
        }
        // Re-selecting the current tab keeps its rows, paging state and scroll position.
        if (currentTab == tabIndex)
        {
            return;
        }
        // Paging is reset to page 1, hasMore is set again, and pendingReset makes the new tab's
        // first page replace the old rows. Precondition: tabItems has an entry at tabIndex.
        currentTab = tabIndex;
        pageNumber = 1;
        hasMore = true;
        pendingReset = true;
        requestId = tabItems.get(currentTab).getId();
        tabParam = "tab=" + tabItems.get(currentTab).getName();
        listView.setSelection(0);
        requestPage(pageNumber);

    }

    /**
     * 高亮选中的tab标题
     *
     * @param index index==0表示左侧标题高亮，index==1表示右侧标题高亮
     */
    final void updateTabHighlight(int index)
    {
        if (PatchProxy.proxy(new Object[] { index }, this, patchRedirect, false, 2274, new Class[] { int.class },
                Void.TYPE).isSupported)
        {
            return;
        }
        // 如果不存在过渡层，则返回
        if (tabHeader == null)
        {
            return;
        }
        // Both bars get the same selection, so the pinned bar and the in-list header always agree;
        // an index other than 0 or 1 deselects all four views.
        leftTabView.setSelected(index == 0);
        leftTitleView.setSelected(index == 0);
        rightTabView.setSelected(index == 1);
        rightTitleView.setSelected(index == 1);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        if (PatchProxy.proxy(
                new Object[] { view, firstVisibleItem, visibleItemCount, totalItemCount },
                this,
                patchRedirect,
                false,
                2275,
                new Class[] { AbsListView.class, int.class, int.class, int.class },
                Void.TYPE).isSupported)
        {
            return;
        }
        // Loads more when the last row, footer included, is visible and the list holds more than
        // its headers and footer. Example: two headers, one footer and 20 products give
        // totalItemCount 23; first visible 15 with 8 visible adds up to 23, so hasMore is cleared,
        // the footer shows and pageNumber is requested, and later scroll events skip this until
        // hasMore is set again.
        if (hasMore && (firstVisibleItem + visibleItemCount == totalItemCount)
                && totalItemCount > listView.getHeaderViewsCount() + listView.getFooterViewsCount())
        {
            hasMore = false;
            showListFooterView();
            loadNextPage();
        }
        // The pinned tab bar shows once position 0 is no longer first visible, and only when there
        // are more than two rows and at least two tabs.
        if (totalItemCount > 2)
        {
            if (tabItems != null && tabItems.size() > 1)
            {
                tabTitleLayout.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // The back-to-top button stays hidden while position 0 or 1 (the two header rows) is the
        // first one visible.
        toTopImage.setVisibility(firstVisibleItem <= 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    /**
     * 显示listfooterview
     */
    private void showListFooterView()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2266, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // The footer's loading text and spinner are set each time because the same footer serves
        // every next-page load.
        footerText.setText(R.string.str_loading);
        loadingProgress.setVisibility(View.VISIBLE);
        if (footerView.getVisibility() == View.GONE)
        {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The key code is reported to instrumentation before the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重启跟踪
     */
    @Override
    protected void onRestart()
    {
        // The lifecycle overrides below wrap the super call in begin and end instrumentation hooks
        // keyed by this class's name; onStop only reports the stop, with no end hook.
        String ActivityName = this.getClass().getName();
        NBSAppInstrumentation.activityRestartBeginIns(ActivityName);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * 恢复跟踪
     */
    @Override
    protected void onResume()
    {
        String ActivityName = this.getClass().getName();
        NBSAppInstrumentation.activityResumeBeginIns(ActivityName);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 开始跟踪
     */
    @Override
    protected void onStart()
    {
        String ActivityName = this.getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStarted(ActivityName);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 停止跟踪
     */
    @Override
    protected void onStop()
    {
        String ActivityName = this.getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStopped(ActivityName);
        super.onStop();
    }
}
