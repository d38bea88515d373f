/*
 * Confirms the picker's selection. It reads the selected photo paths from the fragment's photo
 * adapter. When there is at least one path and the fragment still has an activity, it returns them
 * to the caller with RESULT_OK and finishes that activity. With nothing selected or no activity,
 * the tap only runs the instrumentation calls.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public final class PhotoConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PhotoPickerFragment fragment;

    PhotoConfirmClickListener(PhotoPickerFragment photoPickerFragment) {
        this.fragment = photoPickerFragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26312, new Class[]{View.class}, Void.TYPE).isSupported) {
            ArrayList selectedPaths = this.fragment.photoAdapter.getSelectedPhotoPaths();
            // The null test comes before the size test, so size() is never called on null. An
            // empty list or a detached fragment skips the whole result step.
            if (!(selectedPaths == null || selectedPaths.size() <= 0 || this.fragment.getActivity() == null)) {
                Intent intent = new Intent();
                // "SELECTED_PHOTOS" is the extra the caller must read.
                intent.putStringArrayListExtra("SELECTED_PHOTOS", selectedPaths);
                // setResult has to run before finish so the caller receives the intent with the
                // paths.
                this.fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                this.fragment.getActivity().finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
