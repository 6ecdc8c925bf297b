/*
 * Lists YouTube videos with thumbnail, title and play, favourite and share buttons, keeps
 * favourites in a local SQLite table "favorit" in database "project_db", and offers title search
 * through Filterable. arrayList is the displayed list and arrayListFull a copy taken at
 * construction that the filter searches; publishResults rewrites arrayList in place. A play tap
 * stores the video id in the shared videoId field and shows an interstitial ad if one is loaded;
 * either the ad's close listener or the no-ad branch then starts YoutubePlayActivity with that id.
 * Favourite taps insert or delete a row and swap the icon, and each bind queries the same table to
 * choose the icon.
 */
package com.selvevik.wrestling_fighting_videos.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.selvevik.wrestling_fighting_videos.R;
import com.selvevik.wrestling_fighting_videos.activity.YoutubePlayActivity;
import com.selvevik.wrestling_fighting_videos.model.YoutubeDataModel;

import java.util.ArrayList;
import java.util.List;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.YoutubeViewHolder> implements Filterable {
    String videoId;
    /**
     * The caller's own list, changed in place by filtering and by removal, so the caller sees
     * those changes too.
     */
    List<YoutubeDataModel> arrayList;
    /**
     * Removal deletes from both lists, so an unfavourited video does not come back when the search
     * text is cleared.
     */
    List<YoutubeDataModel> arrayListFull;
    Context context;
    private InterstitialAd mInterstitialAd;
    /**
     * Held in a field so the dialog callbacks close the same handle that the favourite tap opened.
     */
    SQLiteDatabase projectDB;
    boolean removeUnfavourite;
    private Filter titleFilter = new Filter() {
        // Reads only arrayListFull and builds a fresh list, leaving arrayList untouched until
        // publishResults. Example: query " Rock " becomes "rock" and matches the title "The ROCK
        // returns"; a null or empty query returns every video.
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<YoutubeDataModel> filteredList = new ArrayList<>();
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(YoutubeVideoAdapter.this.arrayListFull);
            } else {
                String query = charSequence.toString().toLowerCase().trim();
                for (YoutubeDataModel youtubeDataModel : YoutubeVideoAdapter.this.arrayListFull) {
                    if (youtubeDataModel.getTitle().toLowerCase().contains(query)) {
                        filteredList.add(youtubeDataModel);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        // Refills the existing arrayList instead of replacing the reference, because getItemCount,
        // binding and click handlers all read that field.
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            YoutubeVideoAdapter.this.arrayList.clear();
            YoutubeVideoAdapter.this.arrayList.addAll((List) filterResults.values);
            YoutubeVideoAdapter.this.notifyDataSetChanged();
        }
    };
    /**
     * Share text is this prefix followed by the video id.
     */
    String videoLink = "https://www.youtube.com/watch?v=";

    public class YoutubeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnFav;
        Button btnPlay;
        Button btnShare;
        ImageView ivThumbnail;
        TextView tvTitle;

        public YoutubeViewHolder(View view) {
            super(view);
            this.tvTitle = view.findViewById(R.id.tvTitle);
            this.ivThumbnail = view.findViewById(R.id.ivThumb);
            this.btnShare = view.findViewById(R.id.btnShare);
            this.btnFav = view.findViewById(R.id.btnFav);
            this.btnPlay = view.findViewById(R.id.btnPlay);
            this.btnPlay.setOnClickListener(this);
            this.btnFav.setOnClickListener(this);
            this.btnShare.setOnClickListener(this);
        }

        /**
         * Handles all three buttons by view id; the row is resolved from getAdapterPosition at the
         * moment of the tap.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnFav:
                    final YoutubeDataModel youtubeDataModel = YoutubeVideoAdapter.this.arrayList.get(getAdapterPosition());
                    // Opened on every favourite tap and closed on each outcome: after the insert,
                    // or in the Remove or Cancel handler.
                    YoutubeVideoAdapter.this.projectDB = YoutubeVideoAdapter.this.context.openOrCreateDatabase("project_db", Context.MODE_PRIVATE, null);
                    // A parameterized lookup by videoId; any matching row means the video is
                    // already a favourite.
                    Cursor cursor = YoutubeVideoAdapter.this.projectDB.rawQuery("SELECT * from favorit where videoId=?", new String[]{String.valueOf(YoutubeVideoAdapter.this.arrayList.get(getAdapterPosition()).getVideoId())});
                    if (cursor.moveToFirst()) {
                        cursor.close();
                        // Already a favourite: ask before removing it
                        AlertDialog.Builder builder = new AlertDialog.Builder(YoutubeVideoAdapter.this.context);
                        // With the dialog not cancelable, only Remove or Cancel can dismiss it,
                        // and both close projectDB.
                        builder.setCancelable(false);
                        builder.setMessage("Do You Want To Delete Video From Favourites List?");
                        builder.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // youtubeDataModel was captured when the button was tapped, so the
                                // delete targets that video even if positions change before the
                                // user answers.
                                YoutubeVideoAdapter.this.projectDB.delete("favorit", "videoId=?", new String[]{youtubeDataModel.getVideoId()});
                                // With removeUnfavourite set, the row leaves the displayed list
                                // and the search copy. Otherwise it stays and only its icon changes.
                                if (YoutubeVideoAdapter.this.removeUnfavourite) {
                                    YoutubeVideoAdapter.this.arrayList.remove(youtubeDataModel);
                                    YoutubeVideoAdapter.this.arrayListFull.remove(youtubeDataModel);
                                    YoutubeVideoAdapter.this.notifyDataSetChanged();
                                } else {
                                    YoutubeViewHolder.this.btnFav.setBackgroundResource(R.drawable.unfavourite);
                                }
                                YoutubeVideoAdapter.this.projectDB.close();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                YoutubeVideoAdapter.this.projectDB.close();
                            }
                        });
                        builder.create().show();
                    } else {
                        cursor.close();
                        String title = youtubeDataModel.getTitle();
                        String description = youtubeDataModel.getDescription();
                        String thumbnail = youtubeDataModel.getThumbnail();
                        String videoId = youtubeDataModel.getVideoId();
                        // VALUES are positional, so the order title, description, thumbnail,
                        // videoId must match the column order of the favorit table.
                        YoutubeVideoAdapter.this.projectDB.execSQL("INSERT INTO favorit values (?, ?, ?, ?)", new Object[]{title, description, thumbnail, videoId});
                        YoutubeVideoAdapter.this.projectDB.close();
                        Toast.makeText(YoutubeVideoAdapter.this.context, "Video is Added to Your Favourites List", Toast.LENGTH_SHORT).show();
                        this.btnFav.setBackgroundResource(R.drawable.favourite_icon);
                    }
                    return;
                case R.id.btnPlay:
                    // Stored on the adapter because the ad close callback runs later and has no
                    // reference to the row.
                    YoutubeVideoAdapter.this.videoId = YoutubeVideoAdapter.this.arrayList.get(getAdapterPosition()).getVideoId();
                    YoutubeVideoAdapter.this.showAd();
                    return;
                case R.id.btnShare:
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, YoutubeVideoAdapter.this.videoLink + YoutubeVideoAdapter.this.arrayList.get(getAdapterPosition()).getVideoId());
                    YoutubeVideoAdapter.this.context.startActivity(Intent.createChooser(intent, "Share"));
                    return;
                default:
                    return;
            }
        }
    }

    public YoutubeVideoAdapter(List<YoutubeDataModel> list, Context context, boolean removeUnfavourite) {
        this.arrayList = list;
        this.arrayListFull = new ArrayList<>(list);
        this.context = context;
        this.removeUnfavourite = removeUnfavourite;
        // The empty listener means loading below does not wait for initialization to finish.
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mInterstitialAd = new InterstitialAd(context);
        this.mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_list_interstitial));
        // One ad is requested up front, so the first play tap can already show it; the check
        // avoids a second request while one is pending or ready.
        if (!this.mInterstitialAd.isLoading() && !this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
        this.mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Preload the next ad, then continue to the video
                if (!YoutubeVideoAdapter.this.mInterstitialAd.isLoading() && !YoutubeVideoAdapter.this.mInterstitialAd.isLoaded()) {
                    YoutubeVideoAdapter.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                YoutubeVideoAdapter.this.goToPlayActivity();
            }
        });
    }

    public YoutubeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new YoutubeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_youtube, viewGroup, false));
    }

    /**
     * Opens and closes the database on every bind to look up this row's favourite state, so icons
     * match the table even after changes made elsewhere.
     */
    public void onBindViewHolder(YoutubeViewHolder youtubeViewHolder, int position) {
        YoutubeDataModel youtubeDataModel = this.arrayList.get(position);
        youtubeViewHolder.tvTitle.setText(youtubeDataModel.getTitle());
        Glide.with(this.context).load(youtubeDataModel.getThumbnail()).into(youtubeViewHolder.ivThumbnail);
        SQLiteDatabase database = this.context.openOrCreateDatabase("project_db", Context.MODE_PRIVATE, null);
        Cursor cursor = database.rawQuery("SELECT * from favorit where videoId=?", new String[]{String.valueOf(youtubeDataModel.getVideoId())});
        if (cursor.moveToFirst()) {
            youtubeViewHolder.btnFav.setBackgroundResource(R.drawable.favourite_icon);
        } else {
            youtubeViewHolder.btnFav.setBackgroundResource(R.drawable.unfavourite);
        }
        // Both the cursor and the database are closed on each bind, whichever icon was chosen.
        cursor.close();
        database.close();
    }

    public int getItemCount() {
        return this.arrayList.size();
    }

    private void showAd() {
        // Without a ready ad, playback starts at once; otherwise the video opens only after
        // onAdClosed runs.
        if (this.mInterstitialAd == null || !this.mInterstitialAd.isLoaded()) {
            goToPlayActivity();
        } else {
            this.mInterstitialAd.show();
        }
    }

    public void goToPlayActivity() {
        Intent intent = new Intent(this.context, YoutubePlayActivity.class);
        // videoId holds whatever the last play tap stored, and the receiving activity reads it
        // under the key VIDEO_ID.
        intent.putExtra("VIDEO_ID", this.videoId);
        this.context.startActivity(intent);
    }

    /**
     * Returns the same Filter instance on each call, so every search works on arrayListFull and
     * arrayList of this adapter.
     */
    public Filter getFilter() {
        return this.titleFilter;
    }
}
