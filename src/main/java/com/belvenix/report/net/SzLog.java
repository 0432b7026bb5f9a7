/*
 * Writes timestamped lines to a per-day text file named base-yyyyMMdd.txt, by default under sz/log
 * on external storage. Lines are written and flushed only when Config.IS_DEBUG is set.
 */
package com.belvenix.report.net;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SzLog {
	private static final SimpleDateFormat TIMESTAMP_FMT = new SimpleDateFormat("[HH:mm:ss.SSS] ");

	private String mPath;
	private Writer mWriter;

	public SzLog() throws IOException {
		File sdcard = Environment.getExternalStorageDirectory();
		File szFolder = new File(sdcard, "sz/log/");
		// The .nomedia file is created only when the folder is first made, and it keeps media
		// scanners from indexing the logs.
		if (!szFolder.exists()) {
			szFolder.mkdirs();
			File nomediaFile = new File(szFolder, ".nomedia");
			nomediaFile.createNewFile();
		}

		String logFolderPath = szFolder.getAbsolutePath();
		String path = logFolderPath + "/log";

		open(path);
	}

	public SzLog(String path) throws IOException {
		open(path);
	}

	private static String getTodayString() {
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(new Date());
	}

	public void close() throws IOException {
		mWriter.close();
	}

	public String getPath() {
		return mPath;
	}

	protected void open(String path) throws IOException {
		File file = new File(path + "-" + getTodayString() + ".txt");
		mPath = file.getAbsolutePath();
		// FileWriter without append truncates the file, so reopening on the same day replaces that
		// day's earlier log.
		FileWriter fw = new FileWriter(mPath);
		mWriter = new BufferedWriter(fw, 2048);
		println("Opened log.");
	}

	public void println(String line) {
		if (Config.IS_DEBUG) {
			try {
				mWriter.write(TIMESTAMP_FMT.format(new Date()));
				mWriter.write(line);
				mWriter.write('\n');
				// Flushing after every line keeps the file complete if the process dies, at the
				// cost of one write per line.
				mWriter.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
