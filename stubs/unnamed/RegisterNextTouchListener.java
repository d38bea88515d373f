// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a touch on the real-name form outside its fields puts the soft keyboard away.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brilavia.ui.BrilaviaRegisterActivity;

public class RegisterNextTouchListener implements View.OnTouchListener {
	private final BrilaviaRegisterActivity activity;

	public RegisterNextTouchListener(BrilaviaRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}
}
