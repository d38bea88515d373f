// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the card form: the top bar; a header with the ticker of the banks the merchant takes and a tip;
// the card, expiry, CVV2, holder, document type and number, and phone fields; a footer with the quick pay agreement
// toggle, its link and the submit button; and the place where the CVV2 keypad opens.
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

public class ResourceIds {
	public static final int headerLayoutId = 1501;
	public static final int bodyLayoutId = 1502;
	public static final int footerLayoutId = 1503;
	public static final int keyboardLayoutId = 1504;
	public static final int tabScrollId = 1505;
	public static final int bankListTextId = 1506;
	public static final int bodyScrollId = 1507;
	public static final int submitButtonId = 1508;
	public static final int protocolToggleId = 1509;
	public static final int hintTextId = 1510;
	public static final int tipTextId = 1511;
	public static final int bankNameTextId = 1512;
	public static final int cardNumberEditId = 1513;
	public static final int expiryEditId = 1514;
	public static final int cvv2EditId = 1515;
	public static final int holderNameEditId = 1516;
	public static final int idNumberEditId = 1517;
	public static final int phoneEditId = 1518;

	public View buildLayout(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Credit card"));

		RelativeLayout header = new RelativeLayout(activity);
		header.setId(headerLayoutId);
		LinearLayout headerRows = new LinearLayout(activity);
		headerRows.setOrientation(LinearLayout.VERTICAL);
		HorizontalScrollView ticker = new HorizontalScrollView(activity);
		ticker.setId(tabScrollId);
		ticker.setHorizontalScrollBarEnabled(false);
		TextView banks = new TextView(activity);
		banks.setId(bankListTextId);
		banks.setSingleLine(true);
		ticker.addView(banks);
		headerRows.addView(ticker);
		TextView tip = new TextView(activity);
		tip.setId(tipTextId);
		headerRows.addView(tip);
		header.addView(headerRows);
		root.addView(header);

		ScrollView scroll = new ScrollView(activity);
		scroll.setId(bodyScrollId);
		RelativeLayout body = new RelativeLayout(activity);
		body.setId(bodyLayoutId);
		LinearLayout fields = new LinearLayout(activity);
		fields.setOrientation(LinearLayout.VERTICAL);
		fields.addView(edit(activity, cardNumberEditId, "Card number", InputType.TYPE_CLASS_NUMBER));
		fields.addView(edit(activity, expiryEditId, "Expiry (MMYY)", InputType.TYPE_CLASS_NUMBER));
		fields.addView(edit(activity, cvv2EditId, "CVV2", InputType.TYPE_CLASS_NUMBER));
		fields.addView(edit(activity, holderNameEditId, "Card holder", InputType.TYPE_CLASS_TEXT));
		TextView type = new TextView(activity);
		type.setId(bankNameTextId);
		type.setText("身份证");
		type.setPadding(8, 16, 8, 16);
		fields.addView(type);
		fields.addView(edit(activity, idNumberEditId, "身份证号码", InputType.TYPE_CLASS_TEXT));
		fields.addView(edit(activity, phoneEditId, "Phone", InputType.TYPE_CLASS_PHONE));
		body.addView(fields);
		scroll.addView(body);
		root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

		RelativeLayout footer = new RelativeLayout(activity);
		footer.setId(footerLayoutId);
		LinearLayout footerRow = new LinearLayout(activity);
		ToggleButton agree = new ToggleButton(activity);
		agree.setId(protocolToggleId);
		footerRow.addView(agree);
		TextView link = new TextView(activity);
		link.setId(hintTextId);
		link.setText("Quick pay agreement");
		link.setTextColor(Color.BLUE);
		footerRow.addView(link, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		ImageButton submit = new ImageButton(activity);
		submit.setId(submitButtonId);
		submit.setBackgroundColor(Color.rgb(0xd9, 0x6a, 0x1c));
		submit.setImageBitmap(new AssetImageLoader().loadBitmap(activity, "a00000next"));
		submit.setMinimumWidth(160);
		submit.setMinimumHeight(96);
		footerRow.addView(submit);
		footer.addView(footerRow);
		root.addView(footer);

		RelativeLayout keyboard = new RelativeLayout(activity);
		keyboard.setId(keyboardLayoutId);
		root.addView(keyboard);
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
