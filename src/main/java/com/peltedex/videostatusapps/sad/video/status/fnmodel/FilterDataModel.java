/*
 * Holds one filter element, mapping the JSON key "filter_name" onto filtername.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

public class FilterDataModel
{

    @SerializedName("filter_name")
    private String filtername;


    /**
     * Accessor names use FilterName casing, while the field and JSON key do not.
     */
    public String getFilterName()
    {
        return filtername;
    }

    public void setFilterName(String filtername)
    {
        this.filtername = filtername;
    }
}
