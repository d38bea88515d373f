/*
 * Binds a single-image floor. It marks the floor visible, styles corners and background by floor
 * index, and passes the first item, when it is an ImageLinkItem, to displayFirstBuyFloor. From the
 * item's componentType and its expanded, selected and visible flags, that method hides the image,
 * loads it unclickable while notifying the listener, or loads it with an ImageClickListener.
 * Recycling clears the drawable.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.helper.BitmapHelper;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageLinkItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.FirstProPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 图片楼层
 */
public class HomeImageVH extends BaseComponentVH {
    /**
     * Hook that every method here hands to PatchProxy first; a supported result makes the method
     * return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView imageView;

    public HomeImageVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        imageView = (ImageView) itemView.findViewById(R.id.img_iv);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 14776, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        model.setVisible(true);
        applyCornerStyle(model.getIndex());
        
        // Index 4 gets no background; every other index goes through setBackgroundStyle after
        // applyCornerStyle has used the same index.
        if (model.getIndex() == 4) {
            itemView.setBackground(null);
        } else {
            setBackgroundStyle(model.getIndex());
        }
        
        // An empty item list, or a first item that is not an ImageLinkItem, leaves the image view
        // untouched by this bind.
        if (!ListUtils.isEmpty(model.getItems())) {
            BaseHomeItem baseHomeItem = model.getItems().get(0);
            if (baseHomeItem instanceof ImageLinkItem) {
                ImageLinkItem item = (ImageLinkItem) baseHomeItem;
                displayFirstBuyFloor(model, item);
            }
        }
    }

    /**
     * Loads and shows the image, but removes any click listener an earlier bind of this reused
     * view set.
     */
    private void loadImage(ImageLinkItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14779, new Class[]{ImageLinkItem.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.imgUrl, imageView, BitmapHelper.createArgbBitmap(), null);
        imageView.setOnClickListener(null);
        imageView.setVisibility(View.VISIBLE);
    }

    private void displayFirstBuyFloor(BaseFloor model, ImageLinkItem item) {
        if (PatchProxy.proxy(new Object[]{model, item}, this, changeQuickRedirect, false, 14777, new Class[]{BaseFloor.class, ImageLinkItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 4 only shows while getFirstProTag() is -1. When PatchProxy supplies a result, it
        // only shows while that result is true.
        if ("4".equals(item.componentType)) {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, FirstProPreferences.changeQuickRedirect, true, 38873, new Class[0], Boolean.TYPE);
            if (result.isSupported ? !((Boolean) result.result).booleanValue()
                    : FirstProPreferences.getFirstProTag() != -1) {
                imageView.setVisibility(View.GONE);
                return;
            }
            // A collapsed type 4 item shows unclickable and reports the floor through
            // onType4FloorBound; once expanded, it shows only while selected.
            if (!item.isExpanded()) {
                loadImage(item);
                if (listener != null)
                    listener.onType4FloorBound(model);
                return;
            }
            if (!item.isSelected()) {
                imageView.setVisibility(View.GONE);
                return;
            }
        } else if ("5".equals(item.componentType)) {
            // Type 5 works the same way: collapsed items load unclickable and report through
            // onRowBind, and expanded ones show only while visible.
            if (!item.isExpanded()) {
                loadImage(item);
                if (listener != null)
                    listener.onRowBind(model);
                return;
            }
            if (!item.isVisible()) {
                imageView.setVisibility(View.GONE);
                return;
            }
        }
        // Reached by any other componentType, by an expanded selected type 4 item, or by an
        // expanded visible type 5 item. The image loads as in loadImage but gets an
        // ImageClickListener that holds this holder and the item.
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14778, new Class[]{ImageLinkItem.class}, Void.TYPE).isSupported) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), item.imgUrl, imageView, BitmapHelper.createArgbBitmap(), null);
            imageView.setOnClickListener(new ImageClickListener(this, item));
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onRecycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14780, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycle();
        
        if (imageView != null) {
            // Drops the old image so a reused holder does not show the previous floor's picture.
            imageView.setImageDrawable(null);
        }
    }
}
