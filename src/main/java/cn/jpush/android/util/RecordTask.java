/*
 * Carries a recorder and an index so that run can pass both to JRecorder.access$2200 later.
 */
package cn.jpush.android.util;

final class RecordTask implements Runnable {
	final int index;
	final JRecorder recorder;

	RecordTask(JRecorder r, int i) {
		this.recorder = r;
		this.index = i;
	}

	public final void run() {
		JRecorder.access$2200(this.recorder, this.index);
	}
}
