/*
 * Keeps two SQLite tables: tblvideo pairs a video id with a downloaded file path, and
 * tblrecentopen stores a full text snapshot of each opened video. The check methods open the
 * database, count the matching rows and close the database again. The insert methods add rows
 * without checking for an existing one. GetAllVideo reads the recent table back into models,
 * newest first. Every column except id is TEXT, so numeric fields go in and out as strings.
 */
package com.peltedex.videostatusapps.sad.video.status.fnutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidpathGetSet;

import java.util.ArrayList;

public class DatabaseUtils extends SQLiteOpenHelper
{

    /**
     * Any change to this number makes onUpgrade drop both tables, losing all stored rows.
     */
    private static final int    DATABASE_VERSION    = 1;
    private static final String DATABASE_NAME       = "latestfnsadviralvideostatus";
    private static final String TABLE_VIDEOS        = "tblvideo";
    private static final String TABLE_RECENT_OPEN   = "tblrecentopen";
    private static final String ID                  = "id";
    private static final String VIDEOID             = "videoid";
    private static final String VIDEOPATH           = "videopath";
    private static final String IMAGEPATH           = "imagepath";
    //addtional columns
    private static final String VIDEOLIKE           = "videolike";
    private static final String VIDEOTAG            = "videotag";
    private static final String VIDEOTITLE          = "videotitle";
    private static final String VIDEOSHARE          = "videoshare";
    private static final String VIDEOWSHARE         = "videowshare";
    private static final String VIDEOVIEW           = "videoview";
    private static final String VIDEODOWNLOAD       = "videodownload";


    public DatabaseUtils(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Returns true when at least one recent row has this video id. Closing the database here
     * closes the helper's shared connection, and the next getWritableDatabase call reopens it.
     */
    public boolean CheckRecentVideo(String videoID)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        String SQL = "SELECT * FROM " + TABLE_RECENT_OPEN + "  WHERE videoid = ? ";
        Cursor cursor = database.rawQuery(SQL, new String[]{videoID});

        if (cursor.getCount() <= 0)
        {
            cursor.close();
            database.close();
            return false;
        }
        else
        {
            cursor.close();
            database.close();
            return true;
        }
    }

    public  ArrayList<VideoDatamodel> GetAllVideo()
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Sorting by the AUTOINCREMENT id descending puts the most recently inserted row first.
        String SQL = "SELECT * FROM " + TABLE_RECENT_OPEN+" ORDER BY "+ID+" DESC ";
        Cursor cursor = db.rawQuery(SQL, null);

