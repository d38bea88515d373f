// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card list: the top bar, the edit button (deletes the chosen card), the list in a
// scroll view, and the button that pays with another card.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class CardListLayout {
	public static final int editButtonId = 1901;
	public static final int otherPayButtonId = 1902;
	public static final int listContainerId = 1903;
	public static final int scrollViewId = 1904;

	public LinearLayout buildCardListView(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Bound cards"));
		ImageButton edit = new ImageButton(activity);
		edit.setId(editButtonId);
		edit.setBackgroundColor(Color.rgb(0xb0, 0x30, 0x30));
		edit.setImageBitmap(new AssetImageLoader().loadBitmap(activity, "a00000edit"));
		root.addView(edit, new LinearLayout.LayoutParams(160, 72));
		ScrollView scroll = new ScrollView(activity);
		scroll.setId(scrollViewId);
		LinearLayout list = new LinearLayout(activity);
		list.setId(listContainerId);
		list.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(list);
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		Button other = new Button(activity);
		other.setId(otherPayButtonId);
		other.setText("Pay with another card");
		root.addView(other);
		return root;
	}
}
