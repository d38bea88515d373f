// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the SDK's own digit keypad for the CVV2 field (the system keyboard stays shut for it): it opens
// under id 73 in the screen's keypad place and types into the field; hintShown tells the screens' Back key that it is
// open.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumericKeypad {
	public static final int keypadId = 73;
	public static boolean hintShown = false;

	public void show(Activity activity, ViewGroup place, final EditText target) {
		View keypad = place.findViewById(keypadId);
		if (keypad == null) {
			LinearLayout keys = new LinearLayout(activity);
			keys.setId(keypadId);
			for (int digit = 0; digit <= 9; digit++) {
				final String key = String.valueOf(digit);
				keys.addView(key(activity, key, v -> target.append(key)));
			}
			keys.addView(key(activity, "Del", v -> {
				int length = target.getText().length();
				if (length > 0) {
					target.getText().delete(length - 1, length);
				}
			}));
			place.addView(keys);
			keypad = keys;
		}
		keypad.setVisibility(View.VISIBLE);
		hintShown = true;
	}

	private static Button key(Activity activity, String text, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(text);
		button.setMinWidth(0);
		button.setOnClickListener(listener);
		return button;
	}
}
