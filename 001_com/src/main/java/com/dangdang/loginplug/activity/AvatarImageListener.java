/*
 * Receives the image loader's result for the avatar load started by LoginSuccessCallback and hands
 * a local file path to the login activity's updateAvatar. When storage permissions are held, it
 * looks for a file in the external storage "dangdang/imgs" folder whose name is built from the
 * callback's userName. Otherwise it saves the loaded bitmap through ImageFileUtils and asks that
 * helper for the path. In either branch updateAvatar runs only for a non-empty path. The start,
 * cancel and failure callbacks do nothing.
 */
package com.dangdang.loginplug.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ImageFileUtils;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

/**
 * 登录头像图片加载监听器
 * 
 */
public final class AvatarImageListener implements ImageLoadingListener {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * This is the callback that started the load; its userName and activity are read when loading
	 * completes.
	 */
	final LoginSuccessCallback loginListener;

	AvatarImageListener(LoginSuccessCallback listener) {
		this.loginListener = listener;
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// When a patch redirect is installed and supports this method, the patched body runs
		// instead and the method returns here.
		if (PatchProxy.proxy(
				new Object[] { imageUri, view, loadedImage }, this,
				patchRedirect, false, 31224, new Class[] { String.class,
						View.class, Bitmap.class }, Void.TYPE).isSupported) {
			return;
		}
		// 有存储权限时从本地图片缓存目录读取
		if (PermissionHelper.hasAllPermissions(PermissionHelper
				.getStoragePermissions())) {
			// This branch returns early, so the bitmap passed in is never saved on this path.
			String path = getCachedImagePath(loginListener.userName);
			if (!StringUtils.isEmpty(path)) {
				loginListener.activity.updateAvatar(path);
			}

			return;
		}
		// The bitmap is saved under imageUri, the same key that getImagePath is asked for on the
		// next line.
		ImageFileUtils.saveImage(loginListener.activity.mContext, loadedImage,
				imageUri);
		String path = ImageFileUtils.getImagePath(
				loginListener.activity.mContext, imageUri);
		if (!StringUtils.isEmpty(path)) {
			loginListener.activity.updateAvatar(path);
		}
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
	}

	private String getCachedImagePath(final String customerId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { customerId },
				this, patchRedirect, false, 31226, new Class[] { String.class },
				String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// The method returns "" rather than null when no file exists, and the caller's isEmpty
		// check treats that as no avatar.
		String sdpath = Environment.getExternalStorageDirectory().getPath();
		String path = sdpath + "/dangdang/imgs/"
				+ generateFileName(customerId);
		File file = new File(path);
		if (file.exists()) {
			return file.getAbsolutePath();
		}
		return "";
	}

	/**
	 * The name is HashCodeFileNameGenerator's output for customerId, which is the string form of
	 * its hashCode.
	 */
	private String generateFileName(final String customerId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { customerId },
				this, patchRedirect, false, 31225, new Class[] { String.class },
				String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		return new HashCodeFileNameGenerator().generate(customerId);
	}
}
