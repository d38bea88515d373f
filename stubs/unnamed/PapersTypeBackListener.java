// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the document type list's back button: a finished touch leaves the way the Back key does, handing the
// selection back.
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaPapersTypeActivity_02;

public class PapersTypeBackListener implements View.OnTouchListener {
	private final BrilaviaPapersTypeActivity_02 activity;

	public PapersTypeBackListener(BrilaviaPapersTypeActivity_02 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
		return true;
	}
}
