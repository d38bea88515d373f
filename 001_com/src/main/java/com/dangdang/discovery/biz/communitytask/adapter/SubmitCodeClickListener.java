/*
 * Handles clicks on the claim code submit button. An empty field yields a prompt toast. Otherwise
 * it logs the click and sends a HarvestRequest carrying the entered code, the free ebook task's id
 * and the stored custom id. The reply goes to a SubmitCodeCallback that is given this listener, so
 * it can reach the same row holder and adapter.
 */
package com.dangdang.discovery.biz.communitytask.adapter;

import android.view.View;
import android.widget.EditText;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.communitytask.model.CommunityTaskEBookFreeInfo;
import com.dangdang.discovery.biz.communitytask.request.HarvestRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class SubmitCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final CommunityTaskAdapter adapter;

    final EditText editText;

    final CommunityTaskEBookFreeInfo ebookFreeInfo;

    final SuperViewHolder holder;

    SubmitCodeClickListener(CommunityTaskAdapter communityTaskAdapter, EditText editText, CommunityTaskEBookFreeInfo communityTaskEBookFreeInfo, SuperViewHolder superViewHolder) {
        this.adapter = communityTaskAdapter;
        this.editText = editText;
        this.ebookFreeInfo = communityTaskEBookFreeInfo;
        this.holder = superViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the whole handler for the NBS instrumentation, so the
        // exit call must stay outside the patch check and both branches.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 26505, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.editText.getText().toString().equals("")) {
                // The toast asks the user to enter a claim code, and no request is sent.
                ToastManager.getInstance(this.adapter.g_3).showText("请输入领取码");
            } else {
                DebugLog.logEventDetailed(this.adapter.g_3, 2101, 7103, "", "", 0, "");
                // The field is read again here, so the text present at click time is what gets
                // submitted.
                HarvestRequest harvestRequest = new HarvestRequest(this.adapter.g_3, this.editText.getText().toString(), this.ebookFreeInfo.getTaskId(), AppPreferences.getCustomId(this.adapter.g_3));
                // Loading and toast are both off, leaving all feedback to SubmitCodeCallback.
                harvestRequest.setShowLoading(false);
                harvestRequest.setShowToast(false);
                // The callback runs later and gets this same request object, so it can read
                // errorCode and errorMsg.
                harvestRequest.asyncRequest(new SubmitCodeCallback(this, harvestRequest));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
