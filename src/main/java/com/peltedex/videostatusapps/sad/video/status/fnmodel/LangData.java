/*
 * Reads one tag entry as a language. "wp_tag_Id" goes to language_Id, "tag_name" to language_name,
 * "IconPath" to language_icon_path and "TagCounter" to total_video. TrendingData maps these same
 * keys, so one JSON element fits either class.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

public class LangData
{

    @SerializedName("wp_tag_Id")
    private int language_Id;
    @SerializedName("tag_name")
    private String language_name;
    @SerializedName("IconPath")
    private String language_icon_path;
    /**
     * Kept as a String, while TrendingData reads the same key into an int, so numeric work here
     * needs Integer.parseInt and null handling.
     */
    @SerializedName("TagCounter")
    private String total_video;
    @SerializedName("DateTime")
    private String DateTime;

    public String getDateTime()
    {
        return DateTime;
    }

    public int getLanguage_Id()
    {
        return language_Id;
    }

    public String getLanguage_icon_path()
    {
        return language_icon_path;
    }

    public String getLanguage_name()
    {
        return language_name;
    }

    public String getTotal_video()
    {
        return total_video;
    }

    public void setDateTime(String DateTime)
    {
        this.DateTime = DateTime;
    }

    public void setLanguage_Id(int language_Id)
    {
        this.language_Id = language_Id;
    }

    public void setLanguage_icon_path(String language_icon_path)
    {
        this.language_icon_path = language_icon_path;
    }

    public void setLanguage_name(String language_name)
    {
        this.language_name = language_name;
    }

    public void setTotal_video(String total_video)
    {
        this.total_video = total_video;
    }


}
