/*
 * Robolectric tests of the news tab and the article screen. They cover paging the list, opening an
 * article from a row's title or its image, a failed refresh that a later pull recovers from, an
 * answer that arrives after the app is gone, and NewsDetail loading its URL and showing its
 * banner.
 */
package com.telreno.xz_en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.AppConfig;
import app.common.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends Env {

    @Test
    public void listsNewsAndOpensAnArticle() throws Exception {
        MainActivity activity = launch();
        // The news fragment is shown through MainActivity.showFragment instead of a tab click.
        activity.showFragment(activity.fragmentManager, activity.fragment4, "f4");
        NewsFragment news = activity.fragment4;
        await(() -> news.newsList.size() == 4);
        news.recyclerView.scrollToPosition(3);
        idle();
        pull(news.rootView.findViewById(R.id.refreshLayout), -300);
        // Four items on the first page and two more after the load-more pull, six in all.
        await(() -> news.newsList.size() == 6);

        // Position 5 is the last row of the second page.
        View row = row(news.recyclerView, news.adapter, 5);
        TextView title = row.findViewById(R.id.newsTitle);
        assertEquals("School teaches in three languages", title.getText().toString());
        title.performClick();
        // The title and the image each open the article with the same id, 106 for this row.
        assertEquals("106", shadowOf(activity).getNextStartedActivity().getStringExtra("newsId"));
        row.findViewById(R.id.newsImg).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("106", detail.getStringExtra("newsId"));
    }

    @Test
    public void aFailedRefreshEnds() throws Exception {
        MainActivity activity = launch();
        activity.showFragment(activity.fragmentManager, activity.fragment4, "f4");
        NewsFragment news = activity.fragment4;
        await(() -> news.newsList.size() == 4);
        String served = AppConfig.newsListUrl;
        // Nothing listens on port 1 on loopback, so this refresh fails to connect.
        AppConfig.newsListUrl = "http://127.0.0.1:1/";
        View layout = news.rootView.findViewById(R.id.refreshLayout);
        pull(layout, 300);
        // The URL is restored before retrying, so a later pull can reload the four items.
        AppConfig.newsListUrl = served;
        retryUntil(layout, () -> news.newsList.size() == 4);
    }

    @Test
    public void leavingBeforeTheListArrivesIsNoCrash() throws Exception {
        // The list request is held until the activity is destroyed, and then answered with {}. A
        // null result means nothing was thrown on the network thread.
        assertNull(answerAfterLeaving(url -> AppConfig.newsListUrl = url,
                activity -> activity.showFragment(activity.fragmentManager, activity.fragment4, "f4")));
    }

    @Test
    public void detailLoadsTheArticle() throws Exception {
        serve();
        Intent intent = new Intent().putExtra("newsId", "42");
        NewsDetail detail = Robolectric.buildActivity(NewsDetail.class, intent).setup().get();
        // The article URL is newsViewUrl with the id as the news_id query parameter, here
        // ?news_id=42.
        assertEquals(AppConfig.newsViewUrl + "?news_id=42", shadowOf(detail.webView).getLastLoadedUrl());
        idle();
        // The banner becomes visible only after idle lets the ad load report back.
        assertEquals(View.VISIBLE, detail.adView.getVisibility());
        // A RoboMenuItem with the home id plays the part of the Up arrow.
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }
}
