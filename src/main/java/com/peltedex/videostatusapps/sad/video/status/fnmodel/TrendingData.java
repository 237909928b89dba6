/*
 * Represents one tag entry whose public fields Gson fills from "wp_tag_Id", "tag_name",
 * "IconPath", "TagCounter" and "DateTime", with matching getters and setters.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

public class TrendingData {

    /**
     * The primitive id and counter read as 0 when their keys are absent.
     */
    @SerializedName("wp_tag_Id")
    public int TagID;

    @SerializedName("tag_name")
    public String TagName;

    @SerializedName("IconPath")
    public String IconPath;

    /**
     * Parsed as an int, so a non-numeric "TagCounter" value makes Gson fail the whole parse.
     */
    @SerializedName("TagCounter")
    public int TagCounter;

    @SerializedName("DateTime")
    public String DateTime;

    public int getTagCounter() {
        return TagCounter;
    }

    public int getTagID() {
        return TagID;
    }

    public String getTagName() {
        return TagName;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setTagCounter(int tagCounter) {
        TagCounter = tagCounter;
    }

    public void setTagID(int tagID) {
        TagID = tagID;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }
}
