/*
 * Tests recording into the app's storage folder and playing from it, on the real file system of
 * the machine running the tests. Before each test it notes whether the folder and its parent
 * exist. Afterwards it deletes only what did not exist, so an existing folder survives a run. The
 * private recorder field is read by reflection. ShadowMediaPlayer's static hooks are set in the
 * playlist test to collect every player created, and they are reset in its finally block.
 */
package com.pelvenor.king;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordingsTest extends AppTest {

	/**
	 * Its parent is removed as well after a test, but only if that test created it.
	 */
	final File dir = new File(MainActivity.DEFAULT_STORAGE_LOCATION);
	final File sdcard = dir.getParentFile();
	boolean hadSdcard, hadDir;

	@Before
	public void noteWhatExists() {
		hadSdcard = sdcard.exists();
		hadDir = dir.exists();
	}

	@After
	public void removeWhatTheTestWrote() {
		if (!hadDir) {
			// Files go first because File.delete() does not remove a non-empty directory. If dir
			// is a plain file, as one test makes it, the loop runs over nothing and dir is deleted
			// directly.
			for (File file : dir.isDirectory() ? dir.listFiles() : new File[0]) file.delete();
			dir.delete();
		}
		// Only removed if absent before the test; delete() leaves it in place if anything else is
		// inside.
		if (!hadSdcard) sdcard.delete();
	}

	@Test
	public void recordWritesTheMicrophoneToANewFileAndStopEndsIt() {
		MainActivity activity = start();
		View play = activity.findViewById(R.id.play), stop = activity.findViewById(R.id.stop);
		activity.findViewById(R.id.record).performClick();
		// Read after the click, since the field is expected to hold the recorder that this click
		// set up.
		MediaRecorder recorder = ReflectionHelpers.getField(activity, "recorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		File file = new File(shadow.getOutputPath());
		assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(dir, file.getParentFile());
		// The file must already exist while recording runs. Its name must carry no colon, a
		// character that FAT-formatted storage rejects.
		assertTrue(file.getName().startsWith("Record") && file.exists());
		assertTrue(file.getName().endsWith(".3gp") && !file.getName().contains(":"));
		// While recording, play is INVISIBLE, keeping its space, and stop is shown. Stop swaps
		// them back and releases the recorder.
		assertEquals(View.INVISIBLE, play.getVisibility());
		assertEquals(View.VISIBLE, stop.getVisibility());
		stop.performClick();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals(View.INVISIBLE, stop.getVisibility());
		// Removes the recording itself, which the After method would keep if the folder existed
		// before the test.
		file.delete();
	}

	@Test
	public void aRecordingThatCannotStartLeavesPlayShownAndStopHidden() throws IOException {
		// The parent must exist for createNewFile to make the file, which would otherwise throw
		// IOException.
		sdcard.mkdirs();
		dir.createNewFile(); // a file where the folder should be: no recording can be made in it
		MainActivity activity = start();
		activity.findViewById(R.id.record).performClick();
		// A failed start must not leave the buttons in their recording state.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.play).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.stop).getVisibility());
	}

	@Test
	public void leavingWhileRecordingStopsAndReleasesTheRecorder() {
		// Kept so the activity can be taken through pause, stop and destroy in the middle of a
		// recording.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().findViewById(R.id.record).performClick();
		MediaRecorder recorder = ReflectionHelpers.getField(controller.get(), "recorder");
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
	}

	@Test
	public void playlistPlaysEditsAndDeletesTheRecordings() throws IOException {
		dir.mkdirs();
		File first = new File(dir, "RecordTest1"), second = new File(dir, "RecordTest2");
		first.createNewFile();
		second.createNewFile();
		List<MediaPlayer> players = new ArrayList<>();
		// Every data source gets a 100 ms clip with no preparation delay, so the shadow player can
		// prepare these empty files.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Collects each player as it is created, so the one made by the row's play button is the
		// last in the list.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		try {
			MainActivity activity = start();
			activity.findViewById(R.id.play).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			ListView list = dialog.findViewById(R.id.listview);
			ListAdapter adapter = list.getAdapter();
			assertEquals(View.GONE, dialog.findViewById(R.id.nofiledetected).getVisibility());
			List<String> names = new ArrayList<>();
			// Rows are built without a recycled view to read their names. The folder may hold
			// other files, so the test checks membership and uses indexOf rather than fixed
			// positions.
			for (int i = 0; i < adapter.getCount(); i++) {
				names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.filename))
						.getText().toString());
			}
			assertTrue(names.contains("RecordTest1") && names.contains("RecordTest2"));

			View row = adapter.getView(names.indexOf("RecordTest2"), null, list);
			// Edit mode is off, so a freshly built row hides its delete button.
			assertEquals(View.GONE, row.findViewById(R.id.delete).getVisibility());
			row.findViewById(R.id.playrecording).performClick();
			ShadowMediaPlayer playing = shadowOf(players.get(players.size() - 1));
			// The player must have been given this file's absolute path and must be started.
			assertEquals(DataSource.toDataSource(second.getAbsolutePath()), playing.getDataSource());
			assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());

			Button edit = dialog.findViewById(R.id.edit);
			// Edit switches its label to Ok and turns the edit setting on. The row is then
			// rebuilt, and its delete removes the file and shrinks the adapter by one.
			edit.performClick();
			assertEquals("Ok", edit.getText().toString());
			row = adapter.getView(names.indexOf("RecordTest2"), null, list);
			row.findViewById(R.id.delete).performClick();
			assertFalse(second.exists());
			assertEquals(names.size() - 1, adapter.getCount());
			// A second click restores Edit and turns the setting off, so rows built afterwards
			// hide delete again.
			edit.performClick();
			assertEquals("Edit", edit.getText().toString());
			assertEquals(View.GONE, adapter.getView(0, null, list).findViewById(R.id.delete).getVisibility());
			dialog.findViewById(R.id.close).performClick();
			assertFalse(dialog.isShowing());

			// The folder is expected to hold no other files now, so the new dialog must show
			// nofiledetected and set no adapter.
			first.delete();
			activity.findViewById(R.id.play).performClick();
			dialog = ShadowDialog.getLatestDialog();
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.nofiledetected).getVisibility());
			assertNull(((ListView) dialog.findViewById(R.id.listview)).getAdapter());

			// A second activity's dialog, which has no adapter, must still switch Edit to Ok.
			start().findViewById(R.id.play).performClick();
			edit = ShadowDialog.getLatestDialog().findViewById(R.id.edit);
			edit.performClick();
			assertEquals("Ok", edit.getText().toString());
		} finally {
			// The provider and create listener are static and would otherwise carry into later
			// tests.
			ShadowMediaPlayer.resetStaticState();
		}
	}
}
