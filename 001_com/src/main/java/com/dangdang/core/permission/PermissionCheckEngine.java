/*
 * Runs one runtime permission request inside a full-screen dialog fragment and reports the outcome
 * through a PermissionCallback. newInstance packs the permission names, request code and exit flag
 * into the arguments, and onCreate unpacks them and starts the request. onRequestPermissionsResult
 * then chooses, per request code, between onGranted, a settings dialog and a request dialog. The
 * dismiss listeners in this package hold the engine and read its package-private callback to
 * report denial when those dialogs close. onResume finishes the flow after a return from system
 * settings, driven by the static PermissionUtils.returnedFromSettings flag. The callback lives
 * only in a field and not in the arguments, so a fragment the system recreates has none, and each
 * call on it is null-checked.
 */
package com.dangdang.core.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dangdang.core.lib.R;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The lifecycle overrides at the end of this class only forward to super and report to the tracing
 * and analytics helpers.
 */
@NBSInstrumented
public class PermissionCheckEngine extends DialogFragment {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Package-private so the dismiss listeners can call onDenied on it; it may be null.
     */
    PermissionCallback callback;
    /**
     * When true, a denial seen in onResume finishes the host activity; the flag is also handed to
     * each PermissionUtils dialog.
     */
    private boolean exitPage;
    /**
     * Names requested in onCreate and checked again in onResume; null when the arguments carried
     * none.
     */
    private String[] permissionNames;

