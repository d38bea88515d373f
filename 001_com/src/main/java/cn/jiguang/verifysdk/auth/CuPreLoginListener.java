/*
 * Handles the CU pre-login reply for one session. It parses the JSON into the session's CU
 * response and, on success, records the appId and token and caches the response. On failure it
 * picks a finish code from the failure message.
 */
package cn.jiguang.verifysdk.auth;

import cn.jiguang.verifysdk.config.AuthRequest;
import cn.jiguang.verifysdk.config.AuthResponse;
import cn.jiguang.verifysdk.net.Logger2;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.unicom.xiaowo.login.ResultListener;

import org.json.JSONObject;

@NBSInstrumented
public class CuPreLoginListener implements ResultListener {
    final CuAuthHelper helper;
    final AuthRequest session;
    final String simIdentifier;

    CuPreLoginListener(CuAuthHelper helper, AuthRequest session, String simIdentifier) {
        this.helper = helper;
        this.session = session;
        this.simIdentifier = simIdentifier;
    }

    /**
     * As with the other carriers, report(2005) comes before the done guard, so a late reply is
     * counted but changes nothing.
     */
    @Override
    public void onResult(String result) {
        try {
            session.report(2005);
            Logger2.detail("CuAuthHelper","cu preGetPhoneInfo="+ result);
            if (session.done) {
                Logger2.error("CuAuthHelper","alreadyDone sendMsg，cu preGetPhoneInfo="+ result);
                return;
            }
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(result);
            AuthResponse cuResp = session.responses.cu;
            if (cuResp == null) {
                Logger2.error("CuAuthHelper","cu preGetPhoneInfo null == cuResp");
                session.finish(7001);
                return;
            }
            // On success the response is cached under the SIM identifier captured when the request
            // began, not whatever SIM is current now.
            if (cuResp.parseCu(jsonObject)) {
                helper.appId = cuResp.appId;
                session.token = cuResp.token;
                session.carrier = "CU";
                helper.preLoginCache.put(simIdentifier, cuResp);
                session.finish(7000);
            } else {
                // Failures are classified by substrings of the message. The two fragments in the
                // first test give 2017; the third clears the helper's cache and gives 6006; other
                // messages give 7001. errorMessage is set for any non-null message.
                if (cuResp.message != null) {
                    session.errorMessage = cuResp.message;
                    if (cuResp.message.contains("验签失败") || cuResp.message.contains("应用无效")) {
                        session.finish(2017);
                    } else if (cuResp.message.contains("免费登陆失败,无法自动获取登陆凭据")) {
                        helper.release();
                        session.finish(6006);
                    } else {
                        session.finish(7001);
                    }
                } else {
                    session.finish(7001);
                }
            }
        } catch (Throwable t) {
            // Any throw, such as from malformed JSON, finishes the session with 7001.
            Logger2.warn("CuAuthHelper","cucc getAccesscode e: "+ t);
            session.finish(7001);
        }
    }
}
