/*
 * Listener for the privacy agreement checkbox: it swaps the box's background image for the checked
 * or unchecked state, enables or disables the helper's auth button, logs an event and forwards the
 * change to the helper's own listener.
 */
package cn.jiguang.verifysdk.e;

import android.content.Context;
import android.widget.CompoundButton;

import cn.jiguang.verifysdk.h.ResourceUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

    public class UiHelper$1 implements CompoundButton.OnCheckedChangeListener {
        final UiHelper helper;

        UiHelper$1(UiHelper helper) {
            this.helper = helper;
        }

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            Context context = compoundButton.getContext();
            int drawable;
            int i;
            String str;
            // When checked, the auth button is enabled only if hint toasts are off and the helper
            // is not processing; otherwise the button's state is left as it is.
            if (isChecked) {
                if (this.helper.config.isEnableHintToast() || this.helper.isProcessing) {
                }
                else {
                    this.helper.authButton.setEnabled(true);
                }

                // If looking up the configured image path throws, the bundled default drawable
                // name is used instead.
                try {
                    drawable = ResourceUtils.getDrawableId(context, this.helper.config.getCheckedImgPath());
                }
                catch (Exception e) {
                    drawable = ResourceUtils.getDrawableId(context, "umcsdk_check_image");
                }

                i = 6;
                str = "checkbox checked.";
            }
            else {
                // Unchecking disables the button only when hint toasts are off; with toasts on,
                // the button keeps its current state.
                if (!this.helper.config.isEnableHintToast()) {
                    this.helper.authButton.setEnabled(false);
                }

                try {
                    drawable = ResourceUtils.getDrawableId(context, this.helper.config.getUncheckedImgPath());
                }
                catch (Exception e) {
                    drawable = ResourceUtils.getDrawableId(context, "umcsdk_uncheck_image");
                }

                i = 7;
                str = "checkbox unchecked.";
            }

            PrivacyLog.notifyEvent(i, str);
            compoundButton.setBackgroundResource(drawable);
            // The helper's listener, if one is set, runs after the new image is applied and
            // receives the same button and state.
            if (this.helper.checkListener != null) {
                this.helper.checkListener.onCheckedChanged(compoundButton, isChecked);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
        }
    }
