/*
 * Feeds a list view with one image cell per fashion item and loads each item's img_url into that
 * cell's ImageView. The cell at selectedPosition is marked selected. Cells are inflated once and
 * then reused through a holder kept in the view's tag. Every PatchProxy check lets an installed
 * patch supply a method's result in place of its body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class FashionBlastingAdapter extends BaseAdapter {
   public static ChangeQuickRedirect patchRedirect;
   private Context context;
   /**
    * Starts at -1, which matches no position, so no cell is selected until this value changes.
    */
   private int selectedPosition = -1;
   private LayoutInflater inflater;
   private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
   private int columnCount;

   /**
    * The list is stored by reference, not copied, so later changes to it show up on the next
    * getCount or getView.
    */
   public FashionBlastingAdapter(Context context, ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items) {
      this.context = context;
      this.items = items;
      this.columnCount = 1;
      this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public final int getCount() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 566, new Class[0], Integer.TYPE);
      return result.isSupported ? ((Integer)result.result).intValue() : this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 567, new Class[]{Integer.TYPE}, Object.class);
      // Returns the position itself, boxed as an Integer, rather than the item at that position;
      // callers that need the item must index items themselves.
      return result.isSupported ? result.result : Integer.valueOf(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 568, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
      if(result.isSupported) {
         return (View)result.result;
      } else {
         EntryView.FashionFloorView.FashionFloorViewItem item = this.items.get(position);
         FashionBlastingAdapter.FashionBlastingViewHolder holder;
         // A null convertView means there is no recycled cell. A new one is inflated and its
         // ImageView is cached in a holder on the tag, so a reused cell skips findViewById.
         if(convertView == null) {
            holder = new FashionBlastingAdapter.FashionBlastingViewHolder((byte)0);
            convertView = this.inflater.inflate(R.layout.fashion_blasting_model_list_item, (ViewGroup)null);
            holder.imageView = (ImageView)convertView.findViewById(R.id.img_list_item);
            convertView.setTag(holder);
         } else {
            holder = (FashionBlastingAdapter.FashionBlastingViewHolder)convertView.getTag();
         }

         // Selection is set on every bind, both on and off, because a recycled cell may still
         // carry the state of the item it showed before.
         if(position == this.selectedPosition) {
            convertView.setSelected(true);
         } else {
            convertView.setSelected(false);
         }

         ImageLoader.getInstance().load(this.context, item.img_url, holder.imageView);
         return convertView;
      }
   }

   /**
    * Holds the single view that is looked up once per cell; the byte constructor only forwards to
    * the private one.
    */
   private static final class FashionBlastingViewHolder {
      private ImageView imageView;

      private FashionBlastingViewHolder() {
      }

      FashionBlastingViewHolder(byte ignored) {
         this();
      }
   }
}
