/*
 * passes a click on a row of the folder list to the popup's listener, handing it the entry of
 * imageFloders at the clicked position. Without a listener the click has no effect.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ItemClickForwarder implements android.widget.AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ImageDirPopupWindow listHolder;

    ItemClickForwarder(ImageDirPopupWindow imageDirPopupWindow) {
        listHolder = imageDirPopupWindow;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[] { adapterView, view, new Integer(position), new Long(id) }, this, patchRedirect, false, 21627, new Class[] { AdapterView.class, View.class, int.class, long.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // the row position is used directly as an index into imageFloders, so that list must be in
        // the same order as the rows shown.
        if (listHolder.listener != null) {
            listHolder.listener.onDirSelected(listHolder.imageFloders.get(position));
        }
        NBSActionInstrumentation.onItemClickExit();
    }
}
