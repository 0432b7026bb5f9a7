// Stand-in for the networkbench APM agent's AsyncTask hook: runs the task as AsyncTask.execute would.
package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class NBSAsyncTaskInstrumentation {
    public static AsyncTask execute(AsyncTask task, Object... params) {
        return task.execute(typed(task, params));
    }

    public static AsyncTask executeOnExecutor(AsyncTask task, Executor executor, Object... params) {
        return task.executeOnExecutor(executor, typed(task, params));
    }

    /** Copies the arguments into an array of the type the task's doInBackground takes. */
    private static Object[] typed(AsyncTask task, Object[] params) {
        for (Class<?> c = task.getClass(); c != null && c != AsyncTask.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("doInBackground") && !m.isBridge() && m.getParameterTypes().length == 1) {
                    Class<?> t = m.getParameterTypes()[0];
                    if (params == null || !t.isArray() || t.isInstance(params)) return params;
                    Object[] a = (Object[]) Array.newInstance(t.getComponentType(), params.length);
                    System.arraycopy(params, 0, a, 0, params.length);
                    return a;
                }
            }
        }
        return params;
    }
}
