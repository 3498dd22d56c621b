package com.mapbox.services.android.navigation.v5.navigation.routeinformation;

import android.location.Location;

import com.google.auto.value.AutoValue;
import com.mapbox.services.android.navigation.v5.routeprogress.h_2;

import i.d.b.a.a.l.m0;

@AutoValue
public abstract class c {

  /**
   * Always returns an a. Null arguments are stored as given and come back from the accessors.
   */
  public static c a(m0 route, Location location, h_2 routeProgress) {
    return new a(route, location, routeProgress);
  }

  public abstract Location b();

  public abstract m0 c();

  public abstract h_2 d();
}
