// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card deletion (M008): the user, the card's short number and its bank.
package unnamed;

public class BindRequest extends PayMessage {
	public void setMemberId(String value) {
		put("userId", value);
	}

	public void setShortPan(String value) {
		put("shortPan", value);
	}

	public void setBankId(String value) {
		put("bankId", value);
	}
}
