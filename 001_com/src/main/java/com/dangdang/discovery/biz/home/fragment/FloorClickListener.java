/*
 * Passes a floor click from the main adapter straight to the fragment's handleFloorClick with no
 * checks of its own. A null floor entity is forwarded as is.
 */
package com.dangdang.discovery.biz.home.fragment;

import com.dangdang.discovery.biz.home.adapter.DiscoveryMainAdapter;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层点击监听
 */
public final class FloorClickListener implements DiscoveryMainAdapter.FloorListener {
	public static ChangeQuickRedirect patchRedirect;
	final DiscoveryFragment fragment;

	FloorClickListener(DiscoveryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onFloorClick(DiscoveryFloorEntity floorEntity) {
		// PatchProxy may take the call first, and then the forwarding below is skipped.
		if(PatchProxy.proxy(new Object[]{floorEntity},this,patchRedirect,false,26710,new Class[]{DiscoveryFloorEntity.class},void.class).isSupported){
			return;
		}
		fragment.handleFloorClick(floorEntity);
	}
}
