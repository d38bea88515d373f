// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the real-name form's buttons: back closes it, next sends the real-name check (step 0).
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaRegisterActivity;

public class NavigationTouchListener implements View.OnTouchListener {
	private final BrilaviaRegisterActivity activity;

	public NavigationTouchListener(BrilaviaRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (v == BrilaviaRegisterActivity.getBackButton(activity)) {
				activity.finish();
			} else if (v == BrilaviaRegisterActivity.getOkButton(activity)) {
				activity.startWork(null, 0);
			}
		}
		return true;
	}
}
