// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the order summary's back button: a finished touch closes the screen.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaOrderInfoActivity;

public class OrderInfoTouchListener2 implements View.OnTouchListener {
	private final BrilaviaOrderInfoActivity activity;

	public OrderInfoTouchListener2(BrilaviaOrderInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.finish();
		}
		return true;
	}
}
