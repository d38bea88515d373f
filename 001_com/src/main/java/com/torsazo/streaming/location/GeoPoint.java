/*
 * Holds a latitude and a longitude, both 0 at the start, and prints them as "[lat=0.0, lng=0.0]".
 */
package com.torsazo.streaming.location;

public final class GeoPoint {
  private String label = "undefined";
  private double latitude = 0d;
  private double longitude = 0d;

  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }

  @Override
  public final String toString() {
    return "[lat=" + latitude + ", " + "lng=" + longitude + "]";
  }
}
