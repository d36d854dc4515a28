/*
 * TMXProfiling calls it on the profile's own background thread, not on the caller's thread.
 */
package com.dalsalio.TrustDefender;

/**
 * Called once when a profile ends.
 */
public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
