// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): counts the 60 seconds before the bound card payment form may ask for another SMS code, while
// the form is open and its countdown runs.
package unnamed;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class CountdownThread extends Thread {
	private final BrilaviaBindPayActivity activity;

	public CountdownThread(BrilaviaBindPayActivity activity) {
		super("sms countdown");
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int left = 60; left > 0; left--) {
			activity.handler.sendEmptyMessage(left);
			for (int tick = 0; tick < 10; tick++) {
				if (!activity.ready || activity.isFinishing()) {
					return;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		activity.handler.sendEmptyMessage(0);
	}
}
