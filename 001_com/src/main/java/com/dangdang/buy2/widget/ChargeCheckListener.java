/*
 * Handles a click on the charge-confirm view. When the owner's context is
 * ActivityConfirmChargeInfo, it reads the extra checkbox and records on the price info whether the
 * remaining balance is used and how much is deducted. It then passes that price info to the
 * activity's requestOrder.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recharge.ActivityConfirmChargeInfo;
import com.dangdang.model.RechargePriceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ChargeCheckListener implements View.OnClickListener {

	public static ChangeQuickRedirect changeRedirect;

	/**
	 * The owner supplies the context, the root layout that holds the checkbox, and calcDifference;
	 * priceInfo is changed in place before it is handed on.
	 */
	final AffirmChargeInfoView owner;
	final RechargePriceInfo priceInfo;

	ChargeCheckListener(AffirmChargeInfoView owner, RechargePriceInfo priceInfo) {
		this.owner = owner;
		this.priceInfo = priceInfo;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// If the PatchProxy redirect reports the call as supported, the body is skipped. The exit
		// call keeps the instrumentation enter/exit pair balanced on this early return as well.
		if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 20583, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// With any other context the click only records the instrumentation enter and exit.
		if(owner.context instanceof ActivityConfirmChargeInfo) 
		{
			CheckBox cBox = (CheckBox) owner.rootLayout.findViewById(R.id.extra_cBox);
			if(cBox.isChecked()){
				priceInfo.remainPrice.isUse = true;
				// 差额为"0"时按售价扣除，否则扣除余额
				if(owner.calcDifference(priceInfo).equals("0")){
					priceInfo.remainPrice.coastPrice = priceInfo.salePrice;
				}else{
					priceInfo.remainPrice.coastPrice = priceInfo.remainPrice.remainPrice;
				}
			}else{
				// Unchecked means nothing is deducted: the cost becomes the string "0" and isUse
				// is cleared, so a later click overwrites any earlier checked state.
				priceInfo.remainPrice.coastPrice = "0";
				priceInfo.remainPrice.isUse = false;
			}
			// 生成订单接口
			((ActivityConfirmChargeInfo) owner.context).requestOrder(priceInfo);
		}
		NBSActionInstrumentation.onClickEventExit();
	}

}
