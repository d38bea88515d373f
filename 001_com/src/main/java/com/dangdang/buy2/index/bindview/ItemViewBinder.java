/*
 * Binds a tab floor. The constructor tints the row background from the keyword color when the
 * context is an IndexDataView, and bind attaches an ItemClickListener2 with a link chosen by tab
 * type. setItem must run before bind, because bind reads the stored IndexItem. bind does nothing
 * when that item is null, has no floor item, or holds something other than a TabInfo. recycle does
 * nothing.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.IndexDataView;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.core.util.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ItemViewBinder implements FloorBinder, ItemBinder {
   private IndexItem data;
   public ItemViewBinder(Context context, View view) {
      // The second argument is the fallback color given to ColorParser alongside the keyword.
      if (context instanceof IndexDataView && view != null) view.setBackgroundColor(ColorParser.parseColor(((IndexDataView) context).getKeyword(), context.getResources().getColor(R.color.index_list_bg)));
   }

   public static ChangeQuickRedirect patchRedirect;

   @Override
   public final void bind(Context context, SuperViewHolder holder, FloorModule module) {
      if (PatchProxy.proxy(new Object[]{context, holder, module}, this, patchRedirect, false, 16278, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
         return;
      }
      if (this.data != null && this.data.item != null) {
          FloorItem floorItem = this.data.item;
          if (floorItem instanceof TabInfo) {
              TabInfo tabInfo = (TabInfo) floorItem;
              String link;
              // Each tab type reads a different field: type 2 uses cainixihuanLink, type 1 uses
              // tabIcon and type 0 uses tabLabel. Any other value yields an empty link, which is
              // still passed to the listener.
              int tabType = HomeIndexUtils.getTabType(tabInfo.tabCate);
              if (tabType == 2)
                  link = tabInfo.cainixihuanLink;
              else if (tabType == 1)
                  link = tabInfo.tabIcon;
              else if (tabType == 0)
                  link = tabInfo.tabLabel;
              else link = "";

              holder.itemView.setOnClickListener(new ItemClickListener2(this, link, tabInfo));
          }
      }

   }

   @Override
   public final void setItem(IndexItem floor) {
       data = floor;
   }

   @Override
   public final void recycle(SuperViewHolder holder) {}
}
