/*
 * Shows a product's questions and answers as a swipeable pager of detail pages and lets the user
 * answer the question on the current page. onCreate reads the "question_id" extra, initView wires
 * the views, and loadData checks the network before loading product info and sending a
 * QuestionAroundRequest whose AnswerDetailCallback receives the result. questionList is shared
 * state: it supplies the adapter's page count and page contents, the page-change title and log,
 * and the question used for answering. Tapping the bottom bar runs answerQuestion, which may
 * detour through login (request code 4132) before CertificationChecker. needsRefresh, set from
 * results with request code 5000, is handed back to the caller on back press.
 */
package com.dangdang.buy2.productqa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.buy2.productqa.model.QuestionRecord;
import com.dangdang.buy2.productqa.question.RightToAnswerRequest;
import com.dangdang.buy2.productqa.question.QuestionAroundRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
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

@NBSInstrumented
public class ProductQADetailActivity extends ProductQABaseActivity {
    /**
     * Robust's redirect hook. Every method below first offers its call to PatchProxy, and when the
     * result is isSupported it returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ViewPager viewPager;
    DetailPagerAdapter pagerAdapter;
    ViewGroup bottomAnswerLayout;
    /**
     * Cached from the app bar's CoordinatorLayout params by setupAppBarDragCallback; a non-null
     * value means the drag callback is already installed.
     */
    AppBarLayout.Behavior appBarBehavior;
    AppBarLayout appBarLayout3;
    private String questionId;
    /**
     * The fragment of the page currently in front, updated by DetailPagerAdapter.setPrimaryItem;
     * it stays null until the pager has shown a page.
     */
    private ProductQADetailFragment detailFragment;
    /**
     * Backs the pager, so index i here is page i in DetailPagerAdapter and in the page-change
     * listener.
     */
    ArrayList<QuestionRecord> questionList = new ArrayList<>();
    /**
     * Set only from a code 5000 result in onActivityResult and returned to the caller as the
     * "refresh" extra in onBackPressed.
     */
    private boolean needsRefresh = false;

