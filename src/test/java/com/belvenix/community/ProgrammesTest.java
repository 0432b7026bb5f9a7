package com.belvenix.community;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.belvenix.AppTestRunner;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.belvenix.myfragment.ProgramListFragment;
import com.belvenix.shakeshake.GoldenProgramActivity;
import com.belvenix.shakeshake.MicrobarDetailFollowActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvenix.shakeshake.JuShuoHaoKanActivity;
import com.belvenix.shakeshake.MicroCommunityDetailActivity_V1;
import com.belvenix.shakeshake.ProgramActivity;
import com.belvenix.shakeshake.ProgramSuggestionActivity;
import com.belvenix.shakeshake.ProgramSuggestionListActivity;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ProgrammesTest {
    /** Opens the list, taps its row and answers the page the started WebViewActivity is given. */
    static String page(Class<? extends Activity> list, int row) throws Exception {
        Activity a = Robolectric.buildActivity(list).setup().get();
        Screens.tap(a, row + 1, row);
        return Screens.next(a, WebViewActivity.class).getStringExtra("url");
    }

    @Test
    public void listsProgrammesEpisodesAndSuggestions() throws Exception {
        assertEquals("http://static.example/program/wjxw.html", page(ProgramActivity.class, 1));
        assertEquals("http://static.example/golden/djdq.html", page(GoldenProgramActivity.class, 0));
        assertEquals("http://static.example/jushuo/2.html", page(JuShuoHaoKanActivity.class, 1));

        ProgramSuggestionActivity columns = Robolectric.buildActivity(ProgramSuggestionActivity.class).setup().get();
        Screens.tap(columns, 1, 0);
        ProgramSuggestionListActivity suggestions = Screens.open(columns, ProgramSuggestionListActivity.class);
        Screens.tap(suggestions, 1, 0);
        assertEquals("希望晚间新闻加长十分钟", Screens.row(suggestions, 0));
        MicroCommunityDetailActivity_V1 detail = Screens.open(suggestions, MicroCommunityDetailActivity_V1.class);
        Screens.await(() -> detail.findViewById(R.id.tv_title) != null);
        assertEquals("天气预报太短了。", Screens.text(detail, R.id.tv_content));

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProgramListFragment()).commitNow();
        ListView programs = ((PullToRefreshListView) host.findViewById(R.id.community_list)).getRefreshableView();
        Screens.await(() -> programs.getAdapter().getCount() == 2);
        programs.performItemClick(null, 1, 1);
        Screens.next(host, MicrobarDetailFollowActivity.class);
    }
}
