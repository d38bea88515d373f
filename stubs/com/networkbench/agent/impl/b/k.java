// Stand-in for the APM agent: an event the agent would send (an HTTP error and the like).
package com.networkbench.agent.impl.b;

public abstract class k {
}
