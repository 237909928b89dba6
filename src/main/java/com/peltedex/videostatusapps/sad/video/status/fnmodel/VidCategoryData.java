/*
 * Plain holder for one video category with no JSON mapping: a boxed id, a name, an icon and a
 * video total, filled through setters.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

public class VidCategoryData
{

    /**
     * Integer, so getCategory returns null until set; unboxing that into an int throws
     * NullPointerException.
     */
    private Integer Category;
    private String CategoryName;
    private String CategoryIcon;
    /**
     * TotalVideo is text, so parse it before any arithmetic.
     */
    private String TotalVideo;



    public Integer getCategory()
    {
        return Category;
    }

    public String getCategoryIcon()
    {
        return CategoryIcon;
    }

    public String getCategoryName()
    {
        return CategoryName;
    }

    public String getTotalVideo()
    {
        return TotalVideo;
    }

    public void setCategory(Integer category)
    {
        this.Category = category;
    }

    public void setCategoryIcon(String categoryIcon)
    {
        this.CategoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName)
    {
        this.CategoryName = categoryName;
    }

    public void setTotalVideo(String totalVideo)
    {
        this.TotalVideo = totalVideo;
    }
}
