/*
 * Checks free internal storage in the background. When it is at or below CleanConstants.threshold
 * MB, it deletes the app cache directory, the ImageLoader disk cache and the ImageUrlManager pool,
 * in that order. doInBackground returns true only when that cleanup ran, and onPostExecute uses
 * that flag to decide whether to show the low-space toast on the main thread.
 */
package com.dangdang.core.clean;

import android.content.Context;
import android.os.AsyncTask;

import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 剩余空间不足时清理缓存，并提示用户清理磁盘
 */
public final class RomCleanTask extends AsyncTask<Void,Long,Boolean> {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Held weakly so the running task does not keep the Context alive. Once the Context is
	 * collected, both the cleanup and the toast are skipped.
	 */
	private WeakReference<Context> contextRef;

	public RomCleanTask(Context context) {
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public Boolean doInBackground(Void... params) {
		return clean(params);
	}
	
	/**
	 * Returns false when the Context is gone or space is sufficient, and true only after all three
	 * clear steps have been called.
	 */
	private Boolean clean(Void... params){
		if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 24374, new Class[]{Void[].class}, Boolean.class)) {
             return (Boolean) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 24374, new Class[]{Void[].class}, Boolean.class);
        } else {
			if (contextRef.get() == null)
				return false;
			Context context = contextRef.get();
			if(context==null){
				return false;
			}else{
				// hasEnoughSpace also returns true when the size query throws, so a failed query
				// means no cleanup and no toast.
				if(StorageUtils.hasEnoughSpace()){
					return false;
				}else{
					DebugLog.info("RomClean","开始清理");
					clearCache(context);
					clearImageCache(context);
					clearImageCache_dnw();
					return true;
				}
			}
        }
		
		
	}
	@Override
	public void onPostExecute(Boolean result){
		if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, 24375, new Class[]{Boolean.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, 24375, new Class[]{Boolean.class}, Void.TYPE);
        } else {
			// A collected Context skips the toast even if the cleanup ran.
			if (contextRef.get() == null)
				return;
			DebugLog.info("RomClean","结束清理");
			if(result){
				ToastManager.getInstance(contextRef.get()).showText("检测到您的磁盘内存低，可能会影响程序使用，建议清理磁盘！");
			}
		}
	}
	/**
	 * context.getCacheDir() itself is passed to deleteRecursively, so the directory is removed
	 * along with its contents. Any Throwable is logged by message only, and the two image-cache
	 * steps still run afterwards.
	 */
	private void clearCache(Context context){
		if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 24378, new Class[]{Context.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 24378, new Class[]{Context.class}, Void.TYPE);
        } else {
			if(context!=null){
				try{
					File cacheDir= context.getCacheDir();
					if(cacheDir!=null && cacheDir.isDirectory()){
						StorageUtils.deleteRecursively(cacheDir);
					}
				}catch(Throwable e){
					DebugLog.error("RomClean",e.getMessage());
				}
			}
        }
		
	}
	
	private void clearImageCache(Context context){
		if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, 24377, new Class[]{Context.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, 24377, new Class[]{Context.class}, Void.TYPE);
        } else {
			if(context!=null){
				ImageLoader.getInstance().clearDiskCache(context);
			}
        }

	}

	private void clearImageCache_dnw(){
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24376, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24376, new Class[0], Void.TYPE);
		} else {
			ImageUrlManager.getInstance().clearPool();
		}
	}


}
