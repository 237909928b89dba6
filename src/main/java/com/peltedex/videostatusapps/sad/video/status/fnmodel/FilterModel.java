/*
 * Plain holder for a single filter name with no JSON mapping; the value is null until
 * setFilterName runs.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

public class FilterModel
{

    private String FilterName;


    public String getFilterName()
    {
        return FilterName;
    }

    public void setFilterName(String filtername)
    {
        this.FilterName = filtername;
    }
}
