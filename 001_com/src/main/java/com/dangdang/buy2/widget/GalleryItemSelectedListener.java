/*
 * Keeps the gallery's page indicator in step with the selected item. When the indicator is
 * enabled, each selected position is folded into 0..itemCount-1 and passed to
 * pilotLamp.selectPage. Clearing the selection changes nothing.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 滚动图的ItemSelected事件的Listener
 */
@NBSInstrumented
public final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public static ChangeQuickRedirect patchRedirect;
    final SlowSpeedGallery gallery;
    /**
     * Number of distinct items, fixed at construction. It is the modulus in onItemSelected, so it
     * must be above zero whenever the indicator is enabled.
     */
    final int itemCount;

    GalleryItemSelectedListener(SlowSpeedGallery sG, int count) {
        gallery = sG;
        itemCount = count;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position,
                                     long id) {
        // 插桩代码
        NBSActionInstrumentation.onItemSelectedEnter(v,position,this);
        if (PatchProxy.proxy(new Object[]{parent, v, Integer.valueOf(position), Long.valueOf(id)}, this, patchRedirect, false, 21983, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemSelectedExit();
            return;
        }

        if (gallery.indicatorEnabled) {
            // E.g. with itemCount 5, position 12 lights indicator page 2.
            int selectedId = position % itemCount;
            gallery.pilotLamp.selectPage(selectedId);
        }
        NBSActionInstrumentation.onItemSelectedExit();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
