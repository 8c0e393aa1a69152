package yingshidaquan.non_market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.constants.StringConstants;
import app.ui.activity.DetailActivity;
import app.ui.activity.SearchActivity;
import app.ui.activity.SplashActivity;
import app.ui.activity.UpdateActivity;
import app.ui.activity.WebPageActivity;
import app.filter.FilterFragment;
import app.filter.SearchWebFragment;
import app.video.SearchViewModel;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowWebView;
import stub.server.StubServer;
import z.ju.ma.db.AppDatabase;
import z.ju.ma.ui.activity.VideoDetailActivity;

/** From the program's start: search, the in-app web page, the filter's empty choice. */
@RunWith(RobolectricTestRunner.class)
public class SearchBrowseTest {
    Application app;

    @Before
    public void start() throws Exception {
        StringConstants.defaultString = StubServer.start(0);
        SearchViewModel.suggestAddress = StringConstants.defaultString + "/complete/search?output=toolbar&q=";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stop() {
        StubServer.stop();
    }

    UpdateActivity home() throws Exception {
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = AppLauncher.runUntilNextScreen(app, 15000);
        return Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
    }

    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 540, 960);
    }

    /** The shown row texts of a list, after layout. */
    static List<String> rows(Activity a, RecyclerView list) {
        layout(a);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) texts.add(texts(list.getChildAt(i)));
        return texts;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append(' ');
        return sb.toString().trim();
    }

    static List<String> historyRows() {
        Cursor c = AppDatabase.getInstance().getOpenHelper().getReadableDatabase()
                .query("select keyword from SearchHistoryBean order by time desc");
        List<String> words = new ArrayList<>();
        while (c.moveToNext()) words.add(c.getString(0));
        c.close();
        return words;
    }

    static void search(SearchActivity s, String word) {
        s.binding.searchEdit.setText(word);
        s.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFromTheHome() throws Exception {
        ShadowBuild.setType("debug");   // the host: a debug build of the system offers the hot words' long-press
        UpdateActivity home = home();
        home.findViewById(R.id.top).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity s = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        // hot searches: the stand-in's words, ranked; a tap searches the word
        RecyclerView hot = s.binding.hotSearchList;
        waitFor("hot searches", () -> hot.getAdapter().getItemCount() > 0);
        assertEquals("1 长安夜话", rows(s, hot).get(0));
        assertEquals(View.GONE, s.binding.recordLayout.getVisibility());
        assertEquals(View.GONE, s.binding.clearSearchButton.getVisibility());   // shown only while the box holds text
        hot.getChildAt(0).performClick();
        RecyclerView results = s.binding.resultList;
        waitFor("results of a hot word", () -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, s.binding.historyLayout.getVisibility());

        // typed keywords through the keyboard's search action: two hits, then the same word again
        search(s, "星");
        waitFor("results of 星", () -> results.getAdapter().getItemCount() == 2);
        assertTrue(rows(s, results).get(0).contains("星河彼岸"));
        search(s, "长安夜话");
        waitFor("results again", () -> results.getAdapter().getItemCount() == 1);
        assertEquals(List.of("长安夜话", "星"), historyRows());
        assertEquals(2, s.binding.searchHistoryView.getChildCount());

        // a word with no hits: the empty view over an emptied list; an empty keyword asks nothing
        search(s, "zzz");
        waitFor("no hits", () -> s.binding.emptyView.getVisibility() == View.VISIBLE && texts(s.binding.emptyView).contains("没有你要搜索的内容"));
        assertEquals(0, results.getAdapter().getItemCount());
        search(s, "");
        assertEquals(3, historyRows().size());

        // a history chip searches its word again; chips and the records they stand for stay one for one
        TextView chip = (TextView) s.binding.searchHistoryView.getChildAt(2);
        assertEquals("星", chip.getText().toString());
        s.binding.searchEdit.setText("星");   // typed, not searched: the clear button shows
        assertEquals(View.VISIBLE, s.binding.clearSearchButton.getVisibility());
        s.binding.clearSearchButton.performClick();
        assertEquals(View.VISIBLE, s.binding.historyLayout.getVisibility());
        chip.performClick();
        waitFor("results of the chip", () -> results.getAdapter().getItemCount() == 2);
        assertEquals(List.of("星", "zzz", "长安夜话"), historyRows());
        assertEquals(3, s.binding.searchHistoryView.getChildCount());
        assertEquals(3, s.binding.searchHistoryView.getHistoryItems().size());

        // a long-press on a hot word (a debug build's tool) asks, and 删除 drops that word from the records
        hot.getChildAt(0).performLongClick();
        app.widget.ConfirmDialog ask = (app.widget.ConfirmDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.messageView.getText().toString().contains("长安夜话"));
        ask.confirmButton.performClick();
        assertEquals(List.of("星", "zzz"), historyRows());

        // a result opens the detail screen
        rows(s, results);
        results.getChildAt(0).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());

        // more hits than a page (20): the list's load-more at its end brings the second page
        search(s, "山野纪行");
        waitFor("the first page", () -> results.getAdapter().getItemCount() == 20);
        s.binding.refreshLayout.autoLoadMore();
        waitFor("the second page", () -> results.getAdapter().getItemCount() == 21);
        assertEquals(1, s.page);

        // the clear button empties jinri.db's records
        s.binding.clearHistoryButton.performClick();
        assertEquals(List.of(), historyRows());
    }

    @Test
    public void webPageFromATitleName() throws Exception {
        UpdateActivity home = home();
        DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), "笑傲街头");   // play_type "web": its detail hands on to the web page
        VideoDetailActivity watch = Robolectric.buildActivity(VideoDetailActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup().get();
        waitFor("the web title's page", () -> watch.isFinishing());
        assertEquals(WebPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), "夏日回声");   // review-flagged: the info-only detail
        DetailActivity info = Robolectric.buildActivity(DetailActivity.class, AppLauncher.runUntilNextScreen(app, 5000)).setup().get();
        waitFor("the info detail", () -> info.item != null);
        info.binding.topLayout.performClick();   // its name row (NameClickListener)
        WebPageActivity w = Robolectric.buildActivity(WebPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        SearchWebFragment f = w.webFragment;
        ShadowWebView web = shadowOf(f.webView);
        assertEquals("夏日回声", web.getLastLoadedUrl());   // the name through the hidden search template, handed back

        // the address row opens the input (the page's row, share and copy only once an address is loaded); typing asks
        // the stand-in for suggestions
        assertEquals(View.GONE, f.binding.first.webInfoLayout.getVisibility());
        f.binding.second.watchingText.performClick();
        assertEquals(View.GONE, f.binding.first.webInfoLayout.getVisibility());
        assertEquals(View.VISIBLE, f.binding.first.topBarLayout.getVisibility());
        f.binding.first.inputEdit.setText("星");
        waitFor("suggestions", () -> f.historyAdapter.getItemCount() == 2);

        // an address with its scheme, then one without, through the keyboard's go action
        String page1 = StringConstants.defaultString + "/page/109";
        go(f, page1);
        assertEquals(page1, web.getLastLoadedUrl());
        loaded(web);
        assertEquals(page1, f.binding.second.watchingText.getText().toString());
        String page2 = StringConstants.defaultString.substring("http://".length()) + "/page/101";
        f.binding.second.watchingText.performClick();
        assertEquals(View.VISIBLE, f.binding.first.webInfoLayout.getVisibility());
        assertEquals(page1, f.binding.first.urlText.getText().toString());
        go(f, page2);
        assertEquals("http://" + page2, web.getLastLoadedUrl());
        loaded(web);

        // the web engine's part: the page's video request passes the page's client, which lists the link
        String html = new String(new java.net.URL("http://" + page2).openStream().readAllBytes(), "UTF-8");
        java.util.regex.Matcher src = java.util.regex.Pattern.compile("src=\"([^\"]+)\"").matcher(html);
        assertTrue(html, src.find());
        f.viewClient.shouldInterceptRequest(f.webView, request(src.group(1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(src.group(1), f.pageResult.links.get(0).url);
        assertEquals("MP4", f.pageResult.links.get(0).quality);

        // back goes back to the first page, then, from the emptied address input, closes the screen
        assertTrue(w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(page1, f.webView.getUrl());
        f.binding.second.watchingText.performClick();
        assertTrue(w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(w.isFinishing());
    }

    /** The web engine's part: the page loaded goes into the history, and the client hears of it. */
    static void loaded(ShadowWebView web) {
        web.pushEntryToHistory(web.getLastLoadedUrl());
        web.performSuccessfulPageLoadClientCallbacks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterChoiceWithNoHitsCoversTheList() throws Exception {
        UpdateActivity home = home();
        home.binding.tab2.performClick();   // Rank: a ranked title opens the watch screen
        waitFor("the rank list", () -> { layout(home); return DetailPlaybackTest.all(home.getWindow().getDecorView(), TextView.class, new ArrayList<>()).stream().anyMatch(t -> "少年剑心".contentEquals(t.getText())); });
        DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), "少年剑心");
        Intent watch = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName() + " 115", watch.getComponent().getClassName() + " " + watch.getStringExtra("id"));
        home.binding.tab3.performClick();   // Film
        FilterFragment film = home.progressListener;
        waitFor("the film list", () -> film.adapter.getItemCount() > 0);
        film.binding.tabClassB.getTabAt(4).view.performClick();   // 日本: one film, of 2023
        waitFor("Japanese films", () -> film.adapter.getItemCount() == 1);
        DetailPlaybackTest.tapRow(home.getWindow().getDecorView(), "樱花信笺");   // a film opens the watch screen
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(250);   // FilterFragment drops filter taps closer than 200 ms
        film.binding.tabSort.getTabAt(1).view.performClick();     // 2025: none
        waitFor("No data", () -> texts(film.binding.emptyView).equals("No data"));
        assertEquals(View.VISIBLE, film.binding.emptyView.getVisibility());
        assertEquals(1, film.adapter.getItemCount());
        layout(home);
        View list = film.binding.refreshLayout;
        assertEquals(list.getHeight(), film.binding.emptyView.getHeight());   // laid over the stale item
        assertTrue(list.getHeight() > 0);
    }

    static void go(SearchWebFragment f, String typed) {
        f.binding.first.inputEdit.setText(typed);
        f.binding.first.inputEdit.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of("Referer", url); }
        };
    }
}
