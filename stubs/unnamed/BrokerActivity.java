// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the base of its screens: an Activity with a message and a work step that each screen answers.
package unnamed;

import android.app.Activity;
import android.os.Message;

public abstract class BrokerActivity extends Activity {
	public abstract void onMessage(Message message);

	public abstract void doWork(Object param, int step);
}
