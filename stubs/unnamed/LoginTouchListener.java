// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form's other account button: opens the SDK's sign-in.
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class LoginTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public LoginTouchListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivity(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaLoginActivity"));
		}
		return true;
	}
}
