/*
 * Passes the library callback's events on to a ResponseCallback listener, skipping the listener
 * when it is null. Every override except c calls super first. The request override records tag,
 * url and method, and the progress, success and error calls reuse those fields, so they carry
 * nulls if that override has not run.
 */
package com.belvenix.http.callback;

import com.c.a.j.d;
import com.c.a.j.e;

public abstract class CallbackAdapter<T> extends com.c.a.c.a_2<T> {
	private ResponseCallback listener;
	private Object tag;
	private String url, method;
	public CallbackAdapter(ResponseCallback listener) {
		this.listener = listener;
	}

	@Override
	public void a() {
		super.a();
		if (listener != null)
			listener.onFinish();
	}

	@Override
	public void a(d progress) {
		super.a(progress);
		if (listener != null)
			listener.uploadProgress(progress.h, progress.g, progress.f, progress.i, url, method, tag);
	}

	@Override
	public void a(e<T> response) {
		super.a(response);
		if (listener != null)
			listener.onSuccess(response.f(), response.b(), response.a(), url, method, tag);
	}

	@Override
	public void a(com.c.a.k.a.d<T, ? extends com.c.a.k.a.d> request) {
		super.a(request);
		tag = request.f();
		url = request.d();
		method = request.a().toString();
		if (listener != null)
			listener.onStart(url, method);
	}

	@Override
	public void b(e<T> response) {
		super.b(response);
		if (listener != null)
			listener.onError(response.a(), url, method, tag);
	}

	/**
	 * Forwards to onSuccess the same way as the other response override, but does not call super
	 * first.
	 */
	@Override
	public void c(e<T> response) {
		if (listener != null)
			listener.onSuccess(response.f(), response.b(), response.a(), url, method, tag);
	}
}
