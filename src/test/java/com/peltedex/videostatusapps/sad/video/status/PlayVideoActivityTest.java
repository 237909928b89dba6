/*
 * Checks PlayVideoActivity on a 360 by 740 dp screen. The tests cover the view count raised on
 * opening, related videos paged with ad slots and without the current video, downloading to
 * external storage with a database row, sharing the downloaded file through a content URI, likes
 * remembered per video, and the rate-or-share dialog. play() builds the activity from the same
 * five extras the feed rows send. onServer() reads a video's current counters back through the
 * app's own API, and savedFile() finds the saved file by the name DatabaseUtils recorded.
 */
package com.peltedex.videostatusapps.sad.video.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.videostatusapps.sad.video.status.fnmodel.VidData;
import com.peltedex.videostatusapps.sad.video.status.fnmodel.VideoDatamodel;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiClient;
import com.peltedex.videostatusapps.sad.video.status.fnutil.AppApiInterface;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Config;
import com.peltedex.videostatusapps.sad.video.status.fnutil.DatabaseUtils;
import com.peltedex.videostatusapps.sad.video.status.fnutil.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.AppServer;

/** Player, download, share, on a phone-sized screen so the related list has room. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class PlayVideoActivityTest extends AppTestSupport {

    @Before
    public void grantStorage() {
        // Both storage permissions are granted on the application shadow before each test, so the
        // download and share paths run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private PlayVideoActivity play(int id) {
        // By default the video and the picture both come from the stub server's files.
        return play(id, server.url() + "files/video.mp4", server.url() + "files/v1.png");
    }

    private PlayVideoActivity play(int id, String videoPath, String imagePath) {
        Intent intent = new Intent(context, PlayVideoActivity.class)
                .putExtra("Videopath", videoPath)
                .putExtra("imagepath", imagePath)
                .putExtra("videotitle", "Video " + id)
                .putExtra("videoid", id)
                .putExtra("videotag", "Heartbreak");
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup().get();
    }

    /** The video's record as the server now holds it. */
    private VidData onServer(int id) throws Exception {
        AppApiInterface api = AppApiClient.getClient(context).create(AppApiInterface.class);
        // Pages through the RELATED results for this id, starting at page 0, and returns the first
        // record whose id matches.
        for (int page = 0; ; page++) {
            for (VidData video : api.GetrelatedVideo(AppServer.KEY, "RELATED", page, id).execute().body().getThumbData()) {
                if (video.getVideoid() == id) {
                    return video;
                }
            }
        }
    }

    private static File savedFile(int id) {
        // Uses the name from the first row DatabaseUtils returns for the id, under Sad Video
        // Status in external storage. get(0) throws if no row has been recorded yet.
        String name = new DatabaseUtils(RuntimeEnvironment.getApplication()).GetVideoPath(String.valueOf(id)).get(0).getVideoPath();
        return new File(Environment.getExternalStorageDirectory(), "Sad Video Status/" + name);
    }

    @Test
    public void openingCountsTheViewAndListsRelatedVideosWithoutTheCurrentOne() throws Exception {
        // The count is read before opening, so the label must show exactly one more. If the server
        // held 57 views, the label must read Config.format(58) followed by " views • ".
        int views = onServer(101).getVideoview();
        PlayVideoActivity player = play(101);
        TextView label = player.findViewById(R.id.txtViewCount);
        waitFor(() -> label.getText().toString().equals(Config.format(views + 1) + " views \u2022 "));
        // Opening also records the video as recent in the local database.
        assertTrue(new DatabaseUtils(context).CheckRecentVideo("101"));

        // nine related videos with the ad slot at 6, then nineteen with the slots at 6, 12 and 18
        RecyclerView related = listWith(player.getWindow().getDecorView(), R.id.recyclerviewtagvieo, 10);
        // After paging, every model in the activity's private Videomodels field is read, and none
        // may be video 101.
        related.scrollBy(0, 100000);
        waitFor(() -> related.getAdapter().getItemCount() == 22);
        Field field = PlayVideoActivity.class.getDeclaredField("Videomodels");
        field.setAccessible(true);
        for (VideoDatamodel video : (List<VideoDatamodel>) field.get(player)) {
            assertNotEquals(101, (int) video.getVideoID());
        }
        // The player's tag list must fill as well.
        assertTrue(listWith(player.getWindow().getDecorView(), R.id.recyclewrview_language_list, 1).getAdapter().getItemCount() > 0);
    }

    @Test
    public void downloadSavesFileAndRowOnceAndAgainWhenTheFileIsGone() throws Exception {
        // The download count is read first so the label can be checked for one more.
        int downloads = onServer(102).getVideodownload();
        PlayVideoActivity player = play(102);
        ImageView download = player.findViewById(R.id.imgDownload);
        download.performClick();
        waitFor(() -> toastShown("Download Complete"));

        File saved = savedFile(102);
        assertTrue(saved.exists());
        // The icon switches to the done drawable; the shadow reports which resource built it.
        assertEquals(R.drawable.ic_download_vid_done, shadowOf(download.getDrawable()).getCreatedFromResId());
        TextView label = player.findViewById(R.id.txtDownloadCount);
        waitFor(() -> label.getText().toString().equals(Config.format(downloads + 1) + " downloads"));

        // A second tap while the file exists only toasts. A freshly opened player shows the done
        // icon from the stored row.
        download.performClick();
        assertTrue(toastShown("Already Downloaded Video"));
        ImageView reopened = play(102).findViewById(R.id.imgDownload);
        assertEquals(R.drawable.ic_download_vid_done, shadowOf(reopened.getDrawable()).getCreatedFromResId());

        // Once the file is deleted, a tap downloads again, and the recorded name must differ from
        // the deleted file's name.
        assertTrue(saved.delete());
        download.performClick();
        waitFor(() -> savedFile(102).exists());
        assertNotEquals(saved.getName(), savedFile(102).getName());
    }

    @Test
    public void failedDownloadIsNotRecorded() throws Exception {
        // The missing.mp4 path is not served, so the download fails. Neither the complete toast
        // nor a database row may appear.
        PlayVideoActivity missing = play(104, server.url() + "files/missing.mp4", server.url() + "files/v1.png");
        missing.findViewById(R.id.imgDownload).performClick();
        waitFor(() -> toastShown("Download Failed"));
        assertFalse(toastShown("Download Complete"));
        assertFalse(new DatabaseUtils(context).checkdownload("104"));
    }

    @Test
    public void openedWithoutPictureOnAServerErrorShowsNoRelatedVideos() throws Exception {
        // With the base URL on an unserved path and no image extra, the related request gets an
        // error status. The no-data view shows and the adapter stays empty.
        Pref.setVideoeWebService(context, server.url() + "missing/");
        PlayVideoActivity player = play(109, server.url() + "files/video.mp4", null);
        View noData = player.findViewById(R.id.roulNoData);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        settle();
        assertEquals(0, ((RecyclerView) player.findViewById(R.id.recyclerviewtagvieo)).getAdapter().getItemCount());
    }

    @Test
    public void shareDownloadsThenSendsTheFileToItsAppOrSaysNoAppAvailable() throws Exception {
        PlayVideoActivity player = play(103);
        // Share first downloads, then starts ACTION_SEND for the com.whatsapp package. The file
        // goes as a content URI from the app's provider, and its path ends with the saved file's
        // name.
        player.findViewById(R.id.imgShareWhatsAppBootom).performClick();
        Intent send = nextStarted(player);

        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("ibafnsadvideostatus.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(savedFile(103).getName()));

        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // resolves, so the Instagram share finds no app and toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        player.findViewById(R.id.imgShareInstagramBootom).performClick();
        waitFor(() -> toastShown("No App Available"));
    }

    @Test
    public void likeRaisesTheCounterAndIsRememberedForThatVideoOnly() throws Exception {
        int likes = onServer(105).getVideolike();
        ImageView like = play(105).findViewById(R.id.imgLike);
        // A like shows the liked icon at once, adds /105/ to the stored liked ids and raises the
        // server's count by one.
        like.performClick();
        assertEquals(R.drawable.ic_liked, shadowOf(like.getDrawable()).getCreatedFromResId());
        waitFor(() -> Pref.getVideoID(context) != null && Pref.getVideoID(context).contains("/105/"));
        assertEquals(likes + 1, onServer(105).getVideolike());

        // Another video stays unliked and clickable, while reopening 105 shows it liked and no
        // longer clickable.
        ImageView other = play(106).findViewById(R.id.imgLike);
        assertEquals(R.drawable.ic_like, shadowOf(other.getDrawable()).getCreatedFromResId());
        assertTrue(other.isClickable());

        ImageView again = play(105).findViewById(R.id.imgLike);
        assertEquals(R.drawable.ic_liked, shadowOf(again.getDrawable()).getCreatedFromResId());
        assertFalse(again.isClickable());
    }

    @Test
    public void rateOrShareDialogComesOnEverySixthOpening() throws Exception {
        // The first five openings show no dialog and the sixth shows one. No closes it and resets
        // the share-rate counter to 0.
        for (int i = 0; i < 5; i++) {
            play(107);
            assertNull(ShadowDialog.getLatestDialog());
        }
        play(107);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, Pref.getShareRateCount(context));
    }
}
