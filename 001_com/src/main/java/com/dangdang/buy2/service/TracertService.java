package com.dangdang.buy2.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traces the route to the host of the "url" extra that TracerouteActivity hands on: one ping per
 * hop with a growing TTL, each hop's answering address logged, until the host itself answers.
 */
public class TracertService extends IntentService {

    private static final String TAG = "TracertService";
    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("(?i)from ([^\\s:()]+)");

    public TracertService() {
        super("tracert");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        String host = hostOf(url);
        if (TextUtils.isEmpty(host)) {
            return;
        }
        String address;
        try {
            address = InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            DebugLog.error(TAG, e.toString());
            return;
        }
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            String hop = ping(address, ttl);
            DebugLog.debug(TAG, ttl + " " + (hop == null ? "*" : hop));
            // The host itself answered: the route is complete.
            if (address.equals(hop)) {
                break;
            }
        }
    }

    /** The host of a link, or the text itself when it has no scheme. */
    static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String host = url.contains("://") ? Uri.parse(url).getHost() : url.split("[/:?#]")[0];
        return TextUtils.isEmpty(host) ? null : host;
    }

    /** The address that answered one ping with the given TTL, or null when none answered. */
    private static String ping(String host, int ttl) {
        Process process = null;
        try {
            process = new ProcessBuilder("ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), host)
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = FROM.matcher(line);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        } catch (Exception e) {
            DebugLog.error(TAG, e.toString());
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }
}
