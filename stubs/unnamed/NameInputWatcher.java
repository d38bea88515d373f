// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): keeps the real-name form's document number to 18 characters (a Chinese ID's length).
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilavia.ui.BrilaviaRegisterActivity;

public class NameInputWatcher implements TextWatcher {
	private static final int MAX_LENGTH = 18;

	public NameInputWatcher(BrilaviaRegisterActivity activity) {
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
