// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the card check (M006) to the pay server.
package unnamed;

import android.app.Activity;

public class BindCardMessageBuilder {
	public BindCardResponse send(BankCardInfo request, Activity activity) {
		return PayServerStandIn.exchange(request, new BindCardResponse());
	}
}
