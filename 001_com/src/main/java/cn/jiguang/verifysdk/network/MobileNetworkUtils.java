/*
 * Gets a connection over the cellular network and reports the outcome through a ResultCallback.
 * requestMobileNetwork picks the path by API level: from 21 it files a NetworkRequest for a
 * cellular network with internet capability and hands the Network to onSuccess; below 21 it
 * enables the high-priority mobile feature, waits for it, and routes the target host over it.
 * extractHost and resolveIpv4 serve only the legacy path, turning a URL into a bare host and then
 * into the int form requestRouteToHost takes.
 */
package cn.jiguang.verifysdk.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.NetworkRequest;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.net.Logger2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Helper class to force connections over the mobile network, has internal logic to support API lower 21
 */
public class MobileNetworkUtils {

    public static String extractHost(String address) {
        int pos = address.indexOf("://");
        if (pos > 0) {
            address = address.substring(pos + 3);
        }

        pos = address.indexOf(':');
        if (pos >= 0) {
            address = address.substring(0, pos);
        }

        pos = address.indexOf('/');
        if (pos >= 0) {
            address = address.substring(0, pos);
        }

        pos = address.indexOf('?');
        if (pos >= 0) {
            address = address.substring(0, pos);
        }

        return address;
    }

    public static void requestMobileNetwork(Context context, String address, ResultCallback callback) {
        // API 21 is where NetworkRequest and requestNetwork became available.
        if (Build.VERSION.SDK_INT >= 21) {
            forceMobileLollipop(context, address, callback);
        } else {
            forceMobileLegacy(context, address, callback);
        }
    }

    private static int resolveIpv4(String host) {
        InetAddress resolvedHostAddress = null;
        try {
            for (InetAddress candidate : InetAddress.getAllByName(host)) {
                if (candidate instanceof Inet4Address) {
                    resolvedHostAddress = candidate;
                    break;
                }
            }
        } catch (UnknownHostException e) {
            return -1;
        }
        if (resolvedHostAddress == null) {
            return -1;
        }

        byte[] addrBytes;

        int addr;

        addrBytes = resolvedHostAddress.getAddress();

        addr = ((addrBytes[3] & 0xff) << 24) | ((addrBytes[2] & 0xff) << 16)

                | ((addrBytes[1] & 0xff) << 8) | (addrBytes[0] & 0xff);

        return addr;
    }

    /**
     * Succeeds at once if the high-priority mobile network is already connected or
     * startUsingNetworkFeature returns 0, and fails on a null service, null network info or result
     * -1; otherwise it resolves the host and routes it from a Runnable. Every success here passes
     * a null Network and a null NetworkCallback, so callers must handle both.
     */
    private static void forceMobileLegacy(Context context, String address, final ResultCallback callback) {
        String destinationHostAddress = address;

        final ConnectivityManager connectivityManager;

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger2.debug("FroceMobileUtils", "ConnectivityManager is null, cannot try to force a mobile connection");
            if (callback != null) {
                callback.onFailure(-1, "ConnectivityManager is null", null);
            }
            return;
        }

        NetworkInfo networkState;

