/*
 * Turns a response body into T with Gson. The constructor resolves T and installs a
 * CallbackAdapter whose parse hook reads the body as a string, deserialises it and closes the
 * response. For a raw subclass, T comes from the second parameter of one of its six-parameter
 * methods, which onSuccess then calls by reflection.
 */
package com.belvenix.http.callback;

import okhttp3.Response;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 返回数据，json对象的回调
 */
public abstract class JsonCallback<T> extends ResponseCallback<T> {
	public JsonCallback() {
		// T is read from the direct superclass, e.g. new JsonCallback<Foo>() {}.
		Type superType = getClass().getGenericSuperclass();
		// Example: new JsonCallback<Foo>(){} has a ParameterizedType superclass, so type is Foo; a
		// raw subclass has a plain Class superclass and falls back to rawHandlerType.
		Type type = superType instanceof ParameterizedType ? ((ParameterizedType) superType).getActualTypeArguments()[0] : rawHandlerType();
		absCallback=new CallbackAdapter<T>(this) {
			@Override
			public T a( Response response) throws Throwable {
				String json = new com.c.a.d.b_2().b(response);
				Gson gson = new Gson();
				Object data = NBSGsonInstrumentation.fromJson(gson, json, type);
				response.close();
				return (T) data;
			}
		};
	}

	private Method handler;

	// A raw subclass names its type in its own six-argument hook (handleResponse, onResult...).
	private Type rawHandlerType() {
		Type found = Object.class;
		boolean ownSuccess = false;
		for (Method m : getClass().getDeclaredMethods()) {
			Class<?>[] p = m.getParameterTypes();
			if (p.length != 6) continue;
			if (p[1] != Object.class) {
				handler = m;
				found = p[1];
			} else if (m.getName().equals("onSuccess")) {
				ownSuccess = true;
			}
		}
		// A raw onSuccess override erases T to Object; in that case only the found type is kept
		// and the handler is dropped.
		if (ownSuccess) handler = null;
		return found;
	}

	@Override
	protected void onSuccess(boolean isFromCache, T data, int respCode, String url, String method, Object tag) {
		// With no handler there is nothing to forward, as for parameterized subclasses, where
		// rawHandlerType never runs.
		if (handler == null) return;
		try {
			handler.setAccessible(true);
			handler.invoke(this, isFromCache, data, respCode, url, method, tag);
		} catch (ReflectiveOperationException e) {
			// Reflection failures are rethrown unchecked, including an exception thrown inside the
			// handler, which arrives wrapped in InvocationTargetException.
			throw new RuntimeException(e);
		}
	}
}
