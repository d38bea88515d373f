// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the retry button of the card list's failed query: queries again (step 1).
package unnamed;

import android.content.DialogInterface;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class RetryQueryListener implements DialogInterface.OnClickListener {
	private final BrilaviaBindCardsActivity activity;

	public RetryQueryListener(BrilaviaBindCardsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startWork(null, 1);
	}
}
