/*
 * Wraps a filter response: "success" and the "filterData" array, each element parsed as a
 * FilterDataModel.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterResData
{

    @SerializedName("success")
    private int success;
    /**
     * Left null when the key is missing, so callers must check before iterating.
     */
    @SerializedName("filterData")
    private List<FilterDataModel> filterData;

    public List<FilterDataModel> getFilterData()
    {
        return filterData;
    }

    public int getSuccess()
    {
        return success;
    }

    public void setFilterData(List<FilterDataModel> filterData)
    {
        this.filterData = filterData;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }
}
