// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): shows the SMS code countdown on the bound card payment form's send button (message = seconds
// left); at 0 or -1 (the payment answered) the button may ask again.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class MessageHandler extends Handler {
	private final BrilaviaBindPayActivity activity;

	public MessageHandler(BrilaviaBindPayActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Button button = activity.findViewById(PayLayoutBuilder.smsButtonId);
		if (button == null) {
			return;
		}
		if (msg.what > 0) {
			button.setText(msg.what + " s");
		} else {
			activity.ready = false;
			button.setText("重新获取验证码");
			button.setEnabled(true);
		}
	}
}
