// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a tap on the bound card payment form's CVV2 field opens the SDK's keypad (as its focus does).
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class ScrollOnClickListener implements View.OnClickListener {
	private final BrilaviaBindPayActivity activity;

	public ScrollOnClickListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!NumericKeypad.hintShown) {
			KeyboardFocusListener.openKeypad(activity, (EditText) v);
		}
	}
}
