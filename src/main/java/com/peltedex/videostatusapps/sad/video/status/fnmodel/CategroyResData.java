/*
 * Wraps a category response: the "success" value and the "categoryData" array, each element parsed
 * as CategoryModelData.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategroyResData {

    @SerializedName("success")
    public int success;
    /**
     * Null when "categoryData" is absent; the getter returns this same list without copying.
     */
    @SerializedName("categoryData")
    public List<CategoryModelData> categoryData;

    public List<CategoryModelData> getCategoryData() {
        return categoryData;
    }

    public int getSuccess() {
        return success;
    }

    public void setCategoryData(List<CategoryModelData> categoryData) {
        this.categoryData = categoryData;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
