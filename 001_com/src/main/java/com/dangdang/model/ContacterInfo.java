/*
 * Holds a contact's name and phone numbers and orders contacts by name. addPhone_no keeps each
 * number once, and compareTo sorts with a Chinese-locale Collator, placing contacts with no name
 * first.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

public class ContacterInfo implements Comparable<ContacterInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name = "";
    public String onlyNum = "";
    public boolean isWordble = false;
    public ArrayList<String> phoneList = new ArrayList<>();


    public void addPhone_no(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 31814, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses exact string equality through a linear scan, so "123-4" and "1234" are stored as
        // two numbers.
        if (!phoneList.contains(phone)) {
            phoneList.add(phone);
        }
    }


    @Override
    public int compareTo(ContacterInfo another) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{another}, this, changeQuickRedirect, false, 31815, new Class[]{ContacterInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // An empty or null own name sorts first: it ties with another empty name and is less than
        // any named contact. another must be non-null, and a fresh Collator is obtained on each
        // comparison.
        if (TextUtils.isEmpty(name))
            return TextUtils.isEmpty(another.name) ? 0 : -1;
        return Collator.getInstance(Locale.CHINA).compare(this.name, another.name);
    }


}
