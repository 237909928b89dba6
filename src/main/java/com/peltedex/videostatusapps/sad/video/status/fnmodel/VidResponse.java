/*
 * Wraps a video list response: "success" and a "thumbData" array parsed as VidData items.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VidResponse {

    @SerializedName("success")
    private int success;

    /**
     * Starts null and stays null when "thumbData" is missing, so check before iterating.
     */
    @SerializedName("thumbData")
    private List<VidData> thumbData = null;

    public int getSuccess() {
        return success;
    }

    public List<VidData> getThumbData() {
        return thumbData;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setThumbData(List<VidData> thumbData) {
        this.thumbData = thumbData;
    }
}
