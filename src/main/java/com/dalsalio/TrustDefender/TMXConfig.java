/*
 * Collects what TMXProfiling.init needs through setters that each return the same object, so calls
 * chain; TMXProfiling reads the package-private fields directly when a profile starts.
 */
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * What TMXProfiling.init needs: the app's context, the org ID, the FP server, the
 * connections to send through and how long a profile may take.
 */
public class TMXConfig {
    Context context;
    String orgId;
    String fpServer;
    TMXProfilingConnectionsInterface connections;
    /**
     * Left unset it is 0, so the poll in TMXProfiling.profile doesn't wait and the profile almost
     * always ends as PROFILE_TIMEOUT.
     */
    long profileTimeoutMillis;

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnectionsInterface connections) {
        this.connections = connections;
        return this;
    }

    public TMXConfig setProfileTimeout(long timeout, TimeUnit unit) {
        // TimeUnit.toMillis turns, for example, 5 SECONDS into 5000, and gives Long.MAX_VALUE
        // instead of overflowing.
        this.profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
