// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the delete popup's confirm button: sends the deletion of the chosen card (step 0).
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class BindCardsOkListener implements View.OnTouchListener {
	private final BrilaviaBindCardsActivity activity;

	public BindCardsOkListener(BrilaviaBindCardsActivity activity, ImageButton button) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && !BrilaviaBindCardsActivity.isOperationPending(activity)) {
			BrilaviaBindCardsActivity.setOperationPending(activity, true);
			activity.startWork(null, 0);
		}
		return true;
	}
}
