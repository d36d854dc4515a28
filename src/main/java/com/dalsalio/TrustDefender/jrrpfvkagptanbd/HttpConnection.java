/*
 * Sends one request per send call over a new HttpURLConnection and keeps the outcome in fields
 * that execute, getResponseText, getErrorDetails and getInputStream read afterwards. An HTTP
 * status is stored as it comes, while exceptions become the negative codes declared here. Headers
 * must be set before sending, and they apply to every later request.
 */
package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

/**
 * One HTTP exchange at a time over HttpURLConnection; the connection timeout applies to
 * connecting and to reading.
 */
public class HttpConnection {
    // Failures that a retry can't mend; HttpRequestTask stops on them
    public static final int HOST_NOT_FOUND = -5;
    /**
     * TMXProfiling.statusOf has no case for this code, so it ends as CONNECTION_FAILED.
     */
    public static final int MALFORMED_URL = -6;
    // Any other failure: refused, timed out, broken connection
    private static final int FAILED = -1;

    private final int timeoutMillis;
    private Map<String, String> headers;
    private HttpURLConnection connection;
    private int lastCode = FAILED;
    private String responseText;
    private String errorDetails;

    public HttpConnection(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public int sendGet(String url) {
        return send(url, "GET", null);
    }

    public int sendPost(String url, byte[] body) {
        return send(url, "POST", body);
    }

    private int send(String url, String method, byte[] body) {
        // Closes the previous connection first. The result fields are overwritten, never cleared,
        // so after a failure responseText still holds the earlier attempt's message.
        disconnect();
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setRequestMethod(method);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                // Required before getOutputStream; an empty body also turns the request into one
                // with output.
                connection.setDoOutput(true);
                OutputStream output = connection.getOutputStream();
                output.write(body);
                output.close();
            }
            // getResponseCode returns error statuses such as 500 without throwing, so they are
            // stored like any other status and can be retried.
            lastCode = connection.getResponseCode();
            responseText = connection.getResponseMessage();
        } catch (UnknownHostException e) {
            fail(HOST_NOT_FOUND, e);
        } catch (MalformedURLException e) {
            fail(MALFORMED_URL, e);
        } catch (IOException e) {
            fail(FAILED, e);
        }
        return lastCode;
    }

    private void fail(int code, IOException e) {
        lastCode = code;
        errorDetails = e.toString();
    }

    /**
     * @return the code of the last attempt; before any attempt, a failure that can be retried.
     */
    public TMXProfilingConnectionsInterface.TMXHttpResponseCode execute() {
        return new TMXProfilingConnectionsInterface.TMXHttpResponseCode(lastCode);
    }

    public String getResponseText() {
        return responseText;
    }

    public InputStream getInputStream() throws IOException {
        // HttpURLConnection throws here for statuses of 400 and above.
        return connection.getInputStream();
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    public void disconnect() {
        // Does nothing before the first send.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
