/*
 * Runnable that moves an ECardAdapter's TabLayout indicator to the tab index in a
 * CardFloorEntity's pos field. It uses offset 0 and updates the selected text, but it does not
 * call a tab selection method.
 */
package com.dangdang.adapter;

import com.dangdang.model.CardFloorEntity;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardTabScrollTask implements Runnable {
        public static ChangeQuickRedirect redirect;

        final ECardAdapter adapter;
        final TabLayout layout;
        final CardFloorEntity entity;

        ECardTabScrollTask(ECardAdapter adapter, TabLayout layout, CardFloorEntity entity) {
            this.adapter = adapter;
            this.layout = layout;
            this.entity = entity;
        }

        @Override public void run() {
            if(PatchProxy.proxy(new Object[0], this, redirect, false, 361, new Class[0], void.class).isSupported) {
                return;
            }

          // entity.pos is read when run() executes, not at construction, and must be a valid tab
          // index at that moment.
          layout.setScrollPosition(entity.pos, 0.0F, true);
         }
    }
