// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form's pay button: sends the payment (step 1).
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class BindPaySubmitListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public BindPaySubmitListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startWork(null, 1);
		}
		return true;
	}
}
