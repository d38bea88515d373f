/*
 * Handles the CT pre-login reply for one session. It parses the JSON string into the session's CT
 * response, caches the response and finishes on success, and maps each failure to a finish code.
 */
package cn.jiguang.verifysdk.auth;

import cn.com.chinatelecom.account.api.ResultListener;
import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

@NBSInstrumented
public class CtPreLoginListener implements ResultListener {
    final CtAuthHelper helper;
    final AuthRequest session;
    final String simIdentifier;

    CtPreLoginListener(CtAuthHelper helper, AuthRequest session, String simIdentifier) {
        this.helper = helper;
        this.session = session;
        this.simIdentifier = simIdentifier;
    }

    /**
     * The report call comes before the done guard, so a reply for a finished session is reported
     * but ignored. On success the carrier comes from the parsed response rather than a constant.
     * Codes in ignoredCodes give 2017, and code 30901 clears the helper's cache through release
     * and gives 6006. Anything else, including an error thrown while parsing the JSON, gives 7001.
     */
    @Override
    public void onResult(String result) {
        try {
            session.report(2005);
            Logger2.detail("CtAuthHelper","ct prelogin get result:" + result);
            if (session.done) {
                Logger2.error("CtAuthHelper","alreadyDone sendMsg，ct prelogin get result:" + result);
                return;
            }
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            AuthResponse ctResp = session.responses.ct;
            if (ctResp == null) {
                Logger2.error("CtAuthHelper","ct prelogin null == ctResp");
                session.finish(7001);
                return;
            }
            if (ctResp.parseCt(jsonObject)) {
                helper.preLoginCache.put(simIdentifier, ctResp);
                session.token = ctResp.token;
                session.carrier = ctResp.carrier;
                session.finish(7000);
            } else {
                if (CtAuthHelper.ignoredCodes.contains(ctResp.code)) {
                    session.finish(2017);
                } else if(ctResp.code == 30901) {
                    helper.release();
                    session.finish(6006);
                }
                else {
                    session.finish(7001);
                }
            }
        } catch (Throwable t) {
            Logger2.warn("CtAuthHelper","ct prelogin e: "+ t);
            session.finish(7001);
        }
    }
}
