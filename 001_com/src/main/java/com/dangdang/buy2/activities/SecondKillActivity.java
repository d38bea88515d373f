/*
 * Shows a flash-sale screen: time-slot sections (called floors here) are fetched page by page,
 * with a tab strip to pick a floor, a countdown header, and a load-more footer under the item
 * list. reload resets paging and shows a progress dialog, and requestSections sends a request for
 * the current page. onSectionsLoaded reads the loader's result and merges it into sections and
 * pageCounts. On the first page it also rebuilds the tabs, and it works out the selected floor's
 * state. resolveState starts a CountdownTimer whose ticks fill the digit views and whose end calls
 * onFinish2, which resolves the state again. The shared fields sections, selectedFloor,
 * pageNumber, firstPageLoading and hasMorePages tie these steps together.
 */
package com.dangdang.buy2.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.SecKillListAdapter;
import com.dangdang.adapter.SecKillTabAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDListView;
import com.dangdang.buy2.widget.HorizontalScrollableTabView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.SecondKillInfo;
import com.dangdang.model.SecondKillRuleInfo;
import com.dangdang.model.TypeInfo;
import com.dangdang.request.SecondKillListRequest;
import com.dangdang.util.CountdownTimer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 秒杀活动界面
 */
public class SecondKillActivity extends NormalActivity implements View.OnClickListener, SecKillTabAdapter.TabSelectListener, DDListView.OnRefreshListener, DDListView.OnScrollPositionListener, CountdownTimer.CountdownListener {
    /**
     * Replaced on every requestSections call; onSectionsLoaded reads the sections, rule info and
     * page name from whichever loader was created last.
     */
    SecondKillListRequest dataLoader;

    /** 顶部栏 */
    private RelativeLayout         topLayout, timeHeaderLayout, tabHeaderLayout;
    /** tab的ListView相关 */
    HorizontalScrollableTabView    tabView;
    SecKillTabAdapter              sectionAdapter;
    /** 时间的ListView相关 */
    private RelativeLayout         mainTimeLayout, headerTimeLayout;
    /**
     * One entry per floor, in server order; items from later pages are appended into each floor's
     * own list, matched by object id.
     */
    ArrayList<SecondKillInfo>      sections     = new ArrayList<SecondKillInfo>();
    private TextView               mainTitleText, mainDescribeText, mainHourText, mainMinuteText, mainSecondText;
    private TextView               headerTitleText, headerDescribeText, headerHourText, headerMinuteText, headerSecondText;
    /** 内容ListView相关 */
    SecKillListAdapter             killAdapter;
    DDListView                     listView;
    /**
     * Runs parallel to sections and holds each floor's page count as last reported. It stays empty
     * until a page with sections arrives, which is why its length is checked before indexing.
     */
    int[]                          pageCounts   = {};
    /**
     * Gates scroll-triggered loading; it is cleared before each request so further scroll events
     * cannot queue duplicate requests.
     */
    boolean                        hasMorePages;
    /**
     * Next page to request: reload resets it to 1 and every load result increments it.
     */
    int                            pageNumber   = 1;
    /** 第一次加载时显示的进度条弹窗 */
    Dialog                         progressDialog;
    /**
     * True from reload until onSectionsLoaded finishes; while true, that call discards old data
     * and rebuilds the tabs and title.
     */
    boolean                        firstPageLoading = true;
    /** 载入更多的按钮 */
    private TextView               footerButton;
    private ProgressBar            footerProgress;
    /** 空界面 */
    View                           emptyView;
    /** 底部载入更多相关 */
    View                           footerView;
    /** 回到顶部按钮 */
    private ImageView              toTopImage;
    /**
     * Default page id, used only when the launching intent carries no non-empty PID extra.
     */
    private String                 pid = "27172";
    /** 倒计时 */
    CountdownTimer                 countDownTimer;
    /** 判断活动状态 */
    private final static int IN_PROGRESS = 200, NOT_STARTED = 100, FINISHED = 300;

