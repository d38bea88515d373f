/*
 * Compression listener for the background-music path. After the cut clip has been compressed into
 * the presenter's compressVideoPath, it logs the new size and continues to commitVideo with that
 * compressed file, so the music is mixed into the smaller file. Start and progress only write
 * debug logs. A failure hides the loading indicator without a toast, leaving the user on the edit
 * screen with no mix attempted.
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

public class DDEditVideoPresenter$3 implements VideoCompressor.CompressListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final BGMModel bgmModel;
   final DDEditVideoPresenter outer;
   DDEditVideoPresenter$3(DDEditVideoPresenter outer, BGMModel bgmModel){
      this.outer = outer;
      this.bgmModel = bgmModel;
   }
   @Override
   public void onStart() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            12234, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onStart");
   }
   @Override
   public void onSuccess() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            12235, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onSuccess");
      // The size is read again from the output file, so the log shows the compressed size in MB
      // next to the earlier pre-compression log.
      AppLogger.info(DDEditVideoPresenter.TAG, "压缩后文件大小==" + FileSizeUtils.getFileSizeMb(outer.compressVideoPath));
      // compressVideoPath is read from the presenter when the callback runs; initData set it, and
      // the compressed file replaces the cut file as the video input for the mix.
      outer.commitVideo(bgmModel, outer.compressVideoPath);
   }
   @Override
   public void onFail() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
            12236, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onFail");
      // Only the loading indicator is cleared here: commitVideo is not called and no toast is
      // shown.
      EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)outer.mContext).pageTag,false));
   }
   @Override
   public void onProgress(float percent) {
      if (PatchProxy.proxy(new Object[]{new Float(percent)}, this, changeQuickRedirect, false,
            12237, new Class[]{float.class}, Void.TYPE).isSupported) {
         return;
      }
      AppLogger.debug(DDEditVideoPresenter.TAG, "onProgress==" + percent);
   }
}
