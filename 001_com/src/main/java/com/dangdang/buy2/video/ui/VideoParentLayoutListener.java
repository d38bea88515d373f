/*
 * Layout listener that fires once after the video view's first global layout. It unregisters
 * itself, then stores the view's parent group in the shared ViewCache. The cache key is built from
 * the context, so each context gets its own saved parent.
 */
package com.dangdang.buy2.video.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoParentLayoutListener
	implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{


    VideoParentLayoutListener(VideoView videoview, Context context1){
		view = videoview;
		context = context1;
	}

	@Override
	public final void onGlobalLayout()
	{
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20486, new Class[0], Void.TYPE).isSupported){
		} else{
			// The listener removes itself first, so later layout passes never overwrite the cache
			// entry. API 16 renamed the removal method, so older devices need the old name.
			if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			} else{
				view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
			ViewGroup parentLayout = (ViewGroup)view.getParent();
			// The key joins the fixed prefix with the context's toString value. A reader must
			// build the same string from the same context object.
			ViewCache.getInstance().put("shop-vh-video-parent" + context, parentLayout);
		}
	}

	public static ChangeQuickRedirect changeQuickRedirect;
	final VideoView view;
	final Context context;
}