    /**
     * 活动状态判断
     * @param begin 开始时间
     * @param end 结束时间
     * @return 活动状态
     */
    private int resolveState(final long begin, final long end) {
        // Times come in as seconds and are converted to milliseconds. Example: begin 1000 and end
        // 2000, with corrected now at 1500 s, give untilEnd 500000 ms and a negative time until
        // begin, so the result is IN_PROGRESS with a 500000 ms countdown. If begin is not before
        // end, the result is -1 and no timer is made.
        int status;
        final long beginMillis = begin * 1000L;
        final long endMillis = 1000L * end;
        // 开始结束时间合法
        if(beginMillis < endMillis) {
            final long untilEnd = millisUntil(endMillis);
            if(untilEnd > 0) {
                long target = millisUntil(beginMillis);
                // 当前时间在开始时间前，创建倒计时器显示到开始的时间
                if(target > 0) {
                    status = NOT_STARTED;
                } else {
                    // 当前时间在活动期间，创建倒计时器显示到结束的时间
                    status = IN_PROGRESS;
                    target = untilEnd;
                }
                // Only the NOT_STARTED and IN_PROGRESS cases assign a new timer to countDownTimer;
                // FINISHED and -1 leave the field as it was.
                countDownTimer = new CountdownTimer(target);
                countDownTimer.setListener(this);
                countDownTimer.start();
            }
            // 当前时间在活动结束后
            else {
                status = FINISHED;
            }
        } else {
            status = -1;
        }

        return status;
    }

    /** 距指定时间（毫秒）的剩余时间，按服务器时间校正 */
    private long millisUntil(final long time) {
        // Positive while the given time is still ahead. The sync interval is in seconds and is
        // added in milliseconds, so a target 10000 ms ahead with an interval of 2 yields 12000.
        return time - new Date().getTime() + app.getSyncInterval() * 1000L;
    }

    /** 倒计时结束 */
    @Override
    public final void onFinish2() {
        // Zeroes the digits, then resolves the selected floor again. A finished NOT_STARTED
        // countdown becomes IN_PROGRESS with a new timer to the end, and a finished IN_PROGRESS
        // one becomes FINISHED, which stops paging and drops the footer. selectedFloor must index
        // into sections here.
        resetCountdown();
        final int status = resolveState(sections.get(selectedFloor).getSection_begin_date(), sections.get(selectedFloor).getSection_end_date());
        killAdapter.setStatus(status);
        if(FINISHED == status) {
            hasMorePages =  false;
            SecondKillActivity.removeFooter(listView, footerView);
        }
        updateStatus(status);
    }

    /** 更新顶部活动时间及状态 */
    final void updateStatus(final int status) {
        // 顶部活动时间的隐藏或显示
        if(NOT_STARTED == status && sections.size() > selectedFloor && sections.get(selectedFloor).getList().size() == 0) {
            // The timers are hidden only when the slot has not started and the floor has no items
            // yet; the size check guards the index, and INVISIBLE keeps the layout space.
            mainTimeLayout.setVisibility(View.INVISIBLE);
            headerTimeLayout.setVisibility(View.INVISIBLE);
        } else {
            mainTimeLayout.setVisibility(View.VISIBLE);
            headerTimeLayout.setVisibility(View.VISIBLE);
        }

        // For -1 or any other unknown status, the title and description both stay empty.
        String title = "";
        String describe = "";
        // 顶部活动标题及说明
        switch(status) {
            case IN_PROGRESS:
                title = getString(R.string.sec_kill_start);
                describe = getString(R.string.dd_hand_kill_time_end_text);
                break;
            case NOT_STARTED:
                if(sections.size() > selectedFloor && sections.get(selectedFloor).getList().size() == 0) {
                    title = getString(R.string.sec_kill_not_start);
                    describe = "";
                } else {
                    title = getString(R.string.sec_kill_advance);
                    describe = getString(R.string.dd_hand_kill_time_start_text);
                }
                break;
            case FINISHED:
                title = getString(R.string.sec_kill_end);
                describe = getString(R.string.dd_hand_kill_time_end_text);
                // A finished slot has nothing to count, so the digits are forced to 00.
                resetCountdown();
                break;
        }
        headerTitleText.setText(title);
        mainTitleText.setText(title);
        headerDescribeText.setText(describe);
        mainDescribeText.setText(describe);
    }

