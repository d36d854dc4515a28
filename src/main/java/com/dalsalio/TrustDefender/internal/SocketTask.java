package com.dalsalio.TrustDefender.internal;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.UnknownHostException;

import com.dalsalio.TrustDefender.jrrpfvkagptanbd.Diagnostics;
import com.dalsalio.TrustDefender.jrrpfvkagptanbd.StringDecoder;

import javax.annotation.Nonnull;

public class SocketTask implements Runnable {

	public static int checkModulus = 2;
	public static int spareCounter = 0;

	public static int phase = 21;
	public static int step = 1;
	
	public static int initialPhase() {
		return 21;
	}
	
	public static int initialStep() {
		return 1;
	}
	
	private static final String logTag = Diagnostics.tagFor(SocketTask.class);

	@Nonnull
	private final String host;
	private final int port;
	private final int timeoutMillis;
	@Nonnull
	private final String command;

	public SocketTask(@Nonnull String host, int port, @Nonnull String command, int timeoutMillis) {
		this.host = host;
		this.port = port;
		this.timeoutMillis = timeoutMillis;
		this.command = command;
	}

	@Override
	public void run() {
		try {
			Socket socket = null;
			BufferedWriter writer = null;
			BufferedReader reader = null;
			boolean unknownHost = false;
			boolean ioFailed = false;
			try {
				try {
					socket = new Socket(host, port);
					socket.setSoTimeout(timeoutMillis);
					Method outputGetter = Class.forName(StringDecoder.decodeWithThreeKeys("", 'b', '\u001b', '\0'))
							.getMethod(StringDecoder.decodeWithTwoKeys("", '~', '\u0005'));
					OutputStream output = (OutputStream) invokeUnwrapped(outputGetter, socket);
					writer = new BufferedWriter(new PrintWriter(output));
					Method inputGetter = Class.forName(StringDecoder.decodeWithThreeKeys("", '\u00f9', '\u00f6', '\0'))
							.getMethod(StringDecoder.decodeWithTwoKeys("", 'D', '\u0001'));
					InputStream input = (InputStream) invokeUnwrapped(inputGetter, socket);
					reader = new BufferedReader(new InputStreamReader(input));
					writer.write(command);
					writer.flush();
					if (reader.read() != -1) {
						char[] buffer = new char[1];
						for (int i = 0; i < 15; i++) {
							writer.write(buffer);
						}
						writer.flush();
						reader.read();
					}
				} catch (UnknownHostException ex) {
					unknownHost = true;
					Diagnostics.Log.error(logTag,
							StringDecoder.decodeWithThreeKeys("", '\u00b4', '9', '\0'), ex);
				} catch (IOException ex) {
					ioFailed = true;
					Diagnostics.Log.error(logTag,
							StringDecoder.decodeWithThreeKeys("", '\u00ee', 'Y', '\u0001'), ex);
				}
			} catch (Throwable failure) {
				// Release whatever was opened, then pass the failure on
				if (socket != null) {
					Method socketCleanup = Class.forName(StringDecoder.decodeWithThreeKeys("", '\u00b7', '\u00b4', '\0'))
							.getMethod(StringDecoder.decodeWithThreeKeys("", '\u00e3', 'N', '\0'));
					try {
						invokeUnwrapped(socketCleanup, socket);
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", 'e', '\u0004'));
					}
				}
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '~', '\u0004'));
					}
				}
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithThreeKeys("", '\u00a4', '\u00d8', '\0'));
					}
				}
				throw failure;
			}
			if (unknownHost) {
				if (socket != null) {
					Method socketCleanup = Class.forName(StringDecoder.decodeWithTwoKeys("", '(', '\u0003'))
							.getMethod(StringDecoder.decodeWithTwoKeys("", 'u', '\u0001'));
					try {
						invokeUnwrapped(socketCleanup, socket);
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithThreeKeys("", '\u00bf', 'k', '\u0002'));
					}
				}
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithThreeKeys("", '\u00ad', '\u00c2', '\u0001'));
					}
				}
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ex) {
						if (phase * (step + phase) % checkModulus != 0) {
							phase = initialPhase();
							step = initialPhase();
						}
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '\u00c1', '\0'));
					}
				}
			} else if (ioFailed) {
				if (socket != null) {
					Method socketCleanup = Class.forName(StringDecoder.decodeWithTwoKeys("", ' ', '\0'))
							.getMethod(StringDecoder.decodeWithThreeKeys("", '\u00e3', '?', '\u0002'));
					try {
						invokeUnwrapped(socketCleanup, socket);
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '\u0096', '\0'));
					}
				}
				if (writer != null) {
					try {
						writer.close();
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '=', '\u0002'));
					}
				}
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException ex) {
						Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '>', '\u0004'));
					}
				}
			} else {
				Method socketCleanup = Class.forName(StringDecoder.decodeWithTwoKeys("", '\f', '\u0003'))
						.getMethod(StringDecoder.decodeWithTwoKeys("", '\u00d9', '\u0002'));
				try {
					invokeUnwrapped(socketCleanup, socket);
				} catch (IOException ex) {
					Diagnostics.Log.log(logTag, StringDecoder.decodeWithThreeKeys("", '\u00dc', '\u00c2', '\0'));
				}
				try {
					writer.close();
				} catch (IOException ex) {
					Diagnostics.Log.log(logTag, StringDecoder.decodeWithTwoKeys("", '9', '\u0005'));
				}
				try {
					reader.close();
				} catch (IOException ex) {
					Diagnostics.Log.log(logTag, StringDecoder.decodeWithThreeKeys("", '\u00da', '\u001f', '\0'));
				}
			}
		} catch (Throwable undeclared) {
			throw SocketTask.<RuntimeException>sneakyThrow(undeclared);
		}
	}

	/**
	 * Invokes a no-argument method and rethrows the exception raised by the
	 * invoked method itself.
	 */
	private static Object invokeUnwrapped(Method method, Object target) throws Throwable {
		try {
			return method.invoke(target, new Object[0]);
		} catch (InvocationTargetException ex) {
			throw ex.getCause();
		}
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
