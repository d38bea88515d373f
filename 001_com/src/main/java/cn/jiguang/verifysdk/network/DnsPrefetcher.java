/*
 * Resolves each host in a fixed list once and logs the addresses returned; createTask wraps the
 * loop in a FutureTask that the caller must run.
 */
package cn.jiguang.verifysdk.network;

import cn.jiguang.verifysdk.net.Logger2;

import java.net.InetAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DnsPrefetcher {
    final static String[] HOSTS = new String[]{"log1.cmpassport.com", "wap.cmpassport.com",
            "www.cmpassport.com", "config.cmpassport.com", "onekey1.cmpassport.com",
            "opencloud.wostore.cn", "open.e.189.cn", "id6.me" };

    /**
     * Synchronized on the instance, so tasks from one prefetcher resolve one host at a time; a
     * lookup failure is printed and the loop moves to the next host.
     */
    final synchronized void preFetch(String address) {
        try {
            Logger2.debug("DNSPreFetcher", "preFetchDns " + address);
            InetAddress[] d = InetAddress.getAllByName(address);
            if (d != null) {
                for (int i = 0, len = d.length; i < len; i++) {
                    Logger2.debug("DNSPreFetcher", "after preFetchDns " + d[i].toString());
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public FutureTask<Void> createTask() {
        return new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Hosts are resolved in list order, each call blocking until its lookup ends.
                for (String address : HOSTS) {
                    preFetch(address);
                }
                return null;
            }
        });
    }

}
