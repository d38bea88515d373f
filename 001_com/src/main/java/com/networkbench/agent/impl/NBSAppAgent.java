/*
 * Starts the agent once per process. setLicenseKey creates the single instance, and the with*
 * methods set options on it. start reads those options, so they must be set before start runs.
 * start skips its work when the agent is already running, when a stored disable time is still in
 * the future, or when the sample draw misses. Only a full run sets apmIsRunning.
 */
package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

import com.networkbench.agent.impl.c.d;
import com.networkbench.agent.impl.c.e;

import java.util.Random;

public class NBSAppAgent
{
public static final boolean logEnabled = false;
public static final float DEFAULT_LOCATION_UPDATE_DISTANCE_IN_METERS = 1000.0F;
public static final long DEFAULT_LOCATION_UPDATE_TIMEOUT_IN_MS = 30000 * 4L;
public static final long DEFAULT_LOCATION_UPDATE_INTERVAL_IN_MS = 30000L;
private static final com.networkbench.agent.impl.c.c_2 a = d.a();
public static volatile boolean apmIsRunning = false;
private static volatile NBSAppAgent e = null;
private boolean b = false;
private boolean c = true;
private int d_3 = 100;

private NBSAppAgent()
{
}

private NBSAppAgent(String licenseKey)
{
  d_2.c().b(licenseKey);
}

private void enableCrashReporting(Context context)
{
  com.networkbench.agent.impl.a.d crashConfig = new com.networkbench.agent.impl.a.d();
  crashConfig.a(context.getApplicationContext().getPackageName());
  com.networkbench.agent.impl.a.a_2.a(crashConfig);
}

/**
 * Draws 1..100 and passes when the draw is at most d_3: the default 100 always passes, 30 passes
 * about 30% of starts, and 0 or less never passes.
 */
private boolean hitPercent()
{
  Random random = new Random();
  int i = random.nextInt(100) + 1;

  if (i <= this.d_3) {
    return true;
  }
  return false;
}

private boolean isInstrumented() {
  return true;
}

/**
 * The first call fixes the key; later calls return the same instance and ignore their argument.
 */
public static NBSAppAgent setLicenseKey(String licenseKey)
{
  if ((e == null) && (e == null)) {
    e = new NBSAppAgent(licenseKey);
  }
  return e;
}

public boolean isSslEnabled() {
  return true;
}

public synchronized void start(Context context)
{
  if (apmIsRunning) {
    a.a("NBSAgent is already running.");
    return;
  }

  try
  {
    d.a(new e());

    // A time in milliseconds; the default 0 is always in the past, so a missing entry means the
    // agent is not disabled.
    long l = context.getSharedPreferences(d_2.g(context.getPackageName()), Context.MODE_PRIVATE).getLong("disabledTimeout", 0L);

    if (System.currentTimeMillis() < l) {
      a.b("NBSAgent disabled.");
      return;
    }

    if (hitPercent()) {
      Log.i("NBSAgent", "NBSAgent start.");

      if (isInstrumented()) {
        Log.i("NBSAgent", "NBSAgent enabled.");
        if (this.c) {
          enableCrashReporting(context);
        }

        d_2.c().a(context);
        d_2.c().a(this.b);
        b_2.a(context);

        apmIsRunning = true;
      } else {
        Log.i("NBSAgent", "NBSAgent not enabled.");
      }

    }

  }
  catch (Throwable throwable)
  {
    // apmIsRunning is set only as the last step, so a failed start leaves it false and start can
    // be called again.
    a.a("Error occurred while starting the NBS agent!", throwable);
  }
}

public NBSAppAgent withCrashReportEnabled(boolean enabled)
{
  this.c = enabled;
  return this;
}

public NBSAppAgent withLocationServiceEnabled(boolean enabled)
{
  this.b = enabled;

  return this;
}

public NBSAppAgent withLoggingEnabled(boolean enabled)
{
  return this;
}

public NBSAppAgent withSampleRatio(int ratio)
{
  this.d_3 = ratio;
  return this;
}
}
