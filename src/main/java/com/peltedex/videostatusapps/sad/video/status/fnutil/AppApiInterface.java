/*
 * Declares the Retrofit service for the app's video, tag, category, ad and upload endpoints. Each
 * method maps to a POST path relative to the base URL of the Retrofit instance that builds it, and
 * returns a Call whose body is parsed into the named model type. Fifteen of the eighteen methods
 * send a "key" field and three send a "token" instead. Five methods share the "ApiData/getVideos"
 * path and send the same type and page fields. They differ only in the extra field they add, so
 * the server picks the listing from the fields present.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import com.peltedex.videostatusapps.sad.video.status.fnmodel.AdModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.AdTypeModel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.CategroyResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.FilterResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.LangCatResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.TrendsResData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface AppApiInterface
{
    @FormUrlEncoded
    @POST("ApiData/getCategories")
    Call<CategroyResData> GetCategory(@Field("key") String key);

    @FormUrlEncoded
    @POST("ApiData/getTags")
    Call<LangCatResData> GetLanguageLIstData(@Field("key") String key);

    @FormUrlEncoded
    @POST("ApiData/getTrending")
    Call<TrendsResData> GetTrendingData(@Field("key") String key);

    @FormUrlEncoded
    @POST("ApiData/getHomeFilter")
    Call<FilterResData> GetHomeFilterList(@Field("key") String key);

    @FormUrlEncoded
    @POST("ApiData/getHomeTags")
    Call<LangCatResData> GetHomeTagList(@Field("key") String key);

    @FormUrlEncoded
    @POST("ApiData/getVideos")
    Call<VidResponse> GetAllThumbnailDetails(@Field("key") String key, @Field("type") String type, @Field("page") Integer page);

    /**
     * Same path as the plain listing, with wpPostId added so the server can return videos related
     * to that post.
     */
    @FormUrlEncoded
    @POST("ApiData/getVideos")
    Call<VidResponse> GetrelatedVideo(@Field("key") String key, @Field("type") String type, @Field("page") Integer page, @Field("wpPostId") Integer wpPostId);

    @FormUrlEncoded
    @POST("ApiData/getVideos")
    Call<VidResponse> GetLanguageVideo(@Field("key") String key, @Field("type") String type, @Field("page") Integer page, @Field("tagid") Integer tagid);

    @FormUrlEncoded
    @POST("ApiData/getVideos")
    Call<VidResponse> GetsearchVideo(@Field("key") String key, @Field("type") String type, @Field("page") Integer page, @Field("searchText") String searchText);

    /**
     * Sends one action string for one video; "Type" here is capitalised, unlike the lowercase
     * "type" field the listing calls use.
     */
    @FormUrlEncoded
    @POST("ApiData/videoAction")
    Call<VidResponse> VideoAction(@Field("key") String key, @Field("VideoID") Integer VideoID, @Field("Type") String Type, @Field("action") String action);

    @FormUrlEncoded
    @POST("ApiData/getVideos")
    Call<VidResponse> GetCategoryWiseVideo(@Field("key") String key, @Field("type") String type, @Field("page") Integer page, @Field("catid") Integer catid);

    @FormUrlEncoded
    @POST("ApiData/getRelatedTags")
    Call<LangCatResData> GetrelatedTags(@Field("key") String key, @Field("wpPostId") Integer wpPostId);


    /**
     * This call and the two after it send "token" rather than "key" and use paths without the
     * ApiData prefix.
     */
    @FormUrlEncoded
    @POST("GetThumbDetail")
    Call<VidResponse> GetSingleVideo(@Field("token") String token, @Field("VideoID") Integer VideoID);


    @FormUrlEncoded
    @POST("GetThumbDetailByLangugeOrArtist")
    Call<VidResponse> GetArtistWiseVideo(@Field("token") String token, @Field("page") Integer page, @Field("cat_id") String catid, @Field("artist_list") String artist_list);


    @FormUrlEncoded
    @POST("getTrendingVideos")
    Call<VidResponse> GetTrendingVideos(@Field("token") String token, @Field("page") Integer page);


    /**
     * Ad lookups send the app's package name alongside the key so the server can answer per
     * package.
     */
    @FormUrlEncoded
    @POST("AdsData/Adtype")
    Call<AdTypeModel> GetAdsType(@Field("key") String key, @Field("package") String packagename);

    @FormUrlEncoded
    @POST("AdsData/getAds")
    Call<AdModel> getAds(@Field("key") String key, @Field("adType") String adType, @Field("package") String packagename, @Field("limit") String limit);

    /**
     * Multipart upload: key, tag, title and thumb are plain parts named by their annotations.
     * Video is a MultipartBody.Part that carries its own name and file name, which is why its
     * annotation has no name.
     */
    @Multipart
    @POST("ApiData/UploadVideo")
    Call<VidResponse> Upload(@Part("key") RequestBody key, @Part MultipartBody.Part Video, @Part("VideoTag") RequestBody VideoTag, @Part("VideoTitle") RequestBody VideoTitle, @Part("VideoThumb") RequestBody VideoThumb);
}
