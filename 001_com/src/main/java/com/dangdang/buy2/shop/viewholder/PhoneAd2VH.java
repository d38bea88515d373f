/*
 * Shows two ad images side by side at equal width and, when the items give their pixel sizes, at a
 * shared height. bind hides both views, then binds the second and the first item while tracking
 * the largest height derived from their ratios. It then either fixes both views to that width and
 * height or falls back to wrap-content sizing.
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
import com.meituan.robust.PatchProxyResult;

/**
 * 类名: PhoneAd2VH<br>
 * 包名: com.dangdang.buy2.shop.viewholder<br>
 */
public class PhoneAd2VH extends BaseShopVH<PhoneAd2Data> {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView firstImage, secondImage;
    /**
     * Half the screen width less 19dp; also set as each view's max width, so wrap-content images
     * stay within their half.
     */
    private int imageMaxWidth;

    public PhoneAd2VH(Context context, View view) {
        super(context, view);
        // For example, a 1080 px screen with 19dp as 57 px gives 1023, which halves to 511.
        imageMaxWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dipToPx(this.context, 19.0f);
        imageMaxWidth = imageMaxWidth / 2;
        firstImage = (ImageView) view.findViewById(R.id.phone_ad2_1);
        secondImage = (ImageView) view.findViewById(R.id.phone_ad2_2);
        firstImage.setMaxWidth(imageMaxWidth);
        secondImage.setMaxWidth(imageMaxWidth);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneAd2Data> phoneAd2DataFloorItem) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, phoneAd2DataFloorItem}, this, patchRedirect, false, 23667, new Class[]{int.class, FloorItem.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        super.bind(position, phoneAd2DataFloorItem);

        // Both start INVISIBLE on every bind, so a recycled holder does not show the previous
        // floor's images while keeping their layout space.
        firstImage.setVisibility(View.INVISIBLE);
        secondImage.setVisibility(View.INVISIBLE);

        if (!isDataValid(phoneAd2DataFloorItem) || phoneAd2DataFloorItem.getData().data == null) {
            return;
        }
        // Each item's height is imageMaxWidth scaled by its own ratio, and the larger one wins so
        // neither image is cut short. For example, at 511 wide, 300x200 gives 340 and 300x150
        // gives 255, so both views become 511x340.
        int size = phoneAd2DataFloorItem.getData().data.size();
        int imageMaxHeight = 0;

        ImageItem imageItem;

        // With only one item, only firstImage is bound and secondImage stays invisible.
        if (size >= 2) {
            imageItem = phoneAd2DataFloorItem.getData().data.get(1);
            if (imageItem.imageWidth > 0 && imageItem.imageHeight > 0) {
                imageMaxHeight = Math.max(imageMaxHeight,
                        (int) (float) (imageMaxWidth * imageItem.imageHeight / imageItem.imageWidth));
            }
            bindAdImage(secondImage, imageItem);
            setTrackClick(secondImage, imageItem.type, new String[]{imageItem.value});
        }

        if (size > 0) {
            imageItem = phoneAd2DataFloorItem.getData().data.get(0);
            if (imageItem.imageWidth > 0 && imageItem.imageHeight > 0) {
                imageMaxHeight = Math.max(imageMaxHeight,
                        (int) (float) (imageMaxWidth * imageItem.imageHeight / imageItem.imageWidth));
            }
            bindAdImage(firstImage, imageItem);
            setTrackClick(firstImage, imageItem.type, new String[]{imageItem.value});
        }

        // Without positive dimensions on either item, sizes are reset to wrap content. adjustViewBounds
        // then lets each image size itself within the max width.
        if (imageMaxHeight > 0) {
            // With a fixed height, adjustViewBounds is turned off so both views keep exactly the
            // computed size.
            resizeView(secondImage, imageMaxWidth, imageMaxHeight);
            resizeView(firstImage, imageMaxWidth, imageMaxHeight);
            firstImage.setAdjustViewBounds(false);
            secondImage.setAdjustViewBounds(false);
        } else {
            resizeView(secondImage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            resizeView(firstImage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            firstImage.setAdjustViewBounds(true);
            secondImage.setAdjustViewBounds(true);
        }
    }

    private void bindAdImage(ImageView imageView, ImageItem imageItem) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageView, imageItem}, this, patchRedirect, false, 23668, new Class[]{ImageView.class, ImageItem.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // A null item or an empty URL leaves the view invisible; bind still attaches click
        // tracking to it.
        if (imageItem == null || TextUtils.isEmpty(imageItem.imageUrl)) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(context, imageItem.imageUrl, imageView);
    }


    private void resizeView(View view, int width, int height) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, width, height}, this, patchRedirect, false, 23669, new Class[]{View.class, int.class, int.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Expects margin layout params; the new size applies only because the params are set back
        // on the view.
        ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
        view.setLayoutParams(imgParams);
    }

    @Override
    public final void onRecycled() {
        if (patchRedirect != null && PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
