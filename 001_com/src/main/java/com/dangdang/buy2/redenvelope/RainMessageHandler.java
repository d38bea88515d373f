/*
 * Message handler for the red-envelope rain manager that dispatches on msg.what. It triggers a
 * rain-info request, marks a show as started or ended (scheduling the next show after an end), or
 * stores local file paths on the manager's current action.
 */
package com.dangdang.buy2.redenvelope;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RainMessageHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeManager manager;

	RainMessageHandler(RedEnvelopeManager manager) {
		this.manager = manager;
	}

	@Override
	public final void handleMessage(final Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 18716, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
		switch (msg.what) {
			case 1000:
				manager.requestRainInfo(true);
				break;
			// showing is set before onShowStart and cleared before onShowEnd and scheduleNextShow,
			// so those calls already see the new state.
			case 2000:
				manager.showing = true;
				RedEnvelopeManager.onShowStart(manager);
				break;
			case 3000:
				manager.showing = false;
				RedEnvelopeManager.onShowEnd(manager);
				RedEnvelopeManager.scheduleNextShow(manager);
				break;
			case 4000:
				if (manager.action != null) {
					// String.valueOf turns a null msg.obj into the text "null". The path is
					// dropped when no action is loaded.
					manager.action.local_background = String.valueOf(msg.obj);
				}
				break;
			case 4100:
				if (manager.action != null) {
					manager.action.local_background_gif = String.valueOf(msg.obj);
				}
				break;
			case 4200:
				if (manager.action != null) {
					manager.action.local_icon_gif_open = String.valueOf(msg.obj);
				}
				break;
		}
	}
}
