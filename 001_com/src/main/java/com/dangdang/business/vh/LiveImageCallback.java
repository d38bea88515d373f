/*
 * Receives the result of an image load started for a LiveVH and shows the drawable in the holder's
 * background view, center-cropped. A failed load leaves the view unchanged.
 */
package com.dangdang.business.vh;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LiveImageCallback implements LoadListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final LiveVH owner;

   LiveImageCallback(LiveVH owner) {
      this.owner = owner;
   }

   @Override
   public final void onLoadCompleted(Drawable drawable) {
         // When a Robust patch reports it handled the call, the view is left untouched here.
         if(!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 1546, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            this.owner.backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.owner.backgroundView.setImageDrawable(drawable);
         }
   }

   @Override
   public final void onLoadFailed() {
   }
}
