/*
 * Shows one full-width ad image whose height follows the image's aspect ratio. The holder's root
 * view is itself the ImageView. The constructor fixes the target width and a reusable options
 * object. bind sizes both the view and the image request, then loads the URL and attaches click
 * tracking for the item's type and value.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneAd1Data;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类名: PhoneAd1VH<br>
 * 包名: com.dangdang.buy2.shop.viewholder<br>
 */
public class PhoneAd1VH extends BaseShopVH<PhoneAd1Data> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Request options reused on every bind, passed through resizeImage and then to the image
     * loader.
     */
    private RequestBuilder displayOptions;
    private int contentWidth;
    private ImageView imageView;


    public PhoneAd1VH(Context context, View view) {
        super(context, view);
        displayOptions = new RequestBuilder();
        // Screen width minus 14dp of side space, in pixels; for example, a 1080 px screen with
        // 14dp as 42 px gives 1038.
        contentWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dipToPx(this.context, 14.0f);
        imageView = (ImageView) view;
        // FIT_XY stretches the bitmap to the view bounds, so the size set in bind decides the
        // shape shown.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneAd1Data> phoneAd1DataFloorItem) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, phoneAd1DataFloorItem}, this, patchRedirect, false, 23660, new Class[]{int.class, FloorItem.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        super.bind(position, phoneAd1DataFloorItem);

        // A floor without valid data, or without its image item, is left as the previous bind drew
        // it.
        if (!isDataValid(phoneAd1DataFloorItem) || phoneAd1DataFloorItem.getData().data == null) {
            return;
        }
        ImageItem imageItem = phoneAd1DataFloorItem.getData().data;

        // The height keeps the image's ratio at contentWidth using integer arithmetic: 1038 wide
        // for a 750x300 image gives 1038*300/750 = 415 (415.2 truncated). Without a positive width
        // and height, the view keeps its current size.
        if (imageItem.imageWidth > 0 && imageItem.imageHeight > 0) {
            int adViewHeight = (int) (float) (contentWidth * imageItem.imageHeight / imageItem.imageWidth);
            resizeView(imageView, contentWidth, adViewHeight);
            resizeImage(displayOptions, contentWidth, adViewHeight, imageItem.imageWidth, imageItem.imageHeight);
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(context, imageItem.imageUrl, imageView, displayOptions, null);

        setTrackClick(imageView, imageItem.type, imageItem.value);
    }

    private void resizeView(View view, int width, int height) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, width, height}, this, patchRedirect, false, 23661, new Class[]{View.class, int.class, int.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Expects margin layout params; the new width and height only take effect because the
        // params are set back on the view.
        ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
        view.setLayoutParams(imgParams);
    }

    @Override
    public final void onRecycled() {
        if (patchRedirect != null && PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
