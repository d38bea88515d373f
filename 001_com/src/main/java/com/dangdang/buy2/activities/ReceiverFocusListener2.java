package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 输入框焦点变化监听，获得焦点时清空输入
 */
public final class ReceiverFocusListener2 implements View.OnFocusChangeListener {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UpdateReceiverActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     */
    ReceiverFocusListener2(final UpdateReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean focused) {
        // The boolean goes to the patch check boxed as a Byte, 1 for focused and 0 otherwise. If a
        // patch reports it handled the call, nothing below runs.
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(focused ? (byte) 1 : (byte) 0)}, this, patchRedirect,
                false, 6766, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only gaining focus clears the field. Losing focus leaves the field and mobile as
        // they were.
        if (focused) {
            activity.mobileInput.setText("");
            activity.mobile = "";
            activity.mobileEdited = true;
        }
    }
}
