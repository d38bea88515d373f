// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the OK button of the bound card payment form's SMS code failure popup: a finished touch closes
// the popup the way Back does (the popup takes the keys while it shows), and the send button may ask again.
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class ButtonImageTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;
	private final ImageButton button;

	public ButtonImageTouchListener(BrilaviaBindPayActivity activity, ImageButton button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			View popup = button.getRootView();
			popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			activity.findViewById(PayLayoutBuilder.smsButtonId).setEnabled(true);
		}
		return true;
	}
}
