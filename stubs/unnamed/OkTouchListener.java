// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the OK button of a result popup: a finished touch closes the popup; after a payment that was made,
// the payment form closes too.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;
import com.brilavia.ui.BrilaviaOrderFromActivity;

public class OkTouchListener implements View.OnTouchListener {
	private BrilaviaOrderFromActivity orderForm;
	private BrilaviaCreditCardPayActivity_01 cardForm;

	public OkTouchListener(BrilaviaOrderFromActivity activity) {
		this.orderForm = activity;
	}

	public OkTouchListener(BrilaviaCreditCardPayActivity_01 activity) {
		this.cardForm = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		if (cardForm != null) {
			BrilaviaCreditCardPayActivity_01.getAuthErrorPopup(cardForm).dismiss();
		} else {
			orderForm.successPopup.dismiss();
			if (BrilaviaOrderFromActivity.isPaymentSucceeded(orderForm)) {
				orderForm.finish();
			}
		}
		return true;
	}
}
