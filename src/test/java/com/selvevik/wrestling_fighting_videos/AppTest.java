package com.selvevik.wrestling_fighting_videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDebug;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.wrestling_fighting_videos.activity.FavouriteActivity;
import com.selvevik.wrestling_fighting_videos.activity.MainActivity;
import com.selvevik.wrestling_fighting_videos.activity.PlaylistActivity;
import com.selvevik.wrestling_fighting_videos.activity.YoutubePlayActivity;
import com.selvevik.wrestling_fighting_videos.model.Playlist;
import com.selvevik.wrestling_fighting_videos.utility.Constants;
import com.selvevik.wrestling_fighting_videos.utility.Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.YoutubeApiStub;

// A tall, wide screen, so that every card and video row is laid out.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class AppTest {
    private static final String DARK = Util.getElitePlaylists().get(0).getId();
    private HttpServer server;

    /** Points the app at the YouTube Data API stand-in on the data file, and goes online. */
    static HttpServer serve(Path data) throws Exception {
        HttpServer server = YoutubeApiStub.start(0, data);
        Constants.YOUTUBE_API_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/";
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return server;
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T click(Activity activity, View view, Class<T> started) {
        view.performClick();
        return Robolectric.buildActivity(started, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Taps a list's first card and waits for the videos or a toast. */
    static PlaylistActivity openPlaylist(MainActivity main, int list) throws Exception {
        PlaylistActivity playlist = click(main, ((RecyclerView) main.findViewById(list)).getChildAt(0), PlaylistActivity.class);
        for (int i = 0; i < 500 && videos(playlist).getAdapter() == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return playlist;
    }

    static RecyclerView videos(Activity activity) {
        return activity.findViewById(R.id.rvVideos);
    }

    static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < videos(activity).getChildCount(); i++) {
            titles.add(((TextView) videos(activity).getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private static View row(Activity activity, int row, int button) {
        return videos(activity).getChildAt(row).findViewById(button);
    }

    private static void search(Activity activity, String query, String... expected) throws Exception {
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery(query, false);
        for (int i = 0; i < 500 && !titles(activity).equals(Arrays.asList(expected)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(expected), titles(activity));
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long favourites(Activity activity) {
        SQLiteDatabase projectDB = activity.openOrCreateDatabase("project_db", Context.MODE_PRIVATE, null);
        long count = DatabaseUtils.queryNumEntries(projectDB, "favorit");
        projectDB.close();
        return count;
    }

    private static int icon(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private PlaylistActivity openDark() throws Exception {
        Path data = Files.createTempFile("videos", ".tsv");
        Files.writeString(data, DARK + "\tdark1\tLadder Match\tt\td\n"
                + Util.getFightingPlaylists().get(0).getId() + "\tvlog1\tA Vlog\tt\td\n"
                + DARK + "\tdark2\tSteel \"Cage\" \\ Match\tt\td\n"
                + DARK + "\tdark3\tLadder Rematch\tt\td\n");
        this.server = serve(data);
        return openPlaylist(main(), R.id.rvElite);
    }

    @After
    public void stopServer() {
        if (this.server != null) {
            this.server.stop(0);
        }
    }

    @Test
    public void landingShowsFourListsOfCardsInTheirCategoryColours() {
        MainActivity main = main();
        assertCards(main, R.id.rvElite, Util.getElitePlaylists(), Color.BLACK);
        assertCards(main, R.id.rvFighting, Util.getFightingPlaylists(), Color.parseColor("#D33818"));
        assertCards(main, R.id.rvEntertainment, Util.getEntertainmentPlaylists(), Color.parseColor("#EE2107"));
        assertCards(main, R.id.rvOthers, Util.getOthersPlaylists(), Color.parseColor("#1565C0"));
    }

    private static void assertCards(Activity activity, int list, List<Playlist> playlists, int colour) {
        RecyclerView recyclerView = activity.findViewById(list);
        assertEquals(playlists.size(), recyclerView.getChildCount());
        for (int i = 0; i < playlists.size(); i++) {
            CardView card = (CardView) recyclerView.getChildAt(i);
            assertEquals(playlists.get(i).getName(), ((TextView) card.findViewById(R.id.tvPlaylistName)).getText().toString());
            assertEquals(colour, card.getCardBackgroundColor().getDefaultColor());
        }
    }

    @Test
    public void cardTapListsThePlaylistsVideosInFileOrderAndSearchNarrowsThem() throws Exception {
        PlaylistActivity playlist = openDark();
        assertEquals("Dark", playlist.getTitle().toString());
        assertEquals(Arrays.asList("Ladder Match", "Steel \"Cage\" \\ Match", "Ladder Rematch"), titles(playlist));
        search(playlist, " LADDER ", "Ladder Match", "Ladder Rematch");
        search(playlist, "", "Ladder Match", "Steel \"Cage\" \\ Match", "Ladder Rematch");
    }

    @Test
    public void offlineShowsAToastAndSendsNoRequest() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // No server runs at this address: a request would end in the error toast instead.
        Constants.YOUTUBE_API_URL = "http://127.0.0.1:1/";
        PlaylistActivity playlist = openPlaylist(main(), R.id.rvElite);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(videos(playlist).getAdapter());
    }

    @Test
    public void unknownPlaylistShowsTheErrorToast() throws Exception {
        this.server = serve(Files.createTempFile("videos", ".tsv"));
        PlaylistActivity playlist = openPlaylist(main(), R.id.rvOthers);
        assertEquals("The videos could not be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(videos(playlist).getAdapter());
    }

    @Test
    public void favouriteButtonMarksAndAsksBeforeUnmarking() throws Exception {
        PlaylistActivity playlist = openDark();
        View btnFav = row(playlist, 0, R.id.btnFav);
        assertEquals(R.drawable.unfavourite, icon(btnFav));
        btnFav.performClick();
        assertEquals("Video is Added to Your Favourites List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favourite_icon, icon(btnFav));
        btnFav.performClick();
        assertEquals("Do You Want To Delete Video From Favourites List?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(0, SQLiteDebug.getDatabaseInfo().dbStats.size());
        assertEquals(1, favourites(playlist));
        btnFav.performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, favourites(playlist));
        assertEquals(R.drawable.unfavourite, icon(btnFav));
    }

    @Test
    public void favouritesScreenListsMarkedVideosAndRemoveTakesOneOff() throws Exception {
        PlaylistActivity playlist = openDark();
        row(playlist, 0, R.id.btnFav).performClick();
        row(playlist, 2, R.id.btnFav).performClick();
        MainActivity main = main();
        FavouriteActivity favourites = click(main, main.findViewById(R.id.btnFavourites), FavouriteActivity.class);
        assertEquals(Arrays.asList("Ladder Match", "Ladder Rematch"), titles(favourites));
        row(favourites, 0, R.id.btnFav).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Ladder Rematch"), titles(favourites));
        assertEquals(1, favourites(favourites));
        search(favourites, "zzz");
        search(favourites, "", "Ladder Rematch");
        row(favourites, 0, R.id.btnFav).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Ladder Rematch"), titles(favourites));
    }

    @Test
    public void playOpensTheRowsVideoAfterTheAdAndShareSendsItsLink() throws Exception {
        PlaylistActivity playlist = openDark();
        for (int i : new int[]{0, 2}) {
            String id = "dark" + (i + 1);
            YoutubePlayActivity player = click(playlist, row(playlist, i, R.id.btnPlay), YoutubePlayActivity.class);
            assertEquals(id, player.getIntent().getStringExtra("VIDEO_ID"));
            WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("https://www.youtube.com/embed/" + id, shadowOf(webView).getLastLoadedUrl());
        }
        row(playlist, 1, R.id.btnShare).performClick();
        Intent chooser = shadowOf(playlist).getNextStartedActivity();
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://www.youtube.com/watch?v=dark2", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
