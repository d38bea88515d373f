/*
 * Sizes and shows the order-detail banner once its image has loaded. The bitmap is drawn into
 * resourceBannerImage at full screen width with the image's own aspect ratio. A banner display
 * event is then logged against the link that BannerDataCallback saved on the activity.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BannerBitmapLoadListener extends SimpleLoadListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives access to the activity and its banner view through the callback that started the load.
     */
    final BannerDataCallback parent;

    BannerBitmapLoadListener(BannerDataCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        // When PatchProxy reports the call as handled, the normal body below is skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 4590, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        Bitmap bitmap = CommonUtils.getDrawableBitmap(drawable);
        // If no bitmap can be taken from the drawable, the view is left as it is and no event is
        // logged.
        if (bitmap != null) {
            parent.activity.resourceBannerImage.setVisibility(View.VISIBLE);
            float scale = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parent.activity.resourceBannerImage.getLayoutParams();
            params.width = CommonUtils.getScreenWidth(parent.activity.mContext);
            // The height keeps the aspect ratio: for a 750×300 bitmap, scale is 2.5, so on a
            // 1080-pixel-wide screen the height is 432. The cast drops any fraction.
            params.height = (int) (((float) params.width) / scale);
            parent.activity.resourceBannerImage.setLayoutParams(params);
            parent.activity.resourceBannerImage.setImageBitmap(bitmap);
            DebugLog.logEventDetailed(parent.activity, 1030, 6403, parent.activity.savedLink, "", 0, "floor=banner");
            return;
        }
    }
}
