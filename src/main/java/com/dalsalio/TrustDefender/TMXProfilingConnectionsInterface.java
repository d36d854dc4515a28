/*
 * Declares the asynchronous request call that profiling sends through, with its method enum, the
 * callback that receives the outcome and a wrapper for the response code.
 */
package com.dalsalio.TrustDefender;

import java.io.InputStream;
import java.util.Map;

/**
 * The HTTP connections that profiling sends through.
 */
public interface TMXProfilingConnectionsInterface {

    enum HttpMethod {
        GET,
        POST
    }

    interface TMXCallback {
        /**
         * TMXProfiling's callback ignores the stream and uses only the code.
         */
        void onComplete(TMXHttpResponseCode code, InputStream stream);
    }

    /**
     * The HTTP status of a request, or a negative code when it failed without one.
     */
    final class TMXHttpResponseCode {
        private final int code;

        public TMXHttpResponseCode(int code) {
            this.code = code;
        }

        public int getHttpResponseCode() {
            return code;
        }

        public boolean succeeded() {
            // For example, 204 succeeds, while 304, 500 and the negative failure codes don't.
            return code >= 200 && code < 300;
        }

        @Override
        public String toString() {
            return String.valueOf(code);
        }
    }

    /**
     * Sends the request in the background; the callback gets the outcome once.
     */
    void request(HttpMethod method, String url, Map<String, String> headers, byte[] body, TMXCallback callback);
}
