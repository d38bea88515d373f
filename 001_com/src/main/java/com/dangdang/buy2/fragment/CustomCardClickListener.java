/*
 * Handles the three buttons of the custom card amount dialog. Clear empties the input. OK submits
 * a coupon exchange request for the entered amount and closes the dialog. Cancel only closes it.
 * OK works only after the text watcher has set isConfirmed, and CustomCardRequestCallback handles
 * the request's reply.
 */
package com.dangdang.buy2.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.CouponExchangeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CustomCardClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirect;
	final CustomCardDialogFragment fragment;

	CustomCardClickListener(CustomCardDialogFragment customCardDialogFragment) {
		this.fragment = customCardDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, redirect, false, 10600, new Class[]{View.class}, Void.TYPE).isSupported) {
			switch (view.getId()) {
				case R.id.iv_clear:
					this.fragment.inputEditText.setText("");
					break;
				case R.id.tv_ok:
					// Without isConfirmed, a tap on OK does nothing and the dialog stays open.
					if (this.fragment.isConfirmed) {
						// maxLength becomes 0 for empty input and the parsed value otherwise; for
						// example, 200 gives 200.
						this.fragment.maxLength = TextUtils.isEmpty(this.fragment.inputEditText.getText().toString()) ? 0 : Integer.valueOf(this.fragment.inputEditText.getText().toString()).intValue();
						this.fragment.tipText.setVisibility(View.INVISIBLE);
						CouponExchangeRequest couponExchangeRequest = new CouponExchangeRequest(this.fragment.context, this.fragment.inputEditText.getText().toString());
						couponExchangeRequest.asyncRequest(new CustomCardRequestCallback(this, couponExchangeRequest));
						// The dialog is dismissed right after the request is sent, so the reply
						// reaches the fragment's confirmListener through the callback after the
						// dialog has closed.
						this.fragment.hideKeyboardAndDismiss();
						break;
					}
					break;
				case com.dangdang.buy2.R.id.tv_cancel:
					this.fragment.hideKeyboardAndDismiss();
					break;
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
