/*
 * Bottom input dialog for typing a chat message in a live room. newInstance stores an optional
 * hint. init makes the window resize for the keyboard with a transparent background, installs a
 * key listener, focuses the text field and shows the hint or a default. Tapping send trims the
 * text and, if anything is left, posts it as a LiveMessageEvent on the default EventBus and
 * closes; empty input only shows a toast and keeps the dialog open. A tap on the root view closes
 * the dialog without sending.
 */
package com.dangdang.live.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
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
public class DDLiveInputDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {
    private EditText inputView;
    private TextView sendButton;
    public static ChangeQuickRedirect patchRedirect;
    private String hintText;
    /**
     * Fetched from mContext in init. hideInputAndDismiss depends on it, so that method must not
     * run before init.
     */
    private InputMethodManager inputMethodManager;

    public static DDLiveInputDialogFragment newInstance(String inputString) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputString}, null, patchRedirect, true, 35223, new Class[]{String.class}, DDLiveInputDialogFragment.class);
        if (proxy.isSupported) {
            return (DDLiveInputDialogFragment) proxy.result;
        }
        DDLiveInputDialogFragment fragment = new DDLiveInputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("inputHintString", inputString);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_input_view;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35224, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Window settings need the dialog, which exists only when the fragment is shown as a
        // dialog; without it, the key listener is not installed either. ADJUST_RESIZE shrinks the
        // window so the input row stays above the soft keyboard.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setOnKeyListener(new InputDialogKeyListener(this));
        }
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getArguments() != null) {
            hintText = getArguments().getString("inputHintString");
        }

        inputView = (EditText) mView.findViewById(R.id.et_input);
        // Focus is requested so the field is ready for typing as soon as the dialog appears.
        inputView.requestFocus();
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        // A null or empty hint argument shows the fixed default prompt instead.
        inputView.setHint(StringUtils.isEmpty(hintText)?"聊点什么？":hintText);
        sendButton = (TextView) mView.findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);
        mView.setOnClickListener(this);
    }

    @Override
    public int statusBarColor() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35227, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Fully transparent, unlike the 0x66 black dimming that the other live dialogs here
        // return.
        return Color.parseColor("#00000000");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35229, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == sendButton) {
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35225, new Class[0], Void.TYPE).isSupported) {
                // Because of the trim, input of only spaces such as "   " counts as empty and
                // takes the toast branch.
                String inputString = inputView.getText().toString().trim();
                if (!StringUtils.isEmpty(inputString)) {
                    // This inner proxy point wraps only the posting, so hideInputAndDismiss still
                    // runs when that step is replaced.
                    if (!PatchProxy.proxy(new Object[]{inputString}, this, patchRedirect, false, 35226, new Class[]{String.class}, Void.TYPE).isSupported) {
                        LiveMessageEvent event = new LiveMessageEvent();
                        // type 1: publish the typed message
                        event.setType(1).setContent(inputString);
                        EventBus.getDefault().post(event);
                    }
                    hideInputAndDismiss();
                } else {
                    ToastManager.make(mContext).show("请输入您要发送的内容");
                }
            }
        }
        // Tapping outside the input row reaches the root view and closes the dialog without
        // sending, even if text was typed.
        if (v == mView) {
            hideInputAndDismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Shared exit path for both send and the root view tap. The keyboard is hidden using the
     * field's window token, and the field is cleared before dismiss, while the field is still
     * attached to its window.
     */
    final void hideInputAndDismiss() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_FORCED);//自动显示软键盘
        //隐藏键盘
        inputMethodManager.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        inputView.setText("");
        dismiss();
    }
}
