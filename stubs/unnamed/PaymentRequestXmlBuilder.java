// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the card payment (M009) to the pay server.
package unnamed;

import android.app.Activity;

public class PaymentRequestXmlBuilder {
	public XmlResponse2 send(PaymentRequest request, Activity activity) {
		return PayServerStandIn.exchange(request, new XmlResponse2());
	}
}
