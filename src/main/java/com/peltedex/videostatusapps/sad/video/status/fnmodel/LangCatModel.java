/*
 * Plain holder for one language entry with no JSON annotations. It stores an int id plus name,
 * path and video total as strings, all filled through setters.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

public class LangCatModel
{

    /**
     * Reads 0 before setLanguageID runs, which a caller cannot tell apart from a real id of 0.
     */
    private int LanguageID;
    private String LanguageName;
    private String LanguagePath;
    /**
     * TotalVideo is a String, so counts must be parsed before any arithmetic.
     */
    private String TotalVideo;

    public int getLanguageID()
    {
        return LanguageID;
    }

    public String getLanguageName()
    {
        return LanguageName;
    }

    public String getLanguagePath()
    {
        return LanguagePath;
    }

    public String getTotalVideo()
    {
        return TotalVideo;
    }

    public void setLanguageID(int LanguageID)
    {
        this.LanguageID = LanguageID;
    }

    public void setLanguageName(String LanguageName)
    {
        this.LanguageName = LanguageName;
    }

    public void setLanguagePath(String LanguagePath)
    {
        this.LanguagePath = LanguagePath;
    }

    public void setTotalVideo(String TotalVideo)
    {
        this.TotalVideo = TotalVideo;
    }
}
