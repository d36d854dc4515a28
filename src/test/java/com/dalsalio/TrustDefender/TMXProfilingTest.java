/*
 * Runs real profiles through TMXProfiling and TMXProfilingConnections against local servers that
 * answer errors, can't be resolved or stay silent, and checks the status each profile ends with.
 * The profile helper reconfigures the shared singleton, starts one profile and waits for the
 * notifier through a queue. Each test points fpServerUrl at its own server, and clearServerUrl
 * resets it.
 */
package com.dalsalio.TrustDefender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections;
import com.dalsalio.TrustDefender.jrrpfvkagptanbd.HttpConnection;
import com.dalsalio.TrustDefender.jrrpfvkagptanbd.HttpRequestTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * How profiling ends when the FP server can't take the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class TMXProfilingTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty queue.
     */
    private final BlockingQueue<TMXProfilingHandle.Result> results = new LinkedBlockingQueue<>();

    @After
    public void clearServerUrl() {
        // The property is JVM-wide and read at each profile. Left set, it would send later tests,
        // such as the unresolvable host, to a stale local port.
        System.clearProperty("fpServerUrl");
    }

    private TMXProfilingStatus profile(String fpServer, int retryTimes, int connectionTimeoutMillis,
            int profileTimeoutMillis) throws InterruptedException {
        TMXProfilingConnections connections = new TMXProfilingConnections();
        connections.setConnectionTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS);
        connections.setRetryTimes(retryTimes);
        // Re-initialising the singleton replaces whatever config an earlier test left.
        TMXProfiling.getInstance().init(new TMXConfig().setContext(RuntimeEnvironment.getApplication())
                .setOrgId("org").setFPServer(fpServer).setProfilingConnections(connections)
                .setProfileTimeout(profileTimeoutMillis, TimeUnit.MILLISECONDS));
        TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID("session"), results::offer);
        // Null after 10 s, which makes the next line fail the test.
        TMXProfilingHandle.Result result = results.poll(10, TimeUnit.SECONDS);
        assertEquals("session", result.getSessionID());
        return result.getStatus();
    }

    private static String localUrl(int port) {
        // No trailing slash, because TMXProfiling appends /profile.
        return "http://127.0.0.1:" + port;
    }

    @Test
    public void errorStatusIsRetriedThenConnectionFails() throws Exception {
        final AtomicInteger attempts = new AtomicInteger();
        // Port 0 lets the system choose a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            attempts.incrementAndGet();
            // A length of -1 means no body; the context at / also receives /profile.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("fpServerUrl", localUrl(server.getAddress().getPort()));
            // The local server answers at once, so all 3 attempts finish well within the 5 s
            // profile timeout, and the result is CONNECTION_FAILED rather than PROFILE_TIMEOUT.
            assertEquals(TMXProfilingStatus.CONNECTION_FAILED, profile("unused", 2, 2000, 5000));
            assertEquals(3, attempts.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void okStatusWithUnreadableBodyStillCallsBack() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        try {
            // run is called directly, so the task finishes on the test thread before codes is
            // read.
            new HttpRequestTask(new HttpConnection(2000) {
                @Override
                public InputStream getInputStream() throws IOException {
                    // Makes reading the 200 response fail, to show that the callback still gets
                    // the code.
                    throw new IOException("body unreadable");
                }
            }, TMXProfilingConnectionsInterface.HttpMethod.POST, localUrl(server.getAddress().getPort()), null,
                    new byte[0], 0, (code, stream) -> codes.offer(code.getHttpResponseCode())).run();
            assertEquals(Integer.valueOf(200), codes.poll());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unresolvableHostIsNotFound() throws Exception {
        // With the property cleared, the request goes over https to a reserved domain that never
        // resolves, which gives UnknownHostException and so -5.
        assertEquals(TMXProfilingStatus.HOST_NOT_FOUND, profile("nohost.invalid", 2, 2000, 5000));
    }

    @Test
    public void silentServerEndsInTimeoutOnce() throws Exception {
        // A socket that listens without accepting still completes the TCP handshake, so the
        // request connects and then waits for a reply until its 1000 ms read timeout.
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("fpServerUrl", localUrl(silent.getLocalPort()));
            // The 200 ms profile timeout runs out long before the request's own timeout.
            assertEquals(TMXProfilingStatus.PROFILE_TIMEOUT, profile("unused", 0, 1000, 200));
            // the request itself ends after its own timeout; the notifier is not called again
            assertNull(results.poll(1500, TimeUnit.MILLISECONDS));
        }
    }
}
