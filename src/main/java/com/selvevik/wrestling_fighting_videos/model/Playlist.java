package com.selvevik.wrestling_fighting_videos.model;

public class Playlist {
    private String name;
    private String id;

    public Playlist(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public String getId() {
        return this.id;
    }
}
