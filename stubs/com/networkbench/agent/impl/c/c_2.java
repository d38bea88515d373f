// Stand-in for the APM agent: the agent's log as its start-up code calls it.
package com.networkbench.agent.impl.c;

public interface c_2 {
    void a(String message);

    void b(String message);

    void a(String message, Throwable throwable);
}
