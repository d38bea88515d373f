/*
 * Shows a full-screen, bottom-anchored input dialog for writing a new comment on a target id or
 * replying to an AuthorComment, and reports results through EventBus. onCreate reads the reply
 * target, a preset text and the target id from the arguments; onCreateView styles the window,
 * inflates the layout, and initView wires the views and a KeyboardWatcher callback. Submitting
 * checks the length, sends a WriteCommentRequest, and onCommitResult posts an AuthorEvent of type
 * 4 on success. If the dialog stops before a successful post, onStop keeps the typed text as a
 * draft, either in an AuthorEvent of type 3 or on the reply target itself. The posted flag links
 * these two paths.
 */
package com.dangdang.buy2.comment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.author.event.AuthorEvent;
import com.dangdang.buy2.author.floor.AuthorComment;
import com.dangdang.buy2.author.request.WriteCommentRequest;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 评论Dialog Fragment，输入框弹出
 */

@NBSInstrumented
public class CommentInputDialog extends DialogFragment implements View.OnClickListener {

    TextView commitView; //发表
    /**
     * Read by onClick for checks and by onCommitResult and onStop, which take its current text as
     * the posted content or the draft.
     */
    EditText editText; //输入框
    /**
     * Passed as the first id of each WriteCommentRequest; comes from the "authorId" argument and
     * stays null without arguments.
     */
    private String targetId;
    /**
     * Set in onAttach and used for toasts and requests; null before attach, which isUnavailable
     * treats as unusable.
     */
    private Context context;
    /**
     * Null means a new top-level comment; non-null makes the dialog a reply and decides the
     * request flag and where drafts go.
     */
    private AuthorComment replyTarget; //回复作者及评论的内容
    /**
     * Copied into the input box by initView when non-empty, so the dialog opens with that text.
     */
    private String presetText; //展示内容
    protected View rootView;
    /**
     * Set only after a successful submit; it stops onStop from saving the already sent text as a
     * draft.
     */
    boolean posted = false; //已发送
    public static ChangeQuickRedirect changeQuickRedirect;
    //----UI-----//
    private LinearLayout bottomLayout; //底部布局
    private RelativeLayout bottomContainer;
    private String backgroundColor = "#FFFFFF";
    @DrawableRes
    private int commitBackground = R.drawable.author_commit_comment_bg;
    private String textColor = "#333333"; //评论内容
    private String hintColor = "#BCBCBC"; //提示内容
    private String accentColor = "#C68D5F";

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11010, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11011, new Class[]{Bundle.class}, Void.TYPE).isSupported) {

            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // DialogFragment saves showsDialog in its state and super.onCreate restores it; since
        // onSaveInstanceState forces it to false, a recreated instance lands here and removes
        // itself instead of coming back as a dialog.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key leaves the matching field null.
            replyTarget = (AuthorComment) bundle.getSerializable("authorCommitModel");
            presetText = bundle.getString("commentContent");
            targetId = bundle.getString("authorId");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 11012, new Class[]{Bundle.class}, Void.TYPE).isSupported) {

            return;
        }
        // Must run before super.onSaveInstanceState so the false value is written into the saved
        // state that onCreate later checks.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 11013, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog");
            return result;
        }
        // getDialog() is null when the fragment is not shown as a dialog; the window setup is then
        // skipped and only the layout is inflated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {

                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();

                // Bottom gravity and MATCH_PARENT in both directions cover the screen with a
                // transparent window; ADJUST_RESIZE shrinks it when the keyboard opens so the
                // bottom input stays visible.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                window.setAttributes(params);
            }

            if (getActivity() != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
        }
        // Inflated with container as root; rootView is kept because initView and hideKeyboard both
        // use it.
        rootView = inflater.inflate(R.layout.comment_input_dialog, container);
        initView();
        View view = rootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog");
        return view;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11014, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        editText = rootView.findViewById(R.id.comment_et);
        commitView = rootView.findViewById(R.id.tv_cimmit);
        bottomLayout = rootView.findViewById(R.id.ll_bottom);
        bottomContainer = rootView.findViewById(R.id.rl_bottom);
        View dismissView = rootView.findViewById(R.id.v_top); //关闭
        dismissView.setOnClickListener(this);
        commitView.setOnClickListener(this);
        if (replyTarget != null) {
            // Long names are cut to 16 characters: a 20-character name becomes its first 16
            // characters followed by "...:", while a 16-character name is shown whole.
            if (replyTarget.getObserverName().length() > 16) {
                editText.setHint("回复" + replyTarget.getObserverName().substring(0, 16) + "...:");
            } else {
                editText.setHint("回复" + replyTarget.getObserverName() + ":");
            }
        }
        // An empty or null preset leaves the input box as the layout defines it.
        if (!TextUtils.isEmpty(presetText)) {
            editText.setText(presetText);
        }
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Keyboard show and hide events from the activity go to KeyboardCallback, which is given
        // this dialog.
        KeyboardWatcher.setKeyboardListener(getActivity(), new KeyboardCallback(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11017, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // The top area only hides the keyboard here; this branch does not dismiss the dialog.
            case R.id.v_top:
                hideKeyboard();
                break;
            case R.id.tv_cimmit:
                // Length is checked without trimming, so whitespace-only text passes this check
                // and is sent.
                if (editText == null || editText.getText().length() == 0) {
                    ToastManager.getInstance(context).show("不可以发表空评论哦");
                    // Each early return repeats the exit hooks so click tracking stays paired with
                    // the enter call.
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Text longer than 300 characters, such as 301, is dropped silently with no toast
                // or request; exactly 300 is allowed.
                if (editText != null && editText.getText().toString().length() > 300) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                addComment();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void addComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips sending when there is no context or the activity is gone or finishing.
        if (isUnavailable()) {
            return;
        }
        WriteCommentRequest request;
        // Flag 1 with an empty id marks a new comment, flag 0 with the target's observer id marks
        // a reply; the full untrimmed text is sent.
        request = new WriteCommentRequest(context, targetId, editText.getText().toString(),
                replyTarget == null ? 1 : 0,
                replyTarget == null ? "" : replyTarget.getObserverId()); //发表评论或回复
        // The request shows its own loading state but no toast, since onCommitResult chooses the
        // message.
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setRequestPost(true);
        request.asyncJsonRequest(() -> onCommitResult(request));
    }

    //获取评论结果
    private void onCommitResult(WriteCommentRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 11022, new Class[]{WriteCommentRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isUnavailable()) {
            return;
        }
        // On success the text is broadcast as an AuthorEvent of type 4, posted is set before
        // dismissal so onStop saves no draft, and the reply target's stored draft is cleared.
        if (request.checkResponse()) {
            AuthorEvent event = new AuthorEvent();
            event.setType(4);
            event.setContent(editText.getText().toString());
            EventBus.getDefault().post(event);
            posted = true;
            hideKeyboard();
            if (replyTarget != null) {
                replyTarget.setReplySign("");
            }
            // dismissAllowingStateLoss does not throw when the response arrives after the host
            // state was saved.
            dismissAllowingStateLoss();
        }
        // Runs on success and failure alike: the server's comment result text is preferred, and
        // the error message is shown when that is empty.
        if (TextUtils.isEmpty(request.getCommentResult())) {
            ToastManager.getInstance(context).show(request.getErrorMsg());
        } else {
            ToastManager.getInstance(context).show(request.getCommentResult());
        }
    }

    //收起软键盘
    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11019, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Without a context the input method service cannot be reached, so nothing happens.
        if (getContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses rootView's window token, so it must run after onCreateView; HIDE_NOT_ALWAYS
            // leaves a keyboard that was forced open.
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Without a reply target the text goes out as an AuthorEvent of type 3; for a reply it is
        // stored on the target through setReplySign. This runs on every stop before a successful
        // post, not only on dismiss.
        if (!posted) {
            if (replyTarget == null) {
                AuthorEvent event = new AuthorEvent();
                event.setType(3);
                event.setContent(editText.getText().toString());
                EventBus.getDefault().post(event);
            } else {
                replyTarget.setReplySign(editText.getText().toString());
            }
        }
    }

    /**
     * Returns true when context is null (before onAttach), when there is no host activity, or when
     * the activity is finishing; callers then skip network and UI work.
     */
    private boolean isUnavailable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11021, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (context == null) {
            return true;
        } else if (getActivity() == null) {
            return true;
        } else return getActivity().isFinishing();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentInputDialog");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
