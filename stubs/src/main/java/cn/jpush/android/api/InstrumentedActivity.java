// Stand-in for the JPush SDK's base Activity (the SDK's lifecycle reporting is not rebuilt).
package cn.jpush.android.api;

import android.app.Activity;

public class InstrumentedActivity extends Activity {
}
