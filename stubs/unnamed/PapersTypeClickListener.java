// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a document type's radio button: choosing it checks it alone and makes its name and code the
// screen's selection.
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.brilavia.ui.BrilaviaPapersTypeActivity_02;

public class PapersTypeClickListener implements View.OnClickListener {
	private final BrilaviaPapersTypeActivity_02 activity;
	private final int index;

	public PapersTypeClickListener(BrilaviaPapersTypeActivity_02 activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		RadioButton[] buttons = BrilaviaPapersTypeActivity_02.getRadioButtons(activity);
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setChecked(i == index);
		}
		BrilaviaPapersTypeActivity_02.setSelectedNumber(activity, BrilaviaPapersTypeActivity_02.getTypeCodes(activity)[index]);
		BrilaviaPapersTypeActivity_02.setSelectedTypeName(activity, BrilaviaPapersTypeActivity_02.getTypeNames(activity)[index]);
	}
}
