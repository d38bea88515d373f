// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the base of its screens: an Activity with a message and a work step that each screen answers.
// A step's work (a request to the pay server) runs off the main thread; its messages come back to onMessage on
// the main thread.
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class BrokerActivity extends Activity {
	private final Handler messages = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onMessage(msg);
		}
	};
	/** The thread of the last step started, so that a caller can wait for it. */
	public Thread worker;

	public abstract void onMessage(Message message);

	public abstract void doWork(Object param, int step);

	public final void startWork(final Object param, final int step) {
		worker = new Thread(() -> doWork(param, step), "pay step " + step);
		worker.start();
	}

	/** Runs a step as startWork does, with a progress dialog up until it ends. */
	public final void showProgress(final Object param, String title, String message, final int step) {
		final ProgressDialog progress = ProgressDialog.show(this, title, message, true);
		worker = new Thread(() -> {
			try {
				doWork(param, step);
			} finally {
				messages.post(progress::dismiss);
			}
		}, "pay step " + step);
		worker.start();
	}

	public final boolean sendEmptyMessage(int what) {
		return messages.sendEmptyMessage(what);
	}

	public final boolean sendMessage(Message message) {
		return messages.sendMessage(message);
	}

	/** Names the message (M003, M005, ...) that the request carries to the pay server. */
	public final void prepareRequest(String messageCode, PayMessage request, Object codec) {
		request.put("messageCode", messageCode);
	}
}
