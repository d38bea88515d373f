/*
 * Non-cancelable error dialog that shows a message and lets the user confirm or cancel.
 * newInstance stores the message, a handle code and empty button texts as arguments. init reads
 * them back, puts fixed default texts in place of empty values, and turns off back-press and
 * outside-touch cancel. Cancel or a tap on the root view only dismisses. Confirm posts a
 * LiveMessageEvent carrying the handle code before dismissing, so a subscriber can react to that
 * specific error.
 */
package com.dangdang.live.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.utils.StringUtils;
import com.dangdang.live.R;
import com.dangdang.live.event.LiveMessageEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public class DDLiveErrorDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    private String errorMessage;
    private TextView confirmButton;
    /**
     * The code is passed through unchanged to the confirm event. It is 0 when no arguments are
     * set, because that is the int field's default.
     */
    private int handleCode;
    private TextView cancelButton;
    private String confirmText;
    private String cancelText;

    /**
     * The second proxy check uses the four-argument signature with empty button texts, so a
     * replacement for that variant also covers this one. The empty strings make init fall back to
     * the default button labels.
     */
    public static DDLiveErrorDialogFragment newInstance(String errorMessage, int handleCode) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errorMessage, new Integer(handleCode)}, null, patchRedirect, true, 35218, new Class[]{String.class, Integer.TYPE}, DDLiveErrorDialogFragment.class);
        if (proxy.isSupported) {
            return (DDLiveErrorDialogFragment) proxy.result;
        }
        PatchProxyResult fullProxy = PatchProxy.proxy(new Object[]{errorMessage, new Integer(handleCode), "", ""}, null, patchRedirect, true, 35219, new Class[]{String.class, Integer.TYPE, String.class, String.class}, DDLiveErrorDialogFragment.class);
        if (fullProxy.isSupported) {
            return (DDLiveErrorDialogFragment) fullProxy.result;
        }
        DDLiveErrorDialogFragment fragment = new DDLiveErrorDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("errorMsg", errorMessage);
        bundle.putInt("handleCode", handleCode);
        bundle.putString("confirmText", "");
        bundle.putString("cancelText", "");
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutID() {
        return R.layout.dialog_live_error;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35220, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getArguments() != null) {
            handleCode = getArguments().getInt("handleCode");
            errorMessage = getArguments().getString("errorMsg");
            confirmText = getArguments().getString("confirmText");
            cancelText = getArguments().getString("cancelText");
        }

        TextView errorMessageView = (TextView) mView.findViewById(R.id.tv_content);
        cancelButton = (TextView) mView.findViewById(R.id.tv_cancel);
        // With cancel turned off, the dialog closes only through the clicks that onClick handles.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
        }
        // A null or empty errorMsg, for example, shows the fixed fallback text instead of a blank
        // line. The two buttons fall back to their default labels in the same way.
        errorMessageView.setText(StringUtils.isEmpty(errorMessage) ? "未知错误" : errorMessage);
        confirmButton = (TextView) mView.findViewById(R.id.tv_confirm);
        confirmButton.setText(StringUtils.isEmpty(confirmText) ? "确定" : confirmText);
        cancelButton.setText(StringUtils.isEmpty(cancelText) ? "取消" : cancelText);
        mView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public int statusBarColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35221, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return Color.parseColor("#66000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35222, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A tap on the root view counts as cancel. Cancel posts no event, so subscribers hear only
        // about confirms.
        if (v == cancelButton || v == mView) {
            dismiss();
        }
        if (v == confirmButton) {
            LiveMessageEvent event = new LiveMessageEvent();
            // type 2: error confirmed, carries the handle code
            event.setType(2).setHandleCode(handleCode);
            EventBus.getDefault().post(event);
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
