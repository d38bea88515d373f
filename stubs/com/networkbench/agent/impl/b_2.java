// Stand-in for the APM agent: the agent core that takes records and events from NBSAgent. The
// stand-in starts no core, so NBSAgent is never given one and keeps nothing.
package com.networkbench.agent.impl;

import android.content.Context;
import android.location.LocationListener;

import com.networkbench.agent.impl.b.k;
import com.networkbench.agent.impl.b.q;

import java.util.List;

public abstract class b_2 {
    /** The pending location listener, cleared once it has a fix. */
    LocationListener x;

    public static void a(Context context) {
    }

    public abstract void a(k event);

    public abstract void a(String name, String value);

    public abstract void a(List<q> records);

    public abstract boolean a(q record);

    public abstract void b(List<k> events);

    public abstract List<q> b();

    public abstract List<k> c();

    public abstract String d();

    public abstract int e();

    public abstract int f();

    public abstract void g();

    public abstract void h();

    public abstract void j();

    public abstract boolean k();

    public abstract String l();
}
