// Stand-in for the APM agent: reads one header of a request.
package com.networkbench.agent.impl.instrumentation;

public interface NBSNetworkProcessHeader {
    String getFilterHeader(String name);
}
