// Stand-in for the APM agent: the agent's log; messages go to android.util.Log, each "{}" taking
// the next argument.
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class AgentLog {
    private static final String TAG = "NBSAgent";

    public void debug(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public void error(String message) {
        Log.e(TAG, message);
    }

    private static String format(String message, Object... args) {
        StringBuilder text = new StringBuilder();
        int from = 0;
        for (Object arg : args) {
            int at = message.indexOf("{}", from);
            if (at < 0) {
                break;
            }
            text.append(message, from, at).append(arg);
            from = at + 2;
        }
        return text.append(message.substring(from)).toString();
    }
}
