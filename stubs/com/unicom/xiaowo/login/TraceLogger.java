// Stand-in for the China Unicom one-tap login SDK: receives the SDK's log lines.
package com.unicom.xiaowo.login;

public interface TraceLogger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg, Throwable throwable);

    void error(String tag, String msg, Throwable throwable);
}
