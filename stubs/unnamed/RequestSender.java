// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): sends the sign-in messages (M011, M001) to the pay server.
package unnamed;

import android.app.Activity;

public class RequestSender {
	public RegisterDialog send(BindCardRequest request, Activity activity) {
		return PayServerStandIn.exchange(request, new RegisterDialog());
	}
}
