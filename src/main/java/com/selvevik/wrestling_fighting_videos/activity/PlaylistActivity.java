package com.selvevik.wrestling_fighting_videos.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.wrestling_fighting_videos.R;
import com.selvevik.wrestling_fighting_videos.adapter.YoutubeVideoAdapter;
import com.selvevik.wrestling_fighting_videos.model.YoutubeDataModel;
import com.selvevik.wrestling_fighting_videos.utility.Constants;
import com.selvevik.wrestling_fighting_videos.utility.InternetStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists a playlist's videos, fetched from the YouTube Data API, with a search over their titles.
 */
public class PlaylistActivity extends Activity {
    public static final String PLAYLIST_ID = "PLAYLIST_ID";
    public static final String PLAYLIST_NAME = "PLAYLIST_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        loadVideos();
    }

    protected void loadVideos() {
        setTitle(getIntent().getStringExtra(PLAYLIST_NAME));
        if (!InternetStatus.getInstance(this).isOnline()) {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show();
            return;
        }
        final String url = Constants.YOUTUBE_API_URL + "playlistItems?part=snippet&maxResults=50&playlistId="
                + getIntent().getStringExtra(PLAYLIST_ID) + "&key=" + Constants.GOOGLE_YOUTUBE_API_VALUE;
        new Thread(new Runnable() {
            public void run() {
                try {
                    final List<YoutubeDataModel> videos = fetchVideos(url);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showVideos(videos, false);
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(PlaylistActivity.this, "The videos could not be loaded", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static List<YoutubeDataModel> fetchVideos(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream inputStream = connection.getInputStream()) {
            JSONArray items = new JSONObject(new String(inputStream.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("items");
            List<YoutubeDataModel> videos = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject snippet = items.getJSONObject(i).getJSONObject("snippet");
                videos.add(new YoutubeDataModel(snippet.getString("title"), snippet.getString("description"),
                        snippet.getJSONObject("thumbnails").getJSONObject("high").getString("url"),
                        snippet.getJSONObject("resourceId").getString("videoId")));
            }
            return videos;
        } finally {
            connection.disconnect();
        }
    }

    protected void showVideos(List<YoutubeDataModel> videos, boolean removeUnfavourite) {
        final YoutubeVideoAdapter youtubeVideoAdapter = new YoutubeVideoAdapter(videos, this, removeUnfavourite);
        ((RecyclerView) findViewById(R.id.rvVideos)).setAdapter(youtubeVideoAdapter);
        ((SearchView) findViewById(R.id.searchView)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            public boolean onQueryTextChange(String newText) {
                youtubeVideoAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }
}
