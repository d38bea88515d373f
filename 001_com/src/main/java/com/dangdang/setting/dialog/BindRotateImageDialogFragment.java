/*
 * Hosts a rotate-image captcha in a fixed-width dialog. newInstance puts the captcha key and image
 * URL into the arguments, onCreate copies them into fields, and onViewCreated hands them to the
 * BindRotateImgCodeView and starts loading. The submit and cancel buttons use separate listener
 * classes that reach back into codeView and callback, which is why those two fields are
 * package-private. A FormCallback set through setCallback receives the key and rotate code on
 * submit and an onFinish signal from refresh, and updateCaptcha swaps in a new captcha while the
 * dialog is open. Lifecycle methods also report to the NBS and Sensors analytics agents.
 */
package com.dangdang.setting.dialog;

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

import com.dangdang.utils.StringUtils;
import com.dangdang.setting.R;
import com.dangdang.setting.callback.FormCallback;
import com.dangdang.setting.widget.BindRotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BindRotateImageDialogFragment extends DialogFragment implements BindRotateImgCodeView.RefreshListener {

    public static ChangeQuickRedirect patchRedirect;
    private String captchaKey;
    private String captchaUrl;
    /**
     * Set in onViewCreated and null before that, which updateCaptcha checks for.
     */
    BindRotateImgCodeView codeView;
    /**
     * May stay null; submit then does nothing and refresh skips onFinish.
     */
    FormCallback callback;
    /**
     * Saved in onAttach so that onCreateView can convert the dialog width to pixels.
     */
    private Context context;

    /**
     * 实例化
     */
    public static BindRotateImageDialogFragment newInstance(String captchaKey, String captchaUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{captchaKey, captchaUrl}, null, patchRedirect, true, 38152, new Class[]{String.class, String.class}, BindRotateImageDialogFragment.class);
        if (result.isSupported) {
            return (BindRotateImageDialogFragment) result.result;
        }
        Bundle args = new Bundle();
        // Both values go into the arguments so that onCreate can restore them, including when the
        // fragment is recreated.
        args.putString("captchaKey", captchaKey);
        args.putString("captchaUrl", captchaUrl);
        BindRotateImageDialogFragment fragment = new BindRotateImageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // On the patched path the trace is still closed with fragmentOnCreateEnd, so each start
        // has a matching end.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 38153, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            captchaKey = args.getString("captchaKey");
            captchaUrl = args.getString("captchaUrl");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 38154, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The system calls onAttach before onCreateView, so this context is set by the time
        // dipToPx uses it.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 38155, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment");
            return patchedView;
        }
        Dialog dl = getDialog();
        // Window setup is skipped when no dialog exists. Otherwise back-key and outside-tap
        // cancellation are both turned off, which leaves the two buttons to close it.
        if (dl != null) {
            dl.setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window window = dl.getWindow();
            if (window != null) {
                // Zero decor padding and a fully transparent background (alpha 00) let the layout
                // draw edge to edge within the 307 dp width.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = StringUtils.dipToPx(context, 307);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Content behind the dialog is dimmed at 0.4, on a scale where 0 means no dimming
                // and 1 means fully dark.
                lp.dimAmount = 0.4f;
                window.setAttributes(lp);
            }
        }

        View view = inflater.inflate(R.layout.bind_dialog_rotate_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment");
        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 38156, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // 验证码控件
        codeView = (BindRotateImgCodeView) view.findViewById(R.id.cat_rotate_code);
        // The key and URL must be set before loadCaptcha at the end of this method, which runs
        // only after both buttons are wired.
        codeView.setCaptchaInfo(captchaKey, captchaUrl);
        // Registers this fragment so that the code view can reach refresh.
        codeView.setRefreshListener(this);

        TextView codeButton = (TextView) view.findViewById(R.id.code_button);
        codeButton.setOnClickListener(new CaptchaSubmitListener(this));
        TextView cancelButton = (TextView) view.findViewById(R.id.cancel_btn);
        cancelButton.setOnClickListener(new CaptchaCancelListener(this));
        codeView.loadCaptcha();
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public final void setCallback(FormCallback callback) {
        this.callback = callback;
    }


    public final void updateCaptcha(String captchaKey, String captchaUrl) {
        if (PatchProxy.proxy(new Object[]{captchaKey, captchaUrl}, this, patchRedirect, false, 38157, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The arguments are updated along with the fields so that a recreated fragment restores
        // the new captcha. If there are no arguments, the fields keep their old values while the
        // code view below still gets the new ones.
        Bundle args = getArguments();
        if (args != null) {
            args.putString("captchaKey", captchaKey);
            args.putString("captchaUrl", captchaUrl);
            this.captchaKey = captchaKey;
            this.captchaUrl = captchaUrl;
        }

        // Before onViewCreated there is no code view; the new values then reach it from the fields
        // when onViewCreated runs, provided the arguments existed.
        if (this.codeView != null) {
            this.codeView.setCaptchaInfo(captchaKey, captchaUrl);
            this.codeView.loadCaptcha();
        }
    }


    @Override
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the callback sees this event; the dialog itself stays open and keeps its current
        // captcha.
        if (this.callback != null) {
            this.callback.onFinish();
        }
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
        // The NBS resume begin and end calls bracket super.onResume, and pause reports the
        // fragment's class name and visibility.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.setting.dialog.BindRotateImageDialogFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
