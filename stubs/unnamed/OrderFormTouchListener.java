// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card payment form's buttons: back closes the form, the send button asks the pay server for an
// SMS code (step 1) while none is counting down, and pay sends the payment (step 2) once a code was asked for.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaOrderFromActivity;

public class OrderFormTouchListener implements View.OnTouchListener {
	private final BrilaviaOrderFromActivity activity;

	public OrderFormTouchListener(BrilaviaOrderFromActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		if (v == BrilaviaOrderFromActivity.getBackButton(activity)) {
			activity.finish();
		} else if (v == BrilaviaOrderFromActivity.getSendCodeButton(activity)) {
			if (v.isEnabled()) {
				v.setEnabled(false);
				activity.startWork(null, 1);
			}
		} else if (v == BrilaviaOrderFromActivity.getConfirmButton(activity) && BrilaviaOrderFromActivity.isSmsSent(activity)) {
			activity.startWork(null, 2);
		}
		return true;
	}
}
