// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the order summary layout: the top bar and one labelled row per order field.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmOrderLayout {
	public static final int bankNameId = 1101;
	public static final int productValueId = 1102;
	public static final int priceValueId = 1103;
	public static final int quantityValueId = 1104;
	public static final int totalAmountId = 1105;
	public static final int timeValueId = 1106;
	public static final int orderValueId = 1107;

	public View buildLayout(Activity activity) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(TopBarLayoutBuilder.build(activity, "Order"));
		String[] labels = {"Merchant", "Product", "Price", "Quantity", "Total", "Time", "Order no."};
		int[] ids = {bankNameId, productValueId, priceValueId, quantityValueId, totalAmountId, timeValueId, orderValueId};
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
		return root;
	}
}
