/*
 * A fixed list of three CT result codes, filled once at construction.
 */
package cn.jiguang.verifysdk.auth;

import java.util.ArrayList;

public final class CtErrorCodeList extends ArrayList<Integer> {
    CtErrorCodeList() {
        add(-6);
        add(-20005);
        add(-20006);
    }
}
