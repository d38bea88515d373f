/*
 * Click listener for a video view holder that binds one AuthorFloor item and, on click, calls
 * DangDuVideoVH.requestFollow for that item through the holder's follow button. Both the holder
 * and the item are final and fixed at construction.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VideoItemClickListener implements android.view.View.OnClickListener {
	 public static ChangeQuickRedirect changeQuickRedirect;
	   final DangDuVideoVH videoVh;
	   final AuthorFloor item;

	   VideoItemClickListener(DangDuVideoVH videovh, AuthorFloor authorfloor)
	   {
	       videoVh = videovh;
	       item = authorfloor;
	   }

	   @Override
	   public final void onClick(View view)
	   {
	       NBSActionInstrumentation.onClickEventEnter(view, this);
	       // A registered hot patch may handle the click instead; the exit call before returning
	       // keeps instrumentation enter and exit paired.
	       if(PatchProxy.proxy(new Object[] {
	           view
	       }, this, changeQuickRedirect, false, 28177, new Class[] {
	           View.class
	       }, Void.TYPE).isSupported)
	       {
	           NBSActionInstrumentation.onClickEventExit();
	           return;
	       }
	       // Passes the holder's own followButton along with the item captured when this listener
	       // was built.
	       DangDuVideoVH.requestFollow(videoVh, videoVh.followButton, item);
	       NBSActionInstrumentation.onClickEventExit();
	   }
}
