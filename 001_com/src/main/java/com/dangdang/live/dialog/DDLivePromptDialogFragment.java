/*
 * Non-cancelable prompt dialog that shows one message passed to newInstance and closes only
 * through its confirm button. init turns off back-press and outside-touch cancel, reads the
 * message from the "promptMsg" argument, and has both the root view and the confirm button call
 * onClick. onClick dismisses only for the confirm button, so a tap on the root view is taken
 * without closing anything.
 */
package com.dangdang.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class DDLivePromptDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private String promptMessage;
    private TextView confirmButton;

    /**
     * A null message leaves the content view empty, because init passes it straight to setText.
     */
    public static DDLivePromptDialogFragment newInstance(String message) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, null, patchRedirect, true, 35231, new Class[]{String.class}, DDLivePromptDialogFragment.class);
        if (proxy.isSupported) {
            return (DDLivePromptDialogFragment) proxy.result;
        }
        DDLivePromptDialogFragment fragment = new DDLivePromptDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("promptMsg", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_live_prompt;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With cancel turned off, the confirm button is the only way this dialog is closed.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
        if (getArguments() != null) {
            promptMessage = getArguments().getString("promptMsg");
        }
        TextView promptMessageView = (TextView) mView.findViewById(R.id.tv_content);
        confirmButton = (TextView) mView.findViewById(R.id.tv_confirm);
        promptMessageView.setText(promptMessage);
        // Giving the root view a click listener makes it clickable, so taps on the dimmed area are
        // taken by it; onClick then ignores them.
        mView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35233, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Black at alpha 0x66, about 40 percent opacity, dims the status bar to match the area
        // behind the prompt.
        return Color.parseColor("#66000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35234, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the confirm button dismisses. Every other view that reaches onClick falls through
        // to the analytics calls alone.
        if (v == confirmButton) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
