// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the real-name form's failure popup OK: a finished touch closes the popup.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaRegisterActivity;

public class OkButtonTouchListener implements View.OnTouchListener {
	private final BrilaviaRegisterActivity activity;

	public OkButtonTouchListener(BrilaviaRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			BrilaviaRegisterActivity.getPopupWindow(activity).dismiss();
		}
		return true;
	}
}
