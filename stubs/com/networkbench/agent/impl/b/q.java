// Stand-in for the APM agent: a record the agent would collect; l() is the time it was taken,
// by which the agent sorts its records.
package com.networkbench.agent.impl.b;

public abstract class q {
    public abstract long l();
}
