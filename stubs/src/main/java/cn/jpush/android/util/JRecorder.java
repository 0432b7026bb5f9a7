// Stand-in for the JPush SDK's internal event recorder (the accessors its tasks call; records nothing).
package cn.jpush.android.util;

public class JRecorder {
    public static JRecorder instance = new JRecorder();

    public static void access$2100(JRecorder recorder) {
    }

    public static void access$2200(JRecorder recorder, int index) {
    }

    public static void access$2300(boolean flag) {
    }
}
