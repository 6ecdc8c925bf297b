package com.selvevik.wrestling_fighting_videos.utility;

/*
 *  Stores Constant value throughout Application
 */

public class Constants {

    //YouTube API key
    public static String GOOGLE_YOUTUBE_API_VALUE = "YOUR_YOUTUBE_API_KEY";

    //YouTube Data API v3 base URL; tests and the start point it at the stand-in on this machine
    public static String YOUTUBE_API_URL = "https://www.googleapis.com/youtube/v3/";

    //Playlist types
    public static final String
            TYPE_ELITE = "Elite",
            TYPE_FIGHTING = "Fighting",
            TYPE_ENTERTAINMENT = "Entertainment",
            TYPE_OTHERS = "Others";
}
