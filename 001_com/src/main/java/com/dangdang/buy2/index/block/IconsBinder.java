/*
 * Fills a row of icon images for one floor section and clears it when the view holder is recycled.
 * bindItem sizes the container to a fifth of the screen width and paints it white, and when the
 * header names a background it starts an async load that IconLoadCallback applies later. Each item
 * is matched by position to a view id built from "index_icon_iv" and its index, and ImageItem
 * entries get their image and an IconClickListener. resetViews puts back the default icon and
 * removes the listeners on the first ten such ids.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class IconsBinder implements ItemBinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, changeQuickRedirect, false, 13319, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns before any view is touched when CardUtils.hasItems reports no items, so the row
        // keeps whatever it showed before.
        if (!CardUtils.hasItems(section)) {
            return;
        }
        View iconsViewGroup = holder.getView(R.id.icons_content);
        // The row height equals one icon width; for example, a 1080-pixel screen gives 1080 / 5 =
        // 216 pixels. The cast below expects icons_content to sit directly in a RecyclerView.
        int itemWidth = CommonUtils.getScreenWidth(context) / 5;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) iconsViewGroup.getLayoutParams();
        layoutParams.height = itemWidth;
        iconsViewGroup.setLayoutParams(layoutParams);
        // White is set first so a recycled holder drops its old background; a loaded image
        // replaces it later.
        iconsViewGroup.setBackgroundColor(Color.WHITE);

        FloorInfo header = section.header;
        if (header != null) {
            String backgroundUrl = header.backgroundUrl;
            // The string "-1" is treated like an empty URL, so no background is loaded.
            if (!TextUtils.isEmpty(backgroundUrl) && (!"-1".equals(backgroundUrl))) {
                ImageLoader.getInstance().loadWithCallback(context, header.backgroundUrl, new IconLoadCallback(this, iconsViewGroup));
            }
        }

        List<FloorItem> items = section.items;
        int count = items.size();
        ImageView[] _imgs = new ImageView[count];
        for (int i = 0; i < count; i++) {
            // Ids are looked up by name; for example, index 3 gives "index_icon_iv3". A null view,
            // or an item that is not an ImageItem, leaves that icon as it was.
            _imgs[i] = (ImageView) holder.getView(CardUtils.getResourceId(context, "index_icon_iv" + String.valueOf(i), "id"));
            FloorItem item = items.get(i);
            if (item instanceof ImageItem) {
                ImageItem b2CItem = (ImageItem) item;
                if (_imgs[i] != null) {
                    com.dangdang.image.ImageLoader.getInstance().load(context, b2CItem.imgUrl, _imgs[i]);
                    _imgs[i].setOnClickListener(new IconClickListener(this, b2CItem));
                }
            }
        }
    }

    @Override
    public void resetViews(SuperViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 13320, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        View iconsViewGroup = holder.getView(R.id.icons_content);
        if (iconsViewGroup != null) {
            iconsViewGroup.setBackgroundColor(Color.WHITE);
        }

        // Ten ids, index_icon_iv0 to index_icon_iv9, are cleared no matter how many items the last
        // bind used.
        int count = 10;
        ImageView[] _imgs = new ImageView[count];
        for (int i = 0; i < count; i++) {
            _imgs[i] = (ImageView) holder.getView(CardUtils.getResourceId(holder.itemView.getContext(),
                    "index_icon_iv" + String.valueOf(i), "id"));
            if (_imgs[i] != null) {
                _imgs[i].setImageResource(R.drawable.default_icon);
                _imgs[i].setOnClickListener(null);
            }
        }
    }

}
