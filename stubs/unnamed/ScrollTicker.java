// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): moves the ticker of the banks the merchant takes, a step every 50 ms while the card form is open.
package unnamed;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class ScrollTicker extends Thread {
	private final BrilaviaCreditCardPayActivity_01 activity;

	public ScrollTicker(BrilaviaCreditCardPayActivity_01 activity) {
		super("bank ticker");
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.isFinishing()) {
			activity.uiHandler2.sendEmptyMessage(PayHandler.TICK);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
