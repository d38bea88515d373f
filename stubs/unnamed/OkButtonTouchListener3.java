// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in form's popup OK: a finished touch closes the popup.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaLoginActivity;

public class OkButtonTouchListener3 implements View.OnTouchListener {
	private final BrilaviaLoginActivity activity;

	public OkButtonTouchListener3(BrilaviaLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			BrilaviaLoginActivity.getPopupWindow(activity).dismiss();
		}
		return true;
	}
}
