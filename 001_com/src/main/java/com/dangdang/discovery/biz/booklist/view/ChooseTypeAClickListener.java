/*
 * Toggles the book-type filter when the left cell of a type row is clicked. The listener holds the
 * row and the adapter, writes the choice into the adapter's shared selection, and then asks the
 * adapter to redraw every row so the highlight moves.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ChooseTypeAClickListener implements View.OnClickListener {
    final ChooseTypeWindow.TypeRow option;
    final ChooseTypeWindow.TypeAdapter adapter;


    ChooseTypeAClickListener(ChooseTypeWindow.TypeAdapter adapter, ChooseTypeWindow.TypeRow option) {
        this.adapter = adapter;
        this.option = option;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a Robust patch takes over this call, the method returns early, but it still calls the
        // instrumentation exit so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 26463, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Clicking the type that is already selected clears it to null, and any other click
        // selects this type; a null selection never equals a type, so the first click always
        // selects.
        if (option.leftType.equals(adapter.selection.bookType)) {
            adapter.selection.bookType = null;
        } else {
            adapter.selection.bookType = option.leftType;
        }

        adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeRedirect;
}
