/*
 * Switches a PhotoShopActivity's flash mode by reading the label of its right-hand text view. The
 * label holds the state. "打开" sets torch mode and changes the label to "关闭", with the close icon
 * and red text. "关闭" sets the mode to off and restores "打开", the open icon and white text. When
 * flashButton exists, its icon is changed to match and a click event is logged.
 */
package com.dangdang.business.activity;

import android.view.View;

import com.dangdang.business.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TorchClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhotoShopActivity activity;

	 TorchClickListener(PhotoShopActivity activity) {
		 this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	 public final void onClick(View v) {
		 NBSActionInstrumentation.onClickEventEnter(v, this);
		 if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1207, new Class[]{View.class}, Void.TYPE).isSupported) {
			 NBSActionInstrumentation.onClickEventExit();
			 SensorsDataAutoTrackHelper.trackViewOnClick(v);
			 return;
		 }
		 // Label text other than these two strings matches neither branch, so the click changes
		 // nothing. The label strings must stay exactly as written here.
		 if (this.activity.rightText.getText().equals("打开")) {
			 this.activity.setFlashMode("torch");
			 this.activity.rightImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.photoshop_close_icon));
			 this.activity.rightText.setText("关闭");
			 this.activity.rightText.setTextColor(this.activity.getResources().getColor(R.color.photo_shop_Red));
			 // flashButton may be null. The event is logged only when it exists, with empty string
			 // fields.
			 if (this.activity.flashButton != null) {
				 String str = "";
				 AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6935, str, str, 0, str);
				 this.activity.flashButton.setImageResource(R.drawable.photo_cloth_flash);
			}
		 } else if (this.activity.rightText.getText().equals("关闭")) {
			 this.activity.setFlashMode("off");
			 this.activity.rightImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.photoshop_open_icon));
			 this.activity.rightText.setText("打开");
			 this.activity.rightText.setTextColor(this.activity.getResources().getColor(R.color.photo_shop_white));
			 if (this.activity.flashButton != null) {
				 String str = "";
				 AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6935, str, str, 0, str);
				 this.activity.flashButton.setImageResource(R.drawable.photo_cloth_flash_close);
			}
		}
		 NBSActionInstrumentation.onClickEventExit();
		 SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
