/*
 * Exposes a React Native native module that passes a session id from JavaScript to a
 * device-profiling library and reports the outcome through a callback. profileDevice builds
 * connection settings, puts them into a config bound to the React context, initializes the shared
 * profiling singleton and then starts profiling. The two other methods only echo their arguments
 * back as one string.
 */
package com.reactlibrary;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dalsalio.TrustDefender.TMXConfig;
import com.dalsalio.TrustDefender.TMXEndNotifier;
import com.dalsalio.TrustDefender.TMXProfiling;
import com.dalsalio.TrustDefender.TMXProfilingConnections.TMXProfilingConnections;
import com.dalsalio.TrustDefender.TMXProfilingHandle;
import com.dalsalio.TrustDefender.TMXProfilingOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AntifraudModuleModule extends ReactContextBaseJavaModule {
  /**
   * Kept so that profileDevice can hand it to the profiling config as its context.
   */
  private final ReactApplicationContext reactContext;

  public AntifraudModuleModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript looks this module up on the bridge under this name.
    return "AntifraudModule";
  }

  @ReactMethod
  public void sampleMethod(String stringArgument, int numberArgument, Callback callback) {
    callback.invoke("Received numberArgument: " + numberArgument + " stringArgument: " + stringArgument);
  }

  @ReactMethod
  public void exmaple(String stringArgument, int numberArgument, Callback callback) {
    callback.invoke("Received numberArgument: " + numberArgument + " stringArgument: " + stringArgument);
  }

  @ReactMethod
  public void profileDevice(String session_id, Callback callback) {

    TMXProfilingConnections connections = new TMXProfilingConnections();
    // Each connection waits up to thirty seconds and is given a retry count of two.
    connections.setConnectionTimeout(30, TimeUnit.SECONDS);
    connections.setRetryTimes(2);

    TMXConfig config = new TMXConfig();
    config.setContext(reactContext)
      .setOrgId("YOUR_ORG_ID")
      .setFPServer("imgs.signifyd.com")
      .setProfilingConnections(connections)
      .setProfileTimeout(30, TimeUnit.SECONDS);

    List<String> customAttributes = new ArrayList<String>();
    customAttributes.add("React Native TMX libs 6.0");
    // init runs on the same singleton on every call, before profile, so the config is in place
    // before profiling starts.
    TMXProfiling.getInstance().init(config);
    TMXProfiling.getInstance().profile(new TMXProfilingOptions().setSessionID(session_id).setCustomAttributes(customAttributes),
        new TMXEndNotifier() {
          @Override
          public void complete(TMXProfilingHandle.Result result) {
            System.out.println("Profiling Status: " + result.getStatus() + " session_id: " + result.getSessionID());
            // Runs from the completion notifier with the status as text and the session id; a
            // React Native callback may be invoked only once per call.
            callback.invoke(result.getStatus().toString(), result.getSessionID());
          }
        });
  }
}
