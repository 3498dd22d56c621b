// Stand-in for Google Play services ConnectionResult (the Play services host is not to be had):
// the outcome of a failed GoogleApiClient connection.
package com.google.android.gms.common;

public final class ConnectionResult {
}
