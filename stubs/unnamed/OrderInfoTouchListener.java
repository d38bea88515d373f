// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form's order link: opens the order summary.
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class OrderInfoTouchListener implements View.OnTouchListener {
	private final BrilaviaBindPayActivity activity;

	public OrderInfoTouchListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.startActivity(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaOrderInfoActivity"));
		}
		return true;
	}
}
