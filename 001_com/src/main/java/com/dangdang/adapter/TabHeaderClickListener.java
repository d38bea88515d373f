/*
 * Click handler for one header tab, built with its position and entity. A click on the tab that is
 * already selected, or while the adapter has no listener, changes nothing; otherwise the old
 * selection is kept in previousIndex, selectedIndex moves to this position and the listener is
 * told the position and entity.
 */
package com.dangdang.adapter;

import android.view.View;
import com.dangdang.buy2.model.MixTabEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Moves TabAdapter's selection to the clicked header tab and notifies its listener.
 */
public final class TabHeaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final TabAdapter adapter;
    final MixTabEntity entity;
    final int position;

    TabHeaderClickListener(TabAdapter tabAdapter, int i, MixTabEntity mixTabEntity) {
        this.adapter = tabAdapter;
        this.position = i;
        this.entity = mixTabEntity;
    }

    @Override
    public final void onClick(View view) {
        // With no listener set, the selection does not move either, so both indices stay as they
        // were.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 229, new Class[]{View.class}, Void.TYPE).isSupported && this.adapter.selectedIndex != this.position && this.adapter.listener != null) {
            // Must come before selectedIndex is overwritten, or previousIndex would end up equal
            // to the new position.
            this.adapter.previousIndex = this.adapter.selectedIndex;
            this.adapter.selectedIndex = this.position;
            this.adapter.listener.onTabSelected(this.position, this.entity);
        }
    }
}
