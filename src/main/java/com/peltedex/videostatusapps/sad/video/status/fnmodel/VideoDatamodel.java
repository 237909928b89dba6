/*
 * Plain holder for one video's details with no JSON annotations, filled and read through setters
 * and getters. Counters are boxed Integer values, so each starts null and its getter may return
 * null. VideoID is an Integer, while the artist and language ids are strings.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

public class VideoDatamodel
{

    private Integer VideoID;
    private String VideoTitle;
    private String VideoPath;
    private String VideoThumbnailPath;
    /**
     * Like, Share, WShare, View and Download are Integer, so unboxing a getter result into an int
     * before its setter ran throws NullPointerException.
     */
    private Integer Like;
    private Integer Share;
    /**
     * WShare is its own counter, kept apart from Share.
     */
    private Integer WShare;
    private Integer View;
    private Integer Download;
    private String VideoTag;
    private String ArtistID;
    private String LanguageID;


    public String getArtistID()
    {
        return ArtistID;
    }

    /**
     * Returns the boxed value, so compare it with equals: == on two Integer objects can be false
     * for equal values above 127.
     */
    public Integer getDownload()
    {
        return Download;
    }

    public String getLanguageID()
    {
        return LanguageID;
    }

    public Integer getLike()
    {
        return Like;
    }

    public Integer getShare()
    {
        return Share;
    }

    public Integer getVideoID()
    {
        return VideoID;
    }

    public String getVideoPath()
    {
        return VideoPath;
    }

    public String getVideoTag()
    {
        return VideoTag;
    }

    public String getVideoThumbnailPath()
    {
        return VideoThumbnailPath;
    }

    public String getVideoTitle()
    {
        return VideoTitle;
    }

    public Integer getView()
    {
        return View;
    }

    public Integer getWShare()
    {
        return WShare;
    }

    public void setArtistID(String artistID)
    {
        this.ArtistID = artistID;
    }

    public void setDownload(Integer download)
    {
        this.Download = download;
    }

    public void setLanguageID(String languageID)
    {
        this.LanguageID = languageID;
    }

    public void setLike(Integer like)
    {
        this.Like = like;
    }

    public void setShare(Integer share)
    {
        this.Share = share;
    }

    /**
     * Accepts null, which clears the id.
     */
    public void setVideoID(Integer videoID)
    {
        this.VideoID = videoID;

    }

    public void setVideoPath(String videoPath)
    {
        this.VideoPath = videoPath;
    }

    public void setVideoTag(String videoTag)
    {
        this.VideoTag = videoTag;
    }

    public void setVideoThumbnailPath(String videoThumbnailPath)
    {
        this.VideoThumbnailPath = videoThumbnailPath;
    }

    public void setVideoTitle(String videoTitle)
    {
        this.VideoTitle = videoTitle;
    }

    public void setView(Integer view)
    {
        this.View = view;
    }

    public void setWShare(Integer WShare)
    {
        this.WShare = WShare;
    }
}
