// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the document number field takes digits and letters only (a Chinese ID ends in a digit or X).
package unnamed;

import android.app.Activity;
import android.text.InputType;
import android.text.method.NumberKeyListener;

public class AlphaNumericKeyListener extends NumberKeyListener {
	private static final char[] ACCEPTED = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

	public AlphaNumericKeyListener(Activity activity) {
	}

	@Override
	protected char[] getAcceptedChars() {
		return ACCEPTED;
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
