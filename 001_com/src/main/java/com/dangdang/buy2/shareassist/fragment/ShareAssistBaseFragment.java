package com.dangdang.buy2.shareassist.fragment;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @desc 分享助力对话框公共Fragment
 */
@NBSInstrumented
public abstract class ShareAssistBaseFragment extends DialogFragment {
    /**
     * Robust patch hook read by PatchProxy; when a patch for one of these methods is loaded, the
     * patched code runs and the body below is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in both onAttach overloads and null before attach; read by onCreateView for the screen
     * height and by subclasses.
     */
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 22795, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The Activity overload also stores the context, so the field is filled whichever onAttach
     * callback the framework calls.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 22796, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        this.context = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 22797, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View proxyView = (View) proxyResult.result;
            // The patched view is returned, but the create-view trace is still ended first so the
            // NetworkBench begin and end calls stay paired.
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment");
            return proxyView;
        }
        View bodyView = null;
        int layoutId = getLayoutId();
        if (!StringUtils.isEmpty(String.valueOf(layoutId))) {
            bodyView = inflater.inflate(layoutId, container, false);
        }
        // getDialog is null when the fragment is added as an ordinary fragment instead of shown as
        // a dialog; then only the inflated body is returned and all window setup is skipped.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Outside touches and the back key are both disabled, so each subclass has to give the
            // user its own close control.
            setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                View decorView = dialogWindow.getDecorView();
                // Clearing the decor padding, together with the MATCH_PARENT width below, lets the
                // content reach the window edges.
                decorView.setPadding(0, 0, 0, 0);

                dialogWindow.setBackgroundDrawable(new ColorDrawable((Color.parseColor("#00000000"))));
                WindowManager.LayoutParams params = dialogWindow.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The height is the full screen height from StringUtils. A dimAmount of 0.4
                // darkens whatever lies behind the transparent window by 40 percent.
                params.height = StringUtils.getScreenHeight(context);
                params.dimAmount = 0.4f;
                dialogWindow.setAttributes(params);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment");
        return bodyView;
    }

    /**
     * Layout resource that onCreateView inflates as the dialog body.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the framework's create work falls inside the
        // NetworkBench fragment trace.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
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
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.shareassist.fragment.ShareAssistBaseFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses call super.onViewCreated, and this is where their view-created event reaches
        // Sensors Data.
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
