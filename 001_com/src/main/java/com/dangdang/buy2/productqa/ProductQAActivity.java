/*
 * Shows a product's questions in a RecyclerView, loads them page by page and adds a footer row
 * that becomes an end-of-list marker. onCreate relies on the views found by the base class, then
 * attaches the adapter and footer and calls loadData. loadData checks the network and then
 * requests the product header and the current page. A scroll listener asks for the next page when
 * scrolling stops with the last row visible, and onQuestionListLoaded ends paging once a page
 * comes back shorter than pageSize. The ask button goes through login (request 4132) to the
 * question page (request 5000), whose result can restart paging at page 1.
 */
package com.dangdang.buy2.productqa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.productqa.model.QuestionRecord;
import com.dangdang.buy2.productqa.question.QuestionListRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;

/**
 * 商品问答列表页
 */
@NBSInstrumented
public class ProductQAActivity extends ProductQABaseActivity {
    /**
     * Expected page length; a load that reports fewer records than this marks the end of the list.
     */
    private final int pageSize = 10;
    /**
     * 1-based number of the last page requested; it is incremented before each next-page load and
     * reset to 1 on refresh.
     */
    int page = 1;
    /**
     * Once set, reaching the bottom of the list shows the end footer instead of requesting another
     * page.
     */
    boolean reachedEnd = false;
    /**
     * While true, the scroll listener returns before any paging check; a refresh sets it back to
     * true.
     */
    boolean firstPage = true;
    boolean emptyState = false;
    /**
     * Backing list for the adapter; question rows read it by adapter position.
     */
    ArrayList<QuestionRecord> questions = new ArrayList<QuestionRecord>();
    private LinearLayout toQuestionLayout;
    /**
     * Highest adapter position bound so far, reported on stop as a 1-based depth.
     */
    private int maxPosition = 0;
    RecyclerView questionList;
    LinearLayoutManager layoutManager;
    ProductQAAdapter adapter;
    AppBarLayout appBarLayout2;
    private ViewGroup toQuestionContainer;
    View backTopView;
    View footerView;
    /**
     * Cached after the first successful lookup so the drag callback is installed only once.
     */
    AppBarLayout.Behavior appBarBehavior;
    private Button moreButton;
    private View moreProgressView;

