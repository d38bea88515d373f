/*
 * Handles a tap on one sub tab; tapping the position that is already selected does nothing.
 * Otherwise it posts a PageRequest for the old selection and moves the tapped item toward the
 * front of both the shared list and the adapter. It records and highlights the new sortIndex and
 * collapses the row if it was expanded. It then posts a PageRequest for the new selection and
 * calls SubTabBinder.onSubTabSelected for the tab-type event.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.index.adapter.UnitedSubTabAdapter;
import com.dangdang.buy2.index.event.PageRequest;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.OnItemClickListener;

public final class SubTabItemClickListener implements OnItemClickListener {
   final SubTabBinder parent;
   final TabInfo item;
   final UnitedSubTabAdapter adapter;
   final List list;
   final Context context;
   final RecyclerView recyclerView;
   final ImageView arrowView;

   SubTabItemClickListener(SubTabBinder parent, TabInfo item, UnitedSubTabAdapter adapter, List list, Context context, RecyclerView recyclerView, ImageView arrowView) {
      this.parent = parent;
      this.item = item;
      this.adapter = adapter;
      this.list = list;
      this.context = context;
      this.recyclerView = recyclerView;
      this.arrowView = arrowView;
   }

   public static ChangeQuickRedirect patchRedirect;

   @Override
   public final void onItemClick(View itemView, int viewType, int position) {
      if (PatchProxy.proxy(new Object[]{itemView, viewType, position}, this, patchRedirect, false, 16286, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      if (position == this.item.sortIndex) {
         return;
      }
      EventBus.getDefault().post(new PageRequest(2, this.item.sortIndex, this.item));
      ProductItem4 item = this.adapter.getItem(position);
      // Tapping position 3 when the first name is neither of the two fixed labels moves that item
      // to index 0. When the first item has one of those labels, the tapped item goes to index 1
      // so the label stays first. Tapping position 0, or a list of a single item, only sets
      // sortIndex to 0.
      if (position != 0 && this.list.size() > 1) {
         String firstName = ((ProductItem4) this.list.get(0)).name;
         if (!"总榜".equals(firstName) && !"全部".equals(firstName)) {
            // The list and the adapter get the same remove and insert, so their orders stay in
            // step.
            this.list.remove(item);
            this.adapter.remove(item);
            this.list.add(0, item);
            this.adapter.add(0, item);
            this.item.sortIndex = 0;
         } else {
            this.list.remove(item);
            this.adapter.remove(item);
            this.list.add(1, item);
            this.adapter.add(1, item);
            this.item.sortIndex = 1;
         }
      } else {
         this.item.sortIndex = 0;
      }

      this.adapter.setSelectedPosition(this.item.sortIndex);
      this.adapter.notifyDataSetChanged();
      if (this.item.selected) {
         this.item.selected = false;
         this.parent.setSubTabExpanded(this.context, this.recyclerView, this.arrowView, false, 0L);
      }

      EventBus.getDefault().post(new PageRequest(1, this.item.sortIndex, this.item));
      SubTabBinder.onSubTabSelected(this.parent, this.item);
   }
}
