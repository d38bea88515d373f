// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the bound card payment (M010) to the pay server.
package unnamed;

import android.app.Activity;

public class PaymentRequestSender {
	public PaymentResult send(PaymentRequest request, Activity activity) {
		return PayServerStandIn.exchange(request, new PaymentResult());
	}
}
