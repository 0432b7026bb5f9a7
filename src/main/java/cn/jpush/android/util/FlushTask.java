/*
 * Runs JRecorder.access$2300 with false, flushes Logger2, then passes JRecorder.instance to
 * JRecorder.access$2100.
 */
package cn.jpush.android.util;

final class FlushTask implements Runnable {
	public final void run() {
		JRecorder.access$2300(false);
		Logger2.flush();
		JRecorder.access$2100(JRecorder.instance);
	}
}
