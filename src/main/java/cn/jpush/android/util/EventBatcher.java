/*
 * Collects DataEvent objects into batches and sends them as one JSON report through ReportSender,
 * using the settings that init parses: mode, level letters, session length and flush interval.
 * After init enables it, addEvent adds events and flushes by elapsed time in mode 1 or by
 * accumulated size in mode 2, and flushIfDue can be called on its own to run the same time checks.
 * When the session length has passed, any call sends what is pending and reset disables the
 * batcher until init runs again.
 */
package cn.jpush.android.util;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.AppInfo;
import cn.jpush.android.data.DataEvent;

@NBSInstrumented
public final class EventBatcher {
	/**
	 * Flush mode: 1 flushes after flushInterval, 2 flushes when batchBytes reaches 10240; reset
	 * puts it back to 2.
	 */
	private int mode = 2;
	/**
	 * Running total of getSize over events in the current batch.
	 */
	private int batchBytes = 0;
	/**
	 * Flush period and session length are kept in milliseconds; init multiplies the parsed seconds
	 * by 1000.
	 */
	private long flushInterval = 0L;
	private long lastFlushTime = 0L;
	/**
	 * Wall-clock start of the session and of the current batch, set only when init succeeds or a
	 * flush happens.
	 */
	private long sessionStart = 0L;
	private long sessionDuration = 0L;
	private Context context;
	protected int levelFlags = 0;
	protected boolean enabled = false;
	/**
	 * Also used as the lock shared by flushIfDue and addEvent.
	 */
	private ArrayList<DataEvent> events = new ArrayList();

	// Maps each level letter (v, d, i, w, e) to its bit flag.
	private void setLevelFlags(String levelString) {
		// Scans from the end, and characters outside the five letters are ignored, so "dw" gives 2
		// | 8 = 10; flags are ORed into what is already set.
		int i = levelString.length();

		while (i > 0) {
			--i;
			switch (levelString.charAt(i)) {
			case 100:
				this.levelFlags |= 2;
				break;
			case 101:
				this.levelFlags |= 16;
				break;
			case 105:
				this.levelFlags |= 4;
				break;
			case 118:
				this.levelFlags |= 1;
				break;
			case 119:
				this.levelFlags |= 8;
			}
		}

	}

	private void sendReport() {
		// A null result means there is nothing to send, so neither logging nor sending happens.
		JSONObject obj = this.buildReport();
		if (obj != null) {
			Logger2.debug(strings[1], NBSJSONObjectInstrumentation.toString(obj));
			ReportSender.send(this.context, obj);
		}
	}

	/**
	 * Returns every field to its initial value and drops the context, so nothing is sent until
	 * init succeeds again.
	 */
	private void reset() {
		this.enabled = false;
		this.batchBytes = 0;
		this.sessionDuration = 0L;
		this.flushInterval = 0L;
		this.lastFlushTime = 0L;
		this.levelFlags = 0;
		this.sessionStart = 0L;
		this.mode = 2;
		this.context = null;
		this.events.clear();
	}

	private JSONObject buildReport() {
		if (this.events == null) {
			return null;
		} else {
			int count = this.events.size();
			// An empty batch yields no report at all rather than an empty array.
			if (count <= 0) {
				return null;
			} else {
				JSONArray events = new JSONArray();

				for (int index = 0; index < count; ++index) {
					DataEvent e = this.events.get(index);
					events.put(e.toJson());
				}

				if (events.length() <= 0) {
					return null;
				} else {
					JSONObject report = new JSONObject();

					// The report holds the event array, a fixed value and AppInfo.getInfo(); if
					// any put fails, the whole report is dropped.
					try {
						report.put(strings[6], events);
						report.put(strings[5], strings[3]);
						report.put(strings[4], AppInfo.getInfo());
					} catch (JSONException ex) {
						return null;
					}

					return report;
				}
			}
		}
	}

	protected final void flushIfDue() {
		if (this.enabled) {
			// Session expiry is checked first, so an expired session sends its last batch and
			// disables even in mode 1.
			if (System.currentTimeMillis() - this.sessionStart >= this.sessionDuration) {
				this.sendReport();
				this.reset();
			} else if (this.mode == 1) {
				if (System.currentTimeMillis() - this.lastFlushTime >= this.flushInterval) {
					// In mode 1 a due flush sends the batch, then clears the events and byte count
					// and restarts the interval timer.
					synchronized (this.events) {
						this.sendReport();
						this.events.clear();
						this.batchBytes = 0;
						this.lastFlushTime = System.currentTimeMillis();
					}
				}
			}
		}

	}

