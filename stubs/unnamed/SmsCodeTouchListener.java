// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form's send button: asks the pay server for an SMS code (step 0) while
// none is counting down.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class SmsCodeTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public SmsCodeTouchListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && v.isEnabled()) {
			v.setEnabled(false);
			activity.startWork(null, 0);
		}
		return true;
	}
}
