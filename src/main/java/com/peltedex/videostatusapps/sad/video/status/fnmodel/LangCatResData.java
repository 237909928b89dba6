/*
 * Wraps a language response: "success" plus a list of LangData read from the "tagData" key.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LangCatResData
{

    @SerializedName("success")
    private int success;
    /**
     * Reads the same "tagData" key as TrendsResData, so both classes parse the same payload shape;
     * null when the key is missing.
     */
    @SerializedName("tagData")
    private List<LangData> languageData;

    public int getSuccess()
    {
        return success;
    }

    public List<LangData> getLanguageData()
    {
        return languageData;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }

    public void setLanguageData(List<LangData> languageData)
    {
        this.languageData = languageData;
    }

}