	protected final void init(Context context, String settings) {
		Logger2.debug(strings[1], strings[10] + settings);
		Logger2.debug(strings[1], strings[16]);

		try {
			// A second init first sends and discards the previous session's pending events.
			if (this.enabled) {
				this.enabled = false;
				this.sendReport();
				this.reset();
			}

			this.context = context;
			JSONObject e = NBSJSONObjectInstrumentation.init(settings);
			String temp = e.getString(strings[19]);
			String tempLevel = e.getString(strings[14]);
			if (temp != null) {
				// A mode value that matches neither string keeps the current mode, which is 2
				// after any reset.
				if (temp.equals(strings[9])) {
					this.mode = 2;
				} else if (temp.equals(strings[8])) {
					this.mode = 1;
				}
			}

			this.setLevelFlags(tempLevel);
			this.sessionDuration = e.getLong(strings[11]) * 1000L;
			Logger2.debug(strings[1], strings[7] + temp);
			Logger2.debug(strings[1], strings[12] + tempLevel);
			if (this.mode == 1) {
				this.flushInterval = e.getLong(strings[8]) * 1000L;
				this.lastFlushTime = System.currentTimeMillis();
				Logger2.debug(strings[1], strings[13] + this.flushInterval / 1000L + "");
				// Sessions under 300000 ms fall back to size batching; for a 120-second session,
				// 120000 < 300000 gives mode 2.
				if (this.sessionDuration < 300000L) {
					this.mode = 2;
				}
			} else {
				Logger2.debug(strings[1], strings[18]);
			}
		} catch (JSONException ex) {
			this.reset();
			Logger2.debug(strings[1], strings[15] + ex.getMessage());
			return;
		}

		this.sessionStart = System.currentTimeMillis();
		this.enabled = true;
		Logger2.debug(strings[1], strings[17]);
	}

	/**
	 * Events passed while disabled are silently ignored.
	 */
	protected final void addEvent(DataEvent newEvent) {
		if (this.enabled) {
			synchronized (this.events) {
				// The new event's size is counted before any flush decision, so the mode 2 check
				// below includes it.
				this.batchBytes += newEvent.getSize();
				Logger2.debug(strings[1], strings[2] + newEvent.getSize());
				Logger2.debug(strings[1], strings[0] + (this.sessionDuration - (System.currentTimeMillis() - this.sessionStart)) / 1000L + "");
				switch (this.mode) {
				case 1:
					if (System.currentTimeMillis() - this.sessionStart >= this.sessionDuration) {
						this.sendReport();
						this.reset();
					} else {
						if (System.currentTimeMillis() - this.lastFlushTime > this.flushInterval) {
							synchronized (this.events) {
								this.sendReport();
								this.events.clear();
								this.batchBytes = 0;
								this.lastFlushTime = System.currentTimeMillis();
							}
						}

						// The new event is added after a flush, so it starts the next batch rather
						// than being sent now.
						this.events.add(newEvent);
					}
					break;
				case 2:
					if (System.currentTimeMillis() - this.sessionStart >= this.sessionDuration) {
						this.sendReport();
						this.reset();
					} else {
						// With 9000 bytes pending and a 1500-byte event, 10500 >= 10240 sends the
						// earlier events, and batchBytes restarts at 1500 for the new event.
						if (this.batchBytes >= 10240L) {
							this.sendReport();
							this.events.clear();
							this.batchBytes = newEvent.getSize();
						}

						this.events.add(newEvent);
					}
				}
			}

		}
	}

	protected EventBatcher() {
	}

	/**
	 * Filled once by the static initializer and used by index for log tags, messages and JSON
	 * keys.
	 */
	private static final String[] strings;

	// Decodes the XOR-obfuscated string table.
	static {
		String[] strs = new String[20];
		int i = 0;
		String s = "";

		decode:
		while (true) {
			char[] ac = s.toCharArray();
			int j = ac.length;
			int k = 0;
			int l = j != 1 ? 1 : 0;

			while (true) {
				if (l == 0) {
					int j1;
					int k1;
					while (true) {
						char c = ac[k];
						j1 = k % 5;
						k1 = j1 == 0 ? 63 : (j1 == 1 ? 92 : (j1 == 2 ? 63 : (j1 == 3 ? 23 : 1)));
						ac[k] = (char) (c ^ k1);
						++k;
						if (j != 0) {
							break;
						}
					}

					l = 1;
					continue;
				}

				if (j <= k) {
					int j1 = i;
					String s2 = (new String(ac)).intern();
					strs[i] = s2;
					// Entries are stored in order from index 0 to 19, and the array is published
					// to strings only after index 19 is written.
					switch (j1) {
					case 0:
						s = "";
						i = 1;
						break;
					case 1:
						s = "";
						i = 2;
						break;
					case 2:
						s = "";
						i = 3;
						break;
					case 3:
						s = "";
						i = 4;
						break;
					case 4:
						s = "";
						i = 5;
						break;
					case 5:
						s = "";
						i = 6;
						break;
					case 6:
						s = "";
						i = 7;
						break;
					case 7:
						s = "";
						i = 8;
						break;
					case 8:
						s = "";
						i = 9;
						break;
					case 9:
						s = "";
						i = 10;
						break;
					case 10:
						s = "";
						i = 11;
						break;
					case 11:
						s = "";
						i = 12;
						break;
					case 12:
						s = "";
						i = 13;
						break;
					case 13:
						s = "";
						i = 14;
						break;
					case 14:
						s = "";
						i = 15;
						break;
					case 15:
						s = "";
						i = 16;
						break;
					case 16:
						s = "";
						i = 17;
						break;
					case 17:
						s = "";
						i = 18;
						break;
					case 18:
						s = "";
						i = 19;
						break;
					case 19:
						strings = strs;
						break decode;
					}
					break;
				}

				l = 0;
			}
		}
	}
}
