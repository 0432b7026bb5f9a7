/*
 * Logs a held JSONObject at info level when run on some executor or thread, prefixed by a fixed
 * message and using a fixed tag. It first tries indented output with an indent of one space. If
 * that formatting throws JSONException, it logs the compact form instead.
 */
package cn.jpush.android.util;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
final class JsonLogTask implements Runnable {
	private static final String[] strings;
	final JSONObject json;

	JsonLogTask(JSONObject obj) {
		this.json = obj;
	}

	public final void run() {
		try {
			// Because the field is declared JSONObject, the instanceof test selects the
			// instrumented toString for any non-null value.
			Logger2.info(strings[0], strings[1] + (!(this.json instanceof JSONObject) ? this.json.toString(1) : NBSJSONObjectInstrumentation.toString((JSONObject) this.json, 1)));
		} catch (JSONException ex) {
			Logger2.info(strings[0], strings[1] + (!(this.json instanceof JSONObject) ? this.json.toString() : NBSJSONObjectInstrumentation.toString((JSONObject) this.json)));
		}

	}

	// Decodes the XOR-obfuscated string table.
	static {
		String[] strs = new String[2];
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
						k1 = j1 == 0 ? 33 : (j1 == 1 ? 102 : (j1 == 2 ? 44 : (j1 == 3 ? 51 : 24)));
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
					// Index 0 is filled first, and the table is published only after index 1 is
					// stored.
					switch (j1) {
					case 0:
						s = "";
						i = 1;
						break;
					case 1:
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
