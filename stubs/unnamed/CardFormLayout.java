// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the real-name form of the 240x320 size (same ids).
package unnamed;

import android.app.Activity;
import android.view.View;

public class CardFormLayout extends LargeRegisterLayoutBuilder {
	public View buildCardLayout(Activity activity) {
		return buildView(activity);
	}
}
