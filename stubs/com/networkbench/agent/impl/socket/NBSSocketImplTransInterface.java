// Stand-in for the APM agent: a socket implementation that can carry a transaction state.
package com.networkbench.agent.impl.socket;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

public interface NBSSocketImplTransInterface {
    void setTransactionState(NBSTransactionState transactionState);
}
