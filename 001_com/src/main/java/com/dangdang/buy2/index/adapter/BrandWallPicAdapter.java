/*
 * Binds brand images into index_brand_wall_pic_item cells for the five-column brand wall grid.
 * Each image's height is set to one fifth of the screen width, and each image gets its own click
 * listener tied to its item.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class BrandWallPicAdapter extends SuperAdapter<FloorItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int itemWidth;

    public BrandWallPicAdapter(Context context, List<FloorItem> items) {
        super(context, items, R.layout.index_brand_wall_pic_item);
        // Computed once per adapter with integer division. On a 1080-pixel-wide screen this gives
        // 216, which becomes the height of every image.
        itemWidth = CommonUtils.getScreenWidth(context) / 5;

    }


    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, FloorItem item) {
        Object[] objArr = {viewHolder, Integer.valueOf(viewType), Integer.valueOf(layoutPosition), item};
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 15959, new Class[]{SuperViewHolder.class, Integer.TYPE, Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            ImageView imageView = (ImageView) viewHolder.getView(R.id.brand_iv);
            // The cast requires the image's layout params to be LinearLayout params. The params
            // object is changed and then set back so the new height is applied.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = itemWidth;
            imageView.setLayoutParams(layoutParams);
            // Items that are not ComponentImage pass an empty URL, so the loader is still called
            // for every cell.
            String imageUrl = "";
            if (item instanceof ComponentImage) {
                imageUrl = ((ComponentImage) item).imgUrl;
            }
            ImageLoader.getInstance().load(getContext(), imageUrl, imageView);
            // The listener pairs this adapter with the cell's item and is attached to the image,
            // not to the whole row.
            BrandWallClickListener onclick = new BrandWallClickListener(this, item);
            imageView.setOnClickListener(onclick);
        }
    }
}
