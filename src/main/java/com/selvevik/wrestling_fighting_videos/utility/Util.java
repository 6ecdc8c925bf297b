/*
 * Builds a fixed playlist catalogue with one static method per group: elite, fighting, others and
 * entertainment. Each method returns a new ArrayList of Playlist objects, each made from a display
 * name followed by an ID string. Nothing is cached or shared between calls, so a caller can change
 * a returned list without affecting later calls.
 */
package com.selvevik.wrestling_fighting_videos.utility;

import com.selvevik.wrestling_fighting_videos.model.Playlist;

import java.util.ArrayList;
import java.util.List;

public class Util {

    //Elite PlayList
    public static List<Playlist> getElitePlaylists() {
        // The returned order follows the add order below, with six entries from Dark first to
        // Orange Cassidy last.
        List<Playlist> playlistList = new ArrayList<>();

        playlistList.add(new Playlist("Dark", "PLILTWWX_AIJStGnLbJEo9Myk-HdgWr7cL"));
        playlistList.add(new Playlist("Dynamite", "PLILTWWX_AIJTCAJrwbQMYaYJbSqowoNfc"));
        playlistList.add(new Playlist("Jon Moxley", "PLILTWWX_AIJSlj_jHiXkMrjAcG8AZKHps"));
        playlistList.add(new Playlist("Cody Rhodes", "PLILTWWX_AIJTew1vMlWJ46oYNfD1-IegP"));
        playlistList.add(new Playlist("Chris Jericho", "PLILTWWX_AIJQRFTxHCM8FjETSi_EeYDa3"));
        playlistList.add(new Playlist("Orange Cassidy", "PLILTWWX_AIJTu88m0CaRHLbDg1dHntLDC"));

        return playlistList;
    }

    //Fighting PlayList
    public static List<Playlist> getFightingPlaylists() {
        // Three entries, in a new list on each call like the other groups, so adding or removing a
        // line here changes only this group.
        List<Playlist> playlistList = new ArrayList<>();

        playlistList.add(new Playlist("Vlogs", "PL9m3-_Hv6qNhbi6rOCFBUqLSxOHfT-3Bb"));
        playlistList.add(new Playlist("Khabib Nurmagomedov", "PLAnjieyk-Y45Z2clYygCBzXva_g2hbwls"));
        playlistList.add(new Playlist("Funny Animations", "PLyGBNV4QME7nPCem4fz-9v6TrfIqCu1ut"));

        return playlistList;
    }

    //Others PlayList
    public static List<Playlist> getOthersPlaylists() {
        // Seven entries, the largest group; as in every add here, the first argument is the name
        // shown and the second is the ID string.
        List<Playlist> playlistList = new ArrayList<>();

        playlistList.add(new Playlist("Attitude Era", "PLzokgWVuuA7w9vtJ7Y_sgpClDVDlnTURA"));
        playlistList.add(new Playlist("Impact", "PLcovtt7Bdo9Okj8SJZdLiyPQ4uiONG1Us"));
        playlistList.add(new Playlist("Goldberg", "PLqIVmFaHA8BqeINemz3e8rKQ4Sm2-k3Lw"));
        playlistList.add(new Playlist("Being The Elite", "PLmkvOoar01-fFux8clZkU31dWDK8VUx7M"));
        playlistList.add(new Playlist("Underground", "PLz-1tQr6WGHV5e7f6dI1oLHdheWKzSBZO"));
        playlistList.add(new Playlist("Pulp Fusion", "PLz-1tQr6WGHUHVASEjeSibkA4qalTHugS"));
        playlistList.add(new Playlist("Trash Talk Goes Wrong", "PLbU6bDXx5PMIuJ3lSC3t6B4gtATgEql-1"));

        return playlistList;
    }

    //Entertainment PlayList
    public static List<Playlist> getEntertainmentPlaylists() {
        // Six entries, returned in add order with Full Matches first and 205 Live last.
        List<Playlist> playlistList = new ArrayList<>();

        playlistList.add(new Playlist("Full Matches", "PLQOJdrIdqhW3hB8EuTofununVfX0pBDPa"));
        playlistList.add(new Playlist("Top 10", "PLqIVmFaHA8BqmhWmFUKISiFI8QoAReDqt"));
        playlistList.add(new Playlist("Raw", "PLF0CB8E7B4C77DB61"));
        playlistList.add(new Playlist("SmackDown", "PL6C6A4475B56EC5B1"));
        playlistList.add(new Playlist("NXT", "PLqIVmFaHA8Bq_KHlRxKTR7XSq7iSCpJSe"));
        playlistList.add(new Playlist("205 Live", "PLqIVmFaHA8BrznQHx7_NwfJko27-jlWLU"));

        return playlistList;
    }

}
