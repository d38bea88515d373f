// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the CVV2 field of the bound card payment form: taking the focus opens the SDK's keypad in the
// form's keypad place, with the hint shown and the pay, other account and SMS rows put away until Back closes it.
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brilavia.ui.BrilaviaBindPayActivity;

public class KeyboardFocusListener implements View.OnFocusChangeListener {
	private final BrilaviaBindPayActivity activity;

	public KeyboardFocusListener(BrilaviaBindPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			openKeypad(activity, (EditText) v);
		}
	}

	static void openKeypad(BrilaviaBindPayActivity activity, EditText cvv) {
		BrilaviaBindPayActivity.anchorButton.setVisibility(View.GONE);
		BrilaviaBindPayActivity.optionButton.setVisibility(View.GONE);
		BrilaviaBindPayActivity.panelLayout.setVisibility(View.GONE);
		BrilaviaBindPayActivity.hintView.setVisibility(View.VISIBLE);
		new NumericKeypad().show(activity, (LinearLayout) activity.findViewById(PayLayoutBuilder.keypadPlaceId), cvv);
	}
}
