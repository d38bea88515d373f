/*
 * Shows the signed-in user's feedback questions as a paged list, with an empty-state layout when
 * the server reports none. onCreate builds the views, which sets pageIndex to 1, and then fires an
 * async list request whose callback object holds this activity. showQuestionList turns a result
 * into pageCount, adapter rows and the parallel infos list. The scroll listener asks for another
 * page once the list is scrolled to its end. onResume rewrites one already-loaded entry from a
 * position and order number parked on the application object, then clears them.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.dangdang.adapter.ProblemListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDListView;
import com.dangdang.helper.DDApplication;
import com.dangdang.model.ProblemBriefInfoList;
import com.dangdang.request.FeedbackListRequest;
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
 * 我的问题列表
 */
@NBSInstrumented
public class MyQuestionActivity extends NormalActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when a patch reports the
     * call as supported, the guarded method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    DDListView listView;
    /**
     * pageIndex becomes 1 in initViews; pageCount is parsed from the server's page_count in
     * showQuestionList and stays 0 until a non-empty result arrives.
     */
    int pageIndex, pageCount;
    FeedbackListRequest feedbackRequest;
    private View footView;
    ProblemListAdapter adapter;
    RelativeLayout emptyLayout;
    //问题信息
    ProblemBriefInfoList briefInfoList = new ProblemBriefInfoList();
    /**
     * Collects every problem passed to showQuestionList, in the same order as the adapter rows, so
     * an index into the list can be used against it in onResume.
     */
    ArrayList<ProblemBriefInfoList.ProblemBriefInfo> infos = new ArrayList<ProblemBriefInfoList.ProblemBriefInfo>();
    Handler handler = new Handler();
    /**
     * The scroll listener clears this when it starts a page request, and sets it back when no page
     * is left to fetch, so idle scroll events do not stack requests.
     */
    public boolean canLoadMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch takes over creation, the create-end instrumentation is still reported
        // before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5041, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_question);
        context = this;
        // initViews must run before the request: it sets pageIndex to 1 and creates the adapter
        // that the result is written into.
        initViews();
        requestFeedbackList(pageIndex);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * init views
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5044, new Class[0], Void.TYPE).isSupported) {
            setTitleInfo(getString(R.string.my_problem));
            listView = (DDListView) findViewById(R.id.list_question);
            emptyLayout = (RelativeLayout) findViewById(R.id.tiwen_layout);
            // Inflated without a parent and kept detached; the scroll listener attaches it as a
            // list footer only when a further page is requested.
            footView = LayoutInflater.from(this).inflate(R.layout.question_footview, null);
            adapter = new ProblemListAdapter(context);
            listView.setAdapterWithRefreshTime(adapter);
            listView.setOnScrollListener(new LoadMoreScrollListener());
            pageIndex = 1;
        }
    }

    /**
     * 显示问题列表
     */
    void showQuestionList(ProblemBriefInfoList infoList) {
        if (PatchProxy.proxy(new Object[]{infoList}, this, changeQuickRedirect, false, 5043, new Class[]{ProblemBriefInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        briefInfoList = infoList;
        // A total of "0" shows the empty layout, hides the list and returns before pageCount is
        // parsed or the adapter is touched.
        if (briefInfoList.total.equals("0")) {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            return;
        }
        // page_count must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        pageCount = Integer.parseInt(briefInfoList.page_count);
        adapter.setData(infoList);
        List<ProblemBriefInfoList.ProblemBriefInfo> problems = infoList.problemBriefInfoList;
        // The row-adding loop sits behind the adapter's own patch hook, so an adapter patch can
        // replace it; it holds the lock of the problems list while copying each item into the
        // adapter.
        if (!PatchProxy.proxy(new Object[]{problems}, adapter, ProblemListAdapter.changeQuickRedirect, false, 724, new Class[]{List.class}, Void.TYPE).isSupported) {
            synchronized (problems) {
                for (ProblemBriefInfoList.ProblemBriefInfo info : problems) {
                    adapter.add(info);
                }
            }
        }
        // Appended after the adapter rows so that index n in infos is the same item as adapter row
        // n.
        infos.addAll(infoList.problemBriefInfoList);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5042, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // Runs only if the last shown result had problems. A feedbackPosition of -1 means nothing
        // is pending. For example, a position of 2 stamps the formatted order number onto the
        // third loaded entry and refreshes the list, then the position is reset to -1 and the
        // order number to "".
        if (!briefInfoList.problemBriefInfoList.isEmpty()) {
            int position = DDApplication.getInstance().feedbackPosition;
            if (position >= 0) {
                String orderNo = DDApplication.getInstance().orderNumber;
                infos.get(position).use_feedback = String.format(context.getString(R.string.order_number), orderNo);
                adapter.notifyDataSetChanged();
                DDApplication.getInstance().feedbackPosition = -1;
                DDApplication.getInstance().orderNumber = "";
            }
        }

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * 查询问题列表
     *
     */
    private void requestFeedbackList(int pageIndex) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageIndex)}, this, changeQuickRedirect, false, 5045, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        feedbackRequest = new FeedbackListRequest(this);
        // Sends the action name, the page number taken from the pageIndex field as a string, and a
        // page size of "10".
        feedbackRequest.setParams("get_user_feedback_list", String.valueOf(this.pageIndex), "10");
        feedbackRequest.setFinishEnable(true);
        feedbackRequest.asyncRequest(new QuestionLoadCallback(this), false);
    }

    @Override
    public void setTitleOperate(TitleOperateSide titleOperate) {
    }

    /**
     * Triggers paging on the idle scroll state only; onScroll is deliberately left empty.
     */
    final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        LoadMoreScrollListener() {
        }

        @Override
        public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
            if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 5048, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                int datasize = MyQuestionActivity.this.adapter.getCount();
                // With 10 data rows at positions 0 to 9, a last visible position of 10 or more
                // means the rows after the data are on screen. An empty adapter never triggers,
                // and canLoadMore must still be set.
                if (view.getLastVisiblePosition() >= datasize && datasize > 0 && MyQuestionActivity.this.canLoadMore) {
                    MyQuestionActivity.this.canLoadMore = false;
                    // For example, pageIndex 3 with pageCount 2 sends no request; canLoadMore is
                    // restored and the footer is hidden instead.
                    if (MyQuestionActivity.this.pageIndex <= MyQuestionActivity.this.pageCount) {
                        MyQuestionActivity.this.footView.setVisibility(View.VISIBLE);
                        // The footer is added only when the list has none, so repeated loads do
                        // not stack footers.
                        if (MyQuestionActivity.this.listView.getFooterViewsCount() <= 0) {
                            MyQuestionActivity.this.listView.addFooterView(MyQuestionActivity.this.footView);
                        }
                        MyQuestionActivity.this.requestFeedbackList(MyQuestionActivity.this.pageIndex);
                        return;
                    }
                    MyQuestionActivity.this.canLoadMore = true;
                    MyQuestionActivity.this.footView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Each of the remaining lifecycle and key overrides only reports to the NBS instrumentation
     * and defers to the superclass.
     */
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

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
