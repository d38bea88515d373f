// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the real-name form: the top bar and, in a scroll view, the name, document number and card
// number fields and the next button.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LargeRegisterLayoutBuilder {
	public static final int scrollViewId = 1601;
	public static final int orderNoId = 1602;
	public static final int amountId = 1603;
	public static final int panId = 1604;
	public static final int nextButtonId = 1605;

	public View buildView(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Real name"));
		ScrollView scroll = new ScrollView(activity);
		scroll.setId(scrollViewId);
		LinearLayout fields = new LinearLayout(activity);
		fields.setOrientation(LinearLayout.VERTICAL);
		fields.addView(edit(activity, orderNoId, "Name", InputType.TYPE_CLASS_TEXT));
		fields.addView(edit(activity, amountId, "身份证号码", InputType.TYPE_CLASS_TEXT));
		fields.addView(edit(activity, panId, "Card number", InputType.TYPE_CLASS_NUMBER));
		ImageButton next = new ImageButton(activity);
		next.setId(nextButtonId);
		next.setBackgroundColor(Color.rgb(0xd9, 0x6a, 0x1c));
		next.setImageBitmap(new AssetImageLoader().loadBitmap(activity, "a00000next"));
		next.setMinimumHeight(96);
		fields.addView(next);
		scroll.addView(fields);
		root.addView(scroll);
		return root;
	}

	private static EditText edit(Activity activity, int id, String hint, int inputType) {
		EditText edit = new EditText(activity);
		edit.setId(id);
		edit.setHint(hint);
		edit.setInputType(inputType);
		return edit;
	}
}
