// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in form's account field: once it is left with an account typed in, the form asks the
// pay server for the account's level (step 1).
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilavia.ui.BrilaviaLoginActivity;

public class LoginFocusListener implements View.OnFocusChangeListener {
	private final BrilaviaLoginActivity activity;

	public LoginFocusListener(BrilaviaLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus && ((EditText) v).getText().toString().trim().length() > 0) {
			activity.startWork(null, 1);
		}
	}
}
