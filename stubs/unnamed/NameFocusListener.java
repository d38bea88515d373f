// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the CVV2 field's focus: taking it opens the SDK's keypad.
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class NameFocusListener implements View.OnFocusChangeListener {
	private final BrilaviaCreditCardPayActivity_01 activity;

	public NameFocusListener(BrilaviaCreditCardPayActivity_01 activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			BrilaviaCreditCardPayActivity_01.getSessionState(activity).show(activity,
					BrilaviaCreditCardPayActivity_01.keyboardLayout, (EditText) v);
		}
	}
}
