package com.belvenix.myfragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvenix.response.MoreDemandItemInfo;
import com.belvenix.response.MoreDemandResponse;
import com.belvenix.util.HttpApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** On-demand categories: a category title or one of its programs opens its video list. */
public class CategoryFragment extends Fragment {
    static final String PROGRAM_URL = "http://shake-api.example/plugin.php?id=cutv_shake:api_get_demand_program";
    Activity activity;
    String[][] categoryItems = new String[0][];
    List<MoreDemandItemInfo> programGroups = new ArrayList<MoreDemandItemInfo>();
    LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        activity = getActivity();
        ScrollView scroll = new ScrollView(activity);
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(container);
        new LoadTask().execute();
        return scroll;
    }

    class LoadTask extends AsyncTask<Object, Integer, MoreDemandResponse> {
        @Override
        protected MoreDemandResponse doInBackground(Object... params) {
            return (MoreDemandResponse) HttpApi.parseJson(HttpApi.httpGet(PROGRAM_URL), MoreDemandResponse.class);
        }

        @Override
        protected void onPostExecute(MoreDemandResponse response) {
            if (getActivity() == null || response == null || response.data == null) {
                return;
            }
            programGroups = new ArrayList<MoreDemandItemInfo>(Arrays.asList(response.data));
            categoryItems = new String[programGroups.size()][];
            for (int p = 0; p < programGroups.size(); p++) {
                MoreDemandItemInfo group = programGroups.get(p);
                categoryItems[p] = new String[] {group.title, group.fid};
                TextView category = new TextView(activity);
                category.setId(p);
                category.setText(group.title);
                category.setTextSize(18);
                category.setOnClickListener(new CategoryClickListener(CategoryFragment.this));
                container.addView(category);
                for (int c = 0; group.program != null && c < group.program.length; c++) {
                    TextView program = new TextView(activity);
                    program.setTag(p + "#" + c);
                    program.setText(group.program[c].title);
                    program.setPadding(24, 12, 0, 12);
                    program.setOnClickListener(new CategoryProgramClickListener(CategoryFragment.this));
                    container.addView(program);
                }
            }
        }
    }
}
