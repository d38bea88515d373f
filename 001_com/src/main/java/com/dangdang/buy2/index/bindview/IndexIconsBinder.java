/*
 * Binds a row of icon images from a FloorModule into a SuperViewHolder's icons_content view, and
 * resets them on recycle. bind sizes the row, paints a solid colour and may start an async
 * background load through IndexIconsBackgroundCallback. It then looks up ImageView
 * index_icon_iv<i> by resource name for each item, loads the item's image and attaches an
 * IndexIconBinderClickListener. recycle undoes this for slots 0 to 9.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class IndexIconsBinder implements ItemBinder {
    public static ChangeQuickRedirect quickRedirect;

    @Override // com.dangdang.buy2.index.bindview.ModuleBinder
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        // Binding also stops when TabUtils.hasTabs reports false for the module.
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, quickRedirect, false, 16179, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported || !TabUtils.hasTabs(floorModule)) {
            return;
        }
        View b = superViewHolder.getView(R.id.icons_content);
        // Row height is one fifth of the screen width, for example 1080 px gives 216 px. The cast
        // requires the view's params to be RecyclerView.LayoutParams.
        int l = StringUtils.getScreenWidth(context) / 5;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) b.getLayoutParams();
        layoutParams.height = l;
        b.setLayoutParams(layoutParams);
        // The solid colour -1 stays on the row until, or unless, the background image arrives.
        b.setBackgroundColor(-1);
        FloorInfo floorInfo = floorModule.section;
        // A missing section, an empty URL or the literal "-1" means no background image is
        // requested.
        if (floorInfo != null && !TextUtils.isEmpty(floorInfo.backgroundUrl) && !"-1".equals(floorInfo.backgroundUrl)) {
            ImageLoader.getInstance().loadCallbackOnly(context, floorInfo.backgroundUrl, new IndexIconsBackgroundCallback(this, b));
        }
        List<FloorItem> list = floorModule.items;
        int size = list.size();
        ImageView[] imageViewArr = new ImageView[size];
        // Item i binds to the view named index_icon_iv<i>. A null view, or an item that is not a
        // ComponentImage, leaves that slot untouched.
        for (int i = 0; i < size; i++) {
            imageViewArr[i] = (ImageView) superViewHolder.getView(TabUtils.getResourceId(context, "index_icon_iv" + i, "id"));
            FloorItem floorItem = list.get(i);
            if (floorItem instanceof ComponentImage) {
                ComponentImage componentImage = (ComponentImage) floorItem;
                if (imageViewArr[i] != null) {
                    ImageLoader.getInstance().load(context, componentImage.imgUrl, imageViewArr[i]);
                    imageViewArr[i].setOnClickListener(new IndexIconBinderClickListener(this, componentImage));
                }
            }
        }
    }

    @Override // com.dangdang.buy2.index.bindview.ModuleBinder
    public final void recycle(SuperViewHolder superViewHolder) {
        if (PatchProxy.proxy(new Object[]{superViewHolder}, this, quickRedirect, false, 16180, new Class[]{SuperViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        View b = superViewHolder.getView(R.id.icons_content);
        if (b != null) {
            b.setBackgroundColor(-1);
        }
        // A fixed ten slots are reset whatever the last bind's item count was. Each slot gets
        // default_icon back and loses its click listener, so a recycled row no longer dispatches
        // the old item's link.
        ImageView[] imageViewArr = new ImageView[10];
        for (int i = 0; i < 10; i++) {
            imageViewArr[i] = (ImageView) superViewHolder.getView(TabUtils.getResourceId(superViewHolder.itemView.getContext(), "index_icon_iv" + i, "id"));
            if (imageViewArr[i] != null) {
                imageViewArr[i].setImageResource(R.drawable.default_icon);
                imageViewArr[i].setOnClickListener(null);
            }
        }
    }
}
