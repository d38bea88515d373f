/*
 * Shows a floor's header title image and makes it clickable through a TitleClickListener bound to
 * that floor. Floors without header info get an empty image that does not respond to clicks.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HomeTitleVH extends BaseComponentVH {

    public static ChangeQuickRedirect patchRedirect;

    private final ImageView titleImage;

    /**
     * The default title icon is shown while loading, when the URL is missing and when loading
     * fails.
     */
    private final RequestBuilder imageOptions = new RequestBuilder().setFallback(R.drawable
            .home_title_default_ic).setPlaceholderRes(R.drawable.home_title_default_ic).setError(R
            .drawable.home_title_default_ic);

    public HomeTitleVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        titleImage = (ImageView) itemView.findViewById(R.id.title_img_iv);
    }

    @Override
    public final void bindComponent(@NonNull BaseFloor floorModel) {
        if (PatchProxy.proxy(new Object[]{floorModel}, this, patchRedirect, false, 14890, new Class[]{BaseFloor.class}, Void.TYPE).isSupported) {
            return;
        }
        if (floorModel.getHeaderInfo() != null) {
            ImageLoader.getInstance().loadWithOptionsAndListener(getContext2(), floorModel
                    .getHeaderInfo().titleImg, titleImage, imageOptions, null);
            titleImage.setOnClickListener(new TitleClickListener(this, floorModel));
        } else {
            // Both the drawable and the listener are cleared, so a recycled holder neither shows
            // the previous floor's title nor responds to it.
            titleImage.setImageDrawable(null);
            titleImage.setOnClickListener(null);
        }
    }
}
