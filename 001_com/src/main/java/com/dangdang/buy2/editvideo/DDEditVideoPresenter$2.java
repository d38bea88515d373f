/*
 * Download listener for the background-music file. When the download reports progress of exactly
 * 100, it passes the BGM model and cover bitmap to the presenter's commit step. On failure it
 * posts a task to BackgroundExecutor that hides the loading indicator and shows a retry toast.
 */
package com.dangdang.buy2.editvideo;

import android.graphics.Bitmap;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.event.BackgroundExecutor;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ShowLoadingEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public class DDEditVideoPresenter$2 implements DownloadUtil.OnDownloadListener {
   public static ChangeQuickRedirect changeQuickRedirect;
   final BGMModel bgmModel;
   final Bitmap bitmap;
   final DDEditVideoPresenter outer;
   DDEditVideoPresenter$2(DDEditVideoPresenter outer, BGMModel bgmModel, Bitmap bitmap){
      this.outer = outer;
      this.bgmModel = bgmModel;
      this.bitmap = bitmap;
   }
   /**
    * The commit step is started from onDownloading reaching 100, so this callback does nothing.
    */
   @Override
   public void onDownloadSuccess() {}
   @Override
   public void onDownloading(int progress) {
      if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false,
            12231, new Class[]{int.class}, Void.TYPE).isSupported) {
         return;
      }
      // Every progress value other than 100 is ignored, so commit runs at most once for each
      // report of 100.
      if (progress == 100) {
         outer.commit(bgmModel, bitmap);
      }
   }
   @Override
   public void onDownloadFailed() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
            false, 12232, new Class[0], Void.TYPE).isSupported) {
         return;
      }
      // The hide-loading event and the toast run as a task on BackgroundExecutor, not inline in
      // this callback; this clears the spinner shown in commitWithBGM.
      BackgroundExecutor.getInstance().post(() -> {
         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12233,
               new Class[0], Void.TYPE).isSupported) {
            return;
         }
         EventBus.getDefault().post(new ShowLoadingEvent(((NormalActivity)outer.mContext).pageTag,false));
         ToastManager.getInstance(outer.mContext)
               .showToast("视频编辑失败,请重新尝试");
      });
   }
}
