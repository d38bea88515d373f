// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the fields of one message to the pay server, under the names of their setters; the server's answer
// writes its fields (the token, the bank) into the same message.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PayMessage {
	private final Map<String, String> fields = new HashMap<>();

	final void put(String name, Object value) {
		fields.put(name, value == null ? null : String.valueOf(value));
	}

	final String get(String name) {
		return fields.get(name);
	}
}
