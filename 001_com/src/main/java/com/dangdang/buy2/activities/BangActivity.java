/*
 * Shows a ranked book screen: a tab grid of section names on top, and below it a list where each
 * section header is followed by rows of two books. onCreate wires the views and adapters, then
 * sends one async BangListRequest2. parseBangData flattens the answer into sectionItems (headers
 * and book rows, each tagged with its section index) and gridItems (headers only), and
 * showBangData hands both lists to the two adapters. While the user drags the list, onScroll reads
 * the tag of the last visible row and moves the tab grid's selection to it. Most methods first ask
 * PatchProxy and skip their body when it reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.adapter.BangListAdapter;
import com.dangdang.adapter.BangListAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.BangEntity;
import com.dangdang.model.BangInfoEntity;
import com.dangdang.model.BangItemEntity;
import com.dangdang.model.BangListItemEntity;
import com.dangdang.request.BangListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * The activity listens to its own header clicks and to list scrolling, while the tab grid and the
 * book rows report clicks through separate listener objects built in initializeFields.
 */
@NBSInstrumented
public class BangActivity extends NormalActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    /**
     * Passed to each PatchProxy.proxy call; when that call reports isSupported, the calling method
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    BangListAdapter bangAdapter;
    BangListAdapter2 titleAdapter;//此适配器为顶部标签栏gridview的适配器
    ListView listView;
    TextView titleView;
    /**
     * 顶部标签栏gridview
     */
    private GridView titleGrid;
    BangListRequest2 bangRequest;

    BangEntity bangEntity; //榜单实体
    int selectedIndex;
    /**
     * 书籍区域滚动所对应的标签
     */
    private int currentTag, lastTag;
    private String bangName = "";
    /**
     * While true, onScroll ignores all scrolling. It is cleared on the first touch scroll and set
     * again when a tab is tapped (allowTagSync), so the list's jump does not move the tab.
     */
    boolean canSyncTag = true;
    /**
     * Flat data for the book list adapter: each section adds one header item followed by its book
     * rows, in server order.
     */
    ArrayList<BangListItemEntity> sectionItems = new ArrayList<BangListItemEntity>();
    /**
     * Only the section header items, in the same order, for the tab grid; each is the same object
     * that is also stored in sectionItems.
     */
    ArrayList<BangListItemEntity> gridItems = new ArrayList<BangListItemEntity>();
    /**
     * True from onCreate or onResume until onPause.
     */
    boolean resumed;
    /**
     * Created in the constructor, so it exists before onCreate runs.
     */
    Handler handler;

    public BangActivity() {
        handler = new BangHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2236, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_bang);
            Intent intent;
            intent = getIntent();
            // A missing "bang" extra leaves bangName as the empty string it was initialised to.
            if (intent.getStringExtra("bang") != null) {
                bangName = intent.getStringExtra("bang");
            }
            // initializeFields runs first so that the views and adapters exist before any request
            // is sent.
            initializeFields();
            loadData();
            resumed = true;
            setPageId(1400);
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initializeFields() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.dangdang_list));

        listView = (ListView) findViewById(R.id.list_bang);
        titleGrid = (GridView) findViewById(R.id.bang_title_gridview);
        bangAdapter = new BangListAdapter(this);
        // The header is a single TextView that later shows the entity's title name; addHeaderView
        // places it ahead of every adapter row, and onScroll's index arithmetic depends on that.
        titleView = (TextView) View.inflate(this, R.layout.bang_head_layout, null);
        titleView.setOnClickListener(this);
        listView.addHeaderView(titleView);
        listView.setAdapter(bangAdapter);
        listView.setOnScrollListener(this);
        titleAdapter = new BangListAdapter2(this);
        titleAdapter.setOnTitleClickListener(new BangTitleClickListener(this));
        titleGrid.setAdapter(titleAdapter);
        bangAdapter.setOnItemClickListener(new BangItemClickListener(this));
    }

    /** A tapped tab: the list jumps to its section, which must not select another tab. */
    static void allowTagSync(BangActivity activity) {
        activity.canSyncTag = true;
    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new request object is made on each call, so errorLayoutOnClick can resend;
        // parseBangData reads its answer from whichever request is current.
        bangRequest = new BangListRequest2(this);
        bangRequest.setFinishEnable(true);
        bangRequest.asyncRequest(new BangResponseCallback(this), false);
    }

    void parseBangData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2239, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bangEntity = bangRequest.getBangEntity();
        if (bangEntity != null && bangEntity.getList() != null) {
            ArrayList<BangInfoEntity> infoList = bangEntity.getList();
            int size = infoList.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    BangInfoEntity info = infoList.get(i);
                    if (info != null) {
                        // Header item whose tag i is the section's index in the server list, with
                        // skipped null entries still counted.
                        BangListItemEntity section = new BangListItemEntity();
                        section.setParent(true);
                        section.setId(info.getId());
                        section.setName(info.getName());
                        section.setUrl(info.getUrl());
                        section.setTag(i);
                        section.setSecList(info.getSecList());
                        sectionItems.add(section);
                        // Position is the header's own index in sectionItems, read after the add;
                        // e.g. the first header gets 0, and if that section has 3 books (2 rows),
                        // the second header gets 3.
                        section.setPosition(sectionItems.size() - 1);
                        gridItems.add(section);
                        ArrayList<BangItemEntity> books = info.getList();
                        if (books != null && books.size() > 0) {
                            int bookCount = books.size();
                            // 每行显示两本，计算行数
                            int rowCount = bookCount % 2 == 0 ? bookCount / 2 : 1 + bookCount / 2;
                            for (int row = 0; row < rowCount; row++) {
                                BangListItemEntity rowItem = new BangListItemEntity();
                                rowItem.setName(info.getName());
                                rowItem.setId(info.getId());
                                rowItem.setParent(false);
                                // Row r takes books 2r and 2r+1; with 5 books rowCount is 3, and
                                // the last row gets books[4] on the left and no right book,
                                // because 5 > 5 fails.
                                int index = row * 2;
                                if (bookCount > index) {
                                    rowItem.setLeftEntity(books.get(index));
                                }
                                if (bookCount > ++index) {
                                    rowItem.setRightEntity(books.get(index));
                                }
                                // Rows carry their section's tag, which onScroll maps back to a
                                // tab.
                                rowItem.setTag(i);
                                sectionItems.add(rowItem);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Left empty without calling super, so title-bar actions do nothing on this screen.
     */
    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry sends a fresh request through loadData.
        loadData();
    }

    void showBangData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the error layout, then fills the header text and both adapters; an empty list is
        // skipped, so its adapter keeps what it had.
        dismissErrorLayout();
        if (bangEntity != null) {
            titleView.setText(bangEntity.getTitleName());
        }
        if (sectionItems.size() > 0) {
            bangAdapter.addItems(sectionItems);
        }
        if (gridItems.size() > 0) {
            titleAdapter.setItems(gridItems);
        }
    }

    /**
     * 手指滑动的处理
     * 该方法有两个参数  scrollState
     * SCROLL_STATE_FLING  滚动状态
     * SCROLL_STATE_IDLE   闲置状态
     * SCROLL_STATE_TOUCH_SCROLL  触摸后滚动
     */
    @Override
    public void onScrollStateChanged(AbsListView paramAbsListView, int scrollState) {
        // Only a finger drag clears canSyncTag; fling and idle states leave it alone, so a jump
        // after a tab tap does not switch syncing back on.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            if (canSyncTag)
                canSyncTag = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Registered on the header TextView, but apart from the instrumentation enter/exit pair a
        // click does nothing.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this, changeQuickRedirect, false, 2242, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 仅在手指拖动列表后才同步顶部标签栏
        if (canSyncTag)
            return;
        // The previous tag is kept so the grid is updated only when the section changes; both tags
        // start at 0.
        lastTag = currentTag;
        // The header counts as one item, so this needs at least one data row.
        if (totalItemCount > 1) {
            // The header shifts list positions one ahead of adapter indexes, so this is the
            // adapter index of the last visible row; e.g. first 10 with 6 visible gives list
            // position 15, which is adapter item 14.
            BangListItemEntity currentSectionItem = bangAdapter.getItem(firstVisibleItem + visibleItemCount - 2);
            if (currentSectionItem != null) {
                currentTag = currentSectionItem.getTag();
                if (lastTag != currentTag) // 只有当标签发生改变的时候才更新滚动gridview
                    titleAdapter.setSelectedIndex(currentTag);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clears resumed after the base pause.
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2244, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        } else {
            super.onResume();
            resumed = true;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2245, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both lists are cleared and dropped, and the entity released, before super.onDestroy.
        if (sectionItems != null) {
            sectionItems.clear();
            sectionItems = null;
        }
        if (gridItems != null) {
            gridItems.clear();
            gridItems = null;
        }
        if (bangEntity != null) {
            bangEntity = null;
        }
        super.onDestroy();
    }

    /**
     * This and the remaining lifecycle overrides only add NBS instrumentation around the base
     * behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
