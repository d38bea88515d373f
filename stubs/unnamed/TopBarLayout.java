// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in form's top bar of the 320x480 size: the top bar every screen starts with, in the
// RelativeLayout that the form places.
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

public class TopBarLayout {
	public static RelativeLayout buildTopBar(Activity activity) {
		RelativeLayout bar = new RelativeLayout(activity);
		bar.addView(TopBarLayoutBuilder.build(activity, "Sign in"));
		return bar;
	}
}
