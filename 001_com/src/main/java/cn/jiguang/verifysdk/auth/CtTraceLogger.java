/*
 * Forwards trace output from the CT library into Logger2 at matching levels. For warnings, only
 * the throwable's message is kept, not its stack trace.
 */
package cn.jiguang.verifysdk.auth;

import cn.com.chinatelecom.account.api.TraceLogger;
import cn.jiguang.verifysdk.net.Logger2;

public class CtTraceLogger implements TraceLogger {
    final CtAuthHelper helper;

    CtTraceLogger(CtAuthHelper helper) {
        this.helper = helper;
    }

    @Override
    public void debug(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        Logger2.info(tag,msg);
    }

    @Override
    public void warn(String tag, String msg, Throwable throwable) {
        Logger2.warn(tag,msg+" throwable = "+ throwable.getMessage());
    }
}
