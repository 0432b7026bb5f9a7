/*
 * Reads the device's build.prop from the Android system root directory into a Properties table and
 * answers key lookups with a caller-given default. Every getInstance call parses the file again.
 */
package com.belvenix.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class SystemProperties {
	
	/**
	 * 手机属性集合
	 */
	private final Properties properties = new Properties();

	private SystemProperties() throws IOException
	{
		// 读取系统目录下的 build.prop
		FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
		// The finally block closes the stream even when load throws.
		try {
			properties.load(in);
		} finally {
			in.close();
		}
	}

	public static SystemProperties getInstance()
			throws IOException
	{
		return new SystemProperties();
	}

	public String getProperty(String key, String default_value)
	{
		return properties.getProperty(key, default_value);
	}
}
