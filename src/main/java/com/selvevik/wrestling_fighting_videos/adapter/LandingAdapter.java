/*
 * Shows playlists as tappable cards in a RecyclerView, one row per playlist, all tinted by one
 * category string fixed at construction. onCreateViewHolder inflates the row layout,
 * onBindViewHolder fills the name and colour by position, and each holder's card listener looks up
 * the playlist at the holder's current position and passes it to the registered
 * PlaylistClickCallback. The callback must be set through setPlaylistClickCallback before the
 * first tap, because the listener calls it directly.
 */
package com.selvevik.wrestling_fighting_videos.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.wrestling_fighting_videos.R;
import com.selvevik.wrestling_fighting_videos.model.Playlist;

import java.util.List;

public class LandingAdapter extends RecyclerView.Adapter<LandingAdapter.LandingViewHolder> {
    Playlist clickedPlaylist;
    public PlaylistClickCallback playlistClickCallback;
    Context context;
    /**
     * Kept by reference, so getItemCount and the click listener read the caller's list; changes to
     * it show only after the adapter is notified.
     */
    List<Playlist> playlists;
    /**
     * Picks the card colour for every row; only "Fighting", "Elite" and "Entertainment" are
     * matched, case-sensitively.
     */
    String type;

    public void setPlaylistClickCallback(PlaylistClickCallback playlistClickCallback) {
        this.playlistClickCallback = playlistClickCallback;
    }

    public LandingAdapter(Context context, List<Playlist> playlists, String type) {
        this.context = context;
        this.playlists = playlists;
        this.type = type;
    }

    public LandingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LandingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_landing, viewGroup, false));
    }

    public void onBindViewHolder(LandingViewHolder landingViewHolder, int position) {
        Playlist playlist = this.playlists.get(position);
        landingViewHolder.tvPlaylistName.setText(playlist.getName());
        // A switch on a String throws NullPointerException when type is null, so the constructor
        // must be given a non-null type.
        // Card colour depends on the playlist category
        switch (this.type) {
            case "Fighting":
                landingViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#D33818"));
                break;
            case "Elite":
                landingViewHolder.cardView.setCardBackgroundColor(Color.BLACK);
                break;
            case "Entertainment":
                landingViewHolder.cardView.setCardBackgroundColor(Color.parseColor("#EE2107"));
                break;
            // Any other type leaves the card background as it already is, from the layout or an
            // earlier bind of a recycled holder.
            default:
                break;
        }
    }

    public int getItemCount() {
        return this.playlists.size();
    }

    public interface PlaylistClickCallback {
        void onPlaylistClick(Playlist playlist);
    }

    public class LandingViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvPlaylistName;

        public LandingViewHolder(View view) {
            super(view);
            this.tvPlaylistName = view.findViewById(R.id.tvPlaylistName);
            View.OnClickListener listener = new View.OnClickListener() {
                public void onClick(View view) {
                    // getAdapterPosition is read at tap time rather than captured at bind time, so
                    // the tap resolves to the item the holder shows now even after rows shift.
                    LandingAdapter.this.playlistClickCallback.onPlaylistClick(LandingAdapter.this.playlists.get(LandingViewHolder.this.getAdapterPosition()));
                }
            };
            this.cardView = view.findViewById(R.id.card_view);
            this.cardView.setOnClickListener(listener);
        }
    }
}
