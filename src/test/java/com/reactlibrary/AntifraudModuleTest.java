/*
 * Tests the package's single module and its sample callbacks, and checks that profileDevice sends
 * a profile to a local FpServer and then calls back. StatusLine captures the printed status, while
 * FpServer keeps each posted profile by session ID so its fields can be checked.
 */
package com.reactlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.FpServer;

@RunWith(RobolectricTestRunner.class)
public class AntifraudModuleTest {
  /**
   * Each test instance gets its own context, built on Robolectric's application.
   */
  private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

  @Test
  public void packageGivesTheModuleThatCallsBack() {
    AntifraudModulePackage antifraudPackage = new AntifraudModulePackage();
    List<NativeModule> modules = antifraudPackage.createNativeModules(context);
    assertEquals(1, modules.size());
    assertEquals("AntifraudModule", modules.get(0).getName());
    assertTrue(antifraudPackage.createViewManagers(context).isEmpty());

    AntifraudModuleModule module = (AntifraudModuleModule) modules.get(0);
    final List<Object> answers = new ArrayList<Object>();
    module.sampleMethod("first", 1, args -> answers.add(args[0]));
    module.exmaple("second", 2, args -> answers.add(args[0]));
    // The test expects both callbacks to have fired, in call order, by the time the methods
    // return.
    assertEquals(Arrays.asList("Received numberArgument: 1 stringArgument: first",
        "Received numberArgument: 2 stringArgument: second"), answers);
  }

  @Test
  public void profileDeviceSendsTheProfileToTheFpServerAndCallsBack() throws Exception {
    FpServer fpServer = new FpServer(0);
    // Port 0 gave FpServer a free port, and the property sends TMXProfiling's POST to it.
    System.setProperty("fpServerUrl", "http://127.0.0.1:" + fpServer.server.getAddress().getPort());
    try {
      final AntifraudModuleModule module = (AntifraudModuleModule) new AntifraudModulePackage()
          .createNativeModules(context).get(0);
      final BlockingQueue<Object[]> answers = new LinkedBlockingQueue<Object[]>();
      // Waits up to 20 s for the printed status line; the callback's arguments then get 5 s more.
      String status = StatusLine.await(() -> module.profileDevice("session-1", answers::offer), 20000);

      assertEquals("Profiling Status: SUCCESS session_id: session-1", status);
      // The callback gets the status name and the session ID as two separate arguments.
      assertArrayEquals(new Object[] {"SUCCESS", "session-1"}, answers.poll(5, TimeUnit.SECONDS));
      // FpServer keeps a profile only when org_id and session_id both arrived, so a null here
      // means the POST was rejected or never made.
      Map<String, List<String>> profile = fpServer.profiles.get("session-1");
      // The expected org ID and attribute are what profileDevice configures, and each field
      // arrived exactly once.
      assertEquals(Collections.singletonList("YOUR_ORG_ID"), profile.get("org_id"));
      assertEquals(Collections.singletonList("React Native TMX libs 6.0"), profile.get("attribute"));
      assertEquals(Collections.singletonList(context.getPackageName()), profile.get("app"));
      assertEquals(Collections.singletonList(Build.MODEL), profile.get("model"));
      assertEquals(Collections.singletonList(Build.VERSION.RELEASE), profile.get("os_version"));
    } finally {
      // Runs even when the test fails, so later tests don't reach this server.
      System.clearProperty("fpServerUrl");
      fpServer.server.stop(0);
    }
  }
}
