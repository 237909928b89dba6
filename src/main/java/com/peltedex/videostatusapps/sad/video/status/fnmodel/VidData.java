/*
 * Describes one video item parsed by Gson. Keys map to fields with different names, which matters
 * when choosing a getter: "wp_post_Id" gives videoid, "video_path" gives the original path and
 * "video_image_path" the thumbnail. Counters are ints, while category, language and artist ids
 * stay strings.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

public class VidData {

    /**
     * As an int, a missing "wp_post_Id" yields 0.
     */
    @SerializedName("wp_post_Id")
    private int videoid;

    @SerializedName("video_title")
    private String videotitle;

    /**
     * Key "video_path" fills videooriginalpath, which getVideooriginalpath returns.
     */
    @SerializedName("video_path")
    private String videooriginalpath;

    /**
     * Key "video_image_path" fills videothumbpath, which getVideothumbpath returns.
     */
    @SerializedName("video_image_path")
    private String videothumbpath;
    /**
     * Like, share, view and download counts read 0 when absent; a non-numeric value fails the
     * whole parse.
     */
    @SerializedName("video_like")
    private int videolike;

    @SerializedName("videoshare")
    private int videoshare;

    @SerializedName("video_view")
    private int videoview;

    @SerializedName("video_download")
    private int videodownload;

    @SerializedName("videotag")
    private String videotag;

    @SerializedName("artist_id")
    private String artist_id;

    /**
     * Counter separate from videoshare, with its own "wvideoshare" key.
     */
    @SerializedName("wvideoshare")
    private int wvideoshare;

    /**
     * Kept as a String from "cat_Id", so comparing it with an int id needs Integer.parseInt first.
     */
    @SerializedName("cat_Id")
    private String CategoryID;

    @SerializedName("language_Id")
    private String language_Id;

    public String getArtist_id() {
        return artist_id;
    }

    public String getCategoryID() {
        return CategoryID;
    }

    public String getLanguage_Id() {
        return language_Id;
    }

    public int getVideodownload() {
        return videodownload;
    }

    public int getVideoid() {
        return videoid;
    }

    public int getVideolike() {
        return videolike;
    }

    public String getVideooriginalpath() {
        return videooriginalpath;
    }

    public int getVideoshare() {
        return videoshare;
    }

    public String getVideotag() {
        return videotag;
    }

    public String getVideothumbpath() {
        return videothumbpath;
    }

    public String getVideotitle() {
        return videotitle;
    }

    public int getVideoview() {
        return videoview;
    }

    public int getWvideoshare() {
        return wvideoshare;
    }

    /**
     * Setters write straight to the fields with no checks and leave the JSON key mapping
     * unchanged.
     */
    public void setArtist_id(String artist_id) {
        this.artist_id = artist_id;
    }

    public void setCategoryID(String categoryID) {
        CategoryID = categoryID;
    }

    public void setLanguage_Id(String language_Id) {
        this.language_Id = language_Id;
    }

    public void setVideodownload(int videodownload) {
        this.videodownload = videodownload;
    }

    public void setVideoid(int videoid) {
        this.videoid = videoid;
    }

    public void setVideolike(int videolike) {
        this.videolike = videolike;
    }

    public void setVideooriginalpath(String videooriginalpath) {
        this.videooriginalpath = videooriginalpath;
    }

    public void setVideoshare(int videoshare) {
        this.videoshare = videoshare;
    }

    public void setVideotag(String videotag) {
        this.videotag = videotag;
    }

    public void setVideothumbpath(String videothumbpath) {
        this.videothumbpath = videothumbpath;
    }

    public void setVideotitle(String videotitle) {
        this.videotitle = videotitle;
    }

    public void setVideoview(int videoview) {
        this.videoview = videoview;
    }

    public void setWvideoshare(int wvideoshare) {
        this.wvideoshare = wvideoshare;
    }
}
