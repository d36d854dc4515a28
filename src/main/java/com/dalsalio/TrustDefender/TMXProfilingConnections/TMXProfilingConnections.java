/*
 * Gives each request its own HttpConnection and thread, so request returns at once and requests
 * don't share state. The timeout and the retry count are read each time request is called.
 */
package com.dalsalio.TrustDefender.TMXProfilingConnections;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface;
import com.dalsalio.TrustDefender.jrrpfvkagptanbd.HttpConnection;
import com.dalsalio.TrustDefender.jrrpfvkagptanbd.HttpRequestTask;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Runs each request as an HttpRequestTask on a background thread.
 */
public class TMXProfilingConnections implements TMXProfilingConnectionsInterface {
    private int connectionTimeoutMillis;
    private int retryTimes;

    /**
     * Stays 0 until set, which HttpURLConnection treats as no timeout at all.
     */
    public void setConnectionTimeout(int timeout, TimeUnit unit) {
        this.connectionTimeoutMillis = (int) unit.toMillis(timeout);
    }

    public void setRetryTimes(int retryTimes) {
        // Counts attempts after the first; the profiling test shows 2 giving 3 requests when the
        // server answers 500.
        this.retryTimes = retryTimes;
    }

    @Override
    public void request(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback) {
        new Thread(new HttpRequestTask(new HttpConnection(connectionTimeoutMillis), method, url, headers, body,
                retryTimes, callback)).start();
    }
}
