/*
 * Holds one trending tag with no JSON mapping, storing id and counter as Integer while exposing
 * them as int.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

public class TrendsCatData
{

    private Integer TagID;
    private String TagName;
    private String IconPath;
    private Integer TagCounter;
    private String DateTime;

    /**
     * Unboxes TagCounter, so calling this before setTagCounter throws NullPointerException;
     * getTagID behaves the same way.
     */
    public int getTagCounter()
    {
        return TagCounter;
    }

    public int getTagID()
    {
        return TagID;
    }

    public String getTagName()
    {
        return TagName;
    }

    public String getDateTime()
    {
        return DateTime;
    }

    public String getIconPath()
    {
        return IconPath;
    }

    /**
     * The int argument is boxed on store, so after both setters run the int getters cannot fail.
     */
    public void setTagCounter(int TagCounter)
    {
        this.TagCounter = TagCounter;
    }

    public void setTagID(int TagID)
    {
        this.TagID = TagID;
    }

    public void setTagName(String TagName)
    {
        this.TagName = TagName;
    }

    public void setDateTime(String DateTime)
    {
        this.DateTime = DateTime;
    }

    public void setIconPath(String IconPath)
    {
        this.IconPath = IconPath;
    }
}
