// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card list's back button: leaves the way Back does, handing the chosen card back.
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class BindCardsTouchListener2 implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;

	public BindCardsTouchListener2(BrilaviaBindCardsActivity activity) {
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
