/*
 * Binds a floor that shows up to two images side by side, taken from the first two child items,
 * each with its own click listener carrying its item. Both images are hidden at the start of every
 * bind and shown only when a matching item exists, so a recycled holder does not keep a stale
 * image visible.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 横向两张图片楼层ViewHolder
 */
public class HorizontalTwoImgVH extends BaseVH {
    public static ChangeQuickRedirect patchRedirect;
    private ImageView leftImage, rightImage;

    public HorizontalTwoImgVH(final View itemView) {
        super(itemView);
        leftImage = (ImageView) itemView.findViewById(R.id.left_img_iv);
        rightImage = (ImageView) itemView.findViewById(R.id.right_img_iv);
    }

    @Override
    public final void bind(Context context, GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{context, guanInfo}, this, patchRedirect, false, 11535, new Class[]{Context.class, GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tracking runs before the items check, so a floor with no items is still reported.
        trackFloor(context, guanInfo.floorIdentification);
        // INVISIBLE rather than GONE keeps each image's space in the layout when fewer than two
        // items exist.
        leftImage.setVisibility(View.INVISIBLE);
        rightImage.setVisibility(View.INVISIBLE);
        List<GuanInfo> guanInfos = guanInfo.items;
        if (guanInfos == null) {
            return;
        }
        int length = guanInfos.size();
        // With one item only the left image is shown, and any items past the second are ignored.
        if (length > 0) {
            GuanInfo info = guanInfos.get(0);
            ImageLoader.getInstance().load(context, info.imgUrl, leftImage);
            leftImage.setOnClickListener(new HorizontalTwoImgClickListener(this, info));
            leftImage.setVisibility(View.VISIBLE);
        }
        if (length > 1) {
            GuanInfo info = guanInfos.get(1);
            ImageLoader.getInstance().load(context, info.imgUrl, rightImage);
            rightImage.setOnClickListener(new HorizontalTwoImgSecondClickListener(this, info));
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void recycle() {
    }
}
