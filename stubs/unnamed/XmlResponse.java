// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the pay server's answer: its code ("00" is success) and its message.
package unnamed;

public class XmlResponse {
	String code;
	String message;

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	/** The code, under the name the card list reads. */
	public String getResponseCode() {
		return code;
	}
}
