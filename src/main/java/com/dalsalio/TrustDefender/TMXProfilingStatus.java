/*
 * Reaches the notifier inside a Result. statusOf picks one of the first three; a wait that runs
 * out gives the last.
 */
package com.dalsalio.TrustDefender;

/**
 * How a profile ended.
 */
public enum TMXProfilingStatus {
    SUCCESS,
    HOST_NOT_FOUND,
    // Retries used up, or the FP server answered with an error status
    CONNECTION_FAILED,
    PROFILE_TIMEOUT
}
