/*
 * On a tap, opens the soft keyboard for the search dialog's keyword input without changing which
 * views are shown, unlike SearchShowInputListener, which also swaps out the overlay. It uses the
 * same instrumentation calls and patch hook as the other click listeners.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 弹出键盘监听器
 */
@NBSInstrumented
public final class SearchShowKeyboardListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment fragment;

    SearchShowKeyboardListener(CollectSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(
                new Object[]{v}, this, changeQuickRedirect, false,
                9359, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the keyboard is requested here; the visibility and focus flags of keywordInput are
        // left unchanged.
        KeyboardUtils.showKeyboard(fragment.keywordInput, fragment.mContext);
        NBSActionInstrumentation.onClickEventExit();
    }
}
