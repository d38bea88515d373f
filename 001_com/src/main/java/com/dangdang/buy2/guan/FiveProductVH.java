/*
 * Binds a block with one top image and up to four product views from a GuanInfo. bind reports the
 * floor and loads info.imgUrl into the top image. It then hands the first four entries of
 * info.items, in order, to their GuanProductViews and makes the top image open
 * FiveProductClickListener with the parent info.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.GuanProductView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FiveProductVH extends BaseVH {

    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView topImage;
    private GuanProductView productView1;
    private GuanProductView productView2;
    private GuanProductView productView3;
    private GuanProductView productView4;

    public FiveProductVH(View itemView) {
        super(itemView);

        topImage = itemView.findViewById(R.id.top_img_iv);
        productView1 = itemView.findViewById(R.id.guan_product_view1);
        productView2 = itemView.findViewById(R.id.guan_product_view2);
        productView3 = itemView.findViewById(R.id.guan_product_view3);
        productView4 = itemView.findViewById(R.id.guan_product_view4);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Context context, GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{context, info}, this, changeQuickRedirect, false, 11518, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }

        // The floor identification goes to BaseVH.trackFloor before any view is filled.
        trackFloor(context, info.floorIdentification);

        ImageLoader.getInstance().load(context, info.imgUrl, topImage);

        List<GuanInfo> infoList = info.items;
        // A null or empty item list skips the product views; only the top image and its click
        // listener are updated.
        if (infoList != null && infoList.size() > 0) {
            int currentSize = infoList.size();
            for (int i = 0; i < currentSize; i++) {
                // Index i maps straight to productView(i+1); entries past index 3 match no case
                // and are ignored, so a six-item list still fills only four views.
                switch (i) {
                    case 0:
                        productView1.bind(infoList.get(i));
                        break;
                    case 1:
                        productView2.bind(infoList.get(i));
                        break;
                    case 2:
                        productView3.bind(infoList.get(i));
                        break;
                    case 3:
                        productView4.bind(infoList.get(i));
                        break;
                }
            }
        }

        // The listener receives the block-level info rather than one of its items.
        topImage.setOnClickListener(new FiveProductClickListener(this, info));
    }
}
