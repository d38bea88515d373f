// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card row: a tap opens the list of bound cards, whose choice comes back to
// onActivityResult.
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class BindCardsTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public BindCardsTouchListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivityForResult(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaBindCardsActivity"), 0);
		}
		return true;
	}
}
