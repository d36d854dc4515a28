/*
 * Builds a URL-encoded form from the config and the options, posts it through the configured
 * connections and reports one result. profile snapshots the config that init set, then starts a
 * thread that sends the request and waits on a one-slot queue for the connection callback, up to
 * the profile timeout. statusOf turns the response code into a status, and profileBody with
 * appendField builds the body. init has to run before profile, because the thread uses whatever
 * config is set when profile is called.
 */
package com.dalsalio.TrustDefender;

import android.os.Build;

import com.dalsalio.TrustDefender.jrrpfvkagptanbd.HttpConnection;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Sends device profiles to the FP server. The JVM system property fpServerUrl, when set,
 * points profiling at another server (for example http://127.0.0.1:8088).
 */
public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private static final String PROFILE_PATH = "/profile";

    /**
     * volatile, so a config set by init on one thread is seen by profile on another.
     */
    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    /**
     * Starts one profile in the background; the notifier gets its result exactly once.
     */
    public TMXProfilingHandle profile(final TMXProfilingOptions options, final TMXEndNotifier notifier) {
        // Read only once, so an init during a running profile affects only later profiles.
        final TMXConfig current = this.config;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The callback offers into this queue and the thread polls it. A callback that
                // comes after the timeout lands in a queue that no one reads, so the notifier is
                // still called only once.
                final BlockingQueue<TMXProfilingStatus> outcome = new ArrayBlockingQueue<TMXProfilingStatus>(1);
                // The property is read on every call and replaces the scheme and the host, and
                // /profile is always appended.
                String url = System.getProperty("fpServerUrl", "https://" + current.fpServer) + PROFILE_PATH;
                current.connections.request(TMXProfilingConnectionsInterface.HttpMethod.POST, url,
                        Collections.singletonMap("Content-Type", "application/x-www-form-urlencoded"),
                        profileBody(current, options),
                        new TMXProfilingConnectionsInterface.TMXCallback() {
                            @Override
                            public void onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode code, InputStream stream) {
                                outcome.offer(statusOf(code));
                            }
                        });
                TMXProfilingStatus status = null;
                try {
                    status = outcome.poll(current.profileTimeoutMillis, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag; status stays null, so an interrupted wait is
                    // reported as PROFILE_TIMEOUT.
                    Thread.currentThread().interrupt();
                }
                notifier.complete(new TMXProfilingHandle.Result(
                        status == null ? TMXProfilingStatus.PROFILE_TIMEOUT : status, options.sessionId));
            }
        }).start();
        return new TMXProfilingHandle();
    }

    private static TMXProfilingStatus statusOf(TMXProfilingConnectionsInterface.TMXHttpResponseCode code) {
        if (code.succeeded()) {
            return TMXProfilingStatus.SUCCESS;
        }
        // Only 2xx counts as success, and only -5 as host not found. HTTP errors such as 500, a
        // malformed URL (-6) and other failures (-1) all give CONNECTION_FAILED.
        return code.getHttpResponseCode() == HttpConnection.HOST_NOT_FOUND ? TMXProfilingStatus.HOST_NOT_FOUND : TMXProfilingStatus.CONNECTION_FAILED;
    }

    /**
     * The profile as a form: org ID, session ID, each custom attribute and what the context
     * and Build tell of the device.
     */
    private static byte[] profileBody(TMXConfig config, TMXProfilingOptions options) {
        StringBuilder form = new StringBuilder();
        appendField(form, "org_id", config.orgId);
        appendField(form, "session_id", options.sessionId);
        if (options.customAttributes != null) {
            for (String attribute : options.customAttributes) {
                // Each element becomes its own attribute field, in list order; appendField drops
                // null elements.
                appendField(form, "attribute", attribute);
            }
        }
        appendField(form, "app", config.context.getPackageName());
        appendField(form, "model", Build.MODEL);
        appendField(form, "os_version", Build.VERSION.RELEASE);
        return form.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void appendField(StringBuilder form, String name, String value) {
        // A null value leaves the field out entirely; for example, a profile without a session ID
        // sends no session_id.
        if (value == null) {
            return;
        }
        try {
            // The & goes only between fields, so the body never starts with one. Only the value is
            // encoded, so a space becomes + and & becomes %26.
            form.append(form.length() == 0 ? "" : "&").append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
