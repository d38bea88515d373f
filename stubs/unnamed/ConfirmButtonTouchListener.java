// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the payment result popup's OK: a finished touch closes the popup.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class ConfirmButtonTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public ConfirmButtonTouchListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.popupWindow.dismiss();
		}
		return true;
	}
}
