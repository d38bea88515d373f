/*
 * Shows a two-image ad floor. The constructor fixes each slot at half the usable width. bind loads
 * up to two ImageItems, attaches their click tracking and gives both slots the same fixed size.
 * The slots are hidden at the start of each bind and become visible only when their image has a
 * URL.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneAd2Data;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 双图广告楼层ViewHolder的实现
 */
public class DDPhoneAd2VH extends BaseShopVH<PhoneAd2Data> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ad1View;
    private ImageView ad2View;
    /**
     * Field initializers run after super() has set context, so context is usable here; the
     * constructor then halves this value.
     */
    private int itemWidth = (this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(this.context, 19.0f));
    /**
     * Height-to-width ratio applied to each ad slot.
     */
    private float ratio = 0.44751382f;

    public DDPhoneAd2VH(Context context, View root) {
        super(context, root);
        this.itemWidth /= 2;
        this.ad1View = (ImageView) root.findViewById(R.id.phone_ad2_1);
        this.ad2View = (ImageView) root.findViewById(R.id.phone_ad2_2);
        this.ad1View.setMaxWidth(this.itemWidth);
        this.ad2View.setMaxWidth(this.itemWidth);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneAd2Data> floorData) {
        if (PatchProxy.proxy(new Object[]{position, floorData}, this, changeQuickRedirect, false, 23623, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, floorData);
        // Hiding first clears what a previous bind showed; INVISIBLE keeps the slots' space in the
        // layout.
        this.ad1View.setVisibility(View.INVISIBLE);
        this.ad2View.setVisibility(View.INVISIBLE);
        if (isDataValid(floorData)) {
            // A null list leaves both slots hidden.
            if (floorData.getData().data == null) {
                return;
            }
            int size = floorData.getData().data.size();
            int height = 0;
            // The second slot is filled only when there are two or more items; items past the
            // second are ignored.
            if (size >= 2) {
                ImageItem ad2 = floorData.getData().data.get(1);
                int adHeight = (int) (((float) this.itemWidth) * this.ratio);
                loadImage(this.ad2View, ad2);
                setTrackClick(this.ad2View, ad2.type, ad2.value);
                height = adHeight;
            }
            if (size > 0) {
                ImageItem ad1 = floorData.getData().data.get(0);
                // Both slots get the same height; for example, a 1080 px screen at density 3 gives
                // (1080 - 57) / 2 = 511 px wide and 511 × 0.4475 ≈ 228 px tall.
                height = (int) (((float) this.itemWidth) * this.ratio);
                loadImage(this.ad1View, ad1);
                setTrackClick(this.ad1View, ad1.type, ad1.value);
            }
            // The height is non-zero whenever the list has at least one item; only an empty list
            // falls through to adjustViewBounds.
            if (height > 0) {
                setLayoutSize(this.ad2View, this.itemWidth, height);
                setLayoutSize(this.ad1View, this.itemWidth, height);
                this.ad1View.setAdjustViewBounds(false);
                this.ad2View.setAdjustViewBounds(false);
                return;
            }
            this.ad1View.setAdjustViewBounds(true);
            this.ad2View.setAdjustViewBounds(true);
        }
    }

    private void loadImage(ImageView imageView, ImageItem ad) {
        if (!PatchProxy.proxy(new Object[]{imageView, ad}, this, changeQuickRedirect, false, 23624, new Class[]{ImageView.class, ImageItem.class}, Void.TYPE).isSupported) {
            // A null item or an empty URL leaves the slot invisible.
            if (ad != null && !TextUtils.isEmpty(ad.imageUrl)) {
                imageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(this.context, ad.imageUrl, imageView);
            }
        }
    }

    private void setLayoutSize(View view, int width, int height) {
        if (!PatchProxy.proxy(new Object[]{view, width, height}, this, changeQuickRedirect, false, 23625, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // The cast requires the slot's parent to supply MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @Override
    public final void onRecycled() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23626, new Class[0], Void.TYPE).isSupported) {
            super.onRecycled();
        }
    }
}
