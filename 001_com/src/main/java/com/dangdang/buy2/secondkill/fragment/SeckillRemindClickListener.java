/*
 * Click listener that opens the share dialog for the selected flash-sale session. It finds the
 * session info and its SecondKillFragment by selectedPage. With the new share mode the activity id
 * is shared; otherwise the page's product id is shared, and with no product id no dialog opens.
 * Each return path exits the click instrumentation.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.constants.Constants;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.SecondKillInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class SeckillRemindClickListener implements View.OnClickListener {


    public static ChangeQuickRedirect patchRedirect;
    final MergeSeckillListFragment fragment;

    SeckillRemindClickListener(MergeSeckillListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch supports this method, the patch handles the click and only the
        // instrumentation exit runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22519, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The bounds check stops an out-of-range selectedPage, such as -1, from indexing
        // secondKills or pages.
        if (fragment.selectedPage >= 0 && fragment.selectedPage < fragment.secondKills.size()) {

            SecondKillInfo info = fragment.secondKills.get(fragment.selectedPage);
            if (info != null) {
                //拿到当前场次对应的 SecondKillFragment
                SecondKillFragment page = fragment.pages[fragment.selectedPage];
                if (!StringUtils.isEmpty(String.valueOf(info.activityId))) {
                    HashMap<String, String> params = new HashMap<>();
                    // pages is indexed by the same selectedPage as secondKills, so the product id
                    // comes from the page of the same session.
                    String productId = page.getProductId();
                    if (!AppConfig.isNewShare()) {
                        // In the old share mode an empty product id ends the click with no dialog.
                        if (StringUtils.isEmpty(productId)) {
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else {
                            params.put("data_id", productId);
                        }
                    } else {
                        params.put("data_id", String.valueOf(info.activityId));
                    }
                    // mContext is cast to NormalActivity, so the host context must be that
                    // activity type.
                    ShareDialogHelper2 shareHelper = ShareDialogHelper2.create((NormalActivity) fragment.mContext, Constants.TypeCodes.CODE_6);
                    // The data_id extras are attached before show, so the dialog opens with them.
                    shareHelper.extras = params;
                    shareHelper.show();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
