/*
 * Pairs a video id with its path as two strings, set and read through plain accessors; both are
 * null until set.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

public class VidpathGetSet
{
    private String VideoId;
    private String VideoPath;

    public String getVideoId()
    {
        return VideoId;
    }

    public String getVideoPath()
    {
        return VideoPath;
    }

    public void setVideoId(String VideoId)
    {
        this.VideoId = VideoId;
    }

    public void setVideoPath(String VideoPath)
    {
        this.VideoPath = VideoPath;
    }


}
