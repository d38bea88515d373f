/*
 * Lays out a four-image ad grid of two wide images and two narrow, tall ones, each filled from one
 * item of the floor's image list. Sizes are fixed once in the constructor from the screen width.
 * bind hides all four views, then shows and loads those whose item has a URL and attaches click
 * tracking to each.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneAdArrayData;
import com.dangdang.buy2.shop.model.floor.item.ImageItem;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类名: PhoneAd22VH<br>
 * 包名: com.dangdang.buy2.shop.viewholder<br>
 */
public class PhoneAd22VH extends BaseShopVH<PhoneAdArrayData> {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView adView1, adView2, adView3, adView4;


    public PhoneAd22VH(Context context, View view) {
        super(context, view);
        // Worked example: on a 1080 px screen with 19dp as 57 px, contentWidth is 1023, and it
        // halves to 511 below.
        int contentWidth = this.context.getResources().getDisplayMetrics().widthPixels - DensityUtils.dipToPx(this.context, 19.0f);
        adView1 = (ImageView) view.findViewById(R.id.phone_ad22_1);
        adView2 = (ImageView) view.findViewById(R.id.phone_ad22_2);
        adView3 = (ImageView) view.findViewById(R.id.phone_ad22_3);
        adView4 = (ImageView) view.findViewById(R.id.phone_ad22_4);
        contentWidth /= 2;
        // The first two views keep a 296:140 ratio: 511*140/296.0 = 241.7, truncated to 241.
        int adView12Height = (int) (contentWidth * 140 / 296.0f);
        // The two narrow views share the half width less a 5dp gap. With 5dp as 15 px, (511-15)/2
        // = 248, and at a 144:288 ratio their height is twice that, 496.
        int adView34Width = (contentWidth - DensityUtils.dipToPx(this.context, 5.0f)) / 2;
        int adView34Height = (int) (adView34Width * 288 / 144.0f);
        resizeView(adView1, contentWidth, adView12Height);
        resizeView(adView2, contentWidth, adView12Height);
        resizeView(adView3, adView34Width, adView34Height);
        resizeView(adView4, adView34Width, adView34Height);
    }

    private void resizeView(View view, int width, int height) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, width, height}, this, patchRedirect, false, 23663, new Class[]{View.class, int.class, int.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Expects margin layout params; setting them back on the view is what applies the new
        // size.
        ViewGroup.MarginLayoutParams imgParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        imgParams.width = width;
        imgParams.height = height;
        view.setLayoutParams(imgParams);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneAdArrayData> phoneAdArrayDataFloorItem) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, phoneAdArrayDataFloorItem}, this, patchRedirect, false, 23664, new Class[]{int.class, FloorItem.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        super.bind(position, phoneAdArrayDataFloorItem);

        // All four start INVISIBLE on every bind, so a recycled holder never shows the previous
        // floor's images. INVISIBLE rather than GONE keeps the grid's layout space.
        adView1.setVisibility(View.INVISIBLE);
        adView2.setVisibility(View.INVISIBLE);
        adView3.setVisibility(View.INVISIBLE);
        adView4.setVisibility(View.INVISIBLE);

        if (!isDataValid(phoneAdArrayDataFloorItem) || phoneAdArrayDataFloorItem.getData().data == null) {
            return;
        }
        // Item i goes to view i+1, so a list of two items shows views 1 and 2 and leaves 3 and 4
        // hidden. Items past the fourth are ignored.
        int gridSize = phoneAdArrayDataFloorItem.getData().data.size();
        if (gridSize >= 4) {
            bindAdImage(adView4, phoneAdArrayDataFloorItem.getData().data.get(3));
            setTrackClick(adView4, phoneAdArrayDataFloorItem.getData().data.get(3).type, new String[]{phoneAdArrayDataFloorItem.getData().data.get(3).value});
        }

        if (gridSize >= 3) {
            bindAdImage(adView3, phoneAdArrayDataFloorItem.getData().data.get(2));
            setTrackClick(adView3, phoneAdArrayDataFloorItem.getData().data.get(2).type, new String[]{phoneAdArrayDataFloorItem.getData().data.get(2).value});
        }

        if (gridSize >= 2) {
            bindAdImage(adView2, phoneAdArrayDataFloorItem.getData().data.get(1));
            setTrackClick(adView2, phoneAdArrayDataFloorItem.getData().data.get(1).type, new String[]{phoneAdArrayDataFloorItem.getData().data.get(1).value});
        }

        if (gridSize > 0) {
            bindAdImage(adView1, phoneAdArrayDataFloorItem.getData().data.get(0));
            setTrackClick(adView1, phoneAdArrayDataFloorItem.getData().data.get(0).type, new String[]{phoneAdArrayDataFloorItem.getData().data.get(0).value});
        }
    }

    private void bindAdImage(ImageView imageView, ImageItem imageItem) {
        if (patchRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageView, imageItem}, this, patchRedirect, false, 23665, new Class[]{ImageView.class, ImageItem.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // A null item or an empty URL leaves the view invisible; the caller attaches click
        // tracking either way.
        if (imageItem == null || TextUtils.isEmpty(imageItem.imageUrl)) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(context, imageItem.imageUrl, imageView);
    }

    @Override
    public final void onRecycled() {
        if (patchRedirect != null && PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
