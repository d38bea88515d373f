// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card payment form: the top bar and, in a scroll view, the order link, the merchant and
// the total, the bound card row (its bank logo and masked number; a tap picks another bound card), the CVV2 field, the
// SMS code row with its send button, a hint shown while the CVV2 keypad is open, the pay button, the button that
// signs in with another account, and the place where the keypad opens.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class PayLayoutBuilder {
	public static final int scrollViewId = 1801;
	public static final int orderInfoId = 1802;
	public static final int bankNameId = 1803;
	public static final int amountId = 1804;
	public static final int cardRowId = 1805;
	public static final int bankIconId = 1806;
	public static final int cardNumberId = 1807;
	public static final int cvvInputId = 1808;
	public static final int smsRowId = 1809;
	public static final int smsCodeInputId = 1810;
	public static final int smsButtonId = 1811;
	public static final int hiddenTextId = 1812;
	public static final int submitButtonId = 1813;
	public static final int switchButtonId = 1814;
	public static final int keypadPlaceId = 1815;

	public static View buildLayout(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Pay with a bound card"));
		ScrollView scroll = new ScrollView(activity);
		scroll.setId(scrollViewId);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		// the form takes the first focus, so that the CVV2 keypad opens only when the field is chosen
		content.setFocusableInTouchMode(true);
		content.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		content.addView(text(activity, orderInfoId, "Order details", Color.BLUE));
		LinearLayout orderRow = new LinearLayout(activity);
		orderRow.addView(text(activity, bankNameId, "", Color.BLACK), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		orderRow.addView(text(activity, amountId, "", Color.RED));
		content.addView(orderRow);
		LinearLayout cardRow = new LinearLayout(activity);
		cardRow.setId(cardRowId);
		ImageView logo = new ImageView(activity);
		logo.setId(bankIconId);
		cardRow.addView(logo);
		cardRow.addView(text(activity, cardNumberId, "", Color.BLACK));
		content.addView(cardRow);
		EditText cvv = new EditText(activity);
		cvv.setId(cvvInputId);
		cvv.setHint("CVV2");
		content.addView(cvv);
		LinearLayout smsRow = new LinearLayout(activity);
		smsRow.setId(smsRowId);
		EditText code = new EditText(activity);
		code.setId(smsCodeInputId);
		code.setHint("SMS code");
		code.setInputType(InputType.TYPE_CLASS_NUMBER);
		smsRow.addView(code, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		Button send = new Button(activity);
		send.setId(smsButtonId);
		send.setText("Send code");
		smsRow.addView(send);
		content.addView(smsRow);
		TextView hint = text(activity, hiddenTextId, "Enter the CVV2 on the keypad.", Color.GRAY);
		hint.setVisibility(View.GONE);
		content.addView(hint);
		ImageButton pay = new ImageButton(activity);
		pay.setId(submitButtonId);
		pay.setBackgroundColor(Color.rgb(0xd9, 0x6a, 0x1c));
		pay.setImageBitmap(new AssetImageLoader().loadBitmap(activity, "a00000pay"));
		pay.setMinimumHeight(96);
		content.addView(pay);
		Button other = new Button(activity);
		other.setId(switchButtonId);
		other.setText("Other account");
		content.addView(other);
		LinearLayout keypadPlace = new LinearLayout(activity);
		keypadPlace.setId(keypadPlaceId);
		content.addView(keypadPlace);
		scroll.addView(content);
		root.addView(scroll);
		return root;
	}

	private static TextView text(Activity activity, int id, String text, int color) {
		TextView view = new TextView(activity);
		view.setId(id);
		view.setText(text);
		view.setTextColor(color);
		view.setPadding(8, 12, 8, 12);
		return view;
	}
}
