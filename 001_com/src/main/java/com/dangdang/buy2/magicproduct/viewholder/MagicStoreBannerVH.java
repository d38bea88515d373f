/*
 * Shows one store banner image per bound floor. The image is loaded from the floor's result, and
 * the link is stored as a view tag where the click listener can reach it. Each bind also logs a
 * show event when the holder is hosted by MagicProductActivity.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductStoreBannerFloor;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;

public class MagicStoreBannerVH extends ComponentVH implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;

    private View.OnClickListener clickListener;
    private ImageView bannerView;

    public MagicStoreBannerVH(Context context, View rootView) {
        super(context, rootView);
        bannerView = (ImageView) rootView.findViewById(R.id.magic_product_store_banner);
        // MATCH_PARENT width with WRAP_CONTENT height and adjustViewBounds lets the height follow
        // the loaded image's aspect ratio.
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.setAdjustViewBounds(true);
        bannerView.setTag(R.id.tag_magic_img_carry, 98);
    }

    @Override
    public final void bind(int pos, Object item) {
        MagicModel data = (MagicModel) item;
        if (!PatchProxy.proxy(new Object[]{new Integer(pos), data}, this, patchRedirect, false, 19410, new Class[]{Integer.TYPE, MagicModel.class}, Void.TYPE).isSupported) {
            ProductStoreBannerFloor bannerFloor = (ProductStoreBannerFloor) data;
            // A null floor leaves the view untouched, keeping whatever image and link an earlier
            // bind set.
            if (bannerFloor != null) {
                bannerView.setOnClickListener(clickListener);
                // The link is stored under the Integer.MAX_VALUE key. onClick receives this view,
                // so the listener can read the link from it.
                bannerView.setTag(Integer.MAX_VALUE, bannerFloor.linkUrl);
                ImageLoader.getInstance().load(context, bannerFloor.result, bannerView);
                // Show event 6403 is posted only from a MagicProductActivity context, once per
                // bind with a non-null floor.
                if (context instanceof MagicProductActivity) {
                    LinkedHashMap<String, String> customMap = new LinkedHashMap<>(16);
                    customMap.put("floor", "");
                    ((MagicProductActivity) context).postlog(6403, customMap);
                }
            }
        }
    }

    /**
     * This only stores the listener. bind passes it to the banner, so set it before binding.
     */
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
