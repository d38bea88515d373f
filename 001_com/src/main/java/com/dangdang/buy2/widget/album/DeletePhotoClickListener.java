/*
 * Handles clicks that delete the photo shown in a PhotoPagerActivity. It reads the current
 * ViewPager index and, when the fragment has any paths, opens a confirmation dialog. The dialog's
 * positive button carries that index to ConfirmDeleteListener, and its negative button goes to
 * CancelDeleteListener.
 */
package com.dangdang.buy2.widget.album;

import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DeletePhotoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoPagerActivity pagerActivity;

    DeletePhotoClickListener(PhotoPagerActivity pagerActivity) {
        this.pagerActivity = pagerActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26216, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The index is read before the dialog opens, so the index confirmed later is the page
        // shown at click time, even if the pager moves meanwhile.
        int position = pagerActivity.pagerFragment.getViewPager().getCurrentItem();
        // With an empty path list no dialog is shown, and the click only finishes its tracking
        // calls.
        if (pagerActivity.pagerFragment.getPaths().size() > 0) {
            new AlertDialogBuilder(pagerActivity).setMessage("是否删除图片？").setNegativeButton("取消", new CancelDeleteListener(this)).setPositiveButton("确定", new ConfirmDeleteListener(this, position)).show();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
