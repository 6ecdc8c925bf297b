package com.selvevik.wrestling_fighting_videos.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvevik.wrestling_fighting_videos.model.YoutubeDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites: every row of the favorit table, listed and searched like a playlist. Remove
 * takes a video off this list.
 */
public class FavouriteActivity extends PlaylistActivity {

    @Override
    protected void loadVideos() {
        List<YoutubeDataModel> videos = new ArrayList<>();
        SQLiteDatabase projectDB = openOrCreateDatabase("project_db", MODE_PRIVATE, null);
        Cursor cursor = projectDB.rawQuery("SELECT title, description, thumbnail, videoId FROM favorit", null);
        while (cursor.moveToNext()) {
            videos.add(new YoutubeDataModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        projectDB.close();
        showVideos(videos, true);
    }
}
