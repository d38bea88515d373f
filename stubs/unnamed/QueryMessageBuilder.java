// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the SMS code request (M005) to the pay server.
package unnamed;

import android.app.Activity;

public class QueryMessageBuilder {
	public XmlResponse send(RecordInfo request, Activity activity) {
		return PayServerStandIn.exchange(request, new XmlResponse());
	}
}
