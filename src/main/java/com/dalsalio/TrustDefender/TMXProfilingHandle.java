/*
 * TMXProfiling.profile returns one with no content; the outcome arrives as a Result through the
 * notifier.
 */
package com.dalsalio.TrustDefender;

/**
 * A profile that TMXProfiling has started.
 */
public class TMXProfilingHandle {

    public static class Result {
        private final TMXProfilingStatus status;
        private final String sessionId;

        /**
         * Package-private, so only classes in this package create results.
         */
        Result(TMXProfilingStatus status, String sessionId) {
            this.status = status;
            this.sessionId = sessionId;
        }

        public TMXProfilingStatus getStatus() {
            return status;
        }

        public String getSessionID() {
            return sessionId;
        }
    }
}
