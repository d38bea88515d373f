/*
 * Shows one comment's reply thread in a RecyclerView, with a reply box at the bottom. onCreate
 * binds the views, reads the intent extras and hands the bundle to CommentReplyPresenter. The
 * presenter reports back through the CommentReplyView callbacks: showComments fills the list,
 * showLoadError shows the error layout, and finish2 swaps the input area for an empty state.
 * replyTargetId and repliedCustId are shared state: they default to the top-level reply id and the
 * intent's repliedCustId, prepareReply points them at another reply, showComments resets them, and
 * the send button passes them to submitReply. initValue must run before initListener, because the
 * listeners attach to the views bound there.
 */
package com.dangdang.buy2.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.comment.adapter2.ReplyDetailAdapter;
import com.dangdang.buy2.comment.commit.CommentReplyPresenter;
import com.dangdang.buy2.comment.commit.CommentReplyView;
import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 评论回复详情页
 */

@NBSInstrumented
public class CommentReplyDetailActivity extends NormalActivity implements View.OnClickListener,
        CommentReplyView {
    /**
     * Robust patch hook read by the PatchProxy checks at the top of most methods. When a check
     * reports the call as supported, the method returns at once, returning the patch's result
     * where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private EasyTextView backButton;
    private RecyclerView recyclerView;
    private DDCommonAdapter adapter;
    EditText answerEdit;
    TextView sendButton;

    View backTopBg;
    EasyTextView backButtonTop;
    TextView backTopText;
    View inputTopView; //输入框top分割线
    View bottomInputView;
    /**
     * Created in onCreate; onDestroy detaches it and sets it back to null.
     */
    private CommentReplyPresenter presenter;
    /**
     * Top-level reply id from the "reply_id" extra; replyTargetId falls back to it whenever
     * loadArguments or showComments runs.
     */
    private String replyId;
    private String replyTargetId;
    private String repliedCustId;
    /**
     * Value of the "pos" extra, 0 when absent as Bundle.getInt defaults. It is passed unchanged to
     * submitReply.
     */
    private int position;

    private LinearLayout emptyLayout;
    /**
     * Login state captured in onCreate; onResume compares the current state against it to decide
     * whether to reload.
     */
    private boolean loginState;
    /**
     * Weak self-reference read by getDetailActivity instead of using this directly.
     */
    private WeakReference<CommentReplyDetailActivity> activityRef;


    EditBackgroundHandler handler;//设置弹出键盘后，输入框样式

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());//【实时数据】
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10890, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // Ends the create trace on the patched path as well, so each startTracing is matched
            // by an end call.
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply_details);
        StatusBarUtils2.setStatusBar(this, true);
        presenter = CommentReplyPresenter.create(this);
        setPageId(1948);
        loginState = DataHelper.isUserLoggedIn(this);
        // Must be set before initValue runs, because the adapter is built from
        // getDetailActivity(), which reads this reference.
        activityRef = new WeakReference<>(this);
        handler = new EditBackgroundHandler(this);
        //初始化布局
        initValue();
        //加载参数
        loadArguments();
        //绑定监听事件
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Changes the reply box background: message what 1 applies the 8-corner shape, 2 applies the
     * 18-corner shape, and any other value is ignored. The activity is held weakly, so a queued
     * message does not keep a finished activity alive and is dropped once the activity has been
     * collected.
     */
    static final class EditBackgroundHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        WeakReference<CommentReplyDetailActivity> activityRef;

        public EditBackgroundHandler(CommentReplyDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10912, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            CommentReplyDetailActivity activity = this.activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        activity.answerEdit.setBackgroundResource(R.drawable.shape_bg_f6f6f6_corner_8);
                        return;
                    case 2:
                        activity.answerEdit.setBackgroundResource(R.drawable.shape_bg_f6f6f6_corner_18);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Re-evaluates the back-to-top controls on every scroll from the first visible row. The cast
     * relies on the LinearLayoutManager installed in initValue.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 10909, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);

            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // Threshold on the adapter index. With row 5 (the sixth item) at the top the controls
            // show; with row 4 they hide again.
            if (firstVisibleItemPosition > 4) {
                setBackTopVisible(Boolean.TRUE);
            } else {
                setBackTopVisible(Boolean.FALSE);
            }
        }
    };

    /**
     * 显示或隐藏返回顶部按钮
     */
    private void setBackTopVisible(Boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 10892, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The background, icon and label are always shown or hidden together. The background is
        // also the click target that scrolls the list to the top.
        if (visible) {
            backTopBg.setVisibility(View.VISIBLE);
            backButtonTop.setVisibility(View.VISIBLE);
            backTopText.setVisibility(View.VISIBLE);
            return;
        }
        backTopBg.setVisibility(View.GONE);
        backButtonTop.setVisibility(View.GONE);
        backTopText.setVisibility(View.GONE);
    }

    /**
     * Returns the mContext field from the superclass rather than this activity instance.
     */
    @Override
    public final Context getContext() {
        return this.mContext;
    }

    /**
     * Binds every view used later. setBackTopVisible, finish2, showComments and the listeners all
     * dereference these fields, so this must run before any of them.
     */
    private void initValue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10894, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = findViewById(R.id.rv_product_comment_reply);
        backButton = findViewById(R.id.back_btn);
        titleView = findViewById(R.id.tv_item_reply_title);
        bottomInputView = findViewById(R.id.view_bottom_input);
        answerEdit = findViewById(R.id.answer_edit);
        sendButton = findViewById(R.id.tv_send);
        emptyLayout = findViewById(R.id.empty_layout);
        backTopBg = findViewById(R.id.view_back_top_bg);
        backButtonTop = findViewById(R.id.et_back_top);
        backTopText = findViewById(R.id.tv_back_top);
        inputTopView = findViewById(R.id.v_input_top);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //使用Adapter框架
        adapter = new DDCommonAdapter(getDetailActivity());
        // A single ReplyDetailAdapter instance serves as both the item factory and the model
        // binder of the DDCommonAdapter. injectCallback then registers this activity with the
        // adapter.
        ReplyDetailAdapter replyDetailAdapter = new ReplyDetailAdapter();
        adapter.addFactory(replyDetailAdapter)
                .setModelBinder(replyDetailAdapter);
        adapter.injectCallback(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());//【实时要数据】
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10895, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        //登录转态变化时候要刷新
        if (DataHelper.isUserLoggedIn(this) != loginState) {
            // Reloads only when the current login state differs from the one captured in onCreate;
            // an unchanged state skips the reload.
            loadArguments();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Copies the ids and position from the intent extras, resets the reply target to the top-level
     * reply, and then lets the presenter load from the same bundle. This serves the first load,
     * retries from the error layout and reloads after a login change.
     */
    private void loadArguments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10893, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        // With no extras, the fields keep their previous values, but the presenter still receives
        // the null bundle.
        if (bundle != null) {
            replyId = bundle.getString("reply_id");
            String repliedId = bundle.getString("repliedCustId");
            position = bundle.getInt("pos");
            repliedCustId = repliedId;
            //回复评论时的回复id
            replyTargetId = replyId;
        }
        presenter.loadArguments(bundle);
    }

    @Override
    public final CommentReplyDetailActivity getDetailActivity() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10896, new Class[0], CommentReplyDetailActivity.class);
        if (proxyResult.isSupported) {
            return (CommentReplyDetailActivity) proxyResult.result;
        }
        // Returns null once the reference is cleared or the activity is finishing, so callers must
        // check for null.
        if (this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
            return null;
        }
        return this.activityRef.get();
    }

    @Override
    public final void showLoadError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the generic title because no reply count is available without data, then shows the
        // error layout from the base class.
        titleView.setText("回复详情");
        visibleErrorLayout();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base handling, the retry goes through loadArguments, which also resets the
        // reply target.
        super.errorLayoutOnClick();
        loadArguments();
    }

    /**
     * Does not finish the activity. It shows the empty layout and hides the divider, the input
     * bar, the text box and the send button, so no reply can be typed.
     */
    @Override
    public final void finish2() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyLayout.setVisibility(View.VISIBLE);
        inputTopView.setVisibility(View.GONE);
        bottomInputView.setVisibility(View.GONE);
        answerEdit.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
    }

    @Override
    public final void showComments(List<BaseCommentModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10900, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        //评论数字符串
        String s = list.size() > 2 ? (list.size() - 2) + "条回复" : "回复详情";
        // The count is the list size minus 2. For example, 5 models give "3条回复", while 2 or fewer
        // give "回复详情".
        titleView.setText(s);
        // Clears any draft and restores the default hint, undoing the hint that prepareReply set.
        answerEdit.setText("");//清空输入框
        answerEdit.setHint("说点什么吧~");
        //回复ID默认一级评论ID
        replyTargetId = replyId;
        // Reverts the target to the top-level reply and to the intent's repliedCustId, so a target
        // chosen with prepareReply does not carry over to the next send.
        repliedCustId = getIntent().getStringExtra("repliedCustId");
        // An empty list skips setData and switches to the empty state through finish2. The title
        // has already been set by this point.
        if (ListUtils.isEmpty(list)) {
            finish2();
            return;
        }
        adapter.setData(list);
    }

    /**
     * Called after initValue, because each listener is attached to a view found there.
     */
    protected void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10891, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.addOnScrollListener(this.scrollListener);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        backTopBg.setOnClickListener(this);
        //添加键盘布局监听事件
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10901, new Class[0], Void.TYPE).isSupported) {
            // Registration happens only when the separate patch check does not report support.
            // KeyboardListener is given this activity.
            KeyboardWatcher.setKeyboardListener(this, new KeyboardListener(this));
        }
        //添加输入中文字变化监听事件
        answerEdit.addTextChangedListener(new ReplyTextWatcher(this));
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);//【实时数据】
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10902, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.back_btn://返回按钮
                StringUtils.beforeFinish(this);
                finish();
                break;
            // Sends the current text together with whichever target and replied user are active:
            // the defaults, or the ones set by prepareReply.
            case R.id.tv_send://回复
                //提交评论回复
                presenter.submitReply(answerEdit.getText().toString(), replyTargetId, repliedCustId, position);
                break;
            case R.id.view_back_top_bg://返回顶部
                // With no items there is nothing to scroll to. This early return repeats the exit
                // and tracking calls because it skips the pair at the end of the method.
                if (adapter.getItemCount() == 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                recyclerView.smoothScrollToPosition(0);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     *
     * @param replyTargetId 回复目标ID
     * @param repliedName 被回复者名称
     * @param repliedCustId 被回复者ID
     */
    public final void prepareReply(String replyTargetId, String repliedName, String repliedCustId) {
        // Switches the reply box to answer a specific reply: it focuses the box, sets the hint,
        // stores the target and opens the keyboard. A null repliedName gives the hint "回复 null:"
        // through string concatenation.
        if (PatchProxy.proxy(new Object[]{replyTargetId, repliedName, repliedCustId}, this, changeQuickRedirect, false, 10903, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        //获取焦点
        answerEdit.requestFocus();
        String repliedHint = "回复 " + repliedName + ":";
        answerEdit.setHint(repliedHint);
        // Both ids stay in effect for later sends until showComments resets them.
        this.replyTargetId = replyTargetId;
        this.repliedCustId = repliedCustId;
        KeyboardUtils.showSoftInput(answerEdit,this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10904, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The presenter is still null if onCreate returned early on the patched path; in that case
        // detach is skipped.
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
    }

    /**
     * On a touch down away from a focused text box, hides the soft keyboard before normal
     * dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 10906, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Stays false when no view has focus or the focused view is not an EditText. In that
            // case the keyboard is left as it is.
            boolean shouldHide = false;
            PatchProxyResult hideResult = PatchProxy.proxy(new Object[]{v, ev}, this, changeQuickRedirect, false, 10905, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (hideResult.isSupported) {
                shouldHide = ((Boolean) hideResult.result).booleanValue();
            } else if (v instanceof EditText) {
                // location receives the view's x and then its y in window coordinates; adding the
                // width and height gives the far edges. Example: a box at x 0, y 1800 sized 1080
                // by 120 spans x 0–1080 and y 1800–1920, so a tap at y 500 is outside and hides
                // the keyboard. Touches exactly on an edge also count as outside, because the
                // comparisons are strict.
                int[] location = new int[2];
                v.getLocationInWindow(location);
                int top = location[0];
                int left = location[1];
                int bottom = v.getHeight() + left;
                int right = v.getWidth() + top;
                if (ev.getX() > ((float) top) && ev.getX() < ((float) right) && ev.getY() > ((float) left) && ev.getY() < ((float) bottom)) {
                    shouldHide = false;
                } else {
                    shouldHide = true;
                }
            }
            if (shouldHide) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // The down event is still dispatched normally, so the tap also reaches the view that
            // was touched.
            return super.dispatchTouchEvent(ev);
        } else if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        } else {
            return onTouchEvent(ev);
        }
    }


    /**
     * This and the restart, start and stop overrides below only report the lifecycle or key event
     * to the NBS tracing around the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());//【实时数据】
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());//【实时数据】
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());//【实时数据】
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());//【实时数据】
        super.onStop();
    }

}
