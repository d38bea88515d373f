/*
 * Shows a dialog that asks the user to turn on app notifications, with a cancel button and a
 * button that opens this app's system settings page. newInstance builds it. onCreateView strips
 * the dialog window's title feature and background before inflating the layout, and onViewCreated
 * routes both buttons to onClick. Each button tap logs an event through AppLogger and then
 * dismisses with state loss allowed. Each method starts with a PatchProxy check: when it reports
 * isSupported, the returned result replaces the body, and the NBS and Sensors tracking hooks still
 * run so their begin and end calls stay paired.
 */
package com.dangdang.buy2.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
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
 * 应用通知弹窗.
 */
@NBSInstrumented
public class NotificationsGuideFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Redirect read by every PatchProxy.proxy call in this class; a method runs its own body only
     * when the proxy result is not supported.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Takes no arguments and sets no arguments Bundle, so a plain new instance is all the dialog
     * needs.
     */
    public static NotificationsGuideFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, patchRedirect, true, 13101, new Class[0], NotificationsGuideFragment.class);
        if (result.isSupported) {
            return (NotificationsGuideFragment) result.result;
        }
        return new NotificationsGuideFragment();
    }

    /**
     * The NBS trace start and fragmentOnCreateEnd bracket the body, and the early-return path also
     * calls the end hook so no trace is left open. When the fragment is not in dialog mode, it
     * dismisses itself right after creation instead of showing its layout inline; onDestroyView
     * clears that same flag.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 13102, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        if (!getShowsDialog()) {
            dismiss();
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Window setup runs here, before the layout is handed back, because a window feature has to be
     * requested before the dialog's content is set. getDialog() returns null when the fragment is
     * not shown as a dialog, and the setup is then skipped.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 13103, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View resultView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment");
            return resultView;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the inflated layout's own background shows
                // instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        View view = inflater.inflate(R.layout.notifications_guide_dialog_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment");
        return view;
    }

    /**
     * Binds both buttons to this fragment as click listener; onClick tells them apart by view id.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 13104, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.dialog_cancel_tv).setOnClickListener(this);
        view.findViewById(R.id.open_push_tv).setOnClickListener(this);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Turns dialog mode off before the base teardown runs; this is the flag onCreate reads through
     * getShowsDialog().
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13105, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setShowsDialog(false);
        super.onDestroyView();
    }

    /**
     * The NBS click enter and exit calls pair around the body on every path, including the early
     * return. Cancel logs one event id and dismisses. The open button logs another id, opens
     * settings, and then dismisses. Any other view only runs the tracking hooks.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13106, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.dialog_cancel_tv) {
            AppLogger.logEvent(getContext(), 1944, 6996, null, null, 0, "");
            // dismissAllowingStateLoss still works after the host has saved its state, where plain
            // dismiss() would throw.
            dismissAllowingStateLoss();
        } else if (viewId == R.id.open_push_tv) {
            // A second proxy check guards the settings launch. If that check is supported, or
            // there is no context or application context, nothing is launched, but the dialog is
            // still dismissed below.
            if (!(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13107, new Class[0], Void.TYPE).isSupported || getContext() == null || getContext().getApplicationContext() == null)) {
                AppLogger.logEvent(getContext(), 1944, 6995, null, null, 0, "");
                Intent localIntent = new Intent();
                // Launches the settings screen with the new-task flag set.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 9, the public app-details action takes a package: URI built from this
                // app's package name. Older releases get an explicit component in the settings
                // app, with the package name passed as an extra.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", getContext().getApplicationContext().getPackageName(), null));
                } else {
                    localIntent.setAction("android.intent.action.VIEW");
                    localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                    localIntent.putExtra("com.android.settings.ApplicationPkgName", getContext().getApplicationContext().getPackageName());
                }
                startActivity(localIntent);
            }
            dismissAllowingStateLoss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Forwards the hidden-state change to Sensors tracking after the base class has handled it.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Reports the pause to the NBS session, with whether the fragment is visible, before the base
     * pause runs.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    /**
     * NBS resume hooks bracket the super call, so the traced span covers only the platform's
     * resume work; the Sensors page event follows afterwards.
     */
    @Override
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    /**
     * NBS start hooks bracket the super call, so the traced span covers the platform's start work.
     */
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.NotificationsGuideFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
