/*
 * Shows a reply input dialog for rich-content comments, anchored to the bottom of a full-size
 * window, and sends the typed text as a reply. The caller passes an InputReplyModel to setData,
 * which stores it in the fragment arguments. onCreate reads it back into model, and onResume
 * clears the field and names the reply target in the hint. A tap on the send view runs sendReply,
 * which posts the text through a BookCommentReplyOperate. If the response checks out, it notifies
 * the OnReplyListener, shows a toast and dismisses. A tap on the top view just dismisses the
 * dialog.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.InputReplyModel;
import com.dangdang.discovery.biz.richdiscovery.operate.BookCommentReplyOperate;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：富内容评论回复dialogFragment
 */
@NBSInstrumented
public class ReplyInputDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * ReplyModel 序列化参数
     */
    public static final String REPLY_MODEL = "reply_model";
    /**
     * Every method below first asks PatchProxy.proxy with this field; when the result reports
     * isSupported, the method returns at once and its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    private View rootView;
    private View viewTop;
    private EditText edReply;
    private TextView tvSend;
    /**
     * Optional callback, set through setReplyListener; it is null-checked before use and fires
     * only after a reply request succeeds.
     */
    OnReplyListener replyListener;

    /**
     * Filled only in onCreate from the arguments; while it is null, sendReply does nothing and
     * onResume leaves the layout's own hint.
     */
    private InputReplyModel model;

    // dialog入口函数，必须用此函数
    public void setData(InputReplyModel inputReplyModel) {
        // Must run before the fragment is created, since onCreate is the only place that reads the
        // model back.
        if (PatchProxy.proxy(new Object[]{inputReplyModel}, this, changeQuickRedirect, false, 32012, new Class[]{InputReplyModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Going through the arguments Bundle rather than a field lets the model be restored when
        // the system recreates the fragment, which is why InputReplyModel has to be Serializable.
        Bundle args = new Bundle();
        args.putSerializable(REPLY_MODEL, inputReplyModel);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The NBS and Sensors Data calls around each lifecycle method are paired begin/end hooks;
        // the early-return branches call the end hooks too, so each traced session is closed on
        // every path.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);

        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);

        // Without arguments (setData never called) model stays null and the dialog can be shown
        // but never sends.
        if (getArguments() != null) {
            model = (InputReplyModel) getArguments().getSerializable(REPLY_MODEL);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    public void setReplyListener(OnReplyListener listener) {
        this.replyListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32014, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
            return patchedView;
        }
        // The window is set up before the layout is inflated because requestWindowFeature must
        // happen before the dialog's content view is set.
        initWindow();
        rootView = inflater.inflate(R.layout.fragment_dialog_reply_input, container, false);
        edReply = rootView.findViewById(R.id.ed_reply);
        // Gives the input box a light-grey fill with 16dp corners, converted to pixels for the
        // current screen density.
        ShapeBuilder.create().setSolidColor(Color.parseColor("#f5f5f5"))
                .setCornerRadius((float) DensityUtils.dp2px(getContext(), 16))
                .applyTo(edReply);
        tvSend = rootView.findViewById(R.id.tv_send);
        viewTop = rootView.findViewById(R.id.view_top);
        // Focus goes to the input as soon as the view exists so typing can start without another
        // tap.
        edReply.requestFocus();
        // Both clickable views share this fragment as listener and are told apart by identity in
        // onClick.
        viewTop.setOnClickListener(this);
        tvSend.setOnClickListener(this);

        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
        return rootView;
    }

    private void initWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog's window cancels it, in addition to the explicit viewTop
        // handler.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the bottom input stays
        // above the keyboard.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A transparent window background plus MATCH_PARENT width and height let the layout cover
        // the whole screen, with its own views drawing the visible parts.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);//寻找实际宽高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32016, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                    "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        // 重置数据
        edReply.setText("");
        // Example: with toReplyName "Li", the hint reads "回复：Li"; a null or empty name keeps
        // whatever hint the layout defines.
        if (model != null && !TextUtils.isEmpty(model.toReplyName)) {
            edReply.setHint("回复：" + model.toReplyName);
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32017, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Clicks from any other view fall through both checks and only run the tracking hooks.
        if (v == tvSend) {
            sendReply();
        } else if (v == viewTop) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void sendReply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both guards return silently with no message to the user.
        if (model == null) {
            return;
        }
        String replyContent = edReply.getText().toString();
        // TextUtils.isEmpty only catches zero length, so whitespace-only text such as "  " is
        // still sent.
        if (TextUtils.isEmpty(replyContent)) {
            return;
        }
        final BookCommentReplyOperate operate = new BookCommentReplyOperate(getContext());
        // The operate shows its own loading indicator but no toast, because the callback below
        // shows the success or error toast itself.
        operate.setShowLoading(true);
        operate.setShowToast(false);
        operate.setReplyModel(model);
        operate.setReplyContent(replyContent);
        operate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32019, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The response can arrive after the fragment has been detached; without this check
                // the Toast calls would get a null context.
                if (getContext() == null) {
                    return;
                }
                if (operate.checkResponse()) {
                    // The listener is told before the dialog dismisses, so the caller can refresh
                    // its list while the dialog is still attached.
                    if (replyListener != null) {
                        replyListener.onReplyComplete();
                    }
                    Toast.makeText(getContext(), "回复成功", Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    // On failure the dialog stays open with the typed text intact, so the user can
                    // retry.
                    Toast.makeText(getContext(), operate.errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The remaining overrides keep the base behaviour and only add the analytics and tracing
        // hooks.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.discovery.biz.richdiscovery.fragment.ReplyInputDialogFragment");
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

    /**
     * Implemented by the host to react once a reply has been posted successfully.
     */
    public interface OnReplyListener {
        void onReplyComplete();
    }
}
