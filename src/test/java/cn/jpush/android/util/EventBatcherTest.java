package cn.jpush.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import cn.jpush.android.data.DataEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(com.belvenix.AppTestRunner.class)
@Config(application = Application.class)
public class EventBatcherTest {

    @Test
    public void eventsAreSentInBatchesOfTenKilobytes() throws Exception {
        EventBatcher batcher = new EventBatcher();
        batcher.init(RuntimeEnvironment.getApplication(), "{\"\":\"600\"}");
        assertTrue(batcher.enabled);
        char[] filler = new char[6000];
        java.util.Arrays.fill(filler, 'x');
        DataEvent event = new DataEvent(new JSONObject().put("v", new String(filler)));
        ShadowLog.clear();
        batcher.addEvent(event);
        assertEquals(0, reports());
        batcher.addEvent(event);
        assertEquals(1, reports());
    }

    private static int reports() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("")) {
            if (item.msg.startsWith("{")) {
                n++;
            }
        }
        return n;
    }
}
