/*
 * Turns a click in the menu dialog's list into a selection. The clicked position is mapped to a
 * menu item, and a banner event carrying that item is posted on the default EventBus. The
 * fragment's listener then gets the item's index, and the dialog is dismissed.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.buy2.magicproduct.event.BannerEvent;
import com.dangdang.buy2.magicproduct.model.DetailMenu;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class MenuItemClickListener implements org.byteam.superadapter.OnItemClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final MagicMenuDialogFragment fragment;

  MenuItemClickListener(MagicMenuDialogFragment paramMagicMenuDialogFragment) {
    fragment = paramMagicMenuDialogFragment;
  }

  @Override
  public final void onItemClick(View paramView, int paramInt1, int paramInt2) {
    if (PatchProxy.proxy(
            new Object[]{paramView, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2)},
            this,
            patchRedirect,
            false,
            18494,
            new Class[]{View.class, Integer.TYPE, Integer.TYPE},
            Void.TYPE)
        .isSupported) {
      return;
    }
    if (fragment.menuItems != null) {
      // positions are one ahead of the menu item indexes
      if ((paramInt2 >= 1) && (paramInt2 <= fragment.menuItems.size())) {
        DetailMenu.MenuItem item =
            fragment.menuItems.get(paramInt2 - 1);
        EventBus bus = EventBus.getDefault();
        BannerEvent event = new BannerEvent(18, fragment.context);
        event.menuItem = item;
        // The event is posted before the listener is told, so bus subscribers see the item first.
        bus.post(event);
        if (fragment.listener != null) {
          // The item's own index field is passed, not the list position.
          fragment.listener.onSelect(item.index);
        }
        fragment.dismiss();
      }
    }
  }
}
