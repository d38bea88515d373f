// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): keeps the card holder's name to 20 characters.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilavia.ui.BrilaviaCreditCardPayActivity_01;

public class NameLengthWatcher implements TextWatcher {
	private static final int MAX_LENGTH = 20;

	public NameLengthWatcher(BrilaviaCreditCardPayActivity_01 activity) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > MAX_LENGTH) {
			s.delete(MAX_LENGTH, s.length());
		}
	}
}
