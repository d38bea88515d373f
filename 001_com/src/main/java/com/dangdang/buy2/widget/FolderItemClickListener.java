/*
 * Turns a tap on a row of the image-folder popup's list into a call to the popup's
 * FolderSelectListener with the folder at that row. It reads the popup's folderSelectListener and
 * folders fields directly at tap time, so it sees whichever listener setListener last stored.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FolderItemClickListener
        implements AdapterView.OnItemClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final ImageFolderPopup popup;

    FolderItemClickListener(ImageFolderPopup paramImageFolderPopup)
    {
        this.popup = paramImageFolderPopup;
    }
    
    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        NBSActionInstrumentation.onItemClickEnter(paramView, paramInt, this);
        if (PatchProxy.proxy(new Object[]{paramAdapterView, paramView, paramInt, new Long(paramLong)}, this, changeQuickRedirect, false, 25578, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported)
        {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(paramAdapterView, paramView, paramInt);
            return;
        }
        // With no listener set, the tap only runs the tracking calls; the popup is not dismissed
        // here.
        if (this.popup.folderSelectListener != null) {
            // The row position is used directly as an index into folders, the same list object the
            // popup's constructor hands to ImageFolderAdapter.
            this.popup.folderSelectListener.onFolderSelected(this.popup.folders.get(paramInt));
        }
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(paramAdapterView, paramView, paramInt);
    }
}