    /** 选中的楼层 */
    int selectedFloor = 0;
    /**
     * Filled from the rule info on each load and sent as PID when the right-side title action is
     * tapped.
     */
    String pageId="";//活动对应的pageid
    /** 底部显示loading */
    final void showFooterLoading() {
        // Also used on the first page, so the footer shows a loading state whenever more pages
        // exist.
        footerButton.setText(R.string.str_loading);
        footerProgress.setVisibility(View.VISIBLE);
        if(footerView.getVisibility() == View.GONE) {
            footerView.setVisibility(View.VISIBLE);
        }
    }

    /** 重载 */
    private void reload() {
        // Page 1 plus the first-page flag make the next result replace all data rather than append
        // to it. The dialog is created once and reused, and the isShowing check avoids showing it
        // twice.
        firstPageLoading = true;
        pageNumber = 1;
        if(null == progressDialog) {
            progressDialog = new Dialog(this, R.style.prompt_progress_dailog);
            progressDialog.setContentView(R.layout.dd_global_progress_layout);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
        requestSections();
    }

    /** 关闭进度条弹窗 */
    static void dismissProgressDialog(SecondKillActivity activity) {
        // Null-safe, so it can run from onDestroy even if reload never built the dialog.
        if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public final void onScroll2(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // topLayout appears once the first two list positions have scrolled away; the to-top
        // button appears as soon as the first position leaves.
        if(firstVisibleItem >= 2) {
            topLayout.setVisibility(View.VISIBLE);
        } else if(firstVisibleItem < 2){
            topLayout.setVisibility(View.GONE);
        }
        toTopImage.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
        // Loads the next page when the last row is visible, more pages exist and the list holds
        // over 3 rows. hasMorePages is cleared first and set again by onSectionsLoaded only if
        // pages remain.
        if(hasMorePages && totalItemCount > 3 && firstVisibleItem + visibleItemCount == totalItemCount) {
            hasMorePages = false;
            showFooterLoading();
            requestSections();
        }
    }

    /** 移除底部view */
    private static void removeFooter(final ListView listView, final View view) {
        // Checks for any footer so it does not try to remove one from a list that has none.
        if(listView.getFooterViewsCount() > 0) {
            listView.removeFooterView(view);
        }
    }

    /** 数据载入完成后刷新楼层、tab、标题及底部载入更多 */
    static void onSectionsLoaded(SecondKillActivity activity) {
        // On the first page the previous floors, items and refresh state are discarded, so a tab
        // change or pull-to-refresh starts clean.
        if(activity.firstPageLoading) {
            activity.listView.onRefreshComplete(true);
            activity.killAdapter.clear();
            activity.sections.clear();
            activity.hasMorePages = true;
        }
        // The old timer is cancelled because resolveState below creates a new one for the selected
        // floor.
        if(activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.pageNumber++;
        ArrayList<SecondKillInfo> list = activity.dataLoader.getSections();
        String pageName;
        if(list != null && list.size() > 0) {
            // Uses the selected floor's own page name when that floor exists; otherwise falls back
            // to the loader's page name further down.
            if(list.size() > activity.selectedFloor) {
                pageName = list.get(activity.selectedFloor).getPage_name();
            } else {
                pageName = "";
            }
            // The first page copies every floor and records each floor's page count at the same
            // index.
            if(activity.sections.size() == 0) {
                activity.sections.addAll(list);
                activity.pageCounts = new int[activity.sections.size()];
                int size = activity.sections.size();
                for(int i = 0; i < size; i++) {
                    activity.pageCounts[i] = list.get(i).getPage_count();
                }
            } else {
                // 按楼层id合并下一页的数据
                for(int i = 0; i < activity.sections.size(); i++) {
                    for(int j = 0; j < list.size(); j++) {
                        if(activity.sections.get(i).getObject_id().equals(list.get(j).getObject_id())) {
                            activity.sections.get(i).getList().addAll(list.get(j).getList());
                            activity.pageCounts[i] = list.get(j).getPage_count();
                            break;
                        }
                    }
                }
            }
            activity.listView.setVisibility(View.VISIBLE);
        } else {
            pageName = "";
        }
        activity.dismissErrorLayout();
        SecondKillRuleInfo ruleInfo = activity.dataLoader.getRuleInfo();
        String buttonWord;
        if(ruleInfo != null) {
            buttonWord = ruleInfo.getBtn_word();
            activity.pageId = ruleInfo.getPage_id();
        } else {
            buttonWord = "";
        }
        if(activity.sections.size() > 0) {
            // If fewer floors arrived than the selected index, it falls back to floor 0 and resets
            // the floor parameter to match.
            if(activity.sections.size() <= activity.selectedFloor) {
                activity.selectedFloor = 0;
                activity.killAdapter.setFloorParam("floor=0-0");
            }
            int status = activity.resolveState(activity.sections.get(activity.selectedFloor).getSection_begin_date(),
                    activity.sections.get(activity.selectedFloor).getSection_end_date());
            // The adapter is refilled with the whole list of the selected floor, since merging
            // appended directly into that list.
            activity.killAdapter.clear();
            activity.killAdapter.setStatus(status);
            activity.updateStatus(status);
            activity.killAdapter.setItems(activity.sections.get(activity.selectedFloor).getList());
        }
        if(activity.firstPageLoading) {
            activity.listView.setVisibility(activity.sections.size() > 0 ? View.VISIBLE : View.GONE);
            activity.emptyView.setVisibility(activity.sections.size() > 0 ? View.GONE : View.VISIBLE);
            if(activity.sections.size() > 0) {
                if(activity.sectionAdapter == null) {
                    activity.sectionAdapter = new SecKillTabAdapter(activity);
                }
                ArrayList<TypeInfo> tabs = new ArrayList<TypeInfo>();
                DateFormat format = new SimpleDateFormat("HH:mm");
                Calendar calendar = Calendar.getInstance();
                // Current time shifted by the sync interval, used only to decide whether a slot
                // starts on a later calendar day.
                long now = System.currentTimeMillis() - activity.app.getSyncInterval() * 1000L;
                Date today = new Date(now);
                for(int i = 0; i < activity.sections.size(); i++) {
                    TypeInfo tab = new TypeInfo();
                    tab.setName(activity.sections.get(i).getSection_title());
                    long beginMillis = activity.sections.get(i).getSection_begin_date() * 1000L;
                    calendar.setTime(today);
                    int todayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                    int todayYear = calendar.get(Calendar.YEAR);
                    Date beginDate = new Date(beginMillis);
                    calendar.setTime(beginDate);
                    int beginDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
                    int beginYear = calendar.get(Calendar.YEAR);
                    int beginDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    String time = format.format(beginDate);
                    // 非当天开始的场次显示日期
                    if(beginYear > todayYear || (beginYear == todayYear && beginDayOfYear - todayOfYear > 0)) {
                        time = activity.getString(R.string.second_kill_tomorrow, "" + beginDayOfMonth, time);
                    }
                    tab.setTime(time);
                    tabs.add(tab);
                }
                activity.sectionAdapter.clear();
                activity.sectionAdapter.setItems(tabs);
                activity.sectionAdapter.setTabSelectListener(activity);
                activity.tabView.setAdapter(activity.sectionAdapter);
            }
            if(TextUtils.isEmpty(pageName)) {
                pageName = activity.dataLoader.getPageName();
            }
            if(!TextUtils.isEmpty(pageName)) {
                // Names longer than 8 characters become their first 7 plus "...": a 10-character
                // name keeps 7 characters, and an 8-character one is left whole. The button text
                // works the same way, keeping 3 characters when it is longer than 4.
                activity.setTitleInfo(pageName.length() > 8 ? pageName.substring(0, 7) + "..." : pageName);
            }
            String buttonText = !TextUtils.isEmpty(buttonWord) && buttonWord.length() > 4 ? buttonWord.substring(0, 3) + "..."
                    : buttonWord;
            activity.setTitleOperateRight(-1, -1).setText(buttonText);
        }
        if(activity.pageCounts.length > activity.selectedFloor) {
            // pageNumber has already been incremented, so with 3 pages, after page 2 it is 3 and 3
            // >= 3 means more; after page 3 it is 4, so paging stops. An empty list also stops
            // paging.
            if(activity.pageCounts[activity.selectedFloor] >= activity.pageNumber && activity.killAdapter.getCount() != 0) {
                activity.hasMorePages = true;
                if(activity.listView.getFooterViewsCount() == 0) {
                    // Older Android ListViews accept footers only before an adapter is set, so the
                    // adapter is detached around addFooterView and then attached again.
                    activity.listView.setRefreshAdapter((BaseAdapter) null);
                    activity.listView.addFooterView(activity.footerView);
                    activity.listView.setRefreshAdapter(activity.killAdapter);
                }
                activity.showFooterLoading();
                activity.footerView.setVisibility(View.VISIBLE);
            } else {
                removeFooter(activity.listView, activity.footerView);
                activity.hasMorePages = false;
            }
        }
        // Cleared last, so every branch above still sees whether this result was the first page.
        activity.firstPageLoading = false;
    }

    @Override
    public final void onRefresh() {
        reload();
    }

    /** 更新时间 */
    @Override
    public final void onTick2(long hour, long minute, long second) {
        // Pads to two digits, so 7 shows as 07 and 12 as 12; the header and main copies are always
        // written together.
        headerHourText.setText(hour < 10 ? "0" + hour : "" +  hour);
        headerMinuteText.setText(minute < 10 ? "0" + minute : "" +  minute);
        headerSecondText.setText(second < 10 ? "0" + second : "" +  second);
        mainHourText.setText(hour < 10 ? "0" + hour : "" +  hour);
        mainMinuteText.setText(minute < 10 ? "0" + minute : "" +  minute);
        mainSecondText.setText(second < 10 ? "0" + second : "" +  second);
    }

    /** 重置时间为0 */
    private void resetCountdown() {
        headerHourText.setText("00");
        headerMinuteText.setText("00");
        headerSecondText.setText("00");
        mainHourText.setText("00");
        mainMinuteText.setText("00");
        mainSecondText.setText("00");
    }

    /** 载入楼层 */
    private void requestSections() {
        // Each call builds a new request for the current pid and pageNumber; the request's own
        // loading display is turned off because the activity shows its dialog or footer instead.
        dataLoader = new SecondKillListRequest(this);
        dataLoader.setPageParams( pid, String.valueOf(pageNumber));
        dataLoader.setShowLoading(false);
        dataLoader.setEnabled(false);
        dataLoader.execute(new SecondKillCallback(this), false);
    }

    @Override
    public void errorLayoutOnClick() {
        reload();
    }

    @Override
    public void onClick(View source) {
        switch(source.getId()) {
            case R.id.index_refresh_btn:
                reload();
                break;
            case R.id.to_top_image:
                //回到顶部
                listView.setSelection(1);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_second_kill_layout);
        // The PID extra overrides the default only when it is non-empty.
        String pid = getIntent().getStringExtra("PID");
        this.pid = TextUtils.isEmpty(pid) ? this.pid : pid;

        setTitleInfo("");

        topLayout = (RelativeLayout) findViewById(R.id.second_kill_top_layout);
        //回到顶部
        toTopImage = (ImageView) findViewById(R.id.to_top_image);
        toTopImage.setOnClickListener(this);

        listView = (DDListView) findViewById(R.id.exList);
        listView.setOnPullScrollListener(this);
        listView.setOnRefreshListener(this);
        emptyView = findViewById(R.id.empty_view);

        // The main* time views come from the activity layout and the header* ones from this
        // inflated row, so each time widget exists twice and every update writes both.
        tabHeaderLayout = (RelativeLayout) View.inflate(this,R.layout.dd_second_kill_top_layout,null);
        tabView = (HorizontalScrollableTabView)tabHeaderLayout.findViewById(R.id.tab_view);

        timeHeaderLayout = (RelativeLayout)View.inflate(this,R.layout.dd_second_kill_time_layout,null);
        mainDescribeText = (TextView)findViewById(R.id.dd_time_describe);
        mainTitleText = (TextView)findViewById(R.id.dd_time_title);
        mainHourText = (TextView)findViewById(R.id.dd_time_hour);
        mainMinuteText = (TextView)findViewById(R.id.dd_time_minute);
        mainSecondText = (TextView)findViewById(R.id.dd_time_second);
        mainTimeLayout = (RelativeLayout)findViewById(R.id.dd_time_layout);
        headerDescribeText = (TextView)timeHeaderLayout.findViewById(R.id.dd_time_describe);
        headerTitleText = (TextView)timeHeaderLayout.findViewById(R.id.dd_time_title);
        headerHourText = (TextView)timeHeaderLayout.findViewById(R.id.dd_time_hour);
        headerMinuteText = (TextView)timeHeaderLayout.findViewById(R.id.dd_time_minute);
        headerSecondText = (TextView)timeHeaderLayout.findViewById(R.id.dd_time_second);
        headerTimeLayout = (RelativeLayout)timeHeaderLayout.findViewById(R.id.dd_time_layout);

        // 底部载入更多
        footerView = View.inflate(this, R.layout.productlist2_more, null);
        footerButton = (TextView) footerView.findViewById(R.id.productlist2_btn);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.productlist2_progress);

        // The tab row and the time row are added as list headers in that order, ahead of the
        // items, and the footer is added before the adapter is set.
        listView.addHeaderView(tabHeaderLayout);
        listView.addHeaderView(timeHeaderLayout);
        listView.addFooterView(footerView);

        killAdapter = new SecKillListAdapter(this);
        listView.setRefreshAdapter(killAdapter);
        reload();
        setPageId(1403);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so no further ticks try to update the views of a destroyed
        // activity.
        dismissProgressDialog(this);
        super.onDestroy();
        if(null != handler) {
            handler = null;
        }
        if(null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** 主线程 */
    Handler handler = new SecondKillHandler(this);

    /** 单击tab*/
    @Override
    public final void onTabSelected(final int floorIndex) {
        // The floor parameter takes the form floor=0-<index>, so tab 2 gives floor=0-2. The reload
        // then refetches from page 1 with the new floor selected.
        tabView.refresh();
        selectedFloor  = floorIndex;
        final String floor = "floor=0" + '-' + floorIndex;
        killAdapter.setFloorParam(floor);
        AppLogger.logEventFull(this,1403,5002,null,null,0,floor );
        reload();

    }

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide titleSide) {
        // Only the right-side action opens the web page, and it passes the pageId from the last
        // loaded rule info.
        if(titleSide.name().equals("RIGHT")){
            Intent intent = new Intent();
            intent.setClass(SecondKillActivity.this, CMSWebActivity.class);
            intent.putExtra("PID",pageId);
            AppLogger.logEventFull(this,1403,5001,null,null,0,null );
            startActivity(intent);
        }
    }
}
