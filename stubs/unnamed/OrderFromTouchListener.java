// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card payment form's error popup OK button: a finished touch closes the popup.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaOrderFromActivity;

public class OrderFromTouchListener implements View.OnTouchListener {
	private final BrilaviaOrderFromActivity activity;

	public OrderFromTouchListener(BrilaviaOrderFromActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.failurePopup.dismiss();
		}
		return true;
	}
}