        ArrayList<VideoDatamodel> mList = new ArrayList<>();
        if (cursor.getCount() > 0)
        {
            // Steps the cursor once per row from before the first row, so the loop reads exactly
            // getCount rows.
            for (int i = 0; i < cursor.getCount(); i++)
            {
                cursor.moveToNext();

                VideoDatamodel model = new VideoDatamodel();
                // The id and the like, share, wshare, view and download columns are parsed with
                // Integer.valueOf. A null or non-numeric string stored in any of them makes this
                // throw while reading.
                model.setVideoID(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOID))));
                model.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                model.setVideoThumbnailPath(cursor.getString(cursor.getColumnIndex(IMAGEPATH)));
                model.setLike(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOLIKE))));
                model.setShare(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOSHARE))));
                model.setWShare(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOWSHARE))));
                model.setView(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEOVIEW))));
                model.setVideoTag(cursor.getString(cursor.getColumnIndex(VIDEOTAG)));
                model.setVideoTitle(cursor.getString(cursor.getColumnIndex(VIDEOTITLE)));
                model.setDownload(Integer.valueOf(cursor.getString(cursor.getColumnIndex(VIDEODOWNLOAD))));
                mList.add(model);
            }
        }


        cursor.close();
        db.close();
        return mList;

    }

    //for video download
    public ArrayList<VidpathGetSet> GetVideoPath(String videoId)
    {
        // Returns every tblvideo row for the id; an id that was inserted twice yields two entries.
        SQLiteDatabase db = this.getWritableDatabase();
        String SQL = "SELECT * FROM " + TABLE_VIDEOS + " WHERE videoid = ?";

        Cursor cursor = db.rawQuery(SQL, new String[]{videoId});
        ArrayList<VidpathGetSet> mList = new ArrayList<>();
        if (cursor.getCount() > 0)
        {
            for (int i = 0; i < cursor.getCount(); i++)
            {
                cursor.moveToNext();
                VidpathGetSet model = new VidpathGetSet();
                model.setVideoPath(cursor.getString(cursor.getColumnIndex(VIDEOPATH)));
                model.setVideoId(cursor.getString(cursor.getColumnIndex(VIDEOID)));
                mList.add(model);
            }
        }
        cursor.close();
        db.close();
        return mList;
    }

    /**
     * All values are stored as text; callers must pass numeric strings for the id and count fields
     * for GetAllVideo to read them back.
     */
    public boolean InsertRecentVideoData(String vID, String vView,String path,String thumbpath, String vlike,
                                         String vshare,String wvshare,String vTag,String vTitle,String vdowload)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, vID);
        values.put(VIDEOPATH, path);
        values.put(IMAGEPATH, thumbpath);
        values.put(VIDEOLIKE, vlike);
        values.put(VIDEOSHARE, vshare);
        values.put(VIDEOWSHARE, wvshare);
        values.put(VIDEOTAG, vTag);
        values.put(VIDEOVIEW, vView);
        values.put(VIDEOTITLE, vTitle);
        values.put(VIDEODOWNLOAD, vdowload);

        // insert returns -1 on failure, which becomes false here; this method leaves the database
        // open.
        long result = database.insert(TABLE_RECENT_OPEN, null, values);
        return result != -1;
    }


    /**
     * videoid has no unique constraint, so calling this twice for one id stores two rows;
     * checkdownload reports whether any exist.
     */
    public boolean InsertVideoId(String videoId, String videopath)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOID, videoId);
        values.put(VIDEOPATH, videopath);
        long result = database.insert(TABLE_VIDEOS, null, values);
        return result != -1;
    }


    public boolean UpdateVideoPath(String videoId, String path) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VIDEOPATH, path);
        // Updates every row with this id and returns true when at least one row changed; an id
        // never inserted gives false and adds nothing.
        return database.update(TABLE_VIDEOS, values,VIDEOID+"=?",new String[]{videoId}) > 0;
    }

    /**
     * Same counting as CheckRecentVideo, but against the download table.
     */
    public boolean checkdownload(String videoID)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        String SQL = "SELECT * FROM " + TABLE_VIDEOS + "  WHERE videoid = ? ";

        Cursor cursor = database.rawQuery(SQL, new String[]{videoID});

        if (cursor.getCount() <= 0)
        {
            cursor.close();
            database.close();
            return false;
        }
        else
        {
            cursor.close();
            database.close();
            return true;
        }
    }



    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // In tblvideo, id is a plain INTEGER PRIMARY KEY, so SQLite may reuse the id of a deleted
        // last row.
        String TABLE_CREATE = "CREATE TABLE " + TABLE_VIDEOS + "("
                + ID + " INTEGER PRIMARY KEY," + VIDEOID + " TEXT,"
                + VIDEOPATH + " TEXT" + ")";

        // In tblrecentopen, AUTOINCREMENT never reuses ids, which keeps the newest-first order in
        // GetAllVideo reliable.
        String TABLE_CREATE1 = "CREATE TABLE " + TABLE_RECENT_OPEN + "("
                + ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + VIDEOID + " Text,"
                + VIDEOPATH + " Text,"+ IMAGEPATH + " Text,"+ VIDEOLIKE + " Text,"+
                VIDEOSHARE + " Text," + VIDEOWSHARE + " Text,"+ VIDEOVIEW + " Text,"+ VIDEOTAG + " Text,"+ VIDEOTITLE + " Text,"+ VIDEODOWNLOAD + " Text"+ ")";

        db.execSQL(TABLE_CREATE);
        db.execSQL(TABLE_CREATE1);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Both tables are dropped on upgrade, so saved download paths and recent history do not
        // survive a version change.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT_OPEN);
        // Create tables again
        onCreate(db);
    }

}
