/*
 * Glide target that receives one decoded video frame and hands it to the presenter's handleCover,
 * together with the thumbnail ImageView and its slot index, so the presenter can show the frame
 * and record it as a cover candidate.
 */
package com.dangdang.buy2.editvideo;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DDEditVideoPresenter$1 extends SimpleTarget<Drawable> {
   public static ChangeQuickRedirect changeQuickRedirect;
   final DDEditVideoPresenter outer;
   final ImageView imageView;
   /**
    * Slot position in the thumbnail strip, from 0 to 10 as getFrames loops, passed on unchanged so
    * the cover is stored for the right frame.
    */
   final int index;
   DDEditVideoPresenter$1(DDEditVideoPresenter outer, ImageView imageView, int index){
      this.outer = outer;
      this.imageView = imageView;
      this.index = index;
   }
   @Override
   public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
      // If a hot patch is registered for this method, PatchProxy runs it instead and the body
      // below is skipped.
      if (PatchProxy.proxy(new Object[]{resource, transition}, this, changeQuickRedirect, false,
            12230, new Class[]{Drawable.class, Transition.class},
            Void.TYPE).isSupported) {
         return;
      }
      outer.handleCover(resource, imageView, index);
   }
}
