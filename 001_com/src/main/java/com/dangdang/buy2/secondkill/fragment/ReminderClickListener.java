/*
 * Despite its name, this opens a share dialog for the seckill session on the current tab of a
 * MergeSeckillListFragment. The session comes from seckillInfos at currentPage, and its page
 * fragment from pageFragments at the same index, so the two must line up. When the new-share
 * switch is on, the shared data id is the session's activityId. Otherwise it is the product id
 * currently shown by that page fragment.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.constants.Constants;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.SecondKillInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class ReminderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MergeSeckillListFragment fragment;

    ReminderClickListener(MergeSeckillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 18964, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else if (this.fragment.currentPage >= 0 && this.fragment.currentPage < this.fragment.seckillInfos.size()) {
            SecondKillInfo info = (SecondKillInfo) this.fragment.seckillInfos.get(this.fragment.currentPage);
            if (info != null) {
                SecondKillFragment fragment = this.fragment.pageFragments[this.fragment.currentPage];
                if (!CommonUtils.isEmptyString(String.valueOf(info.activityId))) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    String currentProductId = fragment.getCurrentProductId();
                    if (AppSwitches.isNewShare()) {
                        hashMap.put("data_id", String.valueOf(info.activityId));
                    } else if (CommonUtils.isEmptyString(currentProductId)) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        hashMap.put("data_id", currentProductId);
                    }
                    // The context is cast to NormalActivity, so the host must be one. The extras
                    // are assigned before show() is called.
                    ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) this.fragment.context, Constants.TypeCodes.CODE_6);
                    shareHelper.extras = hashMap;
                    shareHelper.show();
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        } else {
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
