/*
 * Holds an ad-list response for Gson. The top-level object carries "count", "success" and an
 * "adsdata" array, and each array element becomes an AdModel.AdData with one field per ad
 * attribute. The outer class has only getters, so its values come from deserialization. AdData
 * also has setters, plus three fields with no annotation that a caller can fill by hand. Absent
 * keys leave the ints at 0 and the list null.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdModel
{

    /**
     * Primitive int, so a response without "count" reads as 0 rather than null; the same holds for
     * success.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("success")
    private int success;
    /**
     * Fills from the JSON key "adsdata", not "data", so the annotation string must match the
     * server key. Null when the key is absent.
     */
    @SerializedName("adsdata")
    private List<AdData> data;

    public int getCount()
    {
        return count;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show in this model; may be null.
     */
    public List<AdData> getData()
    {
        return data;
    }

    public int getSuccess()
    {
        return success;
    }

    /**
     * Static nested, so an AdData can be created without an AdModel instance.
     */
    public static class AdData
    {
        /**
         * Every mapped attribute is kept as a String, so numeric-looking values arrive as text
         * that callers must parse; a missing key leaves null.
         */
        @SerializedName("ID")
        private String ID;
        @SerializedName("AdOrder")
        private String AdOrder;
        @SerializedName("AdTypeID")
        private String AdTypeID;
        @SerializedName("AdTitle")
        private String AdTitle;
        @SerializedName("AdIcon")
        private String AdIcon;
        @SerializedName("AdBanner")
        private String AdBanner;
        @SerializedName("AdBigBanner")
        private String AdBigBanner;
        @SerializedName("AdDesc")
        private String AdDesc;
        @SerializedName("AdStar")
        private String AdStar;
        @SerializedName("AdDownload")
        private String AdDownload;
        @SerializedName("AdClick")
        private String AdClick;
        @SerializedName("AdLink")
        private String AdLink;
        @SerializedName("Enable")
        private String Enable;
        @SerializedName("ViewFlag")
        private String ViewFlag;
        private Integer Background;
        private String IconType;
        private Integer RIcon;

        public String getAdBanner()
        {
            return AdBanner;
        }

        public String getAdBigBanner()
        {
            return AdBigBanner;
        }

        public String getAdClick()
        {
            return AdClick;
        }

        public String getAdDesc()
        {
            return AdDesc;
        }

        public String getAdDownload()
        {
            return AdDownload;
        }

        public String getAdIcon()
        {
            return AdIcon;
        }

        public String getAdLink()
        {
            return AdLink;
        }

        public String getAdOrder()
        {
            return AdOrder;
        }

        public String getAdStar()
        {
            return AdStar;
        }

        public String getAdTitle()
        {
            return AdTitle;
        }

        public String getAdTypeID()
        {
            return AdTypeID;
        }

        /**
         * Boxed Integer, so this can return null; unboxing that into an int throws
         * NullPointerException.
         */
        public Integer getBackground()
        {
            return Background;
        }

        public String getEnable()
        {
            return Enable;
        }

        public String getID()
        {
            return ID;
        }

        public String getIconType()
        {
            return IconType;
        }

        public Integer getRIcon()
        {
            return RIcon;
        }

        public String getViewFlag()
        {
            return ViewFlag;
        }

        /**
         * Each setter overwrites one field with no checks, so null and empty strings are stored as
         * given.
         */
        public void setAdBanner(String AdBanner)
        {
            this.AdBanner = AdBanner;
        }

        public void setAdBigBanner(String AdBigBanner)
        {
            this.AdBigBanner = AdBigBanner;
        }

        public void setAdClick(String AdClick)
        {
            this.AdClick = AdClick;
        }

        public void setAdDesc(String AdDesc)
        {
            this.AdDesc = AdDesc;
        }

        public void setAdDownload(String AdDownload)
        {
            this.AdDownload = AdDownload;
        }

        public void setAdIcon(String AdIcon)
        {
            this.AdIcon = AdIcon;
        }

        public void setAdLink(String AdLink)
        {
            this.AdLink = AdLink;
        }

        public void setAdOrder(String AdOrder)
        {
            this.AdOrder = AdOrder;
        }

        public void setAdStar(String AdStar)
        {
            this.AdStar = AdStar;
        }

        public void setAdTitle(String AdTitle)
        {
            this.AdTitle = AdTitle;
        }

        public void setAdTypeID(String AdTypeID)
        {
            this.AdTypeID = AdTypeID;
        }

        public void setBackground(Integer Background)
        {
            this.Background = Background;
        }

        public void setEnable(String Enable)
        {
            this.Enable = Enable;
        }

        public void setID(String ID)
        {
            this.ID = ID;
        }

        public void setIconType(String IconType)
        {
            this.IconType = IconType;
        }

        public void setRIcon(Integer RIcon)
        {
            this.RIcon = RIcon;
        }

        public void setViewFlag(String ViewFlag)
        {
            this.ViewFlag = ViewFlag;
        }
    }
}
