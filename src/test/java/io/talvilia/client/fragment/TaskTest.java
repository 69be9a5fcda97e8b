/*
 * Drives the repair-task screens under Robolectric: it signs in, opens the task list from the
 * member module grid, then checks the list rows, pull-down refresh, creating a report with picked
 * photos, a report with no location, the detail timeline and the full-screen image viewer.
 * openList, row and openDetail are shared steps that the tests chain together. Each test builds
 * its own AppRun, so its server tables start from the seed. Rows are built by binding adapter
 * holders by hand rather than by waiting for layout. Server-side effects are read back from
 * run.server tables once the screens have finished.
 */
package io.talvilia.client.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.talvilia.client.AppRun;
import io.talvilia.client.R;
import io.talvilia.client.module.main.activity.MainActivity;
import io.talvilia.client.module.session.fragment.ConversationTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
    /** The repair list, opened by the repair module on the home screen. */
    static TaskListFragment openList(AppRun run) throws Exception {
        final MainActivity home = run.signInToHome();
        final GridView apps = (GridView) home.findViewById(R.id.member_apps);
        // The module grid fills after sign-in, so the click waits until position 2 exists;
        // HomeTest shows this cell opens the task list.
        AppRun.waitUntil(() -> apps.getCount() > 2);
        // A null view is enough here, because performItemClick still calls the grid's item click
        // listener with the position.
        apps.performItemClick(null, 2, 2);
        // AppRun.next returns the activity that home started, and InvoiceTest.fragment takes the
        // TaskListFragment out of it.
        final TaskListFragment list = InvoiceTest.fragment(AppRun.next(home), TaskListFragment.class);
        // The seed gives this member two tasks, so waiting for both means the first load has
        // finished before any row is bound.
        AppRun.waitUntil(() -> list.adapter.getItemCount() == 2);
        return list;
    }

    static View row(TaskListFragment list, int position) {
        RecyclerView parent = list.mRecylerView;
        // A fresh holder of view type 0 is created and bound to the position, so a row can be read
        // even when the RecyclerView has not laid it out.
        TaskListFragment.TaskViewHolder holder = list.adapter.createViewHolder(parent, 0);
        list.adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheMembersTasksNewestFirstAndRefreshes() throws Exception {
        AppRun run = new AppRun();
        TaskListFragment list = openList(run);
        View newest = row(list, 0);
        // Position 0 holds the newest task, so this title fixes the newest-first order; the state
        // text is the adapter's label for the task state.
        assertEquals("Meeting room TV has no signal", text(newest, R.id.title_text));
        assertEquals("进行中", text(newest, R.id.state));
        assertEquals("Harbour Works Central", text(newest, R.id.location_name));
        assertTrue(text(newest, R.id.tv_created_at).length() > 0);
        // The attachment container gets one child per attachment: two for the newest task and one
        // for the older.
        assertEquals(2, ((LinearLayout) newest.findViewById(R.id.ll_attachment_container)).getChildCount());
        View older = row(list, 1);
        assertEquals("Desk lamp flickers", text(older, R.id.title_text));
        assertEquals("已完成", text(older, R.id.state));
        assertEquals(1, ((LinearLayout) older.findViewById(R.id.ll_attachment_container)).getChildCount());

        // another of the member's tasks reaches the server; a pull down shows it
        JsonObject task = new com.google.gson.JsonParser().parse(run.server.find("tasks", "id", "t3").toString()).getAsJsonObject();
        // Parsing the string again gives a detached copy, so these changes leave t3 in the table
        // untouched. Only the id, owner and creation time change, which makes the copy a new task
        // of this member.
        task.addProperty("id", "t4");
        task.addProperty("posted_by_id", "u1");
        // A creation time later than every seeded one puts the copy at position 0 once the list is
        // sorted newest first.
        task.addProperty("created_at", "2026-12-13 08:00:00 +0800");
        run.server.table("tasks").add(task);
        // refresh stands for the pull-down gesture and reloads the tasks from the server.
        list.mRecylerView.refresh();
        AppRun.waitUntil(() -> list.adapter.getItemCount() == 3);
        // The copy keeps t3's subject, so this title shows the reloaded list has the new task on
        // top.
        assertEquals("Window will not close", text(row(list, 0), R.id.title_text));
    }

    /** The device's media store, holding three pictures. */
    public static class Gallery extends ConversationTest.Gallery {
        /**
         * Static because Robolectric creates the provider itself, so the test fills this list
         * before registering the provider.
         */
        public static List<String> pictures = new ArrayList<>();

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data", "_display_name", "date_added", "_id"});
            for (int i = 0; i < pictures.size(); i++) {
                // Each row takes the file name as its display name and its 1-based index as both
                // date_added and _id, so the third picture has the largest date_added, 3.
                cursor.addRow(new Object[]{pictures.get(i), new File(pictures.get(i)).getName(), i + 1, i + 1});
            }
            return cursor;
        }
    }

    @Test
    public void aReportUploadsThePhotosThatRemainAndTheListShowsIt() throws Exception {
        AppRun run = new AppRun();
        TaskListFragment list = openList(run);
        list.getView().findViewById(R.id.btn_add_task).performClick();
        final TaskCreateFragment create = InvoiceTest.fragment(AppRun.next(list.getActivity()), TaskCreateFragment.class);
        View submit = create.getView().findViewById(R.id.title_right_text);
        // With the subject still empty, the submit is refused and only the toast appears.
        submit.performClick();
        assertEquals("请填写保修内容", AppRun.toast());

        for (String name : new String[]{"a.png", "b.png", "c.png"}) {
            // Each picture's path, taken from the file ConversationTest.picture gives back under
            // the cache dir, goes into the gallery list.
            Gallery.pictures.add(ConversationTest.picture(new File(create.getActivity().getCacheDir(), "dcim/" + name)).getPath());
        }
        // Registering Gallery under the authority media makes the picker's media queries reach it.
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        create.ibPickPhoto.performClick();
        // The picker intent is captured rather than followed, so the test starts it itself and
        // later hands its result back by hand.
        Intent pick = AppRun.nextIntent(create.getActivity());
        final Activity picker = AppRun.start(pick);
        final GridView grid = (GridView) picker.findViewById(R.id.grid);
        // the camera cell first, then the pictures
        AppRun.waitUntil(() -> grid.getAdapter().getCount() == 4 && grid.getChildCount() == 4);
        for (int i = 1; i <= 3; i++) {
            // Positions 1 to 3 select the three pictures and skip the camera cell at 0.
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.title_right_text).performClick();
        assertTrue(picker.isFinishing());
        // Results are not passed between these activities on their own, so the picker's result is
        // delivered to the create screen's activity under the original pick intent.
        shadowOf(create.getActivity()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(4, create.llImageContainer.getChildCount());
        // With three photos attached the pick button is hidden; deleting one below brings it back.
        assertEquals(View.GONE, create.ibPickPhoto.getVisibility());

        // the newest preview stands first: removing it leaves a.png and b.png
        create.llImageContainer.getChildAt(0).findViewById(R.id.common_delete).performClick();
        // Removing a preview shows the pick button again, so fewer photos than before can be
        // added.
        assertEquals(View.VISIBLE, create.ibPickPhoto.getVisibility());
        ((TextView) create.getView().findViewById(R.id.et_subject)).setText("Coffee machine leaks");
        submit.performClick();
        AppRun.waitUntil(() -> create.getActivity().isFinishing());

        // Only the two photos still shown are uploaded; the deleted one never reaches the uploads
        // table.
        assertEquals(2, run.server.table("uploads").size());
        JsonObject made = null;
        for (JsonElement task : run.server.table("tasks")) {
            if ("Coffee machine leaks".equals(task.getAsJsonObject().get("subject").getAsString())) {
                made = task.getAsJsonObject();
            }
        }
        // The new task is found by its subject and must list one attachment per upload.
        assertEquals(2, made.getAsJsonArray("attachments").size());
        // the two uploads may land in either order
        java.util.Set<String> uploaded = new java.util.HashSet<>();
        java.util.Set<String> attached = new java.util.HashSet<>();
        for (int i = 0; i < 2; i++) {
            String key = run.server.table("uploads").get(i).getAsJsonObject().get("key").getAsString();
            // Every upload key carries the REPAIR prefix followed by the member id u1.
            assertTrue(key.startsWith("REPAIRu1"));
            // An attachment URL is the upload key behind the media host, so comparing the two sets
            // checks that each upload is attached exactly once, whatever the order.
            uploaded.add("https://media-cdn.example/" + key);
            attached.add(made.getAsJsonArray("attachments").get(i).getAsJsonObject().get("url").getAsString());
        }
        assertEquals(uploaded, attached);
        // Calling onResume by hand stands for coming back to the list, which reloads it from the
        // server.
        list.onResume();
        AppRun.waitUntil(() -> list.adapter.getItemCount() == 3);
        // The new report is the newest task, so it stands at position 0.
        assertEquals("Coffee machine leaks", text(row(list, 0), R.id.title_text));
    }

    @Test
    public void aReportIsSentWithoutALocationWhenNoneIsChosen() throws Exception {
        AppRun run = new AppRun();
        TaskListFragment list = openList(run);
        list.getView().findViewById(R.id.btn_add_task).performClick();
        final TaskCreateFragment create = InvoiceTest.fragment(AppRun.next(list.getActivity()), TaskCreateFragment.class);
        // The current location is cleared before submitting, so the report must go out with a null
        // location_id instead of being blocked.
        io.talvilia.client.base.CustomerApplication.setCurrentLocation(null);
        ((TextView) create.getView().findViewById(R.id.et_subject)).setText("Door bell is silent");
        create.getView().findViewById(R.id.title_right_text).performClick();
        AppRun.waitUntil(() -> create.getActivity().isFinishing());
        JsonObject made = run.server.find("tasks", "subject", "Door bell is silent");
        // location_id is present in the stored task but holds JSON null.
        assertTrue(made.get("location_id").isJsonNull());
    }

    /**
     * Clicking a hand-bound row fires the listener set while binding, which opens the detail
     * screen; task becomes non-null once the detail has loaded it.
     */
    static TaskDetailFragment openDetail(TaskListFragment list, int position) throws Exception {
        row(list, position).performClick();
        final TaskDetailFragment detail = InvoiceTest.fragment(AppRun.next(list.getActivity()), TaskDetailFragment.class);
        AppRun.waitUntil(() -> detail.task != null);
        return detail;
    }

    @Test
    public void aTasksDetailShowsItsAttachmentsAndNotesTimeline() throws Exception {
        // Position 1 is the older, finished task with one attachment.
        TaskDetailFragment detail = openDetail(openList(new AppRun()), 1);
        View view = detail.getView();
        assertEquals("已完成", text(view, R.id.state));
        assertEquals("Desk lamp flickers", text(view, R.id.title_text_details));
        // The first note line shows the task's location name.
        assertEquals("Harbour Works North", text(view, R.id.tv_first_note));
        assertEquals(1, ((LinearLayout) view.findViewById(R.id.ll_attachment_container)).getChildCount());

        ListView notes = (ListView) view.findViewById(R.id.list_details);
        // The notes are listed newest first, so index 2 is the note recording that the task was
        // submitted.
        assertEquals(3, notes.getAdapter().getCount());
        View last = notes.getAdapter().getView(2, null, notes);
        assertEquals("Lin Wei提交了报修任务", text(last, R.id.space_title));
        // the newest note, drawn into the recycled row of the oldest, shows its icon, line and media again
        View newest = notes.getAdapter().getView(0, last, notes);
        assertEquals("报修任务状态更新", text(newest, R.id.space_title));
        assertEquals("Bulb replaced", text(newest, R.id.space_body));
        // These checks fail if the adapter leaves a recycled row's icon, line or media visibility
        // as it was for the oldest note.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.item_icon).getVisibility());
        assertEquals(View.GONE, newest.findViewById(R.id.item_icon1).getVisibility());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.item_line1).getVisibility());
        assertEquals(2, ((ViewGroup) newest.findViewById(R.id.ll_attachment_container1)).getChildCount());
    }

    @Test
    public void aThumbnailOpensTheFullScreenViewer() throws Exception {
        TaskListFragment list = openList(new AppRun());
        ((LinearLayout) row(list, 0).findViewById(R.id.ll_attachment_container)).getChildAt(1).performClick();
        // The viewer is a fragment host whose arguments travel under FRAGMENT_ARGUMENTS; the
        // clicked second thumbnail's URL stands at index 0 of image_urls.
        Intent viewer = AppRun.nextIntent(list.getActivity());
        Bundle arguments = viewer.getBundleExtra("FRAGMENT_ARGUMENTS");
        assertEquals("https://media-cdn.example/REPAIRu1-tv2", arguments.getStringArrayList("image_urls").get(0));
        final Activity full = AppRun.start(viewer);
        // The pager ends with a single page, so only the clicked picture is handed to the viewer.
        AppRun.waitUntil(() -> full.findViewById(R.id.pager) != null
                && ((android.support.v4.view.ViewPager) full.findViewById(R.id.pager)).getAdapter().getCount() == 1);
        // one picture: no position label
        assertEquals(View.GONE, full.findViewById(R.id.position_text).getVisibility());
    }
}
