/*
 * Handles a tap on the claim button of a code entry row. It checks that a code was typed and, if
 * so, logs the click and sends an asynchronous HarvestRequest with the code, the row's task id and
 * the id from DataHelper.getCostomId. The reply goes to GetCodeCallback, which receives this
 * listener and reads its adapter and holder fields. Each click is wrapped in instrumentation enter
 * and exit calls plus click tracking.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.view.View;
import android.widget.EditText;

import com.dangdang.business.model.CommunityTaskEBookFreeInfo;
import com.dangdang.business.praise.HarvestRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class GetCodeClickListener implements android.view.View.OnClickListener {
    GetCodeClickListener(CommunityTaskAdapter adapter, EditText editText,
    		CommunityTaskEBookFreeInfo freeInfo, SuperViewHolder holder) {
        super();
        this.adapter = adapter;
        codeInput = editText;
        ebookInfo = freeInfo;
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Both return paths below call onClickEventExit and trackViewOnClick, so this enter call
        // stays paired with an exit even when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{
                    view
                }, this, changeQuickRedirect, false, 30768, new Class[]{
                    View.class
                }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // An empty field stops here with a prompt toast and sends no request.
            if (codeInput.getText().toString().equals("")) {
                ToastManager.with(adapter.mContext).show("请输入领取码");
            } else {
                AppLogger.logEvent(adapter.mContext, 2101, 7103, "", "", 0, "");
                HarvestRequest request = new HarvestRequest(adapter.mContext, codeInput.getText().toString(), ebookInfo.getTaskId(), DataHelper.getCostomId(adapter.mContext));
                // Loading and toast display are switched off on the request; GetCodeCallback shows
                // the error message itself.
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncRequest(new  GetCodeCallback(this, request));
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityTaskAdapter adapter;
    final EditText codeInput;
    final com.dangdang.business.model.CommunityTaskEBookFreeInfo ebookInfo;
    /**
     * Holder of the row that created this listener, used by GetCodeCallback to hide that row's
     * entry views.
     */
    final SuperViewHolder holder;
}
