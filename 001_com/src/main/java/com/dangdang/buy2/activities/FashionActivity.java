/*
 * Shows a CMS-driven page as a StaggeredGridView whose header is a vertical stack of floors built
 * from entry views. onCreate takes the "action" extra, keeps the text after its single "=" as
 * actionValue, and sets up the grid, header and listeners before calling loadPage for page 1.
 * loadPage replaces the shared request field and sends it with a FashionRequestCallback.
 * applyCmsData then reads the page type and entry views from that field to pick a column count,
 * add header floors, build tab rows, and either load the next page or message the handler.
 * errorLayoutOnClick clears the page and starts over; onDestroy cancels pending requests and tears
 * down views and handler.
 */
package com.dangdang.buy2.activities;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.FashionListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.widget.SmartHorizontalScrollView;
import com.dangdang.core.ui.autoscrollview.Banner;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.model.DDCmsData;
import com.dangdang.request.CmsListRequest;
import com.dangdang.utils.FashionFloorBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

@SuppressLint({"NewApi"})
@NBSInstrumented
public class FashionActivity extends NormalActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Page type of the last applied response. It starts at 1 and selects a branch in applyCmsData.
    int pageType;
    private String categoryId;
    // Text after the "=" in the action extra. It stays "" when the action is missing or doesn't
    // split into exactly two parts.
    String actionValue;
    // Id of the next page to fetch. It comes from a load-more floor, or for page types 4, 7 and 9
    // it is set to actionValue.
    String nextPageId;
    private String lastKey;
    // The most recently created request. applyCmsData reads the page type, title and entry views
    // from it rather than from its data argument.
    CmsListRequest request;
    StaggeredGridView gridView;
    FashionListAdapter gridAdapter;
    RadioGroup tabGroup;
    LinearLayout headView;
    SmartHorizontalScrollView tabContainer;
    // 1-based page counter. It is set back to 1 on retry and by resetPageNumber.
    int pageNumber;
    int scrollOffset;
    // the last page number of the list, the item count of the page last loaded, and the header height
    // (less the title's) over which the title fades in
    int pageCount;
    int pageItemCount;
    int fadeDistance;
    int lastPosition;
    RelativeLayout.LayoutParams titleLayoutParams;
    SmartHorizontalScrollView titleTabContainer;
    // True for every page type except 1, 3, 4 and 7; false until the first response is applied.
    boolean useTwoColumns;
    // Starts at -1, an index no tab can have.
    int checkedTabIndex;
    int layoutMode;
    float scrollRatio;
    // Set when a tab-row floor (component "248" or "278") is built for page type 2 or 5.
    boolean hasTabs;
    // Set by page types 0, 3, 4, 6, 7, 8 and 9 whenever a "272" floor appears in the response.
    boolean hasHeaderWidget;
    TextView titleTextView;
    private View emptyFillView;
    // Receives message 250 after page types 4, 7 and 9 are applied. onDestroy removes its queued
    // messages and then nulls it.
    Handler handler;
    // Shared by every tab RadioGroup built in applyCmsData. It is created in the constructor so it
    // exists before the first response arrives.
    RadioGroup.OnCheckedChangeListener tabCheckedListener;
    private String actionUrl;

    // Applies a parsed CMS response to the screen; a null data argument does nothing. The page
    // type decides the layout: 0, 3 and 8 put floors in the header up to the load-more floor, and
    // 1 appends every entry to the list. Types 2 and 5 build a tab row, and 4, 7 and 9 cut the
    // data down to one list entry and message the handler. Type 6 fills the header until a tab or
    // load-more floor. Each call that gets past the first check hides the error layout, even for
    // unknown types.
    static void applyCmsData(FashionActivity activity, DDCmsData data) {
        if (PatchProxy.proxy(new Object[]{data}, activity, changeQuickRedirect, false, 3200, new Class[]{DDCmsData.class}, Void.TYPE).isSupported || data == null) {
            return;
        }
        activity.pageType = activity.request.getPageType();
        List<EntryView> entryViews = activity.request.getEntryViews();
        activity.setTitleInfo(activity.request.getTitle());
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 3199, new Class[0], Void.TYPE).isSupported) {
            // Page type 5 gives true and page type 4 gives false. This sets only the flag; the
            // grid's column count is set separately in the branches below.
            activity.useTwoColumns = true;
            switch (activity.request.getPageType()) {
                case 1:
                case 3:
                case 4:
                case 7:
                    activity.useTwoColumns = false;
                    break;
                default:
                    break;
            }
        }
        // The entry that becomes the only list item for types 4, 7 and 9. It stays null if no
        // matching component appears.
        EntryView listEntryView = null;
        switch (activity.request.getPageType()) {
            case 0:
            case 3:
            case 8:
                // Floors are added to the header in response order. The loop stops at the
                // load-more floor, so entries after it are never added.
                for (EntryView entryView : entryViews) {
                    if ("272".equals(entryView.componentId)) {
                        activity.hasHeaderWidget = true;
                    }
                    View floorView = FashionFloorBinder.getInstance().createView(activity, entryView);
                    activity.headView.addView(floorView);
                    // "280" is the load-more floor, it starts the next page request
                    if ("280".equals(entryView.componentId)) {
                        // Type 3 keeps the load-more floor out of the header but still uses its id
                        // to request the next page.
                        if (3 == activity.request.getPageType()) {
                            activity.headView.removeView(floorView);
                        }
                        activity.nextPageId = ((EntryView.FashionFloorLoadMoreView) entryView).next_page_id;
                        // Uses the current pageNumber; this method never changes pageNumber.
                        activity.loadPage(activity.nextPageId, activity.pageNumber);
                        break;
                    }
                }
                break;
            case 1:
                activity.gridView.setColumnCount(1);
                // Type 1 puts every entry view straight into the one-column list; nothing goes
                // into the header.
                activity.gridAdapter.appendItems(entryViews);
                break;
            case 2:
            case 5: {
                if (activity.request.getPageType() == 5) {
                    activity.gridView.setColumnCount(2);
                } else {
                    activity.gridView.setColumnCount(1);
                }
                // Local to this response. Unlike hasTabs, it decides whether a later load-more
                // floor checks the first tab or loads the next page directly.
                boolean hasTabRow = false;
                for (EntryView entryView : entryViews) {
                    View floorView = FashionFloorBinder.getInstance().createView(activity, entryView);
                    if ("248".equals(entryView.componentId) || "278".equals(entryView.componentId)) {
                        activity.hasTabs = true;
                        activity.setTitleInfo("");
                        // Each tab is dd_dimen_144px wide and fills the row's height.
                        RadioGroup.LayoutParams tabParams = new RadioGroup.LayoutParams(activity.getResources()
                                .getDimensionPixelSize(R.dimen.dd_dimen_144px), ViewGroup.LayoutParams.MATCH_PARENT);
                        EntryView.FashionFloorView tabFloor = (EntryView.FashionFloorView) entryView;
                        // The tab row lives inside the floor view just created for this entry, so
                        // that floor's layout must contain book_category_tab_container.
                        activity.tabContainer = (SmartHorizontalScrollView) floorView.findViewById(R.id.book_category_tab_container);
                        activity.tabGroup = new RadioGroup(activity.getApplicationContext());
                        activity.tabGroup.setOrientation(LinearLayout.HORIZONTAL);
                        activity.tabGroup.setOnCheckedChangeListener(activity.tabCheckedListener);
                        // One RadioButton for each item: its text is tab_name and the item's
                        // pageId is stored as its tag.
                        for (EntryView.FashionFloorView.FashionFloorViewItem item : tabFloor.items) {
                            RadioButton tabButton = new RadioButton(activity.getApplicationContext());
                            // The size unit 0 used below is pixels.
                            tabButton.setGravity(Gravity.CENTER);
                            tabButton.setPadding(0, 0, 0, 0);
                            tabButton.setSingleLine(true);
                            tabButton.setEllipsize(TextUtils.TruncateAt.END);
                            if (activity.request.getPageType() == 5) {
                                tabButton.setTextColor(activity.getResources().getColor(R.color.fuxk_base_color_white));
                                tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
                                tabButton.setBackgroundResource(R.drawable.fashion_outfit_tab);
                            } else {
                                tabButton.setBackgroundResource(R.drawable.fashion_book_tab_bg);
                                tabButton.setTextColor(activity.getResources().getColor(R.color.fashion_text_e6b48c));
                                tabButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.mContext.getResources().getDimensionPixelSize(R.dimen.dd_dimen_28px));
                            }
                            tabButton.setText(item.tab_name);
                            tabButton.setTag(item.pageId);
                            // A transparent ColorDrawable replaces the radio circle, so only the
                            // background and the text show.
                            tabButton.setButtonDrawable(new ColorDrawable(0));
                            activity.tabGroup.addView(tabButton, tabParams);
                        }
                        // The group is attached only after all its buttons are added. The floor
                        // itself still goes into the header at the end of this iteration.
                        activity.tabContainer.addView(activity.tabGroup);
                        hasTabRow = true;
                    }
                    // The load-more floor is never added to the header, because the loop breaks
                    // before the addView below.
                    if ("280".equals(entryView.componentId)) {
                        if (hasTabRow) {
                            // Checking the first tab loads its content
                            if (activity.tabGroup.getChildAt(0) != null) {
                                ((RadioButton) activity.tabGroup.getChildAt(0)).setChecked(true);
                            }
                        } else {
                            // Without a tab row, the load-more floor's next_page_id is fetched
                            // directly.
                            activity.nextPageId = ((EntryView.FashionFloorLoadMoreView) entryView).next_page_id;
                            activity.loadPage(activity.nextPageId, activity.pageNumber);
                        }
                        break;
                    }
                    activity.headView.addView(floorView);
                }
                break;
            }
            case 4:
            case 7:
                for (EntryView entryView : entryViews) {
                    if ("272".equals(entryView.componentId)) {
                        View floorView = FashionFloorBinder.getInstance().createView(activity, entryView);
                        // Header floors are added only for the first page, so later pages don't
                        // add them again; the flag is set either way.
                        if (activity.headView != null && activity.pageNumber == 1) {
                            activity.headView.addView(floorView);
                        }
                        activity.hasHeaderWidget = true;
                    }
                    // If several list components appear, the last one is kept.
                    if ("274".equals(entryView.componentId) || "286".equals(entryView.componentId)) {
                        listEntryView = entryView;
                    }
                }
                // The response's entry list is replaced by a single element: the chosen list
                // entry, or null when none was found.
                data.entryViewList.clear();
                data.entryViewList.add(listEntryView);
                // The next page reuses the id from the launching action.
                activity.nextPageId = activity.actionValue;
                activity.handler.sendEmptyMessage(250);
                break;
            case 6:
                activity.gridView.setColumnCount(1);
                for (EntryView entryView : entryViews) {
                    View floorView = FashionFloorBinder.getInstance().createView(activity, entryView);
                    if ("272".equals(entryView.componentId)) {
                        activity.hasHeaderWidget = true;
                    }
                    // A "248" floor ends the header for type 6; it and every entry after it are
                    // skipped.
                    if ("248".equals(entryView.componentId)) {
                        break;
                    }
                    if ("280".equals(entryView.componentId)) {
                        activity.nextPageId = ((EntryView.FashionFloorLoadMoreView) entryView).next_page_id;
                        activity.loadPage(activity.nextPageId, activity.pageNumber);
                        break;
                    }
                    activity.headView.addView(floorView);
                }
                break;
            case 9:
                if (activity.gridView != null) {
                    activity.gridView.setColumnCount(2);
                }
                // Order matters for type 9. A "324" floor clears the whole header and shows only
                // itself, and a "276" floor is added only while the header is empty. Entries 276
                // then 324 leave only 324's floor; entries 324 then 276 skip 276. A "272" floor
                // added first on page 1 also keeps 276 out.
                for (EntryView entryView : entryViews) {
                    if ("272".equals(entryView.componentId)) {
                        if (activity.pageNumber == 1) {
                            View floorView = FashionFloorBinder.getInstance().createView(activity.getApplicationContext(), entryView);
                            activity.headView.addView(floorView);
                        }
                        activity.hasHeaderWidget = true;
                        continue;
                    }
                    if ("324".equals(entryView.componentId)) {
                        if (activity.headView != null) {
                            activity.headView.removeAllViews();
                            View floorView = FashionFloorBinder.getInstance().createView(activity.getApplicationContext(), entryView);
                            activity.headView.addView(floorView);
                        }
                        continue;
                    }
                    if ("276".equals(entryView.componentId)) {
                        if (activity.headView != null && activity.headView.getChildCount() <= 0) {
                            View floorView = FashionFloorBinder.getInstance().createView(activity.getApplicationContext(), entryView);
                            activity.headView.addView(floorView);
                        }
                        continue;
                    }
                    if ("325".equals(entryView.componentId)) {
                        listEntryView = entryView;
                    }
                }
                data.entryViewList.clear();
                data.entryViewList.add(listEntryView);
                activity.nextPageId = activity.actionValue;
                activity.handler.sendEmptyMessage(250);
                break;
            default:
                break;
        }
        // Reached by every page type, including unknown ones.
        activity.dismissErrorLayout();
    }

    // Static accessor that sets pageNumber to 1 and returns the new value.
    static int resetPageNumber(FashionActivity activity) {
        activity.pageNumber = 1;
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3193, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fashion_activity_layout);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3195, new Class[0], Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3196, new Class[0], Void.TYPE).isSupported) {
                actionUrl = getIntent().getStringExtra("action");
                if (this.actionUrl != null) {
                    String[] actionValueStrArr = this.actionUrl.split("=");
                    if (actionValueStrArr != null && actionValueStrArr.length == 2) {
                        actionValue = actionValueStrArr[1];
                    }
                    // All five of these schemes set the same page id. Any other scheme leaves the
                    // page id unset here.
                    if (this.actionUrl.startsWith("chicup://")) {
                        setPageId(1036);
                    } else if (this.actionUrl.startsWith("goup://")) {
                        setPageId(1036);
                    } else if (this.actionUrl.startsWith("toneup://")) {
                        setPageId(1036);
                    } else if (this.actionUrl.startsWith("babyup://")) {
                        setPageId(1036);
                    } else if (this.actionUrl.startsWith("bookup://")) {
                        setPageId(1036);
                    }
                }
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3201, new Class[0], Void.TYPE).isSupported) {
                titleTabContainer = (SmartHorizontalScrollView) findViewById(R.id.book_category_title_tab_container);
                titleLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Rule 1 is RelativeLayout.RIGHT_OF, so a view using these params sits to the
                // right of the back button.
                titleLayoutParams.addRule(1, R.id.normal_title_back);
                titleTextView = getTitleTextView();
                // The title starts fully transparent.
                titleTextView.setAlpha(0.0f);
                // Inflated without a parent and added as the grid's header before the adapter is
                // set; applyCmsData adds floors to it later.
                headView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.fashion_head_view, null);
                emptyFillView = findViewById(R.id.empty_fill_view);
                gridView = (StaggeredGridView) findViewById(R.id.grid_view);
                gridView.addHeaderView(headView);
                gridAdapter = new FashionListAdapter(this);
                gridView.setAdapter(gridAdapter);
                setTitleInfo("");
                // Both listeners are given this activity.
                gridView.setOnScrollListener(new FashionScrollListener(this));
                gridView.setRecyclerListener(new FashionRecycleListener(this));
            }
        }
        // Loads the first page: pageNumber is still 1 from the constructor, and actionValue is ""
        // when the action had no usable value.
        loadPage(actionValue, pageNumber);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // Skips the default state saving.
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels queued requests tagged CmsListRequest.TAG before any field is torn down.
        com.android.volley.toolbox.RequestQueueHolder.cancel(CmsListRequest.TAG);
        if (handler != null) {
            // Removing every message first keeps message 250 from arriving after the fields below
            // are nulled.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (gridAdapter != null) {
            gridAdapter.release();
            gridAdapter = null;
        }
        if (gridView != null) {
            if (headView != null) {
                // Any banner inside the header is released before the header is detached and
                // emptied.
                Banner banner = (Banner) headView.findViewById(R.id.banner_id);
                if (banner != null) {
                    banner.release();
                }
                gridView.removeHeaderView(headView);
                headView.removeAllViews();
                headView = null;
            }
            gridView.setAdapter(null);
            gridView = null;
        }
        super.onDestroy();
    }

    // Sends one CmsListRequest for the given id and page number with caching disabled. The
    // callback receives the same id and page number.
    public final void loadPage(String actionValue, int pageNumber) {
        if (PatchProxy.proxy(new Object[]{actionValue, pageNumber}, this, changeQuickRedirect, false, 3197, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the request field, which applyCmsData reads, so that field always
        // reflects the latest call.
        request = new CmsListRequest(this, actionValue, pageNumber);
        request.setCacheEnable(false);
        request.asyncRequest(new FashionRequestCallback(this, actionValue, pageNumber), false);
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retry starts over. The header and list are emptied first so that applying page 1 again
        // doesn't duplicate floors, then page 1 of actionValue is requested.
        headView.removeAllViews();
        gridAdapter.clear();
        pageNumber = 1;
        loadPage(actionValue, pageNumber);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    // These defaults hold until the first response: page type 1, page 1, empty ids and a tab index
    // of -1. The handler and tab listener are created here so both exist before applyCmsData uses
    // them.
    public FashionActivity() {
        pageType = 1;
        categoryId = "";
        actionValue = "";
        nextPageId = "";
        lastKey = "";
        pageNumber = 1;
        scrollOffset = 0;
        lastPosition = 0;
        useTwoColumns = false;
        checkedTabIndex = -1;
        layoutMode = 0;
        scrollRatio = 0.0f;
        hasTabs = false;
        hasHeaderWidget = false;
        handler = new FashionHandler(this);
        tabCheckedListener = new FashionTabCheckListener(this);
    }
}
