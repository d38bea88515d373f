// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the pay choice's credit card button: a finished touch opens the credit card form.
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaPayMoneyWayActivity;

public class CreditCardButtonTouchListener implements View.OnTouchListener {
	private final BrilaviaPayMoneyWayActivity activity;

	public CreditCardButtonTouchListener(BrilaviaPayMoneyWayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && BrilaviaPayMoneyWayActivity.isTouchEnabled(activity)) {
			activity.startActivity(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaCreditCardPayActivity_01"));
		}
		return true;
	}
}
