// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the real-name check (M003) to the pay server.
package unnamed;

import android.app.Activity;

public class PaymentXmlCodec {
	public DefaultResponse send(TransactionInfo request, Activity activity) {
		return PayServerStandIn.exchange(request, new DefaultResponse());
	}
}
