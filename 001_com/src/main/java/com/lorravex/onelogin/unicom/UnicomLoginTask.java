/*
 * Runs a two-step number login through the UniAuthHelper SDK: preGetToken sets up the SDK and asks
 * it for the phone number and an access code, then requestToken trades that access code for a
 * token. Both steps write their timing, result code and results into the shared LoginConfig and
 * report success or failure through ListenerDispatcher. requestToken reads the access code that
 * preGetToken stored, so it relies on a successful preGetToken first. A callback that arrives
 * after the config is marked timed out is ignored.
 */
package com.lorravex.onelogin.unicom;

import android.content.Context;
import android.text.TextUtils;

import com.lorravex.onelogin.constant.ResultCodes;
import com.lorravex.onelogin.listener.ListenerDispatcher;
import com.lorravex.onelogin.listener.result.ErrorResultFactory;
import com.lorravex.onelogin.listener.result.SuccessResultFactory;
import com.lorravex.onelogin.sim.LoginConfig;
import com.lorravex.onelogin.util.DebugLog;
import com.lorravex.onelogin.util.EventTracker;
import com.lorravex.onelogin.util.Logger2;
import com.lorravex.onelogin.util.TaskExecutor;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.unicom.xiaowo.login.ResultListener;
import com.unicom.xiaowo.login.TraceLogger;
import com.unicom.xiaowo.login.UniAuthHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context, config and operatorName fields used below come from OperatorLoginBase.
 */
public class UnicomLoginTask extends OperatorLoginBase {
    public UnicomLoginTask(Context context, LoginConfig loginConfig) {
        super(context, loginConfig);
        // operatorName is used as the prefix of the result log lines below.
        this.operatorName = "联通";
    }

    /**
     * Nothing to clear here, because this task keeps no state of its own outside config.
     */
    @Override
    public void reset() {
    }

    @Override
    public void preGetToken() {
        // Taken before init, so the stored preGetToken time covers SDK setup as well as the number
        // request.
        final long start = System.currentTimeMillis();
        // The same SDK timeout is passed for all three timeout arguments, and the TraceLogger
        // sends the SDK's log lines to Logger2.
        UniAuthHelper.getInstance(this.context).init(this.config.getSdkTimeout(), this.config.getSdkTimeout(), this.config.getSdkTimeout(), new TraceLogger() {

            @Override
            public void verbose(String tag, String msg) {
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
                Logger2.log(tag, msg);
            }

            @Override
            public void debug(String tag, String msg) {
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
                Logger2.log(tag, msg);
            }

            @Override
            public void info(String tag, String msg) {
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
                Logger2.log(tag, msg);
            }

            @Override
            public void warn(String tag, String msg, Throwable throwable) {
                // Like the other levels, only tag and message are logged, so the throwable is
                // dropped.
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
                Logger2.log(tag, msg);
            }

            @Override
            public void error(String tag, String msg, Throwable throwable) {
                if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) return;
                Logger2.log(tag, msg);
            }
        });
        UniAuthHelper.getInstance(this.context).getLoginPhone(this.config.getTokenId(), this.config.getTokenKey(), new ResultListener() {
            @Override
            public void onResult(String result) {
                DebugLog.print("start isTimeout=" + config.isTimeout());
                // Tracking is ended before the timeout check, so even a late result closes the
                // event.
                EventTracker.getInstance().end("preGetToken");
                // After a timeout nothing is written to config and no listener is called, so a
                // caller that already got a timeout does not get a second result.
                if (config.isTimeout()) return;
                config.setPreGetTokenTime(System.currentTimeMillis() - start);
                Logger2.info(operatorName + "运营商预取号返回结果为：" + result);
                try {
                    JSONObject resultJson = NBSJSONObjectInstrumentation.init(result);
                    int resultCode = resultJson.getInt("resultCode");
                    // The code is stored before resultData is read, so it stays in config even if
                    // a later key is missing and the catch path runs.
                    config.setMessage(String.valueOf(resultCode));
                    JSONObject resultData = resultJson.getJSONObject("resultData");
                    String accessCode = resultData.getString("accessCode");
                    config.setAccessCode(accessCode);
                    // Spaces are removed, for example "1 2 3" becomes "123".
                    String number = resultData.getString("mobile").replaceAll(" ", "");
                    // A number that is empty after stripping counts as a failure, and the whole
                    // response JSON is attached to the error.
                    if (!TextUtils.isEmpty(number)) {
                        config.setNumber(number);
                        ListenerDispatcher.dispatch(config, SuccessResultFactory.preGetTokenSuccess(config));
                    } else {
                        ListenerDispatcher.dispatch(config, ErrorResultFactory.create(ResultCodes.PRE_GET_TOKEN_FAILED, config, resultJson));
                    }
                } catch (Exception e) {
                    // Any parse failure lands here, so the response is parsed again to attach it
                    // as JSON. If it is not valid JSON, the inner catch wraps the raw string with
                    // fromMessage.
                    try {
                        ListenerDispatcher.dispatch(config, ErrorResultFactory.create(ResultCodes.PRE_GET_TOKEN_FAILED, config, NBSJSONObjectInstrumentation.init(result)));
                    } catch (JSONException e1) {
                        ListenerDispatcher.dispatch(config, ErrorResultFactory.create(ResultCodes.PRE_GET_TOKEN_FAILED, config, ErrorResultFactory.fromMessage(result)));
                    }
                }
            }
        });
    }

    @Override
    public void requestToken() {
        EventTracker.getInstance().start("requestToken");
        final long start = System.currentTimeMillis();
        // The token request is submitted to TaskExecutor instead of running on the caller's
        // thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // This uses the access code that preGetToken saved in config.
                UniAuthHelper.getInstance(context).getLoginToken(config.getTokenId(), config.getTokenKey(), config.getAccessCode(), new ResultListener() {
                    @Override
                    public void onResult(String result) {
                        DebugLog.print("request isTimeout=" + config.isTimeout());
                        EventTracker.getInstance().end("requestToken");
                        if (config.isTimeout()) return;
                        // start was taken before the task was submitted, so this time includes any
                        // wait in the executor queue.
                        config.setRequestTokenTime(System.currentTimeMillis() - start);
                        Logger2.info(operatorName + "运营商取号返回结果为：" + result);
                        try {
                            JSONObject resultJson = NBSJSONObjectInstrumentation.init(result);
                            int resultCode = resultJson.getInt("resultCode");
                            config.setMessage(String.valueOf(resultCode));
                            JSONObject resultData = resultJson.getJSONObject("resultData");
                            // If access_token is missing, getString throws and the result is
                            // reported as REQUEST_TOKEN_FAILED.
                            String token = resultData.getString("access_token");
                            config.setToken(token);
                            ListenerDispatcher.dispatch(config, SuccessResultFactory.requestTokenSuccess(config));
                        } catch (Exception e) {
                            try {
                                ListenerDispatcher.dispatch(config, ErrorResultFactory.create(ResultCodes.REQUEST_TOKEN_FAILED, config, NBSJSONObjectInstrumentation.init(result)));
                            } catch (JSONException e1) {
                                ListenerDispatcher.dispatch(config, ErrorResultFactory.create(ResultCodes.REQUEST_TOKEN_FAILED, config, ErrorResultFactory.fromMessage(result)));
                            }
                        }
                    }
                });
            }
        });
    }
}
