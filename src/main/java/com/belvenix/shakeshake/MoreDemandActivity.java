package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvenix.response.MoreDemandItemInfo;
import com.belvenix.response.MoreDemandResponse;
import com.belvenix.util.HttpApi;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** On-demand programs by group: a group title opens all its videos, a program its own. */
public class MoreDemandActivity extends Activity {
    static final String PROGRAM_URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_demand_program";
    List<MoreDemandItemInfo> programGroups = new ArrayList<MoreDemandItemInfo>();
    String[][] tabs = new String[0][];
    LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_channels);
        ((TextView) findViewById(R.id.textviewtitle)).setText(R.string.video_more_demand);
        findViewById(R.id.buttonleft).setOnClickListener(v -> finish());
        container = (LinearLayout) findViewById(R.id.video_container);
        new LoadProgramTask().execute();
    }

    void showPrograms() {
        container.removeAllViews();
        tabs = new String[programGroups.size()][];
        for (int p = 0; p < programGroups.size(); p++) {
            MoreDemandItemInfo group = programGroups.get(p);
            tabs[p] = new String[] {group.title, group.fid};
            TextView tab = new TextView(this);
            tab.setId(p);
            tab.setText(group.title);
            tab.setTextSize(18);
            tab.setPadding(0, 24, 0, 8);
            tab.setOnClickListener(new DemandTabClickListener(this));
            container.addView(tab);
            for (int c = 0; group.program != null && c < group.program.length; c++) {
                TextView program = new TextView(this);
                program.setTag(p + "#" + c);
                program.setText(group.program[c].title);
                program.setPadding(24, 12, 0, 12);
                program.setOnClickListener(new DemandItemClickListener2(this));
                container.addView(program);
            }
        }
    }

    class LoadProgramTask extends AsyncTask<Object, Integer, MoreDemandResponse> {
        @Override
        protected MoreDemandResponse doInBackground(Object... params) {
            return (MoreDemandResponse) HttpApi.parseJson(HttpApi.httpGet(PROGRAM_URL), MoreDemandResponse.class);
        }

        @Override
        protected void onPostExecute(MoreDemandResponse response) {
            if (response == null || !"ok".equals(response.status) || response.data == null) {
                ToastUtil.showToast(MoreDemandActivity.this, R.string.video_load_failed);
                return;
            }
            programGroups = new ArrayList<MoreDemandItemInfo>(Arrays.asList(response.data));
            showPrograms();
        }
    }
}
