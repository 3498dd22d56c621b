// Stand-in for the Audience Network SDK's Ad: what every ad callback is handed.
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's Ad, which has getPlacementId and destroy.
 */
public interface Ad {
}
