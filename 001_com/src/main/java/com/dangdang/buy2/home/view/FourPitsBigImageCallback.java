/*
 * Listener for the four-pit view's title image: after a load completes it widens titleIv to the
 * drawable's aspect ratio at its current height, then loads floorData.titleImgUrl into it. Only
 * completion is handled in this class.
 */
package com.dangdang.buy2.home.view;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.ImageLoader;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按图片宽高比调整标题图宽度后再加载
 */
public final class FourPitsBigImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeFourPitsBigView bigView;

    FourPitsBigImageCallback(HomeFourPitsBigView view) {
        this.bigView = view;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 14440, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (bigView.titleIv == null || drawable == null) {
            return;
        }
        ViewGroup.LayoutParams params = bigView.titleIv.getLayoutParams();
        // Example: height 50 and a 400x100 drawable give 50*400/100 = 200.
        params.width = params.height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        bigView.titleIv.setLayoutParams(params);
        // The floor data is read from the view when the load completes, not captured when the
        // listener was created.
        ImageLoader.getInstance().load(bigView.getContext(), bigView.floorData.titleImgUrl, bigView.titleIv);
    }
}
