/*
 * Serializable name/value attribute of a cart item, with value-based equals and hashCode and a
 * readable toString. Each override first calls PatchProxy.proxy with the static
 * changeQuickRedirect and returns that result when isSupported is true; otherwise it runs the body
 * shown. Equality and hashing both use attributeName and attributeValue with the same null rules,
 * so equal attributes share a hash.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class CartAttribute implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 1L;
    public String attributeName;
    public String attributeValue;

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31789,
            new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Both fields are folded with 31, and a null adds 0. For example, name "a" (hash 97) with
        // a null value gives 31*1+97=128, then 31*128+0=3968.
        int result = 1;
        result = 31 * result + ((attributeName == null) ? 0 : attributeName.hashCode());
        result = 31 * result + ((attributeValue == null) ? 0 : attributeValue.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31790,
            new Class[]{Object.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class match, so subclasses never compare equal. Below, a null attribute equals
        // only another null.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CartAttribute other = (CartAttribute) obj;
        if (attributeName == null) {
            if (other.attributeName != null) {
                return false;
            }
        } else if (!attributeName.equals(other.attributeName)) {
            return false;
        }
        if (attributeValue == null) {
            if (other.attributeValue != null) {
                return false;
            }
        } else if (!attributeValue.equals(other.attributeValue)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31791,
            new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // String concatenation prints a null field as the text null instead of throwing.
        return "CartAttribute [attributeName=" + attributeName + ", attributeValue=" + attributeValue + "]";
    }
}
