/*
 * Shows a one-button message dialog: newInstance stores the text in the fragment arguments, init
 * reads it back and shows it, and a tap on the commit button or on the root view dismisses it.
 * Dialog-level back and outside-touch cancellation are disabled, so these taps are the user's way
 * out. Most methods first defer to a Robust patch when one reports the call as supported.
 */
package com.dangdang.setting.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.utils.StringUtils;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BindDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    private String message;
    private TextView commitButton;

    /**
     * 实例化
     */
    public static BindDialogFragment newInstance(String message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, patchRedirect, true, 38148, new Class[]{String.class}, BindDialogFragment.class);
        if (result.isSupported) {
            return (BindDialogFragment) result.result;
        }
        BindDialogFragment dialogFragment = new BindDialogFragment();

        Bundle args = new Bundle();
        // The text travels in the arguments Bundle under the key "message" rather than in a field,
        // so init can read it back after the fragment is recreated.
        args.putString("message", message);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.bind_dialog_layout;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView contentView = (TextView) mView.findViewById(R.id.tv_content);
        commitButton = (TextView) mView.findViewById(R.id.tv_commit);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }

        if (getArguments() != null) {
            message = getArguments().getString("message");
        }

        // A null or empty message falls back to the Chinese text for an unknown error.
        contentView.setText(StringUtils.isEmpty(message) ? "未知错误" : message);
        mView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38150, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Black at alpha 0x66, that is 102 of 255, or about 40 percent opacity.
        return Color.parseColor("#66000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter call and the matching exit and tracking calls run on both the patched and the
        // normal path, so each click's instrumentation stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38151, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The root view counts as a close target too, so a tap anywhere on it dismisses the dialog
        // even though setCanceledOnTouchOutside is false.
        if (v == commitButton || v == mView) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
