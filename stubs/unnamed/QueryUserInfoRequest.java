// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the bound card query (M007): the user id; the answer leaves the bound cards' short numbers in
// userAvatar and their banks in sessionKey ('#' between cards), the user id, and the banks the service takes in ssoToken.
package unnamed;

public class QueryUserInfoRequest extends PayMessage {
	public void setUserId(String value) {
		put("userId", value);
	}

	public String getUserId() {
		return get("userId");
	}

	public String getUserAvatar() {
		return get("userAvatar");
	}

	public String getSessionKey() {
		return get("sessionKey");
	}

	public String getSsoToken() {
		return get("ssoToken");
	}
}
