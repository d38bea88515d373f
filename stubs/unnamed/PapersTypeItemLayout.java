// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): one row of the document type list: the type's name and its radio button.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class PapersTypeItemLayout {
	public static final int labelId = 1311;
	public static final int radioButtonId = 1312;

	public View buildLayout(Activity activity) {
		LinearLayout row = new LinearLayout(activity);
		TextView label = new TextView(activity);
		label.setId(labelId);
		row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		RadioButton radio = new RadioButton(activity);
		radio.setId(radioButtonId);
		row.addView(radio);
		return row;
	}
}
