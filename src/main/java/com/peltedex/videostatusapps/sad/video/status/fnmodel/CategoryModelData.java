/*
 * Describes one category entry. Gson maps "wp_cat_Id", "name", "IconPath", "CategoryCounter" and
 * "DateTime" onto these fields, which are public and also wrapped by getters and setters.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

public class CategoryModelData {

    /**
     * Key "wp_cat_Id" fills CategoryID; as an int it reads 0 when the key is missing.
     */
    @SerializedName("wp_cat_Id")
    public int CategoryID;

    @SerializedName("name")
    public String CategoryName;

    @SerializedName("IconPath")
    public String IconPath;

    @SerializedName("CategoryCounter")
    public int CategoryCounter;

    /**
     * DateTime stays the raw string from the JSON; nothing here parses it.
     */
    @SerializedName("DateTime")
    public String DateTime;

    public int getCategoryCounter() {
        return CategoryCounter;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setCategoryCounter(int categoryCounter) {
        CategoryCounter = categoryCounter;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }
}
