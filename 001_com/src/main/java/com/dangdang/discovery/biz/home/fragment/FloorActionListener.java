/*
 * Forwards a floor event from the main adapter, given as a type and an id, to the fragment's
 * loadFloor. The fragment is reached through the FloorDataCallback passed in.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.discovery.biz.home.adapter.DiscoveryMainAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层事件监听
 */
public final class FloorActionListener implements DiscoveryMainAdapter.FloorEventListener {
	public static ChangeQuickRedirect patchRedirect;
	final FloorDataCallback floorCallback;

	FloorActionListener(FloorDataCallback floorCallback) {
		this.floorCallback = floorCallback;
	}

	@Override
	public final void onFloorEvent(String type, String id) {
     if(PatchProxy.proxy(new Object[]{type,id},this,patchRedirect,false,26707,new Class[]{String.class,String.class},void.class).isSupported){
         return;
     }
		// Works only if floorCallback and its fragment field are non-null.
		floorCallback.fragment.loadFloor(type, id);
	}
}
