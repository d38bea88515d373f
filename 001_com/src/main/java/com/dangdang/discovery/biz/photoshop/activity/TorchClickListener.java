/*
 * Toggles the camera flash from the torch button. The button's label text serves as the state.
 * Each click reads the label, sets the flash mode through the activity, and swaps the icon, label,
 * text colour and, if present, the toggle image to the opposite state.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.hardware.Camera;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TorchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    TorchClickListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit instrumentation calls are paired on every path, including the early
        // return when the patch redirect handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26903, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The label is the only record of flash state. If it holds neither of the two strings
        // compared here, the click changes nothing.
        if (this.activity.openButtonText.getText().equals("打开")) {
            // The label shows the first string, so torch mode is switched on and the label flips
            // to the second string for the next click.
            PhotoShopActivity.access$10900(this.activity, Camera.Parameters.FLASH_MODE_TORCH);
            this.activity.openButtonIcon.setImageDrawable(this.activity.getResources().getDrawable(com.dangdang.discovery.DiscoveryResources.DrawableRes2.flash_open_icon));
            this.activity.openButtonText.setText("关闭");
            this.activity.openButtonText.setTextColor(this.activity.getResources().getColor(com.dangdang.discovery.DiscoveryResources.ColorRes2.flash_open_text));
            if (this.activity.cameraToggle != null) {
                // Both branches log the same event number with empty details, and they do so only
                // when the toggle view exists.
                DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6935, "", "", 0, "");
                this.activity.cameraToggle.setImageResource(com.dangdang.discovery.DiscoveryResources.DrawableRes2.flash_open_toggle);
            }
        } else if (this.activity.openButtonText.getText().equals("关闭")) {
            // The literal off is the platform's value for the flash-off mode.
            PhotoShopActivity.access$10900(this.activity, "off");
            this.activity.openButtonIcon.setImageDrawable(this.activity.getResources().getDrawable(com.dangdang.discovery.DiscoveryResources.DrawableRes2.flash_close_icon));
            this.activity.openButtonText.setText("打开");
            this.activity.openButtonText.setTextColor(this.activity.getResources().getColor(com.dangdang.discovery.DiscoveryResources.ColorRes2.flash_close_text));
            if (this.activity.cameraToggle != null) {
                DebugLog.logEventDetailed(this.activity.mContext, this.activity.getPageID(), 6935, "", "", 0, "");
                this.activity.cameraToggle.setImageResource(com.dangdang.discovery.DiscoveryResources.DrawableRes2.flash_close_toggle);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
