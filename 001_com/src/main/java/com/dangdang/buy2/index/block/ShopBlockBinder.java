/*
 * Lays out a three-shop block. Each of the three pictures is sized to a third of the screen width,
 * then the items at indexes 0 to 2 that are ShopItems fill a picture, a logo, a name and a click
 * listener in slots 1 to 3. The slot is chosen by list index, not by counting ShopItems, so a
 * non-ShopItem at index 1 leaves slot 2 untouched. Each slot has its own listener class, and all
 * of them route the item's linkUrl.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorSection;
import com.dangdang.buy2.index.model.item.ShopItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public final class ShopBlockBinder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindItem(Context context, SuperViewHolder holder, FloorSection section) {
        if (PatchProxy.proxy(new Object[]{context, holder, section}, this, changeQuickRedirect, false, 13324, new Class[]{Context.class, SuperViewHolder.class, FloorSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // 广告图赋值高度
        int itemWidth = CommonUtils.getScreenWidth(context) / 3;

        // Heights are set before the item check, so they apply even when the section has no items.
        ImageView pic1Iv = (ImageView) holder.getView(R.id.pic_iv1);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) pic1Iv.getLayoutParams();
        lp.height = itemWidth;
        pic1Iv.setLayoutParams(lp);

        ImageView pic2Iv = (ImageView) holder.getView(R.id.pic_iv2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) pic2Iv.getLayoutParams();
        lp2.height = itemWidth;
        pic2Iv.setLayoutParams(lp2);

        ImageView pic3Iv = (ImageView) holder.getView(R.id.pic_iv3);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) pic3Iv.getLayoutParams();
        lp3.height = itemWidth;
        pic3Iv.setLayoutParams(lp3);

        if (CardUtils.hasItems(section)) {
            List<FloorItem> items = section.items;
            int count = items.size();

            for (int i = 0; i < count; i++) {
                FloorItem item = items.get(i);
                if (item instanceof ShopItem) {
                    // Items past index 2 fall to the empty default branch and are ignored.
                    switch (i) {
                        case 0:
                            // imgUrl fills the large picture and shopLogo the small logo. A slot
                            // with no ShopItem keeps its old content, since resetViews does
                            // nothing.
                            ImageLoader.getInstance().load(context, ((ShopItem) item).imgUrl, pic1Iv);
                            ImageLoader.getInstance().load(context, ((ShopItem) item).shopLogo, (ImageView) holder.getView(R.id.logo_iv1));
                            holder.setText(R.id.name_tv1, item.title);
                            holder.setOnClickListener(R.id.shop_layout1, new ShopFirstClickListener(this, item));
                            break;
                        case 1:
                            ImageLoader.getInstance().load(context, ((ShopItem) item).imgUrl, pic2Iv);
                            ImageLoader.getInstance().load(context, ((ShopItem) item).shopLogo, (ImageView) holder.getView(R.id.logo_iv2));
                            holder.setText(R.id.name_tv2, item.title);
                            holder.setOnClickListener(R.id.shop_layout2, new ShopSecondClickListener(this, item));
                            break;
                        case 2:
                            ImageLoader.getInstance().load(context, ((ShopItem) item).imgUrl, pic3Iv);
                            ImageLoader.getInstance().load(context, ((ShopItem) item).shopLogo, (ImageView) holder.getView(R.id.logo_iv3));
                            holder.setText(R.id.name_tv3, item.title);
                            holder.setOnClickListener(R.id.shop_layout3, new ShopThirdClickListener(this, item));
                            break;
                        default:
                    }
                }
            }
        }
    }

    /**
     * Nothing is cleared on recycle; each bind with items overwrites only the slots it reaches.
     */
    @Override
    public void resetViews(SuperViewHolder holder) {
    }
}
