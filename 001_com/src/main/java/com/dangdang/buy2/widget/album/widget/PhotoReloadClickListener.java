/*
 * Click handler for the re-upload text. It calls selectListener.onItemDelete with the current
 * selectedPaths and photoItems sizes, the load callback's url and the holder.
 */
package com.dangdang.buy2.widget.album.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoReloadClickListener implements View.OnClickListener{

    final PhotoLoadCallback2 owner;

    PhotoReloadClickListener(PhotoLoadCallback2 owner) {
        this.owner = owner;
    }

	public static ChangeQuickRedirect patchRedirect;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26400, new Class[]{View.class}, Void.TYPE).isSupported) {
			// selectListener is not null-checked here because PhotoLoadCallback2 installs this
			// listener only after checking that it is set. The sizes are read at click time, not
			// when the listener was made.
			owner.holder.selectListener.onItemDelete(owner.holder.selectedPaths.size(),
				owner.holder.photoItems.size(), owner.url, owner.holder);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
