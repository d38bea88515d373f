// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in form's buttons: close leaves the way Back does, sign in sends the password (step 2)
// while the account's level lets it, register opens the real-name form.
package unnamed;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaLoginActivity;

public class LoginTouchListener2 implements View.OnTouchListener {
	private final BrilaviaLoginActivity activity;

	public LoginTouchListener2(BrilaviaLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return true;
		}
		if (v == BrilaviaLoginActivity.getCloseButton(activity)) {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else if (v == BrilaviaLoginActivity.getLoginButton(activity)) {
			if (BrilaviaLoginActivity.isLoginButtonActive(activity)) {
				activity.startWork(null, 2);
			}
		} else if (v == BrilaviaLoginActivity.getRegisterButton(activity)) {
			activity.startActivity(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaRegisterActivity"));
		}
		return true;
	}
}
