/*
 * Routes trace output from the CU library into Logger2. Whatever the severity, it always logs at
 * debug level under the CuAuthHelper tag, and it names the severity inside the message text
 * instead.
 */
package cn.jiguang.verifysdk.auth;

import cn.jiguang.verifysdk.net.Logger2;

import com.unicom.xiaowo.login.TraceLogger;

public final class CuTraceLogger implements TraceLogger {
    CuTraceLogger() {
    }

    @Override
    public final void verbose(String s, String s1) {
        Logger2.debug("CuAuthHelper","[CuTraceLogger] verbose . s = " + s + " s1 = " + s1);
    }

    @Override
    public final void debug(String s, String s1) {
        Logger2.debug("CuAuthHelper","[CuTraceLogger] debug . s = " + s + " s1 = " + s1);
    }

    @Override
    public final void info(String s, String s1) {
        Logger2.debug("CuAuthHelper","[CuTraceLogger] info . s = " + s + " s1 = " + s1);
    }

    /**
     * Warnings and errors also print the throwable's stack trace to standard error.
     */
    @Override
    public final void warn(String s, String s1, Throwable throwable) {
        Logger2.debug("CuAuthHelper","[CuTraceLogger] warn . s = " + s + " s1 = " + s1 + " throwable ." + throwable.getMessage());
        throwable.printStackTrace();
    }

    @Override
    public final void error(String s, String s1, Throwable throwable) {
        Logger2.debug("CuAuthHelper","[CuTraceLogger] error . s = " + s + " s1 = " + s1 + " throwable ." + throwable.getMessage());
        throwable.printStackTrace();
    }
}
