// Stand-in for the APM agent: the transaction state an OkHttp request carries as its tag; no
// trace is taken.
package com.networkbench.agent.impl.instrumentation;

public class NBSTransactionState extends TransactionState {
    public void setTraces() {
    }
}
