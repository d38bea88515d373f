/*
 * Collects a top-level comment or a reply in a bottom-anchored dialog with the keyboard, sends it,
 * and reports the outcome through EventBus. newInstance packs the optional reply target, prefilled
 * text, author id and colour scheme into arguments, and onCreate unpacks them. onCreateView sets
 * up the window, and initView wires the views, the reply hint and the colours chosen by showType.
 * The commit button validates the text and sends a WriteCommentRequest; its callback,
 * handleCommitResponse, posts a success event and dismisses. The committed flag links that path to
 * onStop: when the dialog stops without a successful post, the unsent text is posted as an event
 * or stored on the reply model.
 */
package com.dangdang.buy2.author.dialog;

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
 * 作者评论输入框
 */
@NBSInstrumented
public class AuthorInputDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Patch hook for every guarded method. When a patch registered here handles a call, its result
     * is returned and the method's own body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set in onAttach and null before that. isActivityUnavailable treats null as unavailable, and
     * the toasts and the request are built with this context.
     */
    private Context context;
    protected View rootView;
    EditText commentEdit;
    TextView commitButton;
    private AuthorComment authorCommitModel;
    private String commentContent;
    /**
     * Becomes true only after a successful post. onStop reads it to decide whether the typed text
     * still has to be handed back.
     */
    boolean committed = false; //本次评论框是否已经提交了评论
    private String authorId;
    private LinearLayout bottomLayout;
    private RelativeLayout bottomContainer;
    /**
     * Any value other than 2 or 3 keeps the default colours below.
     */
    private int showType;//1:正常类型,2:撒花类型,3:垂电类型
    /**
     * Default scheme as hex strings for Color.parseColor. initBackgroundColor overwrites them for
     * showType 2 or 3 before resetBackgroundColor applies them.
     */
    private String backgroundColor = "#FFFFFF";
    @DrawableRes
    private int commitBackgroundRes = R.drawable.author_commit_comment_bg;
    private String textColor = "#333333";
    private String hintColor = "#BCBCBC";
    private String commitTextColor = "#C68D5F";

    public static AuthorInputDialog newInstance(@Nullable AuthorComment authorCommitModel, @NonNull String commentContent, String authorId, int showType) {
        // showType is boxed only for the patch lookup; the bundle stores the plain int.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authorCommitModel, commentContent, authorId, new Integer(showType)}, null, quickRedirect, true, 7923, new Class[]{AuthorComment.class, String.class, String.class, Integer.TYPE}, AuthorInputDialog.class);
        if (result.isSupported) {
            return (AuthorInputDialog) result.result;
        }
        Bundle bundle = new Bundle();
        // A null target is left out of the bundle. getSerializable in onCreate then returns null,
        // and the dialog sends a top-level comment instead of a reply.
        if (authorCommitModel != null) {
            bundle.putSerializable("authorCommitModel", authorCommitModel);
        }
        bundle.putString("authorId", authorId);
        bundle.putString("commentContent", commentContent);
        bundle.putInt("showType", showType);
        AuthorInputDialog commentInputDialog = new AuthorInputDialog();
        commentInputDialog.setArguments(bundle);
        return commentInputDialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 7924, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 7925, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Each setStyle call replaces both style and theme, so the values from the later call are
        // the ones in effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        // A fragment recreated from state saved by onSaveInstanceState sees showsDialog false here
        // and dismisses itself instead of reappearing.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        Bundle bundle = getArguments();
        if (null != bundle) {
            authorCommitModel = (AuthorComment) bundle.getSerializable("authorCommitModel");
            commentContent = bundle.getString("commentContent");
            authorId = bundle.getString("authorId");
            showType = bundle.getInt("showType");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, quickRedirect, false, 7926, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // showsDialog is cleared before the superclass saves it, so the saved state carries false;
        // onCreate of a recreated instance reads that and dismisses.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 7927, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog");
            return view;
        }
        // Sets up the window before inflation: no title, dismissal on outside touches, resizing
        // when the keyboard opens, a fully transparent background, and full-screen size anchored
        // to the bottom.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
            DisplayMetrics dm;
            if (null != getActivity()) {
                dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
        }
        // The view is inflated into container. rootView must be set here because initView and
        // hideKeyboard read it.
        rootView = inflater.inflate(R.layout.author_input_dialog, container);
        initView();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog");
        return rootView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commentEdit = (EditText) rootView.findViewById(R.id.comment_et);
        commitButton = (TextView) rootView.findViewById(R.id.tv_cimmit);
        bottomLayout = (LinearLayout) rootView.findViewById(R.id.ll_bottom);
        bottomContainer = (RelativeLayout) rootView.findViewById(R.id.rl_bottom);
        rootView.findViewById(R.id.v_top).setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // Reply hint. A name longer than 16 characters is cut to its first 16 followed by "...:";
        // for example, a 20-character name shows characters 0 to 15 and then the dots.
        if (authorCommitModel != null) {
            if (authorCommitModel.getObserverName().length() > 16) {
                commentEdit.setHint("回复" + authorCommitModel.getObserverName().substring(0, 16) + "" + "...:");
            } else {
                commentEdit.setHint("回复" + authorCommitModel.getObserverName() + ":");
            }

        }
        if (!TextUtils.isEmpty(commentContent)) {
            commentEdit.setText(commentContent);

        }
        // Focuses the input so typing can begin at once. It then registers a keyboard listener on
        // the host activity, built with this dialog.
        commentEdit.requestFocus();
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        KeyboardWatcher.setKeyboardListener(getActivity(), new AuthorInputKeyboardListener(this));
        initBackgroundColor();
    }

    private void initBackgroundColor() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Types 2 and 3 each replace the whole scheme: background, commit drawable, button text
        // colour, hint and input colours. Both give white input text and a hint of #99FFFFFF,
        // where alpha 0x99 is 153 of 255, about 60 % white.
        switch (showType) {
            case 1:
                break;
            case 2:
                backgroundColor = "#c8433c";
                commitBackgroundRes = R.drawable.author_commit_celebrate_bg;
                hintColor = "#99FFFFFF";
                commitTextColor = "#FFE392";
                textColor = "#FFFFFF";
                break;
            case 3:
                backgroundColor = "#3B312B";
                commitBackgroundRes = R.drawable.author_commit_condole_bg;
                hintColor = "#99FFFFFF";
                commitTextColor = "#D09E76";
                textColor = "#FFFFFF";
                break;
            default:
                break;
        }
        // Called for type 1 and unknown types too, so the default colours are still applied to the
        // views.
        resetBackgroundColor();
    }

    private void resetBackgroundColor() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bottomContainer.setBackgroundColor(Color.parseColor(backgroundColor));
        commitButton.setTextColor(Color.parseColor(commitTextColor));
        bottomLayout.setBackgroundResource(commitBackgroundRes);
        commentEdit.setHintTextColor(Color.parseColor(hintColor));
        commentEdit.setTextColor(Color.parseColor(textColor));
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 7931, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int i = v.getId();
        // Commit path. Empty text shows a toast and stops. Text longer than 300 characters stops
        // with no request and no toast. Otherwise the request is sent, unless the host activity is
        // gone.
        if (i == R.id.tv_cimmit) {
            if (commentEdit == null || commentEdit.getText().length() == 0) {
                ToastManager.getInstance(context).show("不可以发表空评论哦");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (commentEdit != null && commentEdit.getText().toString().length() > 300) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7932, new Class[0], Void.TYPE).isSupported && !isActivityUnavailable()) {
                // A top-level comment sends 1 with an empty id; a reply sends 0 with the target's
                // observer id.
                final WriteCommentRequest request = new WriteCommentRequest(context, authorId, commentEdit.getText().toString(), null == authorCommitModel ? 1 : 0, null == authorCommitModel ? "" : authorCommitModel.getObserverId());
                // Shows a loading indicator but suppresses the request's own toast, because
                // handleCommitResponse shows its own message.
                request.setShowLoading(true);
                request.setShowToast(false);
                request.setRequestPost(true);
                // The callback hands this same request to handleCommitResponse so it can read the
                // response.
                request.asyncJsonRequest(() -> handleCommitResponse(request));
            }
        } else if (i == R.id.v_top) {
            hideKeyboard();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void handleCommitResponse(WriteCommentRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 7936, new Class[]{WriteCommentRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response can arrive after the host activity has finished. In that case nothing is
        // touched.
        if (isActivityUnavailable()) return;
        // On success, a type 4 event carries the posted text, and committed is set before
        // dismissal so onStop does not hand the text back. A reply's stored sign is also cleared
        // to an empty string.
        if (request.checkResponse()) {
            AuthorEvent animEvent = new AuthorEvent();
            animEvent.setType(4);
            animEvent.setContent(commentEdit.getText().toString());
            EventBus.getDefault().post(animEvent);
            committed = true;
            hideKeyboard();
            if (authorCommitModel != null) {
                authorCommitModel.setReplySign("");
            }
            dismissAllowingStateLoss();
        }
        // A toast follows whether or not the post succeeded. It shows the comment result when that
        // is non-empty and the request's error message otherwise.
        if (TextUtils.isEmpty(request.getCommentResult()))
            ToastManager.getInstance(context).show(request.getErrorMsg());
        else {
            ToastManager.getInstance(context).show(request.getCommentResult());
        }
    }

    private void hideKeyboard() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the keyboard for rootView's window. It does nothing when the fragment has no
        // context or the input method service is missing.
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm == null) return;
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Runs on every stop until a post succeeds, including when the host goes to the
        // background. Without a reply target, the current text goes out in a type 3 event. With
        // one, the text is saved on the model through setReplySign, which a later successful post
        // resets.
        if (!committed) {
            if (null == authorCommitModel) {
                AuthorEvent animEvent = new AuthorEvent();
                animEvent.setType(3);
                animEvent.setContent(commentEdit.getText().toString());
                EventBus.getDefault().post(animEvent);
            } else {
                authorCommitModel.setReplySign(commentEdit.getText().toString());
            }
        }
    }

    private boolean isActivityUnavailable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 7935, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Unavailable when never attached, when detached from its activity, or when the activity
        // is finishing. The same check guards both sending and response handling.
        if (context == null) {
            return true;
        }
        if (getActivity() == null) {
            return true;
        }
        return getActivity().isFinishing();
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        // This and the following lifecycle overrides only forward to the superclass and report the
        // event to the analytics and performance agents.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause is reported before the superclass runs, together with whether the fragment is
        // currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // The start is reported on both sides of super.onStart so the agent can time it.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.author.dialog.AuthorInputDialog");
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