    /**
     * Returns this so the call can be chained between newInstance and show, as PermissionRequester
     * does.
     */
    public final PermissionCheckEngine setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public static PermissionCheckEngine newInstance(boolean exitPage, int permissionCode, String... permissionNames) {
        // When the patch redirect reports the call as supported, its result replaces the new
        // fragment; the same guard opens the other methods below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Byte.valueOf(exitPage ? (byte) 1 : (byte) 0), Integer.valueOf(permissionCode), permissionNames}, null, changeRedirect, true, 28613, new Class[]{Boolean.TYPE, Integer.TYPE, String[].class}, PermissionCheckEngine.class);
        if (proxy.isSupported) {
            return (PermissionCheckEngine) proxy.result;
        }
        // These three keys must match the ones onCreate reads. Values kept in the arguments
        // survive fragment recreation, unlike the callback.
        Bundle bundle = new Bundle();
        bundle.putStringArray("permission_name", permissionNames);
        bundle.putInt("permission_code", permissionCode);
        bundle.putBoolean("exit_page", exitPage);
        PermissionCheckEngine engine = new PermissionCheckEngine();
        engine.setArguments(bundle);
        return engine;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 28614, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The full-screen style is set in onCreate, which runs before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.permissionNames = bundle.getStringArray("permission_name");
            this.exitPage = bundle.getBoolean("exit_page", false);
            // Falls back to codeSix, the storage branch of onRequestPermissionsResult, when no
            // code was stored.
            int permissionCode = bundle.getInt("permission_code", PermissionUtils.codeSix);
            // A null or empty name list makes no request at all.
            if (this.permissionNames != null && this.permissionNames.length > 0) {
                PermissionUtils.requestPermissions2(this, permissionCode, this.permissionNames);
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, 28615, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View proxyView = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
            return proxyView;
        }
        View view = inflater.inflate(R.layout.permission_check_engine_layout, container);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 28616, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
            SensorsDataAutoTrackHelper.trackFragmentResume(this);
            return;
        }
        super.onResume();
        // The flag is static and shared. It is cleared before use, so only the first resume after
        // it is set runs this check.
        if (PermissionUtils.returnedFromSettings) {
            PermissionUtils.returnedFromSettings = false;
            // Permissions are checked again here because changes made in system settings produce
            // no permission-result callback.
            if (PermissionUtils.hasPermissions(this.permissionNames)) {
                if (this.callback != null) {
                    this.callback.onGranted();
                }
            } else {
                if (this.callback != null) {
                    this.callback.onDenied();
                }
                // The activity is finished only on denial, and only when exitPage was set.
                if (this.exitPage && getActivity() != null) {
                    getActivity().finish();
                }
            }
            // The dialog is dismissed whether the permissions were granted or denied.
            dismiss();
        }
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override // androidx.fragment.app.Fragment, androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, changeRedirect, false, 28617, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is only dismissed when the results are empty, the callback is null or the
        // fragment is detached. Request codes other than the three below are ignored too.
        if (grantResults != null && grantResults.length > 0 && this.callback != null && getActivity() != null) {
            // Each branch makes two passes. First, any denied permission for which
            // shouldShowRequestPermissionRationale is false opens the settings dialog; only after
            // that does any other denial open the request dialog. For example, results [GRANTED,
            // DENIED] with rationale false for the second name go to settings, while with
            // rationale true the user is asked again. When every result is granted, onGranted is
            // called and the dialog is dismissed.
            if (requestCode == PermissionUtils.codeSix) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                        // The engine stays shown here; the rationale listener dismisses it and
                        // reports onDenied when its onDismiss is called.
                        PermissionUtils.showSettingDialogWithListener(new StorageRationaleDismissListener(this), getActivity(), getResources().getString(R.string.permission_storage), this.exitPage);
                        return;
                    }
                }
                for (int result2 : grantResults) {
                    if (result2 != PackageManager.PERMISSION_GRANTED) {
                        // This fragment, the request code and the permissions go to the dialog
                        // with the listener, and the engine stays shown.
                        PermissionUtils.showRequestDialogWithListener(new StoragePermissionDismissListener(this), getActivity(), getResources().getString(R.string.permission_storage), this, this.exitPage, requestCode, permissions);
                        return;
                    }
                }
                if (this.callback != null) {
                    this.callback.onGranted();
                }
                // Reached only when every entry equals PERMISSION_GRANTED.
                dismiss();
            } else if (requestCode == PermissionUtils.codeThree) {
                for (int j = 0; j < grantResults.length; j++) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[j])) {
                        PermissionUtils.showSettingDialogWithListener(new CameraRationaleDismissListener(this), getActivity(), getResources().getString(R.string.permission_camera), this.exitPage);
                        return;
                    }
                }
                for (int result4 : grantResults) {
                    if (result4 != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.showRequestDialogWithListener(new CameraPermissionDismissListener(this), getActivity(), getResources().getString(R.string.permission_camera), this, this.exitPage, requestCode, permissions);
                        return;
                    }
                }
                if (this.callback != null) {
                    this.callback.onGranted();
                }
                dismiss();
            } else if (requestCode == PermissionUtils.codeFive) {
                for (int j = 0; j < grantResults.length; j++) {
                    if (grantResults[j] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[j])) {
                        PermissionUtils.showSettingDialogWithListener(new LocationRationaleDismissListener(this), getActivity(), getResources().getString(R.string.permission_address_location_tip), this.exitPage);
                        return;
                    }
                }
                for (int result6 : grantResults) {
                    if (result6 != PackageManager.PERMISSION_GRANTED) {
                        PermissionUtils.showRequestDialogWithListener(new LocationPermissionDismissListener(this), getActivity(), getResources().getString(R.string.permission_address_location_tip), this, this.exitPage, requestCode, permissions);
                        return;
                    }
                }
                if (this.callback != null) {
                    this.callback.onGranted();
                }
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (PatchProxy.proxy(new Object[]{manager, tag}, this, changeRedirect, false, 28618, new Class[]{FragmentManager.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Any Throwable, such as an IllegalStateException from showing after the host's state
            // was saved, is printed and swallowed, so callers get no signal that the dialog did
            // not appear.
            super.show(manager, tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.DialogFragment
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 28619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Failures are printed and swallowed the same way. The listeners and result paths call
            // this without checking whether the fragment is still added.
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        // Instrumentation only; none of the remaining overrides adds any permission logic.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.core.permission.PermissionCheckEngine");
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
