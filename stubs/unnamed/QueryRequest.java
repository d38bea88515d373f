// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card query (M007) of the card list: the user; the answer leaves the cards' short
// numbers and banks ('#' between cards) under the same names as QueryUserInfoRequest's.
package unnamed;

public class QueryRequest extends PayMessage {
	public void setMemberId(String value) {
		put("userId", value);
	}

	public String getShortPans() {
		return get("userAvatar");
	}

	public String getBankIds() {
		return get("sessionKey");
	}
}
