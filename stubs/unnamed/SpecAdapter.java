// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the delete popup's OK button: closes the popup; after a deletion it queries the cards again
// (step 1), so the list shows what is left.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class SpecAdapter implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;

	public SpecAdapter(BrilaviaBindCardsActivity activity, ImageButton button) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			BrilaviaBindCardsActivity.getLoadingPopup(activity).dismiss();
			if (BrilaviaBindCardsActivity.isOperationPending(activity)) {
				BrilaviaBindCardsActivity.setOperationPending(activity, false);
				BrilaviaBindCardsActivity.clearDeleteFlag(activity);
				activity.startWork(null, 1);
			}
		}
		return true;
	}
}
