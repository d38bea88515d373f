// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the document type list layout: the top bar, a title image and the container the screen fills with one row per type.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class PapersTypeLayout {
	public static final int titleImageId = 1301;
	public static final int optionsContainerId = 1302;

	public View buildLayout(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Document type"));
		ImageView title = new ImageView(activity);
		title.setId(titleImageId);
		root.addView(title);
		ScrollView scroll = new ScrollView(activity);
		LinearLayout options = new LinearLayout(activity);
		options.setId(optionsContainerId);
		options.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(options);
		root.addView(scroll);
		return root;
	}
}
