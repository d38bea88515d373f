/*
 * Location timeout that hands each new fix to d_2.c() first, then lets LocationTimeout handle it,
 * and only after that clears the owner's x field.
 */
package com.networkbench.agent.impl;

import android.location.Location;
import android.location.LocationManager;

import com.networkbench.agent.impl.util.LocationTimeout;

class b$2 extends LocationTimeout
{
  final b_2 a;

  b$2(b_2 owner, LocationManager locationManager, long duration, LocationTimeout.TimeoutCallback callback)
  {
    super(locationManager, duration, callback);
    this.a = owner;
  }

  @Override
  public void onLocationChanged(Location location)
  {
    d_2.c().a(location);
    super.onLocationChanged(location);
    a.x = null;
  }
}
