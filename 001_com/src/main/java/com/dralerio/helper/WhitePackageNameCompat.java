/*
 * Tells whether a package name matches a fixed list of prefixes that a static block fills once; a
 * name matches when it starts with, or equals, any listed entry.
 */
package com.dralerio.helper;

import java.util.ArrayList;

public class WhitePackageNameCompat {

    private static ArrayList<String> whitePackageNames = new ArrayList<>(5);

    static {
        whitePackageNames.add("com.tencent");
        whitePackageNames.add("com.qzone");
    }


    public static boolean isWhitePackateName(String packateName) {
        int size = whitePackageNames.size();
        for (int index = 0; index < size; index++) {
            String pn = whitePackageNames.get(index);
            if (pn != null && packateName!= null && (packateName.startsWith(pn) || packateName.equals(pn))) {
                return true;
            }
        }
        return false;
    }


}
