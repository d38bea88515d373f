// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card form's touches: back closes it; the document type opens the type list (its answer comes
// back to onActivityResult); the agreement link shows the agreement; submit sends the card check (step 0); a touch on
// the form closes the CVV2 keypad.
package unnamed;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class CreditCardTouchListener implements View.OnTouchListener {
	private final BrilaviaCreditCardPayActivity_01 activity;

	public CreditCardTouchListener(BrilaviaCreditCardPayActivity_01 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (NumericKeypad.hintShown && event.getAction() == MotionEvent.ACTION_DOWN) {
			View keypad = activity.findViewById(NumericKeypad.keypadId);
			if (keypad != null) {
				keypad.setVisibility(View.GONE);
			}
			NumericKeypad.hintShown = false;
		}
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
		switch (v.getId()) {
		case TopBarLayoutBuilder.backButtonId:
			activity.finish();
			return true;
		case ResourceIds.bankNameTextId:
			activity.startActivityForResult(new Intent().setClassName(activity, "com.brilavia.ui.BrilaviaPapersTypeActivity_02")
					.putExtra("number", BrilaviaCreditCardPayActivity_01.getCardTypeIndex(activity)), 0);
			return true;
		case ResourceIds.hintTextId:
			BrilaviaCreditCardPayActivity_01.showPromptPopup(activity, activity, v);
			return true;
		case ResourceIds.submitButtonId:
			activity.startWork(null, 0);
			return true;
		default:
			return false;
		}
	}
}
