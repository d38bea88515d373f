/*
 * Opens an address dialog when a teach-area tag view is clicked. The view's tag holds a
 * SearchTeachArea.FilterItem whose name is logged as event 6425 along with the tab title.
 * AddressDialogLauncher.show then gets the fragment manager, the title, an area id, the current
 * search params as a Bundle and the activity's addressListener. An item whose id is empty falls
 * back to the id already held in selectFilter.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.legend.address.AddressDialogLauncher;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.SearchTeachArea;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TeachAreaTagClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * All state read here, including the title view, filter and listener, comes from this holder's
     * activity.
     */
    final FilterActivity.TeachAreaVH teachAreaHolder;

    TeachAreaTagClickListener(FilterActivity.TeachAreaVH holder) {
        teachAreaHolder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3282,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A view without a tag does nothing beyond the instrumentation exit.
        Object tag = v.getTag();
        if (tag != null) {
            // The cast throws ClassCastException if the tag is any other type.
            SearchTeachArea.FilterItem area = (SearchTeachArea.FilterItem) tag;
            // Both branches log the same event and differ only in the id given to the dialog:
            // selectFilter.getTeachAreaId() when isEmptyString reports area.id empty, otherwise
            // area.id itself.
            if (CommonUtils.isEmptyString(area.id)) {
                // The logged text joins the title and item name, so a title "Area" and a name
                // "North" give "tab=Area-North".
                DebugLog.logEvent(teachAreaHolder.activity.context, teachAreaHolder.activity.pageId, 6425, "tab=" + teachAreaHolder.activity.teachTitleView.getText() + "-" + area.name);
                AddressDialogLauncher.show(teachAreaHolder.activity.getSupportFragmentManager(), teachAreaHolder.activity.teachTitleView.getText().toString(), teachAreaHolder.activity.selectFilter.getTeachAreaId(),
                        SearchParams.toBundle(teachAreaHolder.activity.getSearchParams()), teachAreaHolder.activity.addressListener);
            } else {
                DebugLog.logEvent(teachAreaHolder.activity.context, teachAreaHolder.activity.pageId, 6425, "tab=" + teachAreaHolder.activity.teachTitleView.getText() + "-" + area.name);
                AddressDialogLauncher.show(teachAreaHolder.activity.getSupportFragmentManager(), teachAreaHolder.activity.teachTitleView.getText().toString(), area.id,
                        SearchParams.toBundle(teachAreaHolder.activity.getSearchParams()), teachAreaHolder.activity.addressListener);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
