package com.selvevik.wrestling_fighting_videos.model;

public class YoutubeDataModel {
    private String title;
    private String description;
    private String thumbnail;
    private String videoId;

    public YoutubeDataModel(String title, String description, String thumbnail, String videoId) {
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.videoId = videoId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getVideoId() {
        return this.videoId;
    }
}
