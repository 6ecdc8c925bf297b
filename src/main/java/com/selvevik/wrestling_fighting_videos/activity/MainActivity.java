package com.selvevik.wrestling_fighting_videos.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.wrestling_fighting_videos.R;
import com.selvevik.wrestling_fighting_videos.adapter.LandingAdapter;
import com.selvevik.wrestling_fighting_videos.model.Playlist;
import com.selvevik.wrestling_fighting_videos.utility.Constants;
import com.selvevik.wrestling_fighting_videos.utility.Util;

import java.util.List;

// The launcher: a list of playlist cards per category; a tapped card opens its playlist.
public class MainActivity extends Activity implements LandingAdapter.PlaylistClickCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // YoutubeVideoAdapter inserts into favorit by position, so the column order matters.
        SQLiteDatabase projectDB = openOrCreateDatabase("project_db", MODE_PRIVATE, null);
        projectDB.execSQL("CREATE TABLE IF NOT EXISTS favorit (title TEXT, description TEXT, thumbnail TEXT, videoId TEXT)");
        projectDB.close();
        showPlaylists(R.id.rvElite, Util.getElitePlaylists(), Constants.TYPE_ELITE);
        showPlaylists(R.id.rvFighting, Util.getFightingPlaylists(), Constants.TYPE_FIGHTING);
        showPlaylists(R.id.rvEntertainment, Util.getEntertainmentPlaylists(), Constants.TYPE_ENTERTAINMENT);
        showPlaylists(R.id.rvOthers, Util.getOthersPlaylists(), Constants.TYPE_OTHERS);
        findViewById(R.id.btnFavourites).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FavouriteActivity.class));
            }
        });
    }

    private void showPlaylists(int id, List<Playlist> playlists, String type) {
        LandingAdapter landingAdapter = new LandingAdapter(this, playlists, type);
        landingAdapter.setPlaylistClickCallback(this);
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(landingAdapter);
    }

    public void onPlaylistClick(Playlist playlist) {
        Intent intent = new Intent(this, PlaylistActivity.class);
        intent.putExtra(PlaylistActivity.PLAYLIST_ID, playlist.getId());
        intent.putExtra(PlaylistActivity.PLAYLIST_NAME, playlist.getName());
        startActivity(intent);
    }
}
