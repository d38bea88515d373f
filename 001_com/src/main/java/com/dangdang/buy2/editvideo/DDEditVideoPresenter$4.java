/*
 * Compression listener for submitting without background music. After the chosen clip (the cut
 * file or the original) has been compressed into compressVideoPath, it logs the resulting size and
 * passes that path to postVideoEvent, which delivers the video to subscribers. Start and progress
 * only write debug logs. On failure the loading indicator is hidden and nothing is delivered.
 */
package com.dangdang.buy2.editvideo;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.ShowLoadingEvent;
import com.dangdang.utils.FileSizeUtils;
import com.dangdang.utils.videocompress.VideoCompressor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class DDEditVideoPresenter$4 implements VideoCompressor.CompressListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final DDEditVideoPresenter outer;
   DDEditVideoPresenter$4(DDEditVideoPresenter outer){
      this.outer = outer;
   }
   @Override
   public void onStart() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            12238, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onStart");
   }
   @Override
   public void onSuccess() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            12239, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onSuccess");
      AppLogger.info(DDEditVideoPresenter.TAG, "压缩后文件大小==" + FileSizeUtils.getFileSizeMb(outer.compressVideoPath));
      // The compressed file is posted instead of the source path, so the clip that went over 25 MB
      // is not the one delivered.
      outer.postVideoEvent(outer.compressVideoPath);
   }
   @Override
   public void onFail() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            12240, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onFail");
      // Clears the loading indicator that commitWithoutBGM showed before it started compression;
      // without this, a failure would leave the spinner up.
      EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)outer.mContext).pageTag,false));
   }
   @Override
   public void onProgress(float percent) {
      if (PatchProxy.proxy(new Object[]{new Float(percent)}, this, changeQuickRedirect, false,
            12241, new Class[]{float.class}, Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onProgress==" + percent);
   }
}
