// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a tap on the CVV2 field opens the SDK's keypad.
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class NextStepClickListener implements View.OnClickListener {
	private final BrilaviaCreditCardPayActivity_01 activity;

	public NextStepClickListener(BrilaviaCreditCardPayActivity_01 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		BrilaviaCreditCardPayActivity_01.getSessionState(activity).show(activity,
				BrilaviaCreditCardPayActivity_01.keyboardLayout, (EditText) v);
	}
}
