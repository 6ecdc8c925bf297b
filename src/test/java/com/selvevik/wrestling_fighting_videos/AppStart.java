package com.selvevik.wrestling_fighting_videos;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.wrestling_fighting_videos.activity.MainActivity;
import com.selvevik.wrestling_fighting_videos.activity.PlaylistActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Path;

// The app's start under Robolectric: launches MainActivity, prints its four lists of cards, then taps
// the first Elite card with the YouTube Data API stand-in serving stubs/youtube-api/videos.tsv.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1200dp-h2000dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = AppTest.serve(Path.of("stubs/youtube-api/videos.tsv"));
        MainActivity main = AppTest.main();
        for (int list : new int[]{R.id.rvElite, R.id.rvFighting, R.id.rvEntertainment, R.id.rvOthers}) {
            RecyclerView recyclerView = main.findViewById(list);
            System.out.print(main.getResources().getResourceEntryName(list) + ":");
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                System.out.print(" [" + ((TextView) recyclerView.getChildAt(i).findViewById(R.id.tvPlaylistName)).getText() + "]");
            }
            System.out.println();
        }
        PlaylistActivity playlist = AppTest.openPlaylist(main, R.id.rvElite);
        System.out.println(playlist.getTitle() + ": " + AppTest.titles(playlist));
        server.stop(0);
    }
}
