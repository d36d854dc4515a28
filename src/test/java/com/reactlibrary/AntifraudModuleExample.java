/*
 * Finds the module by name among those the package creates and runs both sample methods with a
 * callback that prints its first argument. It then runs profileDevice and waits up to 60 s for its
 * status line.
 */
package com.reactlibrary;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the React Native host, which can't run here: it gets AntifraudModule from the package
 * as the host would, calls its methods and prints what comes back. Left out of the test run by
 * its name; the README's start command runs it with -Dtest=AntifraudModuleExample
 * -DsessionId=<id> -DfpServerUrl=<the FP server stand-in>.
 */
@RunWith(RobolectricTestRunner.class)
public class AntifraudModuleExample {

  @Test
  public void run() throws Exception {
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
    // Stays null when no module has that name; if several do, the last one wins.
    AntifraudModuleModule antifraudModule = null;
    for (NativeModule module : new AntifraudModulePackage().createNativeModules(context)) {
      if (module.getName().equals("AntifraudModule")) {
        antifraudModule = (AntifraudModuleModule) module;
      }
    }
    Callback print = new Callback() {
      @Override
      public void invoke(Object... args) {
        // Prints only the first argument, so profileDevice's status shows but its session ID
        // doesn't.
        System.out.println("callback: " + args[0]);
      }
    };
    // Prints, for example, callback: Received numberArgument: 1 stringArgument: hello.
    antifraudModule.sampleMethod("hello", 1, print);
    antifraudModule.exmaple("world", 2, print);

    final AntifraudModuleModule profiled = antifraudModule;
    // Falls back to example-session when -DsessionId is not given.
    final String sessionId = System.getProperty("sessionId", "example-session");
    String status = StatusLine.await(new Runnable() {
      @Override
      public void run() {
        profiled.profileDevice(sessionId, print);
      }
    }, 60000);
    if (status == null) {
      System.out.println("No status line within 60 s");
    }
  }
}
