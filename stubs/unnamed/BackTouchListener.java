// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form's back button: a finished touch closes the form.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class BackTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public BackTouchListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
		}
		return true;
	}
}
