/*
 * Wraps a trending response: "success" and the "tagData" array, each element parsed as
 * TrendingData.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrendsResData
{

    @SerializedName("success")
    public int success;
    @SerializedName("tagData")
    public List<TrendingData> tagData;

    public List<TrendingData> getTagData()
    {
        return tagData;
    }

    public int getSuccess()
    {
        return success;
    }

    /**
     * Named setTrendingdata, yet it assigns tagData, which getTagData reads.
     */
    public void setTrendingdata(List<TrendingData> trendingdata)
    {
        this.tagData = trendingdata;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }
}
