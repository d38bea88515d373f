// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form of the 240x320 size (same ids).
package unnamed;

import android.app.Activity;
import android.view.View;

public class SmallLayoutBuilder {
	public static View productId(Activity activity) {
		return PayLayoutBuilder.buildLayout(activity);
	}
}