    /**
     * Robust redirect for this class: when PatchProxy reports isSupported, a patch has handled the
     * call and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect40;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // The instrumentation end call also runs on this early return, so the trace started above
        // is closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect40, false, 18160, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // The base onCreate sets the content view and finds emptyText, errorLayout and
        // emptyLayout, so it must run before the lookups and the emptyText call below.
        super.onCreate(savedInstanceState);
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18161, new Class[0], Void.TYPE).isSupported) {
            //初始化view
            appBarLayout2 = (AppBarLayout) findViewById(R.id.app_bar_layout);
            // This and toQuestionLayout look up the same id, so the container and the ask button
            // are one view.
            toQuestionContainer = (ViewGroup) findViewById(R.id.to_question_layout);
            toQuestionContainer.setVisibility(View.VISIBLE);
            toQuestionLayout = (LinearLayout) findViewById(R.id.to_question_layout);
            questionList = (RecyclerView) findViewById(R.id.product_qa_list);
            questionList.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(this);
            adapter = new ProductQAAdapter();
            questionList.setLayoutManager(layoutManager);
            questionList.setAdapter(adapter);
            emptyText.setText("犹豫不决？提问让大家帮帮你吧");
            backTopView = findViewById(R.id.ll_back_top);
            backTopView.setOnClickListener(this);
            toQuestionLayout.setOnClickListener(this);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18163, new Class[0], Void.TYPE).isSupported) {
                // Inflated without a parent and given to the adapter as its last row; the button
                // and progress view are kept so showEndFooter can turn the footer into the end
                // marker.
                this.footerView = LayoutInflater.from(this).inflate(R.layout.product_qa_footer_more, null);
                this.footerView.setBackgroundColor(Color.TRANSPARENT);
                this.footerView.findViewById(R.id.tv_normal).setVisibility(View.GONE);
                this.moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
                this.moreProgressView = footerView.findViewById(R.id.list_progress_more);
                adapter.setFooterView(this.footerView);
            }
            appBarLayout2.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
            questionList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                final ProductQAActivity activity = ProductQAActivity.this;

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 18178, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                    // The back-to-top button shows once the first visible row is past position 1
                    // and hides otherwise, checked on every scroll state change.
                    if (activity.layoutManager.findFirstVisibleItemPosition() > 1) {
                        ViewUtils.setVisibility(backTopView, View.VISIBLE);
                    } else {
                        ViewUtils.setVisibility(backTopView, View.GONE);
                    }
                    // Paging is checked only when scrolling settles, so a fling leads to one check
                    // when it stops rather than one per frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (firstPage) {
                            return;
                        }
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                        // With the footer set, the last adapter item is the footer: 10 questions
                        // plus the footer give 11 items, so this passes when position 10 is
                        // visible.
                        if (lastVisibleItem == activity.adapter.getItemCount() - 1) {
                            if (reachedEnd) {
                                showEndFooter();
                            } else {
                                // page is advanced before the request, so the callback gets the
                                // number of the page it actually fetched.
                                ++page;
                                loadPage(page);
                            }
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 18177, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Replaces the empty base version; the retry button on the error layout also reaches this
     * through the base onClick.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18162, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // If the network check fails, the error layout and a toast replace loading. Otherwise the
        // product header and the current page are both requested asynchronously.
        if (NetworkUtils.getNetworkType(mContext).equals("")) {//判断网络
            ViewUtils.setVisibility(errorLayout, View.VISIBLE);
            ToastManager.getInstance(this).showText("抱歉网络错误，请稍后再试!");
        } else {
            ViewUtils.setVisibility(errorLayout, View.GONE);
            loadProductInfo();
            loadPage(page);
        }
    }

    /**
     * Hides the error layout and requests one page for pid; the callback receives both the request
     * and the page number so it can handle that page's result.
     */
    private void loadPage(int pageNumber) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pageNumber)}, this, changeQuickRedirect40, false, 18164, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dismissErrorLayout();
        QuestionListRequest request = new QuestionListRequest(this, pid, pageNumber);
        request.asyncJsonRequest(new QAListCallback(this,request, pageNumber));
    }

    // 首次获取 AppBarLayout 的 Behavior 并设置拖动回调
    final void initAppBarDragCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18166, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The behavior is read from the CoordinatorLayout params. If either the params or the
        // behavior is null, nothing is cached and a later call can try again.
        if (appBarBehavior == null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout2.getLayoutParams();
            if (layoutParams != null) {
                appBarBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if (appBarBehavior != null) {
                    appBarBehavior.setDragCallback(new AppBarDragCallback2(this));
                }
            }
        }
    }

    // 列表数据返回后刷新显示，不足一页时展示到底提示
    final void onQuestionListLoaded(int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect40, false, 18167, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The list and footer are shown only while questions holds records; an empty list switches
        // to the empty layout.
        if (questions.size() > 0) {
            questionList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            questionList.setVisibility(View.GONE);
            showEmptyLayout();
            footerView.setVisibility(View.GONE);
        }
        // A short page ends paging: a count of 7 sets reachedEnd and shows the end footer, while
        // exactly 10 leaves paging open and the next page decides.
        if (count < pageSize) {
            reachedEnd = true;
            showEndFooter();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Clears the records and notifies the adapter before swapping the list for the empty layout,
     * so no rows stay bound to old data.
     */
    private void showEmptyLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18168, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyState = false;
        questions.clear();
        adapter.notifyDataSetChanged();
        questionList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Turns the footer button into a disabled end-of-list label and hides the progress view;
     * calling it again leaves the same state.
     */
    final void showEndFooter() {
        if (PatchProxy.proxy(new Object[]{(byte) 1}, this, changeQuickRedirect40, false, 18169, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        } 
        this.moreButton.setText("已经到底啦~");
        this.moreButton.setVisibility(View.VISIBLE);
        this.moreButton.setEnabled(false);
        this.moreProgressView.setVisibility(View.GONE);
    }


    /**
     * Three view types are used: 0 for the header, 1 for the footer and 2 for questions. A header
     * or footer that is set adds one row to the count.
     */
    class ProductQAAdapter extends RecyclerView.Adapter {
        final ProductQAActivity activity = ProductQAActivity.this;
        private View headerView;
        private View footerView;
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 18182, new Class[]{ViewGroup.class, Integer.TYPE}, ProductQaViewHolder.class);
            if (proxyResult.isSupported) {
                return (ProductQaViewHolder) proxyResult.result;
            }
            // Header and footer are single View instances, so every holder of those types wraps
            // the same view.
            if (null != headerView && viewType == 0) {
                return new ProductQaViewHolder(headerView);
            } else if (null != footerView && viewType == 1) {
                return new ProductQaViewHolder(footerView);
            } else {
                View layout = View.inflate(mContext, R.layout.item_product_qa_layout, null);
                return new ProductQaViewHolder(layout);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ProductQaViewHolder viewHolder = (ProductQaViewHolder) holder;
            if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 18183, new Class[]{ProductQaViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
          
            // Keeps the deepest bound position for the stop-time log; binding positions 0 through
            // 9 leaves 9, which is logged as position=10.
            maxPosition = Math.max(maxPosition, position);
            int viewType = getItemViewType(position);
            // Only question rows (type 2) are bound here; the header and footer keep their own
            // content.
            switch (viewType) {
                case 2:
                    // The position is used directly as the list index, which lines up with
                    // questions while no header view is set.
                    final QuestionRecord question = questions.get(position);
                    viewHolder.itemView.setOnClickListener(new AskQuestionClickListener(this, question));
                    // With helpfulNum 0, the answer block is hidden and a no-answer label is shown
                    // instead.
                    if (question.helpfulNum == 0) {//没有回答
                        viewHolder.answerLayout.setVisibility(View.GONE);
                        viewHolder.totalText.setText("暂无回答");
                    } else {
                        viewHolder.answerLayout.setVisibility(View.VISIBLE);
                        String content = String.valueOf(question.helpfulNum);
                        SpannableStringBuilder span = new SpannableStringBuilder("全部" + content + "个回答");
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF463C"));
                        // The colour span covers only the number, which starts after the
                        // two-character prefix: for helpfulNum 15 the text is 全部15个回答 and the span
                        // covers characters 2 and 3, the digits 15.
                        span.setSpan(colorSpan, 2, 2 + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        viewHolder.totalText.setText(span);
                        viewHolder.answerText.setText(question.date);
                    }
                    viewHolder.questionText.setText(question.questionContent);
                    viewHolder.dateText.setText("更新于" + question.productId);
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Without a header or footer every row is a question; otherwise position 0 is the
            // header if one is set, and the last position is the footer if one is set.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 18184, new Class[]{Integer.TYPE}, Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            } else if (headerView == null && footerView == null) {
                return 2;
            } else {
                if (position == 0 && null != headerView) {
                    return 0;
                } else if (position == getItemCount() - 1 && null != footerView) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }

        @Override
        public int getItemCount() {
            // The count is questions.size() plus one for each header or footer that is set; 10
            // records with only a footer give 11.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18185, new Class[0], Integer.TYPE);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            } else if (headerView == null && footerView == null) {
                return questions.size();
            } else if (headerView == null && footerView != null) {
                return questions.size() + 1;
            } else if (headerView != null && footerView == null) {
                return questions.size() + 1;
            } else {
                return questions.size() + 2;
            }
        }

        public final void setFooterView(View footer) {
            if (PatchProxy.proxy(new Object[]{footer}, this, changeQuickRedirect, false, 18186, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
          
            // The footer becomes the last item, so inserting at getItemCount() - 1 after the
            // assignment announces exactly the new footer row.
            footerView = footer;
            notifyItemInserted(getItemCount() - 1);
        }

        /**
         * Looks up every row field in whatever view it wraps; in header or footer views, ids that
         * are missing leave fields null, and binding never reads them because only type 2 rows are
         * bound.
         */
        class ProductQaViewHolder extends RecyclerView.ViewHolder {
            TextView questionText, answerText, totalText, dateText;
            LinearLayout answerLayout;

            public ProductQaViewHolder(View view) {
                super(view);
                questionText = (TextView) view
                        .findViewById(R.id.question_text);
                answerText = (TextView) view
                        .findViewById(R.id.answer_text);
                totalText = (TextView) view
                        .findViewById(R.id.question_total);
                dateText = (TextView) view
                        .findViewById(R.id.question_date);
                answerLayout = (LinearLayout) view
                        .findViewById(R.id.answer_layout);
            }
        }

    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect40, false, 18170, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The base handler runs first, so the back, title, retry and product-header clicks still
        // work on this page.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_back_top://置顶
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18171, new Class[0], Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // There is nothing to scroll to when the adapter reports no items.
                if (adapter != null && adapter.getItemCount() == 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                questionList.smoothScrollToPosition(0);
                break;
            case R.id.to_question_layout://提问按钮
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18173, new Class[0], Void.TYPE).isSupported) {
                    // Logged-in users go through the certification check, and its callback
                    // continues the flow; others are sent to login under request code 4132, which
                    // onActivityResult handles.
                    boolean login = AppPreferences.isUserLoggedIn(this);
                    if (login) {
                        CertificationChecker.check(this, new QARetryCallback(this));
                    } else {
                        UrlDispatcher.getInstance().route(mContext, "login://").setRequestCode(4132).navigate();
                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect40, false, 18172, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        } 
        super.onActivityResult(requestCode, resultCode, data);
        // 5000 is the code openQuestionPage uses; a true refresh extra restarts paging at page 1
        // with firstPage and reachedEnd reset.
        if (requestCode == 5000 && resultCode == Activity.RESULT_OK) {
            boolean refresh = data.getBooleanExtra("refresh", false);
            if (refresh && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18165, new Class[0], Void.TYPE).isSupported) {
                firstPage = true;
                reachedEnd = false;
                page = 1;
                loadPage(page);
            }
        } else if (requestCode == 4132) {
            // Coming back from login, the question page opens on RESULT_OK or, failing that, if
            // the user turns out to be logged in anyway.
            if (resultCode == Activity.RESULT_OK) {
                openQuestionPage();
            } else {
                // The weak self-reference set in the base onCreate supplies the context for the
                // login check.
                boolean login = AppPreferences.isUserLoggedIn(activityRef.get());
                if (login) {
                    openQuestionPage();
                }
            }
        }
    }

    /**
     * Logs the ask event, then opens the question page for this pid under request code 5000 so its
     * result comes back to onActivityResult.
     */
    final void openQuestionPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18174, new Class[0], Void.TYPE).isSupported) {
            return;
        } 
        DebugLog.logEventDetailed(ProductQAActivity.this, getPageID(), 8903, "", null, 0, "");
        Intent i = new Intent(ProductQAActivity.this, ProductQuestionActivity.class);
        i.putExtra("pid", pid);
        startActivityForResult(i, 5000);
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect40, false, 18175, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Reports maxPosition + 1 because positions are 0-based, which gives the number of rows
        // reached.
        DebugLog.logEventDetailed(ProductQAActivity.this, getPageID(), 6547, "", null, 0, "position=" + (maxPosition + 1));
    }

    /**
     * The key press is reported to the monitoring agent before normal key handling.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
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

}