    // Installs the drag callback on the app bar behavior, once.
    void setupAppBarDragCallback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (appBarBehavior != null) {
            return;
        }
        // If the layout params are missing or have no Behavior, appBarBehavior stays null and a
        // later call tries again.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout3.getLayoutParams();
        if (layoutParams != null) {
            appBarBehavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            if (appBarBehavior != null) {
                appBarBehavior.setDragCallback(new NoDragBehaviorCallback(this));
            }
        }
    }

    // Requests the answer status of the currently shown question.
    void requestAnswerStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(this, getPageID(), 8905, "", null, 0, "");
        // Disabled before the request so that taps on the bar are not delivered to onClick while
        // this request is pending.
        bottomAnswerLayout.setEnabled(false);
        // The index comes from the pager's current item, so questionList must hold that page; an
        // empty list would throw here.
        String currentQuestionId = String.valueOf(questionList.get(viewPager.getCurrentItem()).questionTitle);
        RightToAnswerRequest answerStatusRequest = new RightToAnswerRequest(this, pid, currentQuestionId);
        answerStatusRequest.asyncJsonRequest(new AnswerEligibilityCallback(this, answerStatusRequest, currentQuestionId));
    }

    public void onCreate(Bundle bundle) {
        // The trace begins before the PatchProxy check so that activityCreateEndIns closes it on
        // both return paths.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 18205, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        if (bundle != null) {
            // Clearing the saved state before super.onCreate means nothing is restored from it, so
            // the activity rebuilds from the intent and from fresh requests.
            bundle.clear();
        }
        super.onCreate(bundle);
        questionId = getIntent().getStringExtra("question_id");
        initView();
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18207, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no network type reported, the error layout and a toast are shown, and neither
        // loadProductInfo nor requestDetail runs.
        if (NetworkUtils.getNetworkType(mContext).equals("")) {
            ViewUtils.setVisibility(errorLayout, View.VISIBLE);
            ToastManager.getInstance(this).showText("抱歉网络错误，请稍后再试!");
            return;
        }
        ViewUtils.setVisibility(errorLayout, View.GONE);
        loadProductInfo();
        requestDetail();
    }

    private void requestDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18208, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissErrorLayout();
        // The request carries the product pid and the question id from the intent, and the
        // callback receives the request object as well.
        QuestionAroundRequest questionAroundRequest = new QuestionAroundRequest(this, pid, questionId);
        questionAroundRequest.asyncJsonRequest(new AnswerDetailCallback(this, questionAroundRequest));
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        appBarLayout3 = findViewById(R.id.app_bar_layout);
        bottomAnswerLayout = findViewById(R.id.bottom_answer_layout);
        bottomAnswerLayout.setVisibility(View.VISIBLE);
        bottomAnswerLayout.setOnClickListener(this);
        viewPager = findViewById(R.id.product_qa_detail_list);
        viewPager.setVisibility(View.VISIBLE);
        // Keeps two pages on each side of the current one alive, so neighbouring question pages
        // are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);
        // Converts a 7 dp gap between pages into pixels for this screen.
        viewPager.setPageMargin(CommonUtils.dpToPx(this, 7));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private final ProductQADetailActivity activity = ProductQADetailActivity.this;

            // Each swipe logs event 6884 with the selected question and shows that question's
            // answer count in the title, indexing questionList by the page position.
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 18215, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onPageSelectedExit();
                    return;
                }
                super.onPageSelected(position);
                DebugLog.logEventDetailed(activity, activity.getPageID(), 6884, "", null, 0, "question_id=" + activity.questionList.get(position).questionTitle);
                activity.setTitleWithCount("问答详情", activity.questionList.get(position).answerNum);
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        appBarLayout3.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutRemover(this));
        // Starts the title with a count of 0; the page-change listener later sets the count for
        // each page that is selected.
        setTitleWithCount("问答详情", 0);
        emptyText.setText("快来抢沙发！有惊喜");
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18210, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        super.onClick(view);
        // Only the bottom answer bar starts the answer flow; other clicks are handled by the base
        // class alone.
        if (view.getId() == R.id.bottom_answer_layout) {
            answerQuestion();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 18211, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4132 is the login request sent by answerQuestion. On RESULT_OK the answer flow
        // resumes. For any other result it resumes only if the user is logged in by now.
        if (requestCode == 4132) {
            if (resultCode != Activity.RESULT_OK) {
                if (AppPreferences.isUserLoggedIn(this.activityRef.get())) {
                    answerQuestion();
                }
            } else {
                answerQuestion();
            }
        } else if (requestCode != 5000) {
        } else {
            if (resultCode == Activity.RESULT_OK) {
                // Assumes that a RESULT_OK reply with this code carries an Intent. When its
                // "refresh" flag is true, only the page currently in front reloads now; the flag
                // is also kept for onBackPressed.
                needsRefresh = data.getBooleanExtra("refresh", false);
                if (needsRefresh && detailFragment != null) {
                    detailFragment.reload();
                }
            }
        }
    }

    private void answerQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A user who is not logged in is sent to the login route with code 4132, and
        // onActivityResult calls this method again once login returns.
        if (!AppPreferences.isUserLoggedIn(this)) {
            UrlDispatcher.getInstance().route(mContext, "login://").withRequestCode(4132).navigate();
            return;
        }
        // Certification runs only once questions have loaded; IdentifyPassCallback takes over when
        // the check passes.
        if (questionList != null && !questionList.isEmpty()) {
            CertificationChecker.check(this, new IdentifyPassCallback(this));
        }
    }

    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // RESULT_OK is always set, and the "refresh" extra tells the caller whether an answer
        // change was reported while this screen was open.
        Intent data = new Intent();
        data.putExtra("refresh", needsRefresh);
        setResult(Activity.RESULT_OK, data);
        super.onBackPressed();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for NBS instrumentation and then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    protected void onRestart() {
        // Each lifecycle override below only wraps the superclass call with NBS start, end or
        // state markers.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * The state adapter keeps only saved state for pages that are off screen, so getItem may build
     * a page's fragment again from questionList.
     */
    class DetailPagerAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DetailPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public Fragment getItem(int position) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18220, new Class[]{Integer.TYPE}, ProductQADetailFragment.class);
            // Each page gets its own QuestionRecord plus the question id the screen was opened
            // with.
            return proxy.isSupported ? (ProductQADetailFragment) proxy.result : ProductQADetailFragment.newInstance(questionList.get(position), questionId);
        }

        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 18221, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Records the primary page's fragment before the superclass handles it, so that a code
            // 5000 result can reload that page.
            detailFragment = (ProductQADetailFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18222, new Class[0], Integer.TYPE);
            // The page count always follows questionList, so the adapter has to be notified
            // whenever the list changes.
            return proxy.isSupported ? (Integer) proxy.result : questionList.size();
        }
    }
}
