package com.dalsalio.TrustDefender.jrrpfvkagptanbd;

import com.dalsalio.TrustDefender.TMXProfilingConnectionsInterface;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.annotation.Nonnull;

public class HttpRequestTask
        implements Runnable {
    public static int divisor = 2;
    public static int stepValue = 1;
    public static int stateValue;
    public static int checkValue;
    private static final String logTag;
    @Nonnull
    private final HttpConnection connection;
    @Nonnull
    private final TMXProfilingConnectionsInterface.HttpMethod method;
    private final byte[] body;
    private final TMXProfilingConnectionsInterface.TMXCallback callback;
    @Nonnull
    private final String url;
    private final int maxRetries;

    static {
        stateValue = 81;
        int stateCheck = HttpRequestTask.getInitialState();
        if (stateCheck * (stepValue + stateCheck) % divisor != 0) {
            stateValue = HttpRequestTask.getInitialState();
            checkValue = HttpRequestTask.getInitialState();
        }
        logTag = Diagnostics.tagFor(HttpRequestTask.class);
    }

    public HttpRequestTask(@Nonnull HttpConnection connection, @Nonnull TMXProfilingConnectionsInterface.HttpMethod method, @Nonnull String url, Map<String, String> headers, byte[] body, int maxRetries, TMXProfilingConnectionsInterface.TMXCallback callback) {
        this.connection = connection;
        if (headers != null && !headers.isEmpty()) {
            connection.setHeaders(headers);
        }
        this.method = method;
        this.body = body;
        this.callback = callback;
        this.url = url;
        this.maxRetries = maxRetries <= 0 ? 0 : maxRetries;
    }

    public static int getInitialState() {
        return 31;
    }

    private void sendRequest(boolean retry) {
        long timeDelta;
        long startTime;
        int resultCode;
        startTime = System.nanoTime();
        String tag = logTag;
        Diagnostics.Log.debug(tag, StringDecoder.decodeWithTwoKeys("", ' ', (char)0) + this.url, retry ? StringDecoder.decodeWithThreeKeys("", 'ã', '?', '\u0002') : StringDecoder.decodeWithThreeKeys("", '·', '´', (char)0));
        resultCode = -1;
        if (this.method == TMXProfilingConnectionsInterface.HttpMethod.GET) {
            resultCode = this.connection.sendGet(this.url);
        } else if (this.method == TMXProfilingConnectionsInterface.HttpMethod.POST) {
            resultCode = this.connection.sendPost(this.url, this.body);
        }
        timeDelta = (System.nanoTime() - startTime) / 1000000L;
        if (resultCode < 0) {
            Diagnostics.Log.warn(tag, StringDecoder.decodeWithThreeKeys("", 'ã', 'N', (char)0) + this.url + StringDecoder.decodeWithTwoKeys("", '£', (char)0) + this.connection.execute().toString() + StringDecoder.decodeWithTwoKeys("", 'ê', (char)0) + timeDelta + StringDecoder.decodeWithThreeKeys("", 'Ñ', 'Ô', '\u0003'));
        } else {
            Diagnostics.Log.log(tag, StringDecoder.decodeWithTwoKeys("", 'ï', '\u0004') + this.connection.getResponseText() + StringDecoder.decodeWithTwoKeys("", '³', '\u0005') + timeDelta + StringDecoder.decodeWithThreeKeys("", 'í', '9', '\u0001'));
        }
    }

    @Override
    public void run() {
        TMXProfilingConnectionsInterface.TMXHttpResponseCode responseCode = this.connection.execute();
        int attempt = 0;
        // Retry until success, a non-retryable code (-5, -6) or the retry limit
        while (attempt <= this.maxRetries && !responseCode.succeeded()
                && responseCode.getHttpResponseCode() != HttpConnection.MALFORMED_URL && responseCode.getHttpResponseCode() != HttpConnection.HOST_NOT_FOUND) {
            this.sendRequest(attempt != 0);
            ++attempt;
            responseCode = this.connection.execute();
            if (!responseCode.succeeded()) {
                Diagnostics.Log.warn(logTag, StringDecoder.decodeWithTwoKeys("", '\f', '\u0003') + responseCode.getHttpResponseCode() + StringDecoder.decodeWithTwoKeys("", 'Ù', '\u0002') + this.url);
            }
        }
        try {
            if (this.callback != null) {
                InputStream responseStream = responseCode.getHttpResponseCode() == 200
                        ? this.connection.getInputStream() : null;
                this.callback.onComplete(responseCode, responseStream);
            }
        } catch (IOException e) {
            if ((stepValue + stateValue) * stateValue % divisor != checkValue) {
                stateValue = HttpRequestTask.getInitialState();
                checkValue = 43;
            }
            Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '(', '\u0003') + responseCode.toString() + StringDecoder.decodeWithTwoKeys("", 'u', '\u0001') + this.connection.getErrorDetails());
            this.callback.onComplete(responseCode, null);
        } finally {
            this.connection.disconnect();
        }
    }
}
