// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): counts the 60 seconds before another SMS code may be asked for, while the form is open and the
// countdown runs.
package unnamed;

import com.brilavia.ui.BrilaviaOrderFromActivity;

public class SmsCountdownThread extends Thread {
	private final BrilaviaOrderFromActivity activity;

	public SmsCountdownThread(BrilaviaOrderFromActivity activity) {
		super("sms countdown");
		this.activity = activity;
	}

	@Override
	public void run() {
		for (int left = 60; left > 0; left--) {
			activity.smsHandler.sendEmptyMessage(left);
			for (int tick = 0; tick < 10; tick++) {
				if (!activity.countdownActive || activity.isFinishing()) {
					return;
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
		activity.smsHandler.sendEmptyMessage(0);
	}
}
