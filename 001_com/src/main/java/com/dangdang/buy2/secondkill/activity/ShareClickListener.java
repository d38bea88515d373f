/*
 * Opens the share dialog for the product currently shown in the selected fragment of
 * SecondKillActivity, passing the product id as data_id. Nothing happens when selectedIndex is
 * outside the fragments array, when that slot is null, or when the fragment gives no product id.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.buy2.secondkill.fragment.SecondKillFragment;
import com.dangdang.constants.Constants;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
public final class ShareClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final SecondKillActivity activity;

	ShareClickListener(SecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18871, new Class[]{View.class}, Void.TYPE).isSupported) {
			if (this.activity.selectedIndex >= 0 && this.activity.selectedIndex < this.activity.fragments.length) {
				 SecondKillFragment fragment =  this.activity.fragments[this.activity.selectedIndex];
				if (fragment == null) {
					// Each early return makes its own exit call, so the enter and exit
					// instrumentation calls stay paired.
					NBSActionInstrumentation.onClickEventExit();
					return;
				}

				String productId = fragment.getCurrentProductId();
				if (CommonUtils.isEmptyString(productId)) {
					NBSActionInstrumentation.onClickEventExit();
					return;
				}

				HashMap<String, String> extras = new HashMap<>();
				extras.put("data_id", productId);
				// The dialog is created with type code CODE_6, and its extras are set before show
				// so that the product id goes with the share.
				ShareDialogHelper2 shareHelper = ShareDialogHelper2.create(this.activity, Constants.TypeCodes.CODE_6);
				shareHelper.extras = extras;
				shareHelper.show();
			}

		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
