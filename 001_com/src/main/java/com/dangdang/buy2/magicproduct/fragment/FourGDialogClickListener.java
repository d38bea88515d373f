/*
 * Handles clicks in the 4G playback confirmation dialog. The checkbox view toggles its selected
 * state and mirrors it in the fragment's confirmed flag and in the status icon's glyph and color.
 * Cancel just dismisses. OK stores a common key-value flag when confirmed, dismisses, and tells
 * the hosting activity to play the H5 video. The confirmed flag is the state shared between the
 * checkbox click and the OK click.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.graphics.Color;
import android.view.View;

import com.dangdang.business.product.R;
import com.dangdang.business.product.activity.MagicProductActivity;
import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FourGDialogClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProduct4GDialogFragment fragment;

    FourGDialogClickListener(MagicProduct4GDialogFragment paramMagicProduct4GDialogFragment) {
        fragment = paramMagicProduct4GDialogFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 18516, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        int i = paramView.getId();
        if (i == R.id.etv_4g_save_select_status) {
            // The selection state is read back right after toggling, so the branch below follows
            // the state after this click.
            paramView.setSelected(!paramView.isSelected());
            if (paramView.isSelected()) {
                fragment.confirmed = true;
                fragment.selectStatusView.setIconText(fragment.context.getString(R.string.icon_font_6b1));
                // Icon text and color are set together, so the glyph and its color always match
                // the confirmed flag.
                fragment.selectStatusView.setIconColor(Color.parseColor("#ea0e0e"));
            } else {
                fragment.confirmed = false;
                fragment.selectStatusView.setIconText(fragment.context.getString(R.string.icon_font_6af));
                fragment.selectStatusView.setIconColor(Color.parseColor("#979797"));
            }
        } else if (i == R.id.tv_cancel) {
            fragment.dismiss();
        } else if (i == R.id.tv_ok) {
            // An unchecked box stores nothing, so a flag saved earlier stays as it was, and the
            // video still plays.
            if (fragment.confirmed) {
                KvStore.putCommon("KEY_MAGIC_CAN_USE_4G", Boolean.valueOf(true));
            }
            // Dismiss runs before the activity call. The activity is fetched afterwards and cast
            // to MagicProductActivity, so the dialog must be hosted by that activity.
            fragment.dismiss();
            ((MagicProductActivity) fragment.getActivity()).playH5Video();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
