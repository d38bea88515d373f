/*
 * Shows a single image for the call section from a URL and attaches the holder's inherited click
 * listener to it. `AuthorCallVH.onClick` reacts to clicks on views with this image's id,
 * `iv_call_image`.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 作家动态-底部召唤图模块
 */
public class AuthorCallImageVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView imageView;

    public AuthorCallImageVH(Context context, View view) {
        super(context, view);
        imageView = (ImageView) view.findViewById(R.id.iv_call_image);
    }

    @Override
    public void onBind(int position, Object item) {
        // The bound item is the image URL string itself.
        String s = (String) item;
        if (PatchProxy.proxy(new Object[]{position, s}, this, changeQuickRedirect, false, 8046, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, s, imageView);
        // The listener is reattached on every bind, so a recycled holder always uses the current
        // inherited `onClickListener`.
        imageView.setOnClickListener(onClickListener);
    }
}
