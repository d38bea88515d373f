/*
 * Follows the image loader's progress for the verification-code picture and toggles the owning
 * view's loading indicator. On failure it also shows a toast asking the user to refresh. Each
 * callback first lets a Robust patch handle it through PatchProxy.
 */
package com.dangdang.loginplug.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 验证码图片加载监听
 */
public final class VerifyCodeImageListener
implements ImageLoadingListener
{
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This view supplies both the loadingView that is toggled and the context used for the toast.
     */
    final VerifyCodeView view;

    VerifyCodeImageListener(VerifyCodeView verifyCodeView)
    {
        view = verifyCodeView;
    }

    @Override
    public final void onLoadingCancelled(String s, View imageView)
    {
    	if (!PatchProxy.proxy(new Object[]{s, imageView}, this, changeQuickRedirect, false, 36609, new Class[]{String.class, View.class}, Void.TYPE).isSupported)
    	{
    		// 0 is View.VISIBLE.
    		view.loadingView.setVisibility(0);
    	}
    }

    @Override
    public final void onLoadingFailed(String s, View imageView, FailReason failReason)
    {
    	if (!PatchProxy.proxy(new Object[]{s, imageView, failReason}, this, changeQuickRedirect, false, 36610, new Class[]{String.class, View.class, FailReason.class}, Void.TYPE).isSupported)
    	{
	        // The indicator is hidden after the toast (8 is View.GONE), so a failed load leaves no
	        // indicator over the image.
	        ToastManager.makeText(view.context, "验证码图片加载失败请刷新", 3500, 17).show();
	        view.loadingView.setVisibility(8);
    	}
    }

    @Override
    public final void onLoadingComplete(String s, View imageView, Bitmap bitmapObj)
    {
    	if (!PatchProxy.proxy(new Object[]{s, imageView, bitmapObj}, this, changeQuickRedirect, false, 36611, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported)
    	{
    		// The Bitmap argument is not used here; only the indicator is hidden.
    		view.loadingView.setVisibility(8);
    	}
    }

    @Override
    public final void onLoadingStarted(String s, View imageView)
    {
    	if (!PatchProxy.proxy(new Object[]{s, imageView}, this, changeQuickRedirect, false, 36612, new Class[]{String.class, View.class}, Void.TYPE).isSupported)
    	{
    		view.loadingView.setVisibility(8);
    	}
    }
}
