/*
 * Identifies a card entry by pid and type, with title, count, price and extra data carried
 * alongside. Equality and hashing use only pid and type, so cards that differ only in count, title
 * or validity collide in sets and maps. Both methods first defer to a Robust hot patch when one
 * handles them.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class EntityCard {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public int count = 1;
    public String price;
    public int type = 0;
    public String pid;
    public String adddata;
    public boolean isValid = true;

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 31821, new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == o) return true;
        if (!(o instanceof EntityCard)) return false;
        EntityCard cartInfo = (EntityCard) o;
        if (type != cartInfo.type) return false;
        // Throws NullPointerException when this card's pid is null, as with the no-argument
        // constructor; cards with pid "7" and types 0 and 1 are unequal.
        return pid.equals(cartInfo.pid);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31822, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Example: pid "7" hashes to 55, so type 2 gives 31 * 55 + 2 = 1707.
        int result = pid.hashCode();
        result = 31 * result + type;
        return result;
    }

    public EntityCard() {

    }

    public EntityCard(String pid) {
        this.pid = pid;
        type = 0;
    }

    public EntityCard(String pid, int type) {
        this.pid = pid;
        this.type = type;
    }
}
