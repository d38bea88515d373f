// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): on the card form's main thread, moves the bank ticker a step, and back to its start at the end.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.HorizontalScrollView;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class PayHandler extends Handler {
	static final int TICK = 1;
	private final BrilaviaCreditCardPayActivity_01 activity;

	public PayHandler(BrilaviaCreditCardPayActivity_01 activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HorizontalScrollView ticker = BrilaviaCreditCardPayActivity_01.getTabScroll(activity);
		if (msg.what != TICK || ticker == null || ticker.getChildCount() == 0) {
			return;
		}
		int end = ticker.getChildAt(0).getWidth() - ticker.getWidth();
		ticker.scrollTo(ticker.getScrollX() >= end ? 0 : ticker.getScrollX() + 2, 0);
	}
}
