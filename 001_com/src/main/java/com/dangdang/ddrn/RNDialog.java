/*
 * Shows a small confirm dialog for the React Native screens: its title, commit text, layout code
 * and photo index arrive in the arguments bundle passed to newInstance, and its buttons either
 * dismiss it or send deletephoto or ExitApp events to JavaScript through DDNativeModule.mContext.
 * onStart sizes and dims the window, and onSaveInstanceState works with onStart so that a fragment
 * recreated from saved state dismisses itself instead of reappearing. dismissDialog guards
 * dismissal against older platform versions, hidden fragments and finishing activities.
 */
package com.dangdang.ddrn;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class RNDialog extends DialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreateView from getArguments and read by onClick, so clicks rely on the view having
     * been created.
     */
    private Bundle arguments;

    public static RNDialog newInstance(Bundle args) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{args}, null, changeQuickRedirect, true, 25700, new Class[]{Bundle.class}, RNDialog.class)).isSupported) {
            return (RNDialog) proxyResult.result;
        }
        RNDialog fragment = new RNDialog();
        fragment.setArguments(args);
        // STYLE_NO_TITLE with theme 0 drops the title bar and lets the platform pick the theme for
        // that style.
        fragment.setStyle(STYLE_NO_TITLE, 0);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25701, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.ddrn.RNDialog", container);
        PatchProxyResult proxyResult;
        // When the hook supplies the view, the end-of-create-view instrumentation still runs
        // before that view is returned.
        if ((proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 25702, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)).isSupported) {
            View v = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
            return v;
        }
        View v = inflater.inflate(R.layout.dialog_rn, container, false);
        TextView title = v.findViewById(R.id.dialog_title);
        View cancel = v.findViewById(R.id.dialog_cancel);
        View sured = v.findViewById(R.id.dialog_sure);
        View line = v.findViewById(R.id.dialog_line);
        View vertical_line = v.findViewById(R.id.dialog_vertical_line);
        cancel.setOnClickListener(this);
        sured.setOnClickListener(this);
        // The vertical line also takes clicks, and onClick treats a tap on it as a dismissal.
        vertical_line.setOnClickListener(this);
        TextView commit = v.findViewById(R.id.dialog_commit);
        arguments = getArguments();
        // Code 0 shows the horizontal line and hides the vertical one, code 1 does the reverse,
        // and any other code leaves both as the layout declares them.
        if (arguments.getInt("code") == 0) {
            line.setVisibility(View.VISIBLE);
            vertical_line.setVisibility(View.GONE);
        } else if (arguments.getInt("code") == 1) {
            line.setVisibility(View.GONE);
            vertical_line.setVisibility(View.VISIBLE);
        }
        title.setText(arguments.getString("dialogTitle"));
        commit.setText(arguments.getString("dialogCommit"));
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
        return v;
    }

    private static int dpToPx(Context context, float dp) {
        PatchProxyResult proxyResult;
        if ((proxyResult = PatchProxy.proxy(new Object[]{context, new Float(dp)}, null, changeQuickRedirect, true, 25703, new Class[]{Context.class, Float.TYPE}, Integer.TYPE)).isSupported) {
            return (Integer) proxyResult.result;
        }
        // Rounds to the nearest pixel by adding 0.5 before truncating; with density 2.0, 320 dp
        // gives 640.5 and then 640, and with density 1.5, 110 dp gives 165.5 and then 165.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25704, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (view.getId() == R.id.dialog_cancel) {
            // Cancel calls dismiss directly, without the guards dismissDialog applies.
            dismiss();
        } else if (view.getId() == R.id.dialog_sure) {
            // The branch is chosen by an exact title comparison: the delete-confirmation title
            // emits deletephoto with the stored index and then dismisses, while any other title
            // dismisses first and then emits ExitApp with isNeedAske false.
            if (arguments.getString("dialogTitle").equals("是否确认删除?")) {
                WritableMap params = Arguments.createMap();
                params.putInt("index", arguments.getInt("index"));
                DDNativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("deletephoto", params);
                dismissDialog();
            } else {
                dismissDialog();
                WritableMap params = Arguments.createMap();
                params.putBoolean("isNeedAske", false);
                DDNativeModule.mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("ExitApp", params);
            }
        } else if (view.getId() == R.id.dialog_vertical_line) {
            dismissDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25705, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
            return;
        }
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so sizing runs only when a
        // window exists; the window becomes 320 by 110 dp with a transparent background and the
        // content behind dimmed to 0.3.
        if (getDialog() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = dpToPx(getActivity(), 320);
            params.height = dpToPx(getActivity(), 110);
            params.dimAmount = 0.3f;
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setAttributes(params);
        }
        // showsDialog is false only in the state written by onSaveInstanceState, so a fragment
        // restored from that state reads the flag. It is therefore dismissed here instead of
        // shown.
        if (!getShowsDialog()) {
            dismiss();
            NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
            return;
        }
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
    }

    public final void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Below API level 23, dismiss is attempted at once and any exception it throws is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                dismiss();
            } catch (Exception e) {//ignore
            }
            return;
        }
        // On newer versions a hidden fragment is left alone, and a null or non-Activity context
        // falls back to a dismiss whose exceptions are ignored.
        if (isHidden()) {
            return;
        }
        Context activity = getContext();
        if (null == activity || !(activity instanceof Activity)) {
            try {
                dismiss();
            } catch (Exception e) {//ignore
            }
            return;
        }
        Activity mActivity = (Activity) activity;
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {// 如果该Activity已经销毁。则不执行dismiss()
            return;
        }
        // Even with a live activity, exceptions from dismiss are swallowed, so callers never see a
        // failed dismissal.
        try {
            dismiss();
        } catch (Exception e) {//ignore
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 25707, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // showsDialog is forced to false only while super writes outState and is then restored, so
        // the live fragment keeps showing while the saved state records false for onStart to read
        // after recreation.
        boolean showsDialog = getShowsDialog();
        setShowsDialog(false);
        super.onSaveInstanceState(outState);
        setShowsDialog(showsDialog);
    }

    @Override
    public void onPause() {
        // Reports the pause and current visibility to instrumentation before the default handling;
        // this override and onResume have no hook check.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.ddrn.RNDialog");
    }

}
