/*
 * Drives the note screens under Robolectric against the test server. Each test logs in and seeds
 * notes either through the same add call the app uses or through the editor. It then builds each
 * activity by hand from the intent the previous screen recorded, and passes results back with
 * receiveResult as the framework would. Loading is asynchronous, so rows and counts are read only
 * after waitFor sees the expected state.
 */
package com.garribex.chat.ui.note;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.garribex.chat.AppTest;
import com.garribex.chat.R;
import com.garribex.chat.bean.NoteInfoModel;
import com.garribex.chat.ui.MainActivity;
import com.garribex.chat.ui.base.CoreManager;
import com.garribex.chat.ui.tool.SingleImagePreviewActivity;
import com.garribex.chat.video.ChatVideoPreviewActivity;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.xuan.xuanhttplibrary.okhttp.HttpUtils;
import com.xuan.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.xuan.xuanhttplibrary.okhttp.result.ObjectResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import fm.jiecao.jcvideoplayer_lib.JVCideoPlayerStandardSecond;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.ChatServer;

/**
 * Notes written with photos and videos, listed, read, edited, deleted and picked to send.
 */
public class NoteTest extends AppTest {

    /**
     * Follows one note through its whole life. It is created in the editor with one image and one
     * video from the picker, then shown in the owner's list. It is then chosen in the send picker
     * and opened from the returned JSON in the detail screen, whose tiles must serve back the
     * picked bytes.
     */
    @Test
    public void aNoteSavedWithAPickedImageAndVideoShowsInTheListAndTheDetail() throws Exception {
        login("alice01", "secret1");
        MainActivity main = start(MainActivity.class);
        ListView entries = main.findViewById(R.id.main_entries);
        // The main screen's entries load asynchronously, and openEntry matches them by text, so at
        // least one entry must be present first.
        waitFor(() -> entries.getCount() > 0);
        NoteListActivity list = start(NoteListActivity.class, openEntry(main, entries, R.string.my_notes).intent);

        list.findViewById(R.id.iv_title_right).performClick();
        // The title-bar button starts the editor for a result. The test builds the editor itself
        // and later hands the editor's result back to the list.
        IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        NoteEditActivity edit = start(NoteEditActivity.class, editor.intent);
        shadowOf((GridView) edit.findViewById(R.id.grid_view)).performItemClick(0);
        IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        // The picker is asked for at most 9 media.
        assertEquals(9, album.intent.getIntExtra("count", 0));
        File image = file("beach.png", "image bytes");
        File video = file("waves.mp4", "video bytes");
        ArrayList<Photo> picks = new ArrayList<>(Arrays.asList(
                new Photo("beach.png", Uri.fromFile(image), image.getPath(), "image/png"),
                new Photo("waves.mp4", Uri.fromFile(video), video.getPath(), "video/mp4")));
        // Feeds the picker's answer back under the album library's result key, as that library
        // would.
        shadowOf(edit).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picks));
        // Two picks give three grid cells, one more than the picked media.
        assertEquals(3, ((GridView) edit.findViewById(R.id.grid_view)).getAdapter().getCount());
        save(edit, "Beach", "Sunny day");
        // The list reloads only on the editor's OK result, which has to be delivered by hand.
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, null);

        // Waits until the list holds exactly this one note before reading its row.
        View row = row(list, 0, 1);
        assertEquals("Beach", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_photo).getVisibility());
        // this device plays its own copy of the video it sent
        assertEquals(video.getPath(), ((JVCideoPlayerStandardSecond) row.findViewById(R.id.preview_video)).url);

        // picked to send, the note opens as its receiver sees it
        IntentForResult pick = openEntry(main, entries, R.string.send_note);
        // Started from the send entry, the same list activity acts as a picker. A tapped row asks
        // for confirmation, then the list finishes with the chosen note as JSON under databook.
        NoteListActivity sender = start(NoteListActivity.class, pick.intent);
        row(sender, 0, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(sender).getResultCode());
        Intent sent = shadowOf(sender).getResultIntent();
        assertEquals("Beach", JSON.parseObject(sent.getStringExtra("databook"), NoteInfoModel.class).body.title);
        // Handing the picked note back to the main screen makes it start the detail screen.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, sent);
        NoteDetailActivity detail = start(NoteDetailActivity.class, shadowOf(main).getNextStartedActivity());
        LinearLayout tiles = detail.findViewById(R.id.container);
        // The detail screen adds one tile per media item once loaded, so two tiles mean both the
        // image and the video arrived.
        waitFor(() -> tiles.getChildCount() == 2);
        assertEquals("Beach", ((TextView) detail.findViewById(R.id.tv_note_title)).getText().toString());
        assertEquals("Sunny day", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        tiles.getChildAt(0).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(SingleImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview URI must download to exactly the picked image's bytes, so the uploaded copy
        // and the served copy agree.
        assertArrayEquals(Files.readAllBytes(image.toPath()), fetch(preview.getStringExtra("image_uri")));
        ((FrameLayout) tiles.getChildAt(1)).getChildAt(0).performClick();
        // The video tile is a frame whose first child takes the click. Its path must likewise
        // download to the picked video's bytes.
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatVideoPreviewActivity.class.getName(), play.getComponent().getClassName());
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(play.getStringExtra("video_file_path")));
    }

    /**
     * Opens a note's detail and destroys the screen while the server is held, so the answers reach
     * a screen that is already gone.
     */
    @Test
    public void leavingANoteBeforeItArrivesIsQuiet() {
        login("alice01", "secret1");
        String id = post(CoreManager.requireConfig(app).NOTE_ADD, "title", "Beach", "text", "Sunny day",
                "images", "[{\"originalUrl\":\"" + server.url() + "beach.png\"}]");
        MainActivity main = start(MainActivity.class);
        // Only records the detail screen's intent; the screen itself is built below, inside the
        // lock.
        NoteDetailActivity.start(main, id);
        synchronized (server) { // the server answers one call at a time: none until the user has left
            Robolectric.buildActivity(NoteDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup()
                    .pause().stop().destroy();
        }
        // The test has no assertion, so it passes as long as handling the late answers does not
        // throw. The counter makes the condition fail its first 50 checks, which keeps waitFor
        // running that long.
        int[] ticks = {0};
        waitFor(() -> ++ticks[0] > 50);
    }

    /**
     * A tap on a row opens the editor filled with that note. Saving a new title must show in the
     * row once the list reloads.
     */
    @Test
    public void editsANote() {
        login("alice01", "secret1");
        addNote("Old title", "Old text");
        NoteListActivity list = start(NoteListActivity.class);
        row(list, 0, 1).performClick();
        IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        NoteEditActivity edit = start(NoteEditActivity.class, editor.intent);
        // Opened from an existing note, the editor's centre title reads as an edit title.
        assertEquals("编辑笔记", ((TextView) edit.findViewById(R.id.tv_title_center)).getText().toString());
        assertEquals("Old text", ((EditText) edit.findViewById(R.id.et_content)).getText().toString());
        save(edit, "New title", "Old text");
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, null);
        // Saving and reloading are asynchronous, so the row is re-read until the new title
        // appears.
        waitFor(() -> "New title".equals(((TextView) row(list, 0, 1).findViewById(R.id.tv_title)).getText().toString()));
    }

    /**
     * Deletes through each row's delete icon and checks that a row disappears only when the server
     * agrees.
     */
    @Test
    public void deletesANoteOnlyWhenTheServerDoes() {
        login("alice01", "secret1");
        addNote("First", "one");
        String second = addNote("Second", "two");
        NoteListActivity list = start(NoteListActivity.class);
        // The list shows newest first, so position 1 of two is the note added first.
        row(list, 1, 2).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> adapter(list).getData().size() == 1);
        // A fresh list shows the deletion reached the server, not only the adapter.
        NoteListActivity again = start(NoteListActivity.class);
        waitFor(() -> adapter(again).getData().size() == 1);

        // deleted elsewhere meanwhile: the server refuses, the row stays
        post(CoreManager.requireConfig(app).NOTE_DELETE, "noteId", second);
        // Clearing old toasts lets the wait below match only the refusal this click causes.
        ShadowToast.reset();
        row(list, 0, 1).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "笔记不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves the single remaining row in the adapter.
        assertEquals(1, adapter(list).getData().size());
    }

    /**
     * A title of only spaces counts as missing and is refused before the text is checked. Each
     * refusal shows a toast and saves nothing.
     */
    @Test
    public void aNoteNeedsATitleAndAText() {
        login("alice01", "secret1");
        NoteEditActivity edit = start(NoteEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_title)).setText("  ");
        ((EditText) edit.findViewById(R.id.et_content)).setText("text");
        // The title holds only spaces, so the title prompt comes first.
        edit.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> "请输入笔记标题".equals(utilsToast()));
        ((EditText) edit.findViewById(R.id.et_title)).setText("title");
        ((EditText) edit.findViewById(R.id.et_content)).setText("");
        edit.findViewById(R.id.tv_title_right).performClick();
        waitFor(() -> "请输入笔记内容".equals(utilsToast()));
        // Neither refusal finished the editor or ever showed a progress dialog.
        assertFalse(edit.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Twelve notes with a page size of ten. The first load fills one full page and leaves more to
     * load; the second brings the last two and ends paging.
     */
    @Test
    public void pagesEndWithAShortPage() {
        login("alice01", "secret1");
        for (int i = 1; i <= 12; i++) {
            addNote("Note " + i, "text");
        }
        NoteListActivity list = start(NoteListActivity.class);
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        waitFor(() -> adapter(list).getData().size() == 10);
        assertEquals(LoadMoreStatus.Complete, adapter(list).getLoadMoreModule().getLoadMoreStatus());
        // Scrolling to index 10 reaches the end of the loaded rows, which makes the load-more
        // module fetch the next page.
        recycler.scrollToPosition(10);
        waitFor(() -> adapter(list).getData().size() == 12);
        assertEquals(LoadMoreStatus.End, adapter(list).getLoadMoreModule().getLoadMoreStatus());
        // Newest first across both pages: Note 12 heads the first page and Note 1 closes the
        // second.
        assertEquals("Note 12", adapter(list).getData().get(0).body.title);
        assertEquals("Note 1", adapter(list).getData().get(11).body.title);
    }

    /**
     * A reload set off by the editor's OK result first meets a refusal, then a network failure.
     * Neither one clears the note already loaded.
     */
    @Test
    public void aRefusedOrFailedReloadKeepsTheNotesAndStopsTheSpinner() {
        login("alice01", "secret1");
        addNote("First", "one");
        NoteListActivity list = start(NoteListActivity.class);
        row(list, 0, 1).performClick();
        // Only the editor's intent is needed, to address the result; the editor itself is never
        // built.
        IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        // Routes note/list to a refusal carrying a message, which the list shows as a toast.
        server.route("note/list", true, call -> ChatServer.fail("服务繁忙"));
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, null);
        waitFor(() -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, adapter(list).getData().size());

        // The list call now fails with an IOException rather than returning any answer.
        server.route("note/list", true, call -> {
            throw new IOException("down");
        });
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_OK, null);
        SwipeRefreshLayout refresh = list.findViewById(R.id.refreshView);
        // The failure must still stop the pull-to-refresh spinner.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(1, adapter(list).getData().size());
    }

    /** The text of the latest toast shown through the utility library (its own view). */
    private static String utilsToast() {
        // Returns null while no toast has been shown, so callers can poll it inside waitFor.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks every entry whose text equals the string, then returns the activity that click
     * started for a result. With no match it returns whatever was last started for a result, or
     * null.
     */
    private static IntentForResult openEntry(MainActivity main, ListView entries, int name) {
        for (int i = 0; i < entries.getCount(); i++) {
            if (main.getString(name).equals(entries.getItemAtPosition(i))) {
                shadowOf(entries).performItemClick(i);
            }
        }
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * Fills both fields, taps save and waits for the editor to finish. The save must end with
     * RESULT_OK, which the caller then hands to the list.
     */
    private static void save(NoteEditActivity edit, String title, String text) {
        ((EditText) edit.findViewById(R.id.et_title)).setText(title);
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.tv_title_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /**
     * The adapter whose data the tests count and index.
     */
    private static NoteListAdapter adapter(NoteListActivity list) {
        return (NoteListAdapter) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** The row at position once the list holds count notes. */
    private static View row(NoteListActivity list, int position, int count) {
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Both conditions must hold: the count rules out reading a stale page, and the view holder
        // exists only once layout has bound that position.
        waitFor(() -> adapter(list).getData().size() == count && recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Writes the text as bytes into a file in the app's cache directory.
     */
    private File file(String name, String content) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes());
        return file;
    }

    /**
     * Downloads the URL synchronously with a new OkHttp client, to compare served media with the
     * local originals.
     */
    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    /** Adds a note as the app does; returns its id. */
    private String addNote(String title, String text) {
        // An empty images array adds a note with no media.
        return post(CoreManager.requireConfig(app).NOTE_ADD, "title", title, "text", text, "images", "[]");
    }

    /**
     * Sends a form post with the logged-in access token plus name/value pairs, which must come in
     * pairs. The callback stores code:data; an answer with code 1 and data abc becomes 1:abc. The
     * assert requires code 1, and substring(2) then returns abc.
     */
    private String post(String url, String... params) {
        String[] answer = new String[1];
        HttpUtils.Builder request = HttpUtils.post().url(url).params("access_token", CoreManager.requireSelfStatus(app).accessToken);
        for (int i = 0; i < params.length; i += 2) {
            request.params(params[i], params[i + 1]);
        }
        request.build().execute(new BaseCallback<String>(String.class) {
            @Override
            public void onResponse(ObjectResult<String> result) {
                answer[0] = result.getResultCode() + ":" + result.getData();
            }

            @Override
            public void onError(Call call, Exception e) {
                // Any transport error becomes an AssertionError.
                throw new AssertionError(e);
            }
        });
        waitFor(() -> answer[0] != null);
        assertTrue(answer[0], answer[0].startsWith("1:"));
        return answer[0].substring(2);
    }
}
