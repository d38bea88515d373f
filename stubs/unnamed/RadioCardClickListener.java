// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a card's radio button: choosing it checks it alone and makes its card and bank the list's
// choice.
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;

import com.brilavia.ui.BrilaviaBindCardsActivity;
import com.brilavia.ui.ConfigStore;

public class RadioCardClickListener implements View.OnClickListener {
	private final BrilaviaBindCardsActivity activity;
	private final int index;

	public RadioCardClickListener(BrilaviaBindCardsActivity activity, RadioButton radio, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		RadioButton[] radios = BrilaviaBindCardsActivity.getCardRadios(activity);
		for (int i = 0; i < radios.length; i++) {
			radios[i].setChecked(i == index);
		}
		// the list's short numbers, from the store the list was built from (signed in: the account's cards)
		String pans = ConfigStore.debugEnabled ? ConfigStore.userAvatar : ConfigStore.userName;
		BrilaviaBindCardsActivity.setSelectedPan(activity, pans.split("#")[index]);
		BrilaviaBindCardsActivity.setSelectedBankId(activity, BrilaviaBindCardsActivity.getBankIdList(activity)[index]);
		// a card is chosen: it may be deleted
		ImageButton edit = BrilaviaBindCardsActivity.getEditButton(activity);
		edit.setImageAlpha(255);
		edit.setClickable(true);
		edit.setEnabled(true);
	}
}
