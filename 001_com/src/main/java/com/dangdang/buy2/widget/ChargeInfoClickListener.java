/*
 * Updates how much of the remaining balance a recharge spends when the extra checkbox is tapped,
 * then reruns the order check in ActivityConfirmChargeInfo.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.CheckBox;

import com.dangdang.buy2.R;
import com.dangdang.buy2.recharge.ActivityConfirmChargeInfo;
import com.dangdang.model.RechargePriceInfo;

final class ChargeInfoClickListener implements View.OnClickListener {
	final AffirmChargeInfoView chargeView;
	final RechargePriceInfo priceInfo;

	ChargeInfoClickListener(AffirmChargeInfoView affirmchargeinfoview, RechargePriceInfo rechargeprice) {
		chargeView = affirmchargeinfoview;
		priceInfo = rechargeprice;
	}

	@Override
	public final void onClick(View v) {
		// In any other host context the click does nothing.
		if (chargeView.context instanceof ActivityConfirmChargeInfo) {
			if (((CheckBox) chargeView.contentView.findViewById(R.id.extra_cBox)).isChecked()) {
				priceInfo.getRemainPrice().setUse(true);
				// Only the exact string "0" makes the sale price the cost; any other difference
				// spends the whole remaining balance.
				if (AffirmChargeInfoView.computePriceDifference(priceInfo).equals("0")) {
					priceInfo.getRemainPrice().setCoastPrice(priceInfo.getSalePrice());
				} else {
					priceInfo.getRemainPrice().setCoastPrice(priceInfo.getRemainPrice().getRemainPrice());
				}
			} else {
				priceInfo.getRemainPrice().setCoastPrice("0");
				priceInfo.getRemainPrice().setUse(false);
			}
			((ActivityConfirmChargeInfo) chargeView.context).startOrderCheck(priceInfo);
		}
	}
}
