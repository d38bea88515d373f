/*
 * Static front for one registered b_2 listener kept in c: a(b_2) sets it, and the other methods
 * forward events, record lists, string pairs and queries to it. Where no listener is set, most
 * methods do nothing or return null, false or 1024. The string-pair method and h, i, j and k call
 * the listener directly, so one must be registered before those run. Single events and records are
 * also forwarded only when d_2.c().w() is true.
 */
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.b.k;
import com.networkbench.agent.impl.b.q;
import com.networkbench.agent.impl.c.d;
import com.networkbench.agent.impl.data.HttpErrorEvent;
import com.networkbench.agent.impl.data.TransactionRecord;

import java.util.List;

public final class NBSAgent {
private static final String a = "1.2.4";
private static final com.networkbench.agent.impl.c.c_2 b = d.a();
private static b_2 c = null;

public static b_2 a()
{
  return c;
}

public static void a(k event)
{
  if (!d_2.c().w()) return;
  if (c != null)
    c.a(event);
}

public static void a(b_2 listener)
{
  c = listener;
}

public static void a(String name, String value)
{
  c.a(name, value);
}

public static void a(List<q> records)
{
  if (c != null)
    c.a(records);
}

public static boolean a(q record)
{
  // False comes back both when the d_2 gate is off and when no listener is set, so callers can't
  // tell the two apart.
  if (!d_2.c().w()) return false;
  if (c != null)
    return c.a(record);
  return false;
}

/**
 * An HTTP error event and an ended transaction go the same way as any other event and record.
 */
public static void sendEvent(HttpErrorEvent event)
{
  a(event);
}

public static void checkRecord(TransactionRecord record)
{
  a(record);
}

public static String b()
{
  if (c == null) return null;
  return c.d();
}

public static void b(List<k> events)
{
  if (c != null)
    c.b(events);
}

public static int c()
{
  if (c == null) return 1024;
  return c.e();
}

public static int d()
{
  if (c == null) return 1024;
  return c.f();
}

public static List<q> e()
{
  if (c == null) return null;
  return c.b();
}

public static List<k> f()
{
  if (c == null) return null;
  return c.c();
}

public static String g()
{
  if (c == null) return null;
  return c.l();
}

public static String getVersion()
{
  return "1.2.4";
}

public static void h()
{
  c.j();
}

public static boolean i()
{
  return c.k();
}

public static void j() {
  c.g();
}

public static void k()
{
  c.h();
}
}
