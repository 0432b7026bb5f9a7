package com.belvenix.http.callback;

import b.ac;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 返回数据，json对象的回调
 */
public abstract class JsonCallback<T> extends ResponseCallback<T> {
	public JsonCallback() {
		// T is read from the direct superclass, so use a direct subclass with a concrete type,
		// e.g. new JsonCallback<Foo>() {}. A raw or indirect subclass throws ClassCastException.
		Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		absCallback=new CallbackAdapter<T>(this) {
			@Override
			public T a( ac response) throws Throwable {
				String json = new com.c.a.d.b_2().b(response);
				Gson gson = new Gson();
				Object data = NBSGsonInstrumentation.fromJson(gson, json, type);
				response.close();
				return (T) data;
			}
		};
	}
}
