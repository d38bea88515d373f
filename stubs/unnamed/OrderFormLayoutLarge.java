// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card payment form: the top bar, the order's rows, the masked card, a note shown when the card is
// kept for quick pay, the SMS code field with its send button, and the pay button.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OrderFormLayoutLarge {
	public static final int sdkVersionViewId = 1401;
	public static final int appIdViewId = 1402;
	public static final int appSecretViewId = 1403;
	public static final int accessTokenViewId = 1404;
	public static final int redirectUrlViewId = 1405;
	public static final int refreshTokenViewId = 1406;
	public static final int scopeViewId = 1407;
	public static final int maskedPanViewId = 1408;
	public static final int extraViewId = 1409;
	public static final int smsCodeInputId = 1410;
	public static final int sendCodeButtonId = 1411;
	public static final int confirmButtonId = 1412;

	public View buildLayout(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Pay by card"));
		String[] labels = {"Merchant", "Product", "Price", "Quantity", "Total", "Time", "Order no.", "Card"};
		int[] ids = {sdkVersionViewId, appIdViewId, appSecretViewId, accessTokenViewId, redirectUrlViewId,
				refreshTokenViewId, scopeViewId, maskedPanViewId};
		for (int i = 0; i < ids.length; i++) {
			LinearLayout row = new LinearLayout(activity);
			TextView label = new TextView(activity);
			label.setText(labels[i] + ": ");
			row.addView(label);
			TextView value = new TextView(activity);
			value.setId(ids[i]);
			row.addView(value);
			root.addView(row);
		}
		TextView extra = new TextView(activity);
		extra.setId(extraViewId);
		extra.setText("This card is kept for quick pay.");
		extra.setVisibility(View.GONE);
		root.addView(extra);
		LinearLayout codeRow = new LinearLayout(activity);
		EditText code = new EditText(activity);
		code.setId(smsCodeInputId);
		code.setHint("SMS code");
		codeRow.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		Button send = new Button(activity);
		send.setId(sendCodeButtonId);
		send.setText("Send code");
		codeRow.addView(send);
		root.addView(codeRow);
		ImageButton pay = new ImageButton(activity);
		pay.setId(confirmButtonId);
		pay.setBackgroundColor(Color.rgb(0xd9, 0x6a, 0x1c));
		pay.setImageBitmap(new AssetImageLoader().loadBitmap(activity, "a00000pay"));
		pay.setMinimumHeight(96);
		root.addView(pay);
		return root;
	}
}
