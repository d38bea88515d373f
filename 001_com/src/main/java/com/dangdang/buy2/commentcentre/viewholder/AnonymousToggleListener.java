/*
 * Toggles a comment floor between anonymous and named posting on each tap, keeping the result
 * entity's anonymous flag and the checkbox icon in step. The floor's isUploading field holds the
 * toggle state, so its value decides both the flag written and the icon shown.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.graphics.Color;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AnonymousToggleListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CommentFloorVH floor;

	AnonymousToggleListener(CommentFloorVH floor) {
		this.floor = floor;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// If PatchProxy handles the click, the instrumentation exit and tracking calls still run
		// before returning, so every onClickEventEnter is paired with an exit.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 11763, new Class[] { View.class }, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}

		// The flip comes first so the branch below reads the new state: false becomes true, which
		// gives flag "1" and the checked glyph.
		this.floor.isUploading = !this.floor.isUploading;
		if (floor.isUploading) {
			floor.commentResult.setmIsAnonymous("1");
			floor.anonymityView.setIconColor(Color.parseColor("#FFEA0E0E"));
			floor.anonymityView.setIconText(R.string.icon_font_round_checked);
		} else {
			floor.commentResult.setmIsAnonymous("0");
			floor.anonymityView.setIconColor(Color.parseColor("#FF979797"));
			floor.anonymityView.setIconText(R.string.icon_font_6af);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
