// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card list of the 240x320 size (same ids).
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class CardListLayout2 extends CardListLayout {
	public LinearLayout buildCardList(Activity activity) {
		return buildCardListView(activity);
	}
}
