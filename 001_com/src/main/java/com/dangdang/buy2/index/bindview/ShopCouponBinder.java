/*
 * Fills a row of three shop slots. Each of the three images first gets a height of a third of the
 * screen width. When TabUtils.hasTabs accepts the module, the ShopItem entries at indexes 0 to 2
 * then supply the image, logo, name and click target of slots 1 to 3. The binder keeps no per-row
 * state and recycle releases nothing.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.ShopItem;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.SuperViewHolder;

public final class ShopCouponBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void bind(Context context, SuperViewHolder superViewHolder, FloorModule floorModule) {
        if (PatchProxy.proxy(new Object[]{context, superViewHolder, floorModule}, this, changeQuickRedirect, false, 16204, new Class[]{Context.class, SuperViewHolder.class, FloorModule.class}, Void.TYPE).isSupported) {
            return;
        }

        // Integer division: a 1080 px screen gives 360, and 1081 also gives 360.
        final int width = StringUtils.getScreenWidth(context) / 3;
        ImageView imageView1 = (ImageView) superViewHolder.getView(R.id.pic_iv1);
        // The cast requires each image's parent to be a RelativeLayout; any other layout params
        // type throws ClassCastException here.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) imageView1.getLayoutParams();
        lp1.height = width;
        imageView1.setLayoutParams(lp1);

        ImageView imageView2 = (ImageView) superViewHolder.getView(R.id.pic_iv2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) imageView2.getLayoutParams();
        lp2.height = width;
        imageView2.setLayoutParams(lp2);

        ImageView imageView3 = (ImageView) superViewHolder.getView(R.id.pic_iv3);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) imageView3.getLayoutParams();
        lp3.height = width;
        imageView3.setLayoutParams(lp3);

        // Items are bound only when TabUtils.hasTabs accepts the module. The image heights
        // above are set either way.
        if (TabUtils.hasTabs(floorModule)) {
            // The item's index chooses the slot. A non-ShopItem at index 1 leaves slot 2 as the
            // previous bind set it, and items from index 3 on fall to the default branch and are
            // ignored.
            for (int index = 0, len = floorModule.items.size(); index < len; index++) {
                final FloorItem item = floorModule.items.get(index);

                if (item instanceof ShopItem) {
                    switch (index) {
                        case 0:
                            // imgUrl loads into the large image and shopLogo into the slot's logo
                            // view.
                            ImageLoader.getInstance().load(context, ((ShopItem) item).imgUrl, imageView1);
                            ImageLoader.getInstance().load(context, (((ShopItem) item).shopLogo), (ImageView) superViewHolder.getView(R.id.logo_iv1));
                            superViewHolder.setText(R.id.name_tv1, item.title);
                            // Each slot gets its own listener holding that slot's item, so a
                            // click resolves the item bound at that position.
                            superViewHolder.setOnClickListener(R.id.shop_layout1, new ShopItemClickListener(this, item));
                            break;
                        case 1:
                            ImageLoader.getInstance().load(context, ((ShopItem) item).imgUrl, imageView2);
                            ImageLoader.getInstance().load(context, (((ShopItem) item).shopLogo), (ImageView) superViewHolder.getView(R.id.logo_iv2));
                            superViewHolder.setText(R.id.name_tv2, item.title);
                            superViewHolder.setOnClickListener(R.id.shop_layout2, new ShopItemClickListener(this, item));
                            break;
                        case 2:
                            ImageLoader.getInstance().load(context, ((ShopItem) item).imgUrl, imageView3);
                            ImageLoader.getInstance().load(context, (((ShopItem) item).shopLogo), (ImageView) superViewHolder.getView(R.id.logo_iv3));
                            superViewHolder.setText(R.id.name_tv3, item.title);
                            superViewHolder.setOnClickListener(R.id.shop_layout3, new ShopItemClickListener(this, item));
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }

    /**
     * Releases nothing: images, names and listeners stay on the views until the next bind
     * overwrites them.
     */
    @Override
    public final void recycle(SuperViewHolder superViewHolder) {

    }

}
