/*
 * Dialog fragment that hosts a rotate-image captcha. newInstance stores the captcha key and URL as
 * arguments and onCreate reads them back. onViewCreated hands them to a CatRotateImgCodeView,
 * wires the confirm and cancel buttons, and reloads the view. Before inflating, onCreateView
 * styles the dialog window: not cancelable, transparent background, no decor padding, a fixed
 * width, wrap-content height and a dimmed backdrop. The PairValidator given to setListener is only
 * stored here, in a package-visible field.
 */
package com.dangdang.verify.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.business.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.verify.callback.PairValidator;
import com.dangdang.verify.view.CatRotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/****
 * @Description 旋转图的提交确认
 ***/
@NBSInstrumented
public class CatRotateImageDialogFragment extends DialogFragment {
    /**
     * Static patch hook consulted at the start of the patched methods; the static newInstance
     * passes it with a null target and the static flag set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is null until setListener runs; this class never calls it.
     */
    PairValidator listener;
    private String captchaKey;
    private String captchaUrl;

    /**
     * Set in onAttach and used in onCreateView for the width. Attach comes before view creation in
     * the fragment lifecycle, so it is set by then.
     */
    private Context context;


    public static CatRotateImageDialogFragment newInstance(String captchaKey,
                                                           String captchaUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{captchaKey, captchaUrl}, null, changeQuickRedirect, true, 39378, new Class[]{String.class, String.class}, CatRotateImageDialogFragment.class);
        if (result.isSupported) {
            return (CatRotateImageDialogFragment) result.result;
        }
        // The values travel as arguments rather than constructor fields, so they survive the
        // fragment manager recreating the fragment through the no-argument constructor.
        CatRotateImageDialogFragment fragment = new CatRotateImageDialogFragment();
        Bundle args = new Bundle();
        args.putString("captchaKey", captchaKey);
        args.putString("captchaUrl", captchaUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39379, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, as when the fragment is created without newInstance, both captcha
        // fields stay null and are passed to the code view as they are.
        if (args != null) {
            captchaKey = args.getString("captchaKey");
            captchaUrl = args.getString("captchaUrl");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 39380, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39381, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment");
            return resultView;
        }
        // The dialog exists when the fragment is shown as a dialog; when it is used as a plain
        // fragment, the window styling is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 设置点击外部不可取消
            dialog.setCanceledOnTouchOutside(false);
            // setCancelable(false) also blocks the back key, which setCanceledOnTouchOutside alone
            // does not, so the dialog can only be closed programmatically.
            setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // Removing the decor padding and using a fully transparent background drops the
                // default dialog frame, so only the layout's own drawing shows.
                decorView.setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams params = window.getAttributes();
                // The width comes from 307 passed through StringUtils.dpToPx with the attached
                // context, while the height follows the content.
                params.width = StringUtils.dpToPx(context, 307);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                //设置背景灰度
                params.dimAmount = 0.4f;
                window.setAttributes(params);
            }
        }

        // The inflated root is returned unattached. With a non-null container, the fragment
        // manager adds it to that container itself.
        View view = inflater.inflate(R.layout.cat_dialog_rotate_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39382, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        CatRotateImgCodeView codeView = (CatRotateImgCodeView) view.findViewById(R.id.cat_rotate_code);
        // The key and URL are set first, and reload() is called only after both buttons have been
        // wired.
        codeView.setCaptchaData(captchaKey, captchaUrl);
        TextView confirmButton = (TextView) view.findViewById(R.id.code_button);
        // The confirm listener receives both this fragment and the code view; the cancel listener
        // receives only the fragment.
        confirmButton.setOnClickListener(new CatRotateConfirmListener(this, codeView));

        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new CatRotateDismissListener(this));
        codeView.reload();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public final void setListener(PairValidator listener) {
        this.listener = listener;
    }

    /**
     * This override and the ones below only wrap the super call with tracing or analytics calls,
     * and each must keep calling super.
     */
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.verify.fragment.CatRotateImageDialogFragment");
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
