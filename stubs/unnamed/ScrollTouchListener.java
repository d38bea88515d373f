// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bank ticker moves by itself: touches on it are taken and do not drag it.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class ScrollTouchListener implements View.OnTouchListener {
	public ScrollTouchListener(BrilaviaCreditCardPayActivity_01 activity) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
