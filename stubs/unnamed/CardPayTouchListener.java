// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the quick pay agreement popup's OK: a finished touch closes it and ticks the agreement.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class CardPayTouchListener implements View.OnTouchListener {
	private final BrilaviaCreditCardPayActivity_01 activity;

	public CardPayTouchListener(BrilaviaCreditCardPayActivity_01 activity, ScrollView text) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			BrilaviaCreditCardPayActivity_01.getPromptPopup(activity).dismiss();
			BrilaviaCreditCardPayActivity_01.protocolToggle.setChecked(true);
		}
		return true;
	}
}
