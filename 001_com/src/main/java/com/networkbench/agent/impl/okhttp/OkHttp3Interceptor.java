/*
 * Tags OkHttp connections with the agent's transaction state when the agent is enabled. If the
 * request's tag is an NBSTransactionState, traces are recorded on it, and it is handed to the
 * connection socket's underlying SocketImpl when that impl implements NBSSocketImplTransInterface.
 * The impl is reached by reflection on Socket's private impl field. Failures are logged and
 * swallowed, so the request always proceeds unchanged.
 */
package com.networkbench.agent.impl.okhttp;

import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;
import com.networkbench.agent.impl.socket.NBSSocketImplTransInterface;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.ReflectionUtil;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketImpl;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttp3Interceptor implements Interceptor {
    private static final AgentLog log = AgentLogManager.getAgentLog();

    public OkHttp3Interceptor() {
        Log.d("TingYun", "OkHttpInstrumentation3 - wrapping Instructor");
    }

    /**
     * Returns null for a null socket, an impl of another type, or any reflection error, so callers
     * need only a null check.
     */
    private NBSSocketImplTransInterface getSocketImpl(Socket socket) {
        if (socket == null) {
            return null;
        }
        try {
            // Reads the private "impl" field of the socket via reflection
            SocketImpl socketImpl = (SocketImpl) ReflectionUtil.getFieldValue(Socket.class.getDeclaredField("impl"), socket);
            if (socketImpl != null && socketImpl instanceof NBSSocketImplTransInterface) {
                log.debug("socketImpl is NBSSocketImplTransInterface");
                return (NBSSocketImplTransInterface) socketImpl;
            }
            log.debug("socketImpl is " + (socketImpl == null ? "null" : socketImpl.getClass().getName()));
        } catch (Throwable th) {
            log.error("getSocketImpl error: " + th);
        }
        return null;
    }

    private NBSTransactionState getTransactionState(Request request) {
        if (request == null) {
            return null;
        }
        // Only a tag of type NBSTransactionState marks a tracked request; no tag or any other tag
        // type gives null.
        return (request.tag() == null || !(request.tag() instanceof NBSTransactionState)) ? null : (NBSTransactionState) request.tag();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            if (AgentConfig.getInstance().isEnabled()) {
                log.debug("enter intercept");
                NBSTransactionState transactionState = getTransactionState(chain.request());
                if (transactionState != null) {
                    log.debug("transactionState != null");
                    transactionState.setTraces();
                    // chain.connection() can be null for application interceptors; the resulting
                    // exception lands in the catch below instead of failing the call.
                    NBSSocketImplTransInterface socketImpl = getSocketImpl(chain.connection().socket());
                    if (socketImpl != null) {
                        socketImpl.setTransactionState(transactionState);
                        log.debug("set transactionState successed in :" + socketImpl.getClass().getName() + ", transactionState:"
                                + transactionState);
                    }
                }
            }
        } catch (Throwable th) {
            log.debug("error NBSOkHttp3NetworkInterceptor_ intercept:" + th);
        }
        // This runs outside the try, so IOExceptions from the real call still reach the caller,
        // while instrumentation errors above never do.
        return chain.proceed(chain.request());
    }
}
