// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the bound card deletion (M008) to the pay server.
package unnamed;

import android.app.Activity;

public class BindTransport {
	public XmlResponse send(BindRequest request, Activity activity) {
		return PayServerStandIn.exchange(request, new XmlResponse());
	}
}
