// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the pay choice layout: the top bar and two buttons, pay by credit card and pay with a bound card after signing in.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class BindLayoutBuilder {
	public static final int brandButtonId = 1201;
	public static final int payButtonId = 1202;

	public View buildView(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Pay"));
		root.addView(button(activity, brandButtonId, Color.rgb(0xd9, 0x6a, 0x1c), "a00000card"));
		root.addView(button(activity, payButtonId, Color.rgb(0x2e, 0x8b, 0x57), "a00000login"));
		return root;
	}

	private static ImageButton button(Activity activity, int id, int color, String image) {
		ImageButton button = new ImageButton(activity);
		button.setId(id);
		button.setBackgroundColor(color);
		button.setImageBitmap(new AssetImageLoader().loadBitmap(activity, image));
		button.setMinimumHeight(120);
		return button;
	}
}
