// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): shows the SMS code countdown on the send button (message = seconds left); at 0 the button may ask
// again, and -1 (the payment answered) ends the countdown.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.brilavia.ui.BrilaviaOrderFromActivity;

public class SmsCountdownHandler extends Handler {
	private final BrilaviaOrderFromActivity activity;

	public SmsCountdownHandler(BrilaviaOrderFromActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Button button = BrilaviaOrderFromActivity.getSendCodeButton(activity);
		if (msg.what > 0) {
			button.setText(msg.what + " s");
		} else {
			activity.countdownActive = false;
			button.setText("重新获取验证码");
			button.setEnabled(true);
			button.setFocusable(true);
		}
	}
}
