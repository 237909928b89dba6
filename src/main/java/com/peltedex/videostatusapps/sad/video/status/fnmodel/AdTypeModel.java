/*
 * Holds an ad-type response: "count", "success" and an "adstypedata" array whose elements become
 * AdTypeData, with TypeID, TypeOrder and TypeName kept as strings.
 */
package com.peltedex.videostatusapps.sad.video.status.fnmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdTypeModel
{

    @SerializedName("count")
    private int count;
    @SerializedName("success")
    private int success;
    /**
     * Key is "adstypedata"; the field stays null when the response omits it.
     */
    @SerializedName("adstypedata")
    private List<AdTypeData> data;

    public int getCount()
    {
        return count;
    }

    public List<AdTypeData> getData()
    {
        return data;
    }

    public int getSuccess()
    {
        return success;
    }

    /**
     * Non-static inner class, so constructing one with new needs an enclosing AdTypeModel
     * instance, unlike AdModel.AdData.
     */
    public class AdTypeData
    {
        @SerializedName("TypeID")
        private String TypeID;
        /**
         * TypeOrder is text, so sorting on it directly puts "10" before "2" unless callers parse
         * it first.
         */
        @SerializedName("TypeOrder")
        private String TypeOrder;
        @SerializedName("TypeName")
        private String TypeName;

        public String getTypeID()
        {
            return TypeID;
        }

        public String getTypeName()
        {
            return TypeName;
        }

        public String getTypeOrder()
        {
            return TypeOrder;
        }

        public void setTypeID(String TypeID)
        {
            this.TypeID = TypeID;
        }

        public void setTypeName(String TypeName)
        {
            this.TypeName = TypeName;
        }

        public void setTypeOrder(String TypeOrder)
        {
            this.TypeOrder = TypeOrder;
        }
    }
}
