// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the top bar every screen starts with: a back button under a fixed id.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopBarLayoutBuilder {
	public static final int backButtonId = 1001;

	public static View build(Context context, String title) {
		LinearLayout bar = new LinearLayout(context);
		bar.setBackgroundColor(Color.rgb(0x1e, 0x5a, 0x9c));
		ImageButton back = new ImageButton(context);
		back.setId(backButtonId);
		back.setBackgroundColor(Color.rgb(0x12, 0x3a, 0x66));
		back.setContentDescription("Back");
		back.setImageBitmap(new AssetImageLoader().loadBitmap(context, "a00000back"));
		bar.addView(back, new LinearLayout.LayoutParams(96, 96));
		TextView text = new TextView(context);
		text.setText(title);
		text.setTextColor(Color.WHITE);
		text.setPadding(24, 24, 24, 24);
		bar.addView(text);
		return bar;
	}
}
