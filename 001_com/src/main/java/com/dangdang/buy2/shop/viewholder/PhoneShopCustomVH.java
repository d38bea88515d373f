/*
 * Lays out a custom area of images placed freely inside a FrameLayout, using positions and sizes
 * given on a 640-unit-wide design. The constructor fixes a scale from the screen width; bind
 * clears the old image views, builds one ImageView and CustomModuleSlot per module entity through
 * getCustomModuleSlot, then loads each slot's image and wires its click. moduleSlots is the shared
 * state between these two passes and is emptied on every bind and on recycle. Each method first
 * asks PatchProxy and returns early when it reports the call as supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneShopCustomData;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 定制专区 - 挂件
 */
public class PhoneShopCustomVH extends BaseShopVH<PhoneShopCustomData> {
    public static ChangeQuickRedirect patchRedirect;
    private FrameLayout container;
    private boolean hasLoaded = false;
    private int contentWidth;
    /**
     * Multiplies every design coordinate into pixels; set once in the constructor, so it follows
     * the screen width at creation time.
     */
    private float scale = 0;
    private ArrayList<CustomModuleSlot> moduleSlots = new ArrayList<>();

    public PhoneShopCustomVH(Context context, View v) {
        super(context, v);
        container = (FrameLayout) v;
        // Screen width less 7 dp on each side (the shift doubles it). On a 1080 px screen with 7
        // dp as 21 px: 1080 - 42 = 1038 px, giving a scale of 1038 / 640 = 1.621875.
        contentWidth = this.context.getResources().getDisplayMetrics().widthPixels - (DensityUtils.dip2px(this.context, 7.0f) << 1);
        scale = contentWidth / 640.0f;
    }

    @Override
    public final void bind(int position, FloorItem<PhoneShopCustomData> data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 23731, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        // Removing the old views and slots first keeps images from an earlier floor from staying
        // in a reused holder, since getCustomModuleSlot only adds.
        container.removeAllViews();
        moduleSlots.clear();
        if (isDataValid(data)) {
            if (data.getData().data != null && data != null && data.getData().data != null) {
                if (data.getData().data.customModuleEntityList != null) {
                    for (PhoneShopCustomData.CustomModuleEntity customModuleEntity : data.getData().data.customModuleEntityList) {
                        CustomModuleSlot slot = getCustomModuleSlot(customModuleEntity);
                        slot.data = data.getData();
                    }
                }
            }
        }
        // Images are loaded only after every view is placed; a slot missing its view, entity or
        // image URL is skipped and stays blank with no click.
        for (CustomModuleSlot slot : moduleSlots) {
            boolean needLoad = slot.imageView != null && slot.entity != null && slot.entity.imageUrl != null;
            if (needLoad) {
                ImageLoader.getInstance().loadWithOptionsAndListener(context, slot.entity.imageUrl, slot.imageView, slot.imageOptions, null);
                setTrackClick(slot.imageView, slot.entity.type, slot.entity.value);
            }
        }
    }

    private CustomModuleSlot getCustomModuleSlot(PhoneShopCustomData.CustomModuleEntity customModuleEntity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{customModuleEntity}, this, patchRedirect, false, 23732, new Class[]{PhoneShopCustomData.CustomModuleEntity.class}, CustomModuleSlot.class);
        if (result.isSupported) {
            return (CustomModuleSlot) result.result;
        }
        // Rounding up keeps a module from losing a pixel: a 200-unit width at scale 1.621875 is
        // 324.375, which becomes 325 px.
        int scaledWidth = (int) Math.ceil(customModuleEntity.width * scale);
        int scaledHeight = (int) Math.ceil(customModuleEntity.height * scale);
        int scaledX = (int) Math.ceil(customModuleEntity.x * scale);
        int scaledY = (int) Math.ceil(customModuleEntity.y * scale);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(scaledWidth, scaledHeight);
        lp.leftMargin = scaledX;
        lp.topMargin = scaledY;
        ImageView imageview = new ImageView(context);
        imageview.setLayoutParams(lp);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageview);
        CustomModuleSlot slot = new CustomModuleSlot();
        slot.imageView = imageview;
        slot.entity = customModuleEntity;
        // Gives resizeImage both the scaled pixel size and the design size, so the slot's own
        // request options match the view it fills.
        resizeImage(slot.imageOptions, scaledWidth, scaledHeight, customModuleEntity.width, customModuleEntity.height);
        moduleSlots.add(slot);
        return slot;
    }

    /**
     * Ties one placed ImageView to its module entity and its per-image request options for the
     * load pass in bind.
     */
    private class CustomModuleSlot {
        public ImageView imageView;
        public PhoneShopCustomData.CustomModuleEntity entity;
        public RequestBuilder imageOptions = new RequestBuilder();
        public PhoneShopCustomData data;
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23733, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
        // The image views stay in the container until the next bind removes them.
        hasLoaded = false;
        moduleSlots.clear();
    }
}
