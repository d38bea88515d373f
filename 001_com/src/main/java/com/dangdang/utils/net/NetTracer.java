/*
 * Builds a plain-text network report for a log. It records the active network's type and each
 * address the host resolves to, then walks the route by running the system ping with a TTL of 1,
 * 2, 3 and so on. The walk ends when the answer comes from the target. trace blocks for the lookup
 * and up to MAX_HOPS pings, so it belongs off the main thread.
 */
package com.dangdang.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Network diagnosis for an uploaded log: writes the network type, the addresses the host resolves
 * to and the route to it (one ping per hop with a growing TTL) into the given buffer.
 */
public class NetTracer {

    private static final int MAX_HOPS = 20;

    /**
     * Captures the address after "From" (a router's time-exceeded reply) or "from" (the target's
     * own echo reply), up to a space or colon; the target's reply is what ends the loop in trace.
     */
    private static final Pattern HOP = Pattern.compile("[Ff]rom\\s+([^\\s:]+)");

    private final Context context;

    private final String host;

    private final StringBuffer out;

    public NetTracer(Context context, String host, StringBuffer out) {
        this.context = context;
        this.host = host;
        this.out = out;
    }

    public void trace() {
        out.append("network: ").append(networkType()).append("\r\n");
        InetAddress[] addresses;
        try {
            // This call either returns at least one address or throws, so addresses[0] below
            // exists; on failure the report stops after the DNS line.
            addresses = InetAddress.getAllByName(host);
        } catch (Exception e) {
            out.append("dns ").append(host).append(" failed: ").append(e.getMessage()).append("\r\n");
            return;
        }
        for (InetAddress address : addresses) {
            out.append("dns ").append(host).append(": ").append(address.getHostAddress()).append("\r\n");
        }
        String target = addresses[0].getHostAddress();
        // With a target two routers away, TTL 1 and 2 print the routers, TTL 3 prints the target
        // and stops; a silent hop prints "*" and the walk goes on, at most MAX_HOPS lines.
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            String hop = ping(target, ttl);
            out.append(ttl).append(' ').append(hop == null ? "*" : hop).append("\r\n");
            if (target.equals(hop)) {
                break;
            }
        }
    }

    private String networkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "none" : info.getTypeName();
    }

    /** The address that answered a ping with the given TTL, or null when none did. */
    private static String ping(String target, int ttl) {
        Process process = null;
        try {
            // -c 1 sends one probe and -W 1 waits about a second for it; destroy in finally ends
            // the process even after the early return on a match.
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), target});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = HOP.matcher(line);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }
}
