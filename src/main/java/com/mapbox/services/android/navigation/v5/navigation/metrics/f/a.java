package com.mapbox.services.android.navigation.v5.navigation.metrics.f;

public class a {
  /**
   * Links c to d to e to f and returns c, the head. f must stay last.
   */
  public b a() {
    b unknownChecker = new f();
    b speakerphoneChecker = new e();
    speakerphoneChecker.b(unknownChecker);
    b secondChecker = new d();
    secondChecker.b(speakerphoneChecker);
    b firstChecker = new c();
    firstChecker.b(secondChecker);
    return firstChecker;
  }
}
