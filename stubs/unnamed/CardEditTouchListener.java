// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card list's edit button: with a card chosen, asks in a popup whether to delete it.
package unnamed;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class CardEditTouchListener implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;

	public CardEditTouchListener(BrilaviaBindCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && v.isEnabled() && BrilaviaBindCardsActivity.getSelectedPan(activity) != null) {
			PopupWindow ask = new PopupWindow(BrilaviaBindCardsActivity.getDeleteDialogView(activity),
					BrilaviaBindCardsActivity.getScreenWidth(activity), BrilaviaBindCardsActivity.getScreenHeight(activity), true);
			BrilaviaBindCardsActivity.setLoadingPopup(activity, ask);
			ask.showAtLocation(v, Gravity.CENTER, 0, 0);
		}
		return true;
	}
}
