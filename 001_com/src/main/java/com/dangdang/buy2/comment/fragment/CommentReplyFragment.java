/*
 * Shows a bottom dialog with a text box for replying to a comment, then sends the reply to one of
 * two backends. newInstance stores the CommentItemModel in the arguments, onCreate reads it back,
 * and onViewCreated wires the shadow area and the submit button to onClick. Submitting trims the
 * text, rejects empty input and picks the book/product request or the discovery request by the
 * comment's type. The matching callback class then reports the outcome through replyListener and
 * dismisses the dialog, so a caller must call setReplyListener before the reply completes to hear
 * of it.
 */
package com.dangdang.buy2.comment.fragment;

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
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.comment.model.CommentItemModel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.AddCommentRequest;
import com.dangdang.model.RequestBookComment;
import com.dangdang.request.ReplyCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * NBS tracing calls wrap lifecycle and click methods; on the early-return paths of onCreate,
 * onCreateView and onClick the matching end marker is also called, so each begin stays paired.
 */
@NBSInstrumented
public class CommentReplyFragment extends DialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private CommentItemModel commentDetails;
    private EditText commentEditText;

    /**
     * Package-private so CommentReplyCallback and DiscoveryReplyCallback can read it; when it is
     * null, replies finish without notifying anyone.
     */
    ReplySuccessListener replyListener;

    public CommentReplyFragment() {
    }

    /**
     * Puts the comment under "comment_details" in the arguments bundle, which the framework
     * restores when the fragment is recreated, so onCreate can read it back after a restore.
     */
    public static CommentReplyFragment newInstance(CommentItemModel item) {
        // When a Robust hot patch claims this method, isSupported is true and the patch's result
        // is returned instead; most methods here begin with the same check.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 9454, new Class[]{CommentItemModel.class}, CommentReplyFragment.class);
        if (result.isSupported)
            return (CommentReplyFragment) result.result;
        else {
            CommentReplyFragment fragment = new CommentReplyFragment();

            Bundle args = new Bundle();
            args.putSerializable("comment_details", item);
            fragment.setArguments(args);

            return fragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9455, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        Bundle arguments = getArguments();
        // Arguments are missing only if the fragment was built without newInstance; commentDetails
        // then stays null and commitReply does nothing.
        if (arguments != null) {
            commentDetails = (CommentItemModel) arguments.getSerializable("comment_details");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 9456, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View fragmentView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment");
            return fragmentView;
        }


        // requestWindowFeature must come before the dialog's content is set, which happens after
        // this method returns the inflated view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside the window cancels the dialog; inside the full-size window, a click on
        // the shadow view closes it through onClick.
        getDialog().setCanceledOnTouchOutside(true);

        Window window = getDialog().getWindow();
        if (window != null) {
            // ADJUST_RESIZE shrinks the window when the keyboard opens, so content laid out at the
            // bottom can stay above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // With a transparent background and full-size bottom-aligned attributes below, any
            // area the layout leaves uncovered shows the activity underneath.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && getActivity().getWindowManager() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
        }

        View fragmentView = inflater.inflate(R.layout.fragment_comment_reply, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment");
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 9457, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // Kept for commitReply, which reads and trims its text when submit is clicked.
        commentEditText = (EditText) view.findViewById(R.id.comment_et);

        view.findViewById(R.id.shadow_view).setOnClickListener(this);
        view.findViewById(R.id.submit_tv).setOnClickListener(this);
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();

        // Hides the keyboard when the dialog leaves the foreground, so it does not stay open over
        // the activity after dismissal.
        CommonUtils.hideSoftInput(getActivity());
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9459, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.shadow_view:
                // 点击dialog外部空白区域关闭Dialog
                dismiss();
                break;
            case R.id.submit_tv:
                commitReply();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Validates the typed text and routes it by comment type. Example: "  nice  " trims to "nice"
     * and is sent; input of only spaces trims to "" and shows the empty-content toast. A comment
     * whose type passes neither check is dropped without any message.
     */
    private void commitReply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String comment = commentEditText.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            ToastManager.getInstance(getContext()).showText("请输入评论内容");
            return;
        }

        // Null when the fragment was built without arguments; no request is sent and no message is
        // shown.
        if (commentDetails == null) {
            return;
        }

        if (commentDetails.isTypeZeroOrOne()) {
            addBookShopReply(comment);
        } else if (commentDetails.isTypeTwoThreeOrFive()) {
            addDiscoveryReply(comment);
        }
    }

    //添加图书或商品回复
    private void addBookShopReply(final String comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 9461, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (commentDetails == null) {
            return;
        }

        // Copies identifiers from the comment into the request body field by field; score and
        // comment type are sent as decimal strings and anonymity as "1" or "0".
        RequestBookComment model = new RequestBookComment();
        model.setCustId(commentDetails.customerId);
        model.setOrderId(commentDetails.orderId);
        model.setProductId(commentDetails.text);
        model.setMainProductId(commentDetails.category);
        model.setProductCategory(commentDetails.link);
        model.setCommentId(commentDetails.headline);
        model.setShopId(commentDetails.shopId);
        model.setScore(String.valueOf(commentDetails.weight));
        model.setIsAnonymous(commentDetails.isAnonymous ? "1" : "0");
        model.setCommentType(String.valueOf(commentDetails.displayType));
        model.setReplyContent(comment);


        // Sent as POST with the request's own toast turned off, so CommentReplyCallback alone
        // picks the message; the callback gets this same request so it can read checkResponse and
        // getErrorMsg from it.
        final ReplyCommentRequest request = new ReplyCommentRequest(getContext(), model);
        request.setRequestPost(true);
        request.setShowToast(false);
        request.requestAsync(new CommentReplyCallback(this,request,comment));
    }

    //添加发现回复
    private void addDiscoveryReply(final String comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 9462, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (commentDetails == null) {
            return;
        }

        // The discovery reply is keyed by the comment's tagline and customer id; a loading
        // indicator is shown while it runs, and the built-in toast is off in favour of
        // DiscoveryReplyCallback's messages.
        final AddCommentRequest request = new AddCommentRequest(getContext(), comment, commentDetails.tagline, commentDetails.customerId);
        request.setShowLoading(true);
        request.setShowToast(false);
        request.asyncJsonRequest(new DiscoveryReplyCallback(this, request, comment));
    }

    /**
     * Replaces any earlier listener; passing null stops notification.
     */
    public final void setReplyListener(ReplySuccessListener listener) {
        this.replyListener = listener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 9463, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception from showing is swallowed, for example the IllegalStateException
        // FragmentManager throws after the host has saved its state; the dialog then simply does
        // not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            // 显示失败时忽略
        }

    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.comment.fragment.CommentReplyFragment");
    }

    /**
     * Receives the trimmed reply text after the server accepts a reply, just before the dialog is
     * dismissed.
     */
    public interface ReplySuccessListener {
        void onReplied(String content);
    }
}
