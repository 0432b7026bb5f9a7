package com.belvenix.util;

import android.os.AsyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * 上传请求体：写出时回报已发送字节数；任务取消后停止写出，请求随之中断
 */
public class ProgressEntity extends HttpEntityWrapper {
	private final Downloader.ProgressListener listener;
	private final AsyncTask<?, ?, ?> task;

	public ProgressEntity(HttpEntity entity, Downloader.ProgressListener listener, AsyncTask<?, ?, ?> task) {
		super(entity);
		this.listener = listener;
		this.task = task;
	}

	@Override
	public void writeTo(final OutputStream out) throws IOException {
		wrappedEntity.writeTo(new FilterOutputStream(out) {
			long sent;

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				if (task.isCancelled()) {
					throw new InterruptedIOException("upload cancelled");
				}
				out.write(b, off, len);
				sent += len;
				listener.onProgress(sent);
			}

			@Override
			public void write(int b) throws IOException {
				write(new byte[] {(byte) b}, 0, 1);
			}
		});
	}
}
