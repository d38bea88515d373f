// Stand-in for the NetworkBench APM agent: the trace a class holds; nothing is traced.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
