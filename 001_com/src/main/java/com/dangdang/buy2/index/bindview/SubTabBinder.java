/*
 * Binds an expandable row of sub tabs for a TabInfo floor. bind sets up a flexbox RecyclerView
 * with a UnitedSubTabAdapter over the tab's items and marks sortIndex as selected. It applies the
 * saved expanded state without animation and wires SubTabItemClickListener for choosing a sub tab
 * and ArrowClickListener for toggling. TabInfo.selected holds the expanded state and sortIndex the
 * chosen sub tab; both are shared with those listeners. setData must run before bind, and recycle
 * detaches the adapter.
 */
package com.dangdang.buy2.index.bindview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.adapter.UnitedSubTabAdapter;
import com.dangdang.buy2.index.event.PageRequest;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class SubTabBinder implements ItemBinder{
   private IndexItem data;

   public static ChangeQuickRedirect patchRedirect;

   // Posts a sub tab event for the selected sub tab, depending on the tab type.
   static void onSubTabSelected(SubTabBinder binder, TabInfo item) {
      if (PatchProxy.proxy(new Object[]{item, (byte) 1}, binder, patchRedirect, false, 16283, new Class[]{TabInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      // Events are posted only when sortIndex lies inside the items list and that item has no
      // subItems; for example, sortIndex 3 with three items posts nothing. Tab type 0 posts a
      // PageRequest with 1, type 1 posts one with 2, and other types post nothing.
      int index = item.sortIndex;
      if (index >= 0 && index < ListUtils.size(item.items)
              && ListUtils.isEmpty(item.items.get(index).subItems)) {
         int tabType = HomeIndexUtils.getTabType(item.tabCate);
         if (tabType == 0) {
            EventBus.getDefault().post(new PageRequest(1, index, item));
            return;
         }
         if (tabType == 1) {
            EventBus.getDefault().post(new PageRequest(2, index, item));
         }
      }
   }

   @Override
   public final void bind(Context context, SuperViewHolder holder, FloorModule floor) {
      if (PatchProxy.proxy(new Object[]{context, holder, floor}, this, patchRedirect, false, 16282, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
         return;
      }
      RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.sub_tab_rv);
      ImageView arrowView = (ImageView) holder.getView(R.id.down_arrow_iv);
      recyclerView.setLayoutManager(new FlexboxLayoutManager(context));
      UnitedSubTabAdapter adapter = new UnitedSubTabAdapter(context);
      recyclerView.setAdapter(adapter);
      // The new adapter is attached before this check, so a row without TabInfo data shows an
      // empty list.
      if (this.data == null || this.data.item == null || !(this.data.item instanceof TabInfo)) return;

      TabInfo item = (TabInfo) this.data.item;
      List<ProductItem4> products = item.items;

      adapter.setSelectedPosition(item.sortIndex);
      adapter.replaceAll(products);
      // The listener receives item.items itself, so its reordering is written back into the
      // TabInfo; it also edits the adapter separately.
      adapter.setOnItemClickListener(new SubTabItemClickListener(this, item, adapter, products, context, recyclerView, arrowView));
      // Duration 0 restores the saved state instantly on rebind; only the arrow click animates,
      // over 180 ms.
      this.setSubTabExpanded(context, recyclerView, arrowView, item.selected, 0L);
      holder.setOnClickListener(R.id.arrow_view, new ArrowClickListener(this, item, recyclerView, arrowView));
   }

   final void setSubTabExpanded(Context context, RecyclerView recyclerView, ImageView arrowView, boolean isExpanded, long duration) {
      if (PatchProxy.proxy(new Object[]{context, recyclerView, arrowView, isExpanded ? (byte) 1 : (byte) 0, duration}, this, patchRedirect, false, 16284, new Class[]{Context.class, RecyclerView.class, ImageView.class, Boolean.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
         return;
      }
      arrowView.clearAnimation();
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
      // -2 is LayoutParams.WRAP_CONTENT, which lets every sub tab show; when collapsed, the list
      // is clipped to a 44 dp row.
      layoutParams.height = isExpanded ? -2 : StringUtils.dpToPx(context, 44);
      recyclerView.setLayoutParams(layoutParams);
      ObjectAnimator animator;
      // Expanding rotates the arrow from 0 to 180 degrees and collapsing rotates it from 180 back
      // to 0, so its final angle matches isExpanded.
      if (isExpanded) {
         animator = ObjectAnimator.ofFloat(arrowView, "rotation", new float[]{0.0F, 180.0F});
         animator.setDuration(duration);
         animator.start();
      } else {
         animator = ObjectAnimator.ofFloat(arrowView, "rotation", new float[]{180.0F, 0.0F});
         animator.setDuration(duration);
         animator.start();
      }
   }

   @Override
   public final void recycle(SuperViewHolder holder) {
      if (PatchProxy.proxy(new Object[]{holder}, this, patchRedirect, false, 16285, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
         return;
      }
      RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.sub_tab_rv);
      if (recyclerView != null) {
         // Detaching the adapter on recycle drops the row's reference to its items; bind creates a
         // fresh adapter each time.
         recyclerView.setAdapter(null);
      }
   }

   public final void setData(IndexItem data) {
      this.data = data;
   }
}
