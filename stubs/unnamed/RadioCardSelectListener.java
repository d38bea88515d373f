// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a tap on a card's row chooses it as its radio button does.
package unnamed;

import android.view.View;
import android.widget.RadioButton;

import com.brilavia.ui.BrilaviaBindCardsActivity;

public class RadioCardSelectListener implements View.OnClickListener {
	private final RadioButton radio;

	public RadioCardSelectListener(BrilaviaBindCardsActivity activity, RadioButton radio, int index) {
		this.radio = radio;
	}

	@Override
	public void onClick(View v) {
		radio.performClick();
	}
}
