/*
 * Switches the search dialog from the keyword overlay back to the editable input. It hides the
 * overlay, shows the input, opens the soft keyboard on it and gives it focus. This reverses the
 * swap SearchEditorActionListener makes when a search is submitted.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 显示搜索输入框的listener
 */
@NBSInstrumented
public final class SearchShowInputListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment fragment;

    SearchShowInputListener(CollectSearchDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(
                new Object[]{v}, this, changeQuickRedirect,
                false, 9361, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ViewUtils.hide(fragment.keywordOverlay);
        ViewUtils.show(fragment.keywordInput);
        // The input is made visible before the keyboard and focus requests. It is then marked
        // focusable both normally and in touch mode, so later taps on the field can focus it
        // again.
        KeyboardUtils.showKeyboard(fragment.keywordInput, fragment.mContext);
        fragment.keywordInput.requestFocus();
        fragment.keywordInput.setFocusable(true);
        fragment.keywordInput.setFocusableInTouchMode(true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