        networkState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);

        if (networkState == null) {
            if (callback != null) {
                callback.onFailure(-1, "HIPRI network info is null", null);
            }
            return;
        }

        final State state = networkState.getState();

        Logger2.debug("FroceMobileUtils", " network state: " + state);

        if (state.compareTo(State.CONNECTED) == 0) {
            if (callback != null) {
                callback.onSuccess(null, address, null);
            }
            return;
        }

        // Results other than -1 and 0 fall through to resolving and routing the host.
        final int resultInt = connectivityManager.startUsingNetworkFeature(ConnectivityManager.TYPE_MOBILE, "enableHIPRI");

        Logger2.debug("FroceMobileUtils", "startUsingNetworkFeature for enableHIPRI result: " + resultInt);

        if (-1 == resultInt) {
            Logger2.error("FroceMobileUtils", "Wrong result of startUsingNetworkFeature, maybe problems");
            if (callback != null) {
                callback.onFailure(-1, "Wrong result of startUsingNetworkFeature", null);
            }
            return;
        } else if (resultInt == 0) {
            Logger2.debug("FroceMobileUtils", "No need to perform additional network settings");
            if (callback != null) {
                callback.onSuccess(null, address, null);
            }
            return;
        }

        destinationHostAddress = extractHost(destinationHostAddress);

        Logger2.debug("FroceMobileUtils", "Source address: " + address);

        Logger2.debug("FroceMobileUtils", "Destination host address to route: " + destinationHostAddress);

        int hostAddress;

        // An empty host from extractHost falls back to resolving the untouched address string.
        hostAddress = resolveIpv4(TextUtils.isEmpty(destinationHostAddress) ? address : destinationHostAddress);

        if (-1 == hostAddress) {
            Logger2.error("FroceMobileUtils", "Wrong host address transformation, result was -1");
            if (callback != null) {
                callback.onFailure(-1, "Wrong host address", null);
            }
            return;
        }

        final int targetAddress = hostAddress;

        // Waiting and routing happen inside the Runnable given to JCoreInterface.asyncExecute, so
        // the outcome is reported from there rather than when this method returns.
        JCoreInterface.asyncExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    // wait up to 30 seconds for the HIPRI connection to come up
                    for (int counter = 0; counter < 30; counter++) {
                        // Polls once a second up to 30 times; if the network never connects the
                        // loop just ends and the route is requested anyway, and a null NetworkInfo
                        // here throws and is reported as an unknown error.
                        NetworkInfo wifiNetworkInfo;
                        wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);

                        State checkState = wifiNetworkInfo.getState();

                        if (checkState.compareTo(State.CONNECTED) == 0) {
                            break;
                        }

                        Thread.sleep(1000);
                    }

                    // Success reports the original address, not the extracted host.
                    boolean wifiRequested = connectivityManager.requestRouteToHost(ConnectivityManager.TYPE_MOBILE_HIPRI, targetAddress);

                    Logger2.debug("FroceMobileUtils", "requestRouteToHost result: " + wifiRequested);

                    if (!wifiRequested) {
                        Logger2.error("FroceMobileUtils", "Wrong requestRouteToHost result: expected true, but was false");
                        if (callback != null) {
                            callback.onFailure(-1, "Wrong requestRouteToHost result", null);
                        }
                        return;
                    }

                    if (callback != null) {
                        callback.onSuccess(null, address, null);
                    }
                } catch (Throwable e) {
                    if (callback != null) {
                        // Every legacy failure uses code -1 and a null NetworkCallback.
                        callback.onFailure(-1, "unknown error:" + e.getMessage(), null);
                    }
                }

            }
        });


    }


    /**
     * onAvailable passes the Network, the original address and this NetworkCallback to onSuccess,
     * so the caller can bind to the network and later unregister the callback; a throw from
     * onSuccess becomes onFailure with code -1. A null ConnectivityManager means nothing is
     * requested and the ResultCallback is never called.
     */
    @TargetApi(21)
    private static void forceMobileLollipop(Context context, String address, final ResultCallback callback) {
        final ConnectivityManager.NetworkCallback networkCallback;
        final String destinationAddress = address;

        final ConnectivityManager connectivityManager;
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
        networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

        NetworkRequest request = networkRequestBuilder.build();

        if (connectivityManager != null) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    Logger2.debug("FroceMobileUtils", "onAvailable");
                    try {
                        if (callback != null) {
                            callback.onSuccess(network, destinationAddress, this);
                        }
                    } catch (Throwable e) {
                        if (callback != null) {
                            callback.onFailure(-1, "unknown error:" + e.getMessage(), this);
                        }
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    Logger2.debug("FroceMobileUtils", "onLost");
                }
            };
            // No timeout is given, so without a usable cellular network neither onSuccess nor
            // onFailure is called.
            connectivityManager.requestNetwork(request, networkCallback);
        }
    }
}
