// Stand-in for the CMB (China Merchants Bank) pay SDK: the pay entry point; the bank app is never installed here and each request
// ends unpaid, reported to the handler the code registered.
package cmbapi;

import android.content.Intent;

public class CMBApi {
    /** Result code of this stand-in: the payment was not made. */
    public static final int RESP_NOT_AVAILABLE = -1;
    private CMBEventHandler handler;

    CMBApi() {
    }

    public boolean isCMBAppInstalled() {
        return false;
    }

    public void handleIntent(Intent intent, CMBEventHandler handler) {
        this.handler = handler;
    }

    public void sendReq(CMBRequest request) {
        if (handler != null) {
            handler.onResp(new CMBResponse(RESP_NOT_AVAILABLE, "CMB pay not available"));
        }
    }
}
