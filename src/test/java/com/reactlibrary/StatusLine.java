/*
 * Swaps System.out for an autoflushing PrintStream over the original that also queues lines
 * starting with Profiling Status:. It then runs the action, waits for the first such line and
 * restores System.out.
 */
package com.reactlibrary;

import java.io.PrintStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Runs an action and waits for the status line that AntifraudModuleModule prints when
 * profiling ends; the output still reaches stdout.
 */
final class StatusLine {

  private StatusLine() { }

  static String await(Runnable action, long timeoutMillis) throws InterruptedException {
    final PrintStream original = System.out;
    final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
    System.setOut(new PrintStream(original, true) {
      @Override
      public void println(String line) {
        super.println(line);
        if (line.startsWith("Profiling Status:")) {
          lines.offer(line);
        }
      }
    });
    try {
      action.run();
      // Returns null on timeout; a status printed after that is missed, because System.out has
      // been restored.
      return lines.poll(timeoutMillis, TimeUnit.MILLISECONDS);
    } finally {
      System.setOut(original);
    }
  }
}
