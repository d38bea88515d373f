// Stand-in for the APM agent: hands out the agent's one log.
package com.networkbench.agent.impl.logging;

public final class AgentLogManager {
    private static final AgentLog LOG = new AgentLog();

    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return LOG;
    }
}
