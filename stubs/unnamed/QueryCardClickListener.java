// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the retry button of the sign-in form's failed bound card query: queries again (step 3).
package unnamed;

import android.content.DialogInterface;

import com.brilavia.ui.BrilaviaLoginActivity;

public class QueryCardClickListener implements DialogInterface.OnClickListener {
	private final BrilaviaLoginActivity activity;

	public QueryCardClickListener(BrilaviaLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startWork(null, 3);
	}
}
