/*
 * Base dialog fragment that covers the whole screen with a transparent window that has no title.
 * onCreate picks a theme by API level and dismisses at once when the fragment is not shown as a
 * dialog. onCreateView sizes the dialog window to fill the screen, colours the status bar from
 * statusBarColor(), clears the background, inflates getLayoutID() into mView and calls init().
 * show swallows exceptions from the fragment manager, and onDestroyView turns showsDialog off
 * before the view is torn down. Attach, create, view creation, show and destroy-view first go
 * through PatchProxy, which can take over and skip the body; the lifecycle callbacks add NBS and
 * Sensors Data tracking.
 */
package com.dangdang.buy2.base;

import com.dangdang.business.util.StatusBarUtils2;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.lib.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 文件描述：全屏透明dialog
 */
@NBSInstrumented
public abstract class BaseFullScreenDialogFragment extends DialogFragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * Stays null when getDialog() is null in onCreateView, and init() still runs in that case.
     */
    protected View mView;
    /**
     * Set in onAttach and used in onCreateView to look up the transparent drawable, so onAttach
     * must run before the view is created.
     */
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8215, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the redirect check, so each of the three return paths closes it
        // with fragmentOnCreateEnd.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8216, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // On Lollipop and later the dialog uses no title with the library style; on older versions
        // it uses no frame with Holo Light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseFullScreenDialogFragment);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        }
        // When showsDialog is false, the fragment dismisses itself right after setting its style
        // and skips any further setup.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8217, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);


        if (proxyResult.isSupported) {
            View result = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment");
            return result;
        }
        if (getDialog() != null) {
            // 1 is Window.FEATURE_NO_TITLE, requested before the layout is inflated into the
            // dialog.
            getDialog().requestWindowFeature(1);
            // The container is passed as root with attachToRoot implied true. With a non-null
            // container, inflate adds the layout to it and returns the container itself, so mView
            // would be the container. For a shown dialog the container is normally null, so mView
            // is the layout root.
            mView = inflater.inflate(getLayoutID(), container);
            // Touching outside the dialog's content cancels it.
            getDialog().setCanceledOnTouchOutside(true);
            Window window = getDialog().getWindow();
            // The window fills the screen in both directions; the same size is written again
            // through the attributes below.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The colour comes from the overridable statusBarColor(), which is white by default.
            StatusBarUtils2.setStatusBarColor(getDialog().getWindow(), statusBarColor());
            if (getDialog().getWindow() != null) {
                // The transparent window background lets only the inflated layout paint; the
                // lookup needs mContext.
                window.setBackgroundDrawable(ContextCompat.getDrawable(mContext, android.R.color.transparent));
            }
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            }
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // FLAG_DIM_BEHIND is set but the dim amount is 0, so the activity behind is not
            // darkened.
            wl.dimAmount = 0.0f;
            wl.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wl);
        }
        // Runs even when there was no dialog, in which case mView is still null here.
        init();
        View v = mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment");
        return v;
    }

    public abstract void init();


    /**
     * Layout resource that onCreateView inflates into mView.
     */
    public abstract int getLayoutID();

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeQuickRedirect, false, 8218, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // When show fails, the caller gets no exception and no return value that would reveal the
        // failure.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            //显示失败时忽略异常
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before super.onDestroyView, so the framework's teardown runs with showsDialog
        // false, and the getShowsDialog check in onCreate would take the dismiss path for this
        // instance.
        this.setShowsDialog(false);
        super.onDestroyView();
    }

    /**
     * Passed to StatusBarUtils2.setStatusBarColor for the dialog window. Override this to change the
     * default white.
     */
    public int statusBarColor() {
        return Color.WHITE;
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        // The pause is recorded before super.onPause runs, using the visibility at that moment.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.base.BaseFullScreenDialogFragment");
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
     * Static redirect shared by all instances and consulted by each PatchProxy.proxy call in this
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
