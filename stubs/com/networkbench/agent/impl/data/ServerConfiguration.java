// Stand-in for the APM agent: the rules the agent's server would send; no server answers, so no
// rule is ever set and nothing is captured.
package com.networkbench.agent.impl.data;

public class ServerConfiguration {

    public static class ErrorFilterRule {
        public String url;
        public int matchType;
        public String statusCodes;
    }

    public static class CaptureFilterRule {
        public String url;
        public int matchType;
    }
}
