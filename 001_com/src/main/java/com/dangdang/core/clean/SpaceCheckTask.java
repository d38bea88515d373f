/*
 * Reads StorageUtils.hasEnoughSpace on a background thread and hands the boolean to a Callback2 on
 * the main thread in onPostExecute. setCallback has to be called before execute, as CleanLauncher
 * does.
 */
package com.dangdang.core.clean;

import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 后台检查剩余空间，结果交给回调
 */
public final class SpaceCheckTask extends AsyncTask<Void,Long,Boolean> {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Read only in onPostExecute; if it is still null there, the result is discarded.
	 */
	private Callback2 callback;

	@Override
	public Boolean doInBackground(Void... params) {
		if (PatchProxy.isSupport(new Object[]{params}, this, patchRedirect, false, 24383, new Class[]{Void[].class}, Boolean.class)) {
             return (Boolean) PatchProxy.accessDispatch(new Object[]{params}, this, patchRedirect, false, 24383, new Class[]{Void[].class}, Boolean.class);
        } else {
			// Yields true when free space is above CleanConstants.threshold MB, and also when the
			// size query failed.
			if (!StorageUtils.hasEnoughSpace()) {
				return false;
			} else {
				return true;
			}
        }
	}
	@Override
	public void onPostExecute(Boolean result){
		if (PatchProxy.isSupport(new Object[]{result}, this, patchRedirect, false, 24384, new Class[]{Boolean.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{result}, this, patchRedirect, false, 24384, new Class[]{Boolean.class}, Void.TYPE);
        } else {
			if (callback != null) {
				callback.onResult(result);
			}
		}
	}

	/**
	 * enoughSpace carries doInBackground's result unchanged.
	 */
	public interface Callback2 {
		void onResult(boolean enoughSpace);
	}

	public void setCallback(Callback2 callback) {
		this.callback = callback;
	}

}
