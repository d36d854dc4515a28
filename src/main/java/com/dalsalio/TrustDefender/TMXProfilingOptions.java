/*
 * Per-profile settings set through chained setters; TMXProfiling reads the package-private fields
 * on its background thread.
 */
package com.dalsalio.TrustDefender;

import java.util.List;

/**
 * The session ID of one profile and the custom attributes sent with it.
 */
public class TMXProfilingOptions {
    String sessionId;
    List<String> customAttributes;

    public TMXProfilingOptions setSessionID(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public TMXProfilingOptions setCustomAttributes(List<String> customAttributes) {
        // Stored as given, not copied, so changes made before the body is built are sent.
        this.customAttributes = customAttributes;
        return this;
    }
}
