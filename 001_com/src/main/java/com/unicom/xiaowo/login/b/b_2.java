/*
 * Runnable that keeps one a_2 instance and, when run, hands it to a_2.access$10600.
 */
package com.unicom.xiaowo.login.b;

public final class b_2 implements Runnable
{
    private a_2 a;
    
    b_2(final a_2 session) {
        this.a = session;
    }
    
    @Override
    public final void run() {
        a_2.access$10600(this.a);
    }
}
