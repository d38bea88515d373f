/*
 * Relays socket channel events to the clients registered in ChannelRegister. Every dispatch method
 * first collects the clients still reachable, then calls the matching IClient method on each of
 * them in the register's order. The channel, message, code or error is passed through unchanged.
 */
package com.dangdang.buy2.im.sdk.socket.channel.dispatch;

import android.content.Context;

import com.dangdang.buy2.im.sdk.socket.channel.ChannelRegister;
import com.dangdang.buy2.im.sdk.socket.channel.SocketChannel;
import com.dangdang.buy2.im.sdk.socket.client.IClient;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Hands the channel's events on to every client bound in the register; each client keeps to its
 * own room.
 */
public class MessageDispatcher {

    public MessageDispatcher(Context context) {
    }

    /**
     * A new list is built on every call, so callbacks iterate a copy, and a change to the register
     * made by a callback does not touch the loop in progress.
     */
    private ArrayList<IClient> clients() {
        ArrayList<IClient> clients = new ArrayList<>();
        for (WeakReference<IClient> reference : ChannelRegister.getInstance().getIClients()) {
            IClient client = reference.get();
            // Clients already garbage-collected are skipped rather than called.
            if (client != null) {
                clients.add(client);
            }
        }
        return clients;
    }

    public void dispatchOpen(SocketChannel channel) {
        for (IClient client : clients()) {
            client.onOpen(channel);
        }
    }

    public void dispatchReceiveMessage(DDMessage message) {
        for (IClient client : clients()) {
            client.onReceiveMessage(message);
        }
    }

    public void dispatchClosing(int code) {
        for (IClient client : clients()) {
            client.onClosing(code);
        }
    }

    public void dispatchClosed(int code) {
        for (IClient client : clients()) {
            client.onClosed(code);
        }
    }

    public void dispatchFailure(Throwable t) {
        for (IClient client : clients()) {
            client.onFailure(t);
        }
    }

    /**
     * Carries no argument, unlike dispatchFailure.
     */
    public void dispatchConnectError() {
        for (IClient client : clients()) {
            client.onConnectError();
        }
    }
}
