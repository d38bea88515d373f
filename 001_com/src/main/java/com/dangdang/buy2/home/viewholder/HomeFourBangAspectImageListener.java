/*
 * Sizes the FourBang label image to the proportions of a drawable that has finished loading, then
 * loads the item's label URL into that view. The completed drawable supplies only the intrinsic
 * size. The label view keeps its current height and receives a computed width before the image
 * loader fills it.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.buy2.home.pit.TopicFloor2;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeFourBangAspectImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFourBangVH holder;
    final TopicFloor2 fourBangItem;

    HomeFourBangAspectImageListener(HomeFourBangVH holder, TopicFloor2 fourBangItem) {
        this.holder = holder;
        this.fourBangItem = fourBangItem;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 14705, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.labelImage != null) {
            // Match the label width to the loaded image's aspect ratio
            ViewGroup.LayoutParams lp = holder.labelImage.getLayoutParams();
            // Height is multiplied before dividing in integer math, so a 40-pixel height and a
            // 300x100 drawable give 40*300/100 = 120 pixels wide.
            lp.width = lp.height * result.getIntrinsicWidth() / result.getIntrinsicHeight();
            holder.labelImage.setLayoutParams(lp);
            // The label URL is loaded through the image loader into the resized view, so the new
            // layout params apply when the image appears.
            ImageLoader.getInstance().load(holder.getContext2(), fourBangItem.labelImgUrl, holder.labelImage);
        }
    }
}
