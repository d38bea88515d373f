/*
 * Binds an image-map floor: one picture spanning the usable screen width, with a height that
 * follows the source image's aspect ratio and clickable rectangles laid over it. The constructor
 * fixes the display width once. Each bind clears old areas, sizes the view from the data's width
 * and height strings, adds one area for each four-number coordinate string, and then loads the
 * image with the sized request options. Taps on any area go to an AreaItemClickListener tied to
 * this holder.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneImageMapData;
import com.dangdang.buy2.shop.model.floor.item.AreaItem;
import com.dangdang.buy2.shop.view.HotImageView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneImageMapVH extends BaseShopVH<PhoneImageMapData> {
	public static ChangeQuickRedirect patchRedirect;
	private HotImageView mapView;
	private RequestBuilder imageOptions = new RequestBuilder();
	private int mapWidth;

  public PhoneImageMapVH(Context context, View itemView) {
    super(context, itemView);

    // Screen width minus 7dp on each side, since the shift doubles it; e.g. a 1080px screen at
    // density 3 gives 1080 - 42 = 1038px.
    mapWidth = this.context.getResources().getDisplayMetrics().widthPixels - (DensityUtils.dpToPx(this.context, 7) << 1);
    mapView = (HotImageView) itemView;
    // FIT_XY stretches the image to the box computed in bind, whose height already keeps the
    // image's ratio.
    mapView.setScaleType(ImageView.ScaleType.FIT_XY);
    mapView.setCurrentWidth(mapWidth);
  }

  @Override
  public final void bind(int position, FloorItem<PhoneImageMapData> item) {
    // When PatchProxy reports the call as supported, a replacement registered through
    // patchRedirect has run and the body below is skipped; both methods here open with this guard.
    if (PatchProxy.proxy(new Object[] { position, item }, this, patchRedirect, false, 23695, new Class[] {
        Integer.TYPE, FloorItem.class }, Void.TYPE).isSupported) {
      return;
    }
    super.bind(position, item);
    // Runs before the validity check, so areas from a previous bind never survive, even when the
    // new data is invalid.
    mapView.clearHotAreas();
    if (isDataValid(item) && item.getData().singleData != null && item.getData().data != null) {
        // A non-numeric size or coordinate throws NumberFormatException, which the empty catch
        // swallows: areas added before it stay, the click listener is not set, and the image still
        // loads below.
        try {
          int imageWidth = Integer.valueOf(item.getData().singleData.imageWidth);
          int imageHeight = Integer.valueOf(item.getData().singleData.imageHeight);

          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mapView.getLayoutParams();
          // Float math keeps the ratio; e.g. a 750x375 image at width 1038 gives 1038 * 375 / 750
          // = 519px high.
          params.height = (int) ((mapWidth * (float) imageHeight) / imageWidth);
          resizeImage(imageOptions, mapWidth, params.height, imageWidth, imageHeight);
          mapView.setReferenceSize(imageWidth, imageHeight);

          for (AreaItem ai : item.getData().data) {
            String coorStr = ai.areaImageCoors;
            if (!TextUtils.isEmpty(coorStr)) {
              // four comma-separated coordinates per area
              String[] coors = coorStr.split(",");
              // Strings that don't split into exactly four parts, such as "1,2,3", are skipped
              // rather than ending the loop.
              if (coors != null && coors.length == 4) {
                float x1 = Float.valueOf(coors[0]);
                float y1 = Float.valueOf(coors[1]);
                float x2 = Float.valueOf(coors[2]);
                float y2 = Float.valueOf(coors[3]);
                mapView.addHotArea(x1, y1, x2, y2, ai);
              }
            }
          }

          mapView.setOnHotClickListener(new AreaItemClickListener(PhoneImageMapVH.this));
        } catch (Exception e) {
        }

      ImageLoader.getInstance().loadWithOptionsAndListener(context, item.getData().singleData.imageUrl, mapView, imageOptions, null);
    }
  }

  @Override
  public final void onRecycled() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23696, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    super.onRecycled();
  }

}
