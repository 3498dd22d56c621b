// Stand-in for the Mapbox Navigation UI's NavigationViewOptions (the SDK is not served): what
// NavigationView.startNavigation is given, built with its Builder.
package com.mapbox.services.android.navigation.ui.v5;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.services.android.navigation.ui.v5.listeners.BannerInstructionsListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.InstructionListListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.NavigationListener;
import com.mapbox.services.android.navigation.ui.v5.listeners.SpeechAnnouncementListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;

public final class NavigationViewOptions {
  private final Builder builder;

  private NavigationViewOptions(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  public DirectionsRoute directionsRoute() {
    return builder.directionsRoute;
  }

  public NavigationListener navigationListener() {
    return builder.navigationListener;
  }

  public static final class Builder {
    private DirectionsRoute directionsRoute;
    private NavigationListener navigationListener;

    public Builder directionsRoute(DirectionsRoute directionsRoute) {
      this.directionsRoute = directionsRoute;
      return this;
    }

    public Builder navigationListener(NavigationListener navigationListener) {
      this.navigationListener = navigationListener;
      return this;
    }

    /**
     * The flag is dropped in this stub, whereas the Mapbox builder keeps it so the view can
     * simulate the route.
     */
    public Builder shouldSimulateRoute(boolean shouldSimulateRoute) {
      return this;
    }

    /**
     * This setter and the listener and callback setters below drop their argument in this stub,
     * whereas the Mapbox builder keeps each one for NavigationView to call.
     */
    public Builder speechAnnouncementListener(SpeechAnnouncementListener listener) {
      return this;
    }

    public Builder bannerInstructionsListener(BannerInstructionsListener listener) {
      return this;
    }

    public Builder progressChangeListener(ProgressChangeListener listener) {
      return this;
    }

    public Builder instructionListListener(InstructionListListener listener) {
      return this;
    }

    public Builder bottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
      return this;
    }

    public NavigationViewOptions build() {
      return new NavigationViewOptions(this);
    }
  }
}
