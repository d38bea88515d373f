package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 第一个输入框焦点变化监听
 */
public final class ReturnGoodsFirstFocusListener implements View.OnFocusChangeListener {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UpdateReturnGoodsInfoActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     */
    ReturnGoodsFirstFocusListener(final UpdateReturnGoodsInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View v, final boolean focused) {
        // focused goes to the patch check as a Byte, 1 or 0.
        if (PatchProxy.proxy(new Object[]{v, Byte.valueOf(focused ? (byte) 1 : (byte) 0)}, this, patchRedirect,
                false, 6779, new Class[]{View.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (focused) {
            // Gaining focus wipes the field. Losing focus changes nothing.
            activity.mobileEdit.setText("");
            // The watcher copies text only while mobileChanged is true, so mobileNumber is also
            // cleared here directly.
            activity.mobileNumber = "";
            activity.mobileChanged = true;
        }
    }
}
