/*
 * Shows a bottom-anchored, full-screen reply dialog for a comment and sends the typed reply
 * through one of two network requests. newInstance packs a RequestBookComment and an int type into
 * the arguments, onCreate reads them back, and onViewCreated wires the input box, the shadow area
 * and the submit button. A submit click picks the path by type: 0 goes through onSubmitTweetReply
 * and sendTweetReply with a ReplyCommentRequest, and 1 goes through onSubmitCommentReply with a
 * ReplyRequest whose callback lands in handleReplyResponse. On a ReplyRequest success the optional
 * ReplyListener gets the trimmed text, a toast shows and the dialog closes. Most methods first ask
 * the Robust PatchProxy whether a patch handles the call and, if so, return without running their
 * own body.
 */
package com.dangdang.buy2.comment.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.request.ReplyRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.RequestBookComment;
import com.dangdang.request.ReplyCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 回复Dialog Fragment
 */
@NBSInstrumented
public class CommentDetailReplyFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Bound in onViewCreated; both submit paths read its trimmed text, so they must not run before
     * the view exists.
     */
    EditText commentEditText;  //回复输入控件

    /**
     * Optional and may stay null; handleReplyResponse checks it before passing the reply text on.
     */
    ReplyListener replyListener; //回复监听器

    /**
     * Read from the "comment_details" argument; stays null when no arguments were set, and then
     * both submit paths return without sending anything.
     */
    private RequestBookComment comment; //评论

    /**
     * Selects the submit path in onClick: 0 for the ReplyCommentRequest path, 1 for the
     * ReplyRequest path; any other value makes the submit button do nothing. Stays 0 when no
     * arguments were set.
     */
    private int type; //回复类型

    /**
     * Created with this fragment as its argument; the lint warning about a Handler subclass that
     * may leak is suppressed here.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new InputBackgroundHandler(this);
    /**
     * Holds the Robust patch redirect that the PatchProxy.proxy calls consult; while no patch is
     * installed, isSupported is false and the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 回复监听器
     */
    public interface ReplyListener {

        /**
         * 回复成功
         *
         * @param content replyContent
         */
        void replySuccess(String content);
    }

    /**
     * A later call replaces the earlier listener; passing null stops the success notification.
     */
    public final void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * 获取Fragment实例
     *
     * @param comment
     */
    public static CommentDetailReplyFragment newInstance(RequestBookComment comment, int type) {
        // When a patch handles this call, its result is returned instead of the instance built
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{comment,type}, null, changeQuickRedirect, true, 10993, new Class[]{RequestBookComment.class,int.class}, CommentDetailReplyFragment.class);
        if (proxy.isSupported) {
            return (CommentDetailReplyFragment) proxy.result;
        }
        CommentDetailReplyFragment CommentDetailReplyFragment = new CommentDetailReplyFragment();
        Bundle bundle = new Bundle();
        // The keys "comment_details" and "type" must match the ones onCreate reads back; arguments
        // are kept across fragment recreation, so the comment and type come back with it.
        bundle.putParcelable("comment_details", comment);
        bundle.putInt("type", type);
        CommentDetailReplyFragment.setArguments(bundle);
        return CommentDetailReplyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10994, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        Bundle bundle = getArguments();
        if (bundle != null) {
            comment = bundle.getParcelable("comment_details");
            type = bundle.getInt("type");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10995, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View result = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment");
            return result;
        }
        // Window settings go through getDialog(), so this relies on the fragment being shown as a
        // dialog; the view itself is inflated below without attaching it to container.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); //无标题栏
        getDialog().setCanceledOnTouchOutside(true); //点击外部可关闭
        Window window = getDialog().getWindow(); //获取Dialog的window
        if (window != null) {
            window.setSoftInputMode(
                    //当窗口弹出时，底部内容预留键盘高度空间
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            //设置透明背景
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && getActivity().getWindowManager() != null) { //获取屏幕设置
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity plus MATCH_PARENT in both directions makes the window cover the
            // screen; the transparent background lets the layout's shadow_view show, and tapping
            // it dismisses through onClick.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置全屏宽高
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        View view = inflater.inflate(R.layout.fragment_comment_reply, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10996, new Class[]{View.class, Bundle.class}, Void.TYPE);
        if (proxy.isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        commentEditText = view.findViewById(R.id.comment_et);
        // Focus goes to the input at once; onPause later hides the keyboard again.
        commentEditText.requestFocus(); //让输入框获得焦点
        // Example: a replied customer name of "abc" gives the hint "回复abc:"; an empty or absent
        // name keeps the layout's own hint.
        if (comment != null && !TextUtils.isEmpty(comment.getRepliedCustName())) { //回复谁的评论
            commentEditText.setHint("回复" + comment.getRepliedCustName() + ":");
        }
        commentEditText.addTextChangedListener(new ReplyInputTextWatcher(this));
        // Both clicks go through onClick, which tells them apart by view id.
        view.findViewById(R.id.shadow_view).setOnClickListener(this);
        view.findViewById(R.id.submit_tv).setOnClickListener(this);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10997, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, including when it is removed after
        // dismiss.
        StringUtils.hideKeyboard(getActivity()); //收起软键盘
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path calls onClickEventExit and trackViewOnClick, keeping the enter and exit
        // calls paired even when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10998, new Class[]{View.class}, Void.TYPE).isSupported) {

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.shadow_view:
                dismiss();
                break;
            case R.id.submit_tv:
                // type decides which request receives the reply; values other than 0 and 1 leave
                // the click without effect.
                switch (type) {
                    case 0:
                        onSubmitTweetReply(); //提交
                        break;
                    case 1:
                        onSubmitCommentReply();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onSubmitCommentReply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10999, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        // The text is trimmed, so "  hi  " is sent as "hi" and whitespace-only input counts as
        // empty.
        String replyContent = commentEditText.getText().toString().trim();

        // A missing comment returns silently, before the empty-text toast; the type 0 path checks
        // these two in the opposite order.
        if (comment == null) {
            return;
        }
        if (TextUtils.isEmpty(replyContent)) {
            ToastManager.getInstance(getContext()).show("不可以发送空评论哦～");
            return;
        }
        // All ids come from the comment passed to newInstance; only the reply text comes from the
        // input box.
        ReplyRequest request = new ReplyRequest(getContext());
        request.setCommentId(comment.getCommentId());
        request.setMainProductId(comment.getMainProductId());
        request.setProductCategory(comment.getProductCategory());
        request.setProductId(comment.getProductId());
        request.setReplyContent(replyContent);
        request.setRepliedCustId(comment.getRepliedCustId());
        request.setToReplyId(comment.getToReplyId());
        request.setToTopReplyId(comment.getToTopReplyId());
        // Loading and toasts from the request are turned off because handleReplyResponse shows its
        // own messages.
        request.setShowLoading(false);
        request.setShowToast(false);
        // The callback captures the request and the trimmed text so handleReplyResponse can check
        // the response and forward that same text.
        request.asyncJsonRequest(() -> handleReplyResponse(request, replyContent));
    }

    /**
     * type为0时提交回复
     */
    private void onSubmitTweetReply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11000, new Class[0], Void.TYPE).isSupported) {

            return;
        }
        // Whitespace-only input, such as three spaces, trims to an empty string and shows the
        // empty-comment toast.
        String replyContent = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(replyContent)) {
            ToastManager.getInstance(getContext()).show("不可以发送空评论哦～");
            return;
        }
        if (comment == null) {
            return;
        }
        sendTweetReply(replyContent);
    }

    private void sendTweetReply(String replyContent) {
        if (PatchProxy.proxy(new Object[]{replyContent}, this, changeQuickRedirect, false, 11001, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checked again here because this method writes into the comment itself.
        if (comment == null) {
            return;
        }
        // The reply text is stored on the shared comment object, which ReplyCommentRequest then
        // receives whole; the object keeps this text after the call.
        comment.setReplyContent(replyContent);
        ReplyCommentRequest request = new ReplyCommentRequest(getContext(), comment);
        request.setRequestPost(true);
        request.setShowToast(false);
        // Result handling goes to ReplyCallback together with this fragment, the request and the
        // text.
        request.requestAsync(new ReplyCallback(this, request, replyContent));
    }

    private void handleReplyResponse(ReplyRequest request, String replyContent) {
        if (PatchProxy.proxy(new Object[]{request, replyContent}, this, changeQuickRedirect, false, 11003, new Class[]{ReplyRequest.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skips all UI work when the host activity is finishing, since the response can arrive
        // after the user has left.
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        // On success the listener sees the text first, then the toast shows and the dialog closes;
        // on failure the dialog stays open with the request's error message so the user can send
        // again.
        if (request.checkResponse()) {
            if (replyListener != null) {
                replyListener.replySuccess(replyContent);
            }
            ToastManager.getInstance(getContext()).show("回复成功");
            dismiss();
        } else {
            ToastManager.getInstance(getContext()).show(request.getErrorMsg());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 11002, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {

            return;
        }
        // super.show commits a fragment transaction, which throws IllegalStateException if the
        // host's state is already saved; any exception here is swallowed and the dialog just does
        // not appear.
        try {
            super.show(manager, tag);
        } catch (Exception ignored) {

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.comment.dialog.CommentDetailReplyFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
