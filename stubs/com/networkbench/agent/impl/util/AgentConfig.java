// Stand-in for the APM agent: the agent's switch; the stand-in never monitors, so it is off.
package com.networkbench.agent.impl.util;

public final class AgentConfig {
    private static final AgentConfig INSTANCE = new AgentConfig();

    private AgentConfig() {
    }

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
