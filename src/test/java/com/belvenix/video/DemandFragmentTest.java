package com.belvenix.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.belvenix.AppTestRunner;
import com.belvenix.myfragment.CategoryFragment;
import com.belvenix.myfragment.DemandFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DemandFragmentTest {
    @Test
    public void radioChannelOpensTheAudioPlayer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DemandFragment fragment = new DemandFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup channels = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
        Wait.until(() -> OnDemandTest.withText(channels, "新闻广播") != null);
        OnDemandTest.withText(channels, "新闻广播").performClick();
        Wait.until(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("http://live.tv-portal.example:8080/radio/fm899.m3u8", intent.getStringArrayListExtra("audio_list").get(0));
    }

    @Test
    public void categoryProgramOpensItsVideoList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryFragment fragment = new CategoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup categories = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
        Wait.until(() -> OnDemandTest.withText(categories, "周末剧场") != null);
        OnDemandTest.withText(categories, "周末剧场").performClick();
        assertEquals("321", shadowOf(host).getNextStartedActivity().getStringExtra("tid"));
    }
}
