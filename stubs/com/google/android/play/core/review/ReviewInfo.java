// Stand-in for Play Core's ReviewInfo: what a successful review request would hand on.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
