/*
 * Handles the done control, with the branches the other way round from the back control. In single
 * mode it selects folder index 0 and then toggles the fragment's mode; otherwise it finishes the
 * hosting activity.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoDoneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    PhotoDoneClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26319, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.fragment.singleMode) {
                // selectFolder runs before toggleMode, so folder index 0 is already chosen when
                // the mode changes.
                PhotoPickerFragment.selectFolder(this.fragment, 0);
                PhotoPickerFragment.toggleMode(this.fragment);
            } else {
                // This branch sets no result intent before finishing the activity.
                this.fragment.getActivity().finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
