// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in form of the sizes without a layout of their own: the top bar, the account and
// password fields, the notice line (id 22, hidden), the shield password box (id 23, hidden), the card check fields
// (ids 27 to 29, with the hints the account's answer gives), and the sign-in (31) and real-name register (32) buttons.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FallbackLayout {
	public static View buildFallbackView(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Sign in"));
		root.addView(edit(activity, 18, "用户名", InputType.TYPE_CLASS_TEXT));
		root.addView(edit(activity, 21, "密码", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
		TextView notice = new TextView(activity);
		notice.setId(22);
		notice.setTextColor(Color.rgb(202, 131, 103));
		notice.setVisibility(View.GONE);
		root.addView(notice);
		RelativeLayout shield = new RelativeLayout(activity);
		shield.setId(23);
		shield.addView(edit(activity, 24, "Shield password", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD));
		shield.setVisibility(View.GONE);
		root.addView(shield);
		LinearLayout card = new LinearLayout(activity);
		for (int id = 27; id <= 29; id++) {
			card.addView(edit(activity, id, "", InputType.TYPE_CLASS_TEXT), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}
		card.setVisibility(View.GONE);
		root.addView(card);
		LinearLayout buttons = new LinearLayout(activity);
		buttons.addView(button(activity, 31, Color.rgb(0x2e, 0x8b, 0x57), "a00000login"), new LinearLayout.LayoutParams(0, 96, 1f));
		buttons.addView(button(activity, 32, Color.rgb(0xd9, 0x6a, 0x1c), "a00000register"), new LinearLayout.LayoutParams(0, 96, 1f));
		root.addView(buttons);
		TextView copyright = new TextView(activity);
		copyright.setText(StringResources.templateId);
		root.addView(copyright);
		return root;
	}

	private static EditText edit(Activity activity, int id, String hint, int inputType) {
		EditText edit = new EditText(activity);
		edit.setId(id);
		edit.setHint(hint);
		edit.setSingleLine(true);
		edit.setInputType(inputType);
		return edit;
	}

	private static ImageButton button(Activity activity, int id, int color, String image) {
		ImageButton button = new ImageButton(activity);
		button.setId(id);
		button.setBackgroundColor(color);
		button.setImageBitmap(new AssetImageLoader().loadBitmap(activity, image));
		return button;
	}
}
