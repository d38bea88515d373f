/*
 * Handles a click on a checkbox row in the relevance dialog. It unchecks the box, drops the click
 * if the adapter reports a rapid click, and otherwise passes the view on to the adapter's
 * onClickListener.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CheckBoxClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MagicRelevanceDialogAdapter adapter;
    final CheckBox checkBox;

    CheckBoxClickListener(MagicRelevanceDialogAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch installed in redirect can take over the whole call. Every return path must still
        // call onClickEventExit so it pairs with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 15131, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The box is unchecked before the rapid-click test, so even a dropped click leaves it
        // unchecked.
        checkBox.setChecked(false);
        if (adapter.isRapidClick()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        adapter.onClickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
