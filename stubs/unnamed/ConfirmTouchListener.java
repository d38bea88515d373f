// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card list's other card button: opens the credit card form.
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class ConfirmTouchListener implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;

	public ConfirmTouchListener(BrilaviaBindCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivity(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaCreditCardPayActivity_01"));
		}
		return true;
	}
}
