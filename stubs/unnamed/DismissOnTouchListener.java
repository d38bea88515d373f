// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a touch on the card list closes the bank tip if one shows.
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class DismissOnTouchListener implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;

	public DismissOnTouchListener(BrilaviaBindCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (BrilaviaBindCardsActivity.getTipPopup(activity) != null) {
			BrilaviaBindCardsActivity.getTipPopup(activity).dismiss();
		}
		return false;
	}
}
