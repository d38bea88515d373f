/*
 * Shows a comment input dialog whose window fills the screen and sits at the bottom, and posts the
 * typed text as a comment on one detail item. newInstance stores the two ids as arguments,
 * onCreate reads them back, and onCreateView sets up the window, inflates the layout and wires the
 * text field, character counter and two click targets. Unsent text is kept between openings in the
 * shared static SquareState.keyword: it is saved when the top area closes the dialog and cleared
 * after a successful post. After a successful post the registered IRichDetailViewNotify is asked
 * to reload comments. Lifecycle and click methods also report to tracing and analytics hooks.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.business.feed.SquareState;
import com.dangdang.discovery.biz.richdiscovery.request.AddCommentRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichDetailViewNotify;
import com.dangdang.request.ApiRequest2;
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

import java.lang.ref.WeakReference;

@NBSInstrumented
public class RichInputCommentDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Redirect handle passed to every PatchProxy.proxy call in this class, including those in the
     * anonymous callbacks. When a call reports isSupported, the method returns at once, with the
     * proxy's result where it has a return value, and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;

    Context context;
    private View vTop;
    protected View mView;
    TextView tvDetailCommentCount;
    private EditText etDialogComment;
    private TextView tvSubmitComment;
    /**
     * Held weakly so this dialog does not keep the listener alive; it stays null until
     * setmViewNotifyWeakReference is called.
     */
    WeakReference<IRichDetailViewNotify> mViewNotifyWeakReference;
    /**
     * Both come from the fragment arguments in onCreate and stay null if no arguments were set.
     */
    private String detailId, originalObserverId;
    private Activity activity;
    /**
     * Kept in a field so the response callback can read the error code of the request it belongs
     * to; each tap on submit replaces it with a new request.
     */
    AddCommentRequest richDetailSubmitCommentOperate;

    public static RichInputCommentDialogFragment newInstance(String detailId, String originalObserverId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{detailId, originalObserverId}, null, changeQuickRedirect, true, 31881, new Class[]{String.class, String.class}, RichInputCommentDialogFragment.class);
        if (result.isSupported) {
            return (RichInputCommentDialogFragment) result.result;
        } else {
            // The keys must match the ones onCreate reads. getString can read them back because
            // the stored values are Strings, even though they are put with putSerializable.
            Bundle args = new Bundle();
            args.putSerializable("detailId", detailId);
            args.putSerializable("originalObserverId", originalObserverId);
            RichInputCommentDialogFragment fragment = new RichInputCommentDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31882, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The saved context is used to build the request and show toasts, and a null context makes
        // checkActivity report the screen as unusable.
        this.context = context;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31883, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The second setStyle call replaces the first, so the dialog runs with no frame and the
        // Holo Light theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);  //修改风格
        // onSaveInstanceState turns showsDialog off before saving, so a fragment recreated from
        // saved state arrives here with it false and closes itself instead of showing an empty
        // dialog again.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        // With no arguments both ids stay null and are still passed to the request on submit.
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            detailId = mArgs.getString("detailId");
            originalObserverId = mArgs.getString("originalObserverId");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 31884, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // This must come before super so the false value is what DialogFragment writes into the
        // saved state.
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31885, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment");
            return view;
        } else {
            // The title bar has to be removed before the content is set, so this runs before the
            // layout is inflated.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            // With adjust-resize the window shrinks when the keyboard opens, which keeps the input
            // row above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(0));
            DisplayMetrics dd = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dd);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Gravity is bottom but the size is match-parent on both axes, so the window covers
            // the screen and the layout decides where the input appears; the transparent
            // background keeps the area outside the layout see-through.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            mView = inflater.inflate(R.layout.rich_dialog_comment, container);
            initView();
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment");
            return mView;
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvDetailCommentCount = (TextView) mView.findViewById(R.id.tv_comment_count);
        etDialogComment = (EditText) mView.findViewById(R.id.et_dialog_comment);
        tvSubmitComment = (TextView) mView.findViewById(R.id.tv_submit_comment);
        vTop = mView.findViewById(R.id.v_top);

        // Tapping the top view or the submit text both go to onClick, which tells them apart by
        // view id.
        vTop.setOnClickListener(this);
        tvSubmitComment.setOnClickListener(this);

        // Focus is requested on the field as soon as the view is built, so it is the active input
        // when the dialog appears.
        etDialogComment.requestFocus();
        etDialogComment.setFocusable(true);
        etDialogComment.setFocusableInTouchMode(true);
        // restore the comment text that was left unsent last time
        etDialogComment.setText(SquareState.keyword);

        etDialogComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, start, before, count}, this, changeQuickRedirect, false, 31890, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The counter shows the current length out of 140; for example, typing "hello"
                // shows "5/140". It changes only through this watcher.
                tvDetailCommentCount.setText(String.valueOf(s.length()) + "/140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31887, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Closing through the top area saves the current text into SquareState.keyword, so the
        // next dialog opens with it.
        if (id == R.id.v_top) {
            dismiss();
            SquareState.keyword = etDialogComment.getText().toString();
        } else if (id == R.id.tv_submit_comment) {
            // checkActivity returns true when context or activity is missing or finishing. In that
            // case no request is sent, and the exit hooks still run before returning.
            if (checkActivity()) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            richDetailSubmitCommentOperate = new AddCommentRequest(context, etDialogComment.getText().toString(), detailId, originalObserverId);
            // Loading and toast display by the request are turned off; this class shows its own
            // result toasts in the callback.
            richDetailSubmitCommentOperate.setShowLoading(false);
            richDetailSubmitCommentOperate.setShowToast(false);
            richDetailSubmitCommentOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                @Override
                public void callBack() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31891, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The response arrives later, so the activity is checked again before touching
                    // the dialog or showing toasts.
                    if (checkActivity())
                        return;
                    // An error code of 0 means success: the saved draft is cleared, the listener
                    // reloads comments, the dialog closes and a success toast appears. Any other
                    // code shows a failure toast and leaves the dialog open with the text still in
                    // it.
                    if (richDetailSubmitCommentOperate.getErrorCode() == 0) {
                        SquareState.keyword = "";
                        if (mViewNotifyWeakReference != null)
                            mViewNotifyWeakReference.get().reloadComment();
                        dismiss();
                        ToastManager.getInstance(context).showToast("评论成功");
                    } else
                        ToastManager.getInstance(context).showToast("评论失败，请稍后重试");
                }
            });
        }
        // Every path out of onClick calls these two hooks, to match the enter call at the top.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setmViewNotifyWeakReference(IRichDetailViewNotify activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 31888, new Class[]{IRichDetailViewNotify.class}, Void.TYPE).isSupported) {
            return;
        }
        // The given listener is wrapped again on each call, and the latest one replaces any
        // earlier one.
        mViewNotifyWeakReference = new WeakReference<>(activity);
    }

    /**
     * Returns true when the dialog cannot safely act on its host: when there is no saved context,
     * no activity, or the activity is finishing. Otherwise it returns false.
     */
    final boolean checkActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31889, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (context == null) return true;
        if (getActivity() == null) return true;
        if (getActivity().isFinishing()) return true;
        return false;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The super call comes first, then the analytics helper records the visibility change.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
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

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The resume tracing calls come before and after super, so the super call is what gets
        // timed.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        // The pause is reported together with whether the fragment is still visible, before super
        // runs.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        // The start tracing calls come before and after super, in the same way as in onResume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.dialog.RichInputCommentDialogFragment");
    }
}
