/*
 * Binds an icon floor into a row of prebuilt icon slots. The constructor builds a TabLinesHolder
 * over the item view once, and each bind gives every icon from the floor's presenter one slot with
 * a title, a click listener and an image. When there is no presenter yet, it hands the floor back
 * to the view instead.
 */
package com.dangdang.buy2.pintuan.viewholder.pintuanboutique;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.IconListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.dangdang.buy2.pintuan.viewholder.section.TabLinesHolder;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Icon楼层
 */

public class IconViewHolder extends PinTuanBaseViewHolder {
    public static ChangeQuickRedirect patchRedirect204;
    private TabLinesHolder iconViews;
    private Context context;

    public IconViewHolder(View itemView, PintuanLoadLayer loadLayer) {
        super(itemView, loadLayer);
        context = itemView.getContext();
        // Views are looked up once here and reused by every later bind of this holder.
        iconViews = new TabLinesHolder();
        iconViews.bindViews((ViewGroup) itemView);
    }

    @Override
    public final void bind(FloorListResponse.FloorItem floor, final GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, final int position) {
        if (PatchProxy.proxy(new Object[]{floor, callback, position}, this, patchRedirect204, false, 17745, new Class[]{FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(floor, callback, position);
        // Without a presenter nothing is drawn; showItem gets the floor and position, and the icon
        // slots keep their earlier contents.
        if (floor.getPresenter() == null) {
            callback.showItem(floor, position);
            return;
        }
        int size = floor.getPresenter().getIcons().size();

        // Slot i shows icon i, so the icon count must not exceed the number of slots in
        // oneLineItems; slots beyond the icon count are left as they were.
        for (int i = 0; i < size; i++) {
            iconViews.oneLineItems.get(i).titleView.setText(floor.getPresenter().getIcons().get(i).getTitle());
            // A new listener per bind carries the current floor and index, replacing any listener
            // from an earlier bind.
            iconViews.oneLineItems.get(i).rootView.setOnClickListener(new IconClickListener(this, callback, floor, i));
            ImageLoader.getInstance().load(context, floor.getPresenter().getIcons().get(i).getIconUrl(), iconViews.oneLineItems.get(i).iconView);
        }
    }
}
