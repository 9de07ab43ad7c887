/*
 * Sends error messages to logcat through a LogPrinter created on the first logError call. Setting
 * enabled to false silences all output.
 */
package com.tb.mahabharat;

import android.util.Log;

public final class LogUtil {
	private static LogPrinter printer;
	public static boolean enabled = true;

	public static void logError(String tag, String message) {
		if (enabled) {
			if (printer == null) {
				printer = new LogcatPrinter();
			}
			printer.print(tag, message);
		}
	}

	public interface LogPrinter {
		public void print(String tag, String message);
	}

	static class LogcatPrinter implements LogPrinter {

		@Override
		public final void print(String tag, String message) {
			Log.e(tag, message);
		}
	}

}
