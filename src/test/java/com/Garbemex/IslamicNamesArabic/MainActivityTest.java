/*
 * Drives the real activity under Robolectric, through its buttons, list and search box, and checks
 * what the screen shows. Each test starts a fresh activity over empty mp3 files that Robolectric's
 * media player treats as 10-second tracks. The wait helper advances the main looper, which runs
 * both playback and the once-a-second refresh. restart destroys the activity and builds a new one,
 * so anything that survives a restart must have been stored as a setting or a bookmark.
 */
package com.Garbemex.IslamicNamesArabic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// Empty audio files for the boys and girls lists; Robolectric's player gives each 10 s.
		File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), ".PanduanHaji/HDU_Audio");
		folder.mkdirs();
		for (String name : new String[] {"Ahmad", "Ali", "Hamza", "Omar", "Yusuf", "Aisha", "Fatima", "Khadija"}) {
			new File(folder, name + ".mp3").createNewFile();
		}
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		start();
	}

	/**
	 * setup runs the activity through create, start and resume.
	 */
	private void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private void restart() {
		// Destroying the activity runs onDestroy, which stops and releases the player before the
		// next activity is built.
		controller.pause().stop().destroy();
		start();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void choose(int entry) {
		click(R.id.menubutton);
		click(entry);
	}

	private ListView namelist() {
		return activity.findViewById(R.id.namelist);
	}

	private String shown() {
		ListAdapter adapter = namelist().getAdapter();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.append(i == 0 ? "" : " ").append(adapter.getItem(i));
		}
		return names.toString();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void tap(int position) {
		// Goes through the ListView's item click listener, as a real tap does.
		namelist().performItemClick(null, position, position);
	}

	private void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void startShowsBoysListAndClosedMenu() {
		assertEquals("Ahmad Ali Hamza Omar Yusuf", shown());
		assertEquals(View.GONE, activity.findViewById(R.id.dropdownmenu).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.searchbox).getVisibility());
	}

	@Test
	public void menuButtonTogglesMenuAndOpenMenuSurvivesRestart() {
		View menu = activity.findViewById(R.id.dropdownmenu);
		click(R.id.menubutton);
		assertEquals(View.VISIBLE, menu.getVisibility());
		click(R.id.menubutton);
		assertEquals(View.GONE, menu.getVisibility());
		// The third click leaves the menu open and saves that, so the new activity opens it again.
		click(R.id.menubutton);
		restart();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.dropdownmenu).getVisibility());
		click(R.id.boysname);
		assertEquals(View.GONE, activity.findViewById(R.id.dropdownmenu).getVisibility());
	}

	@Test
	public void linksStartTheirIntents() {
		choose(R.id.rateus);
		assertEquals("market://details?id=com.Garbemex.IslamicNamesArabic", shadowOf(activity).getNextStartedActivity().getDataString());
		choose(R.id.moreapp);
		assertEquals("market://search?q=pub:Garbemex", shadowOf(activity).getNextStartedActivity().getDataString());
		choose(R.id.facebooklike);
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://"));
		choose(R.id.invitefriends);
		Intent invite = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, invite.getAction());
		assertEquals("text/plain", invite.getType());
		assertEquals(activity.getString(R.string.invite_text), invite.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void listEntryShowsItsArrayAndChoiceSurvivesRestart() {
		choose(R.id.namecat2);
		assertEquals("Bilal Khalid Salman", shown());
		restart();
		assertEquals("Bilal Khalid Salman", shown());
	}

	@Test
	public void searchFiltersTheShownList() {
		choose(R.id.searchlayout);
		EditText searchbox = activity.findViewById(R.id.searchbox);
		assertEquals(View.VISIBLE, searchbox.getVisibility());
		searchbox.setText("a");
		// "a" drops only Yusuf; the match ignores case, so "AL" finds Ali.
		assertEquals("Ahmad Ali Hamza Omar", shown());
		searchbox.setText("AL");
		assertEquals("Ali", shown());
		searchbox.setText("xyz");
		assertEquals("", shown());
		searchbox.setText("");
		assertEquals("Ahmad Ali Hamza Omar Yusuf", shown());
	}

	@Test
	public void tappingANamePlaysTheRestOfTheList() {
		// Row 3 is Omar. After 11 s the 10-second track has ended and Yusuf at row 4 is checked
		// and playing. After another 11 s the list has run out and the button reads Play.
		tap(3);
		assertEquals("Pause", text(R.id.playpause));
		wait(11000);
		assertEquals(4, namelist().getCheckedItemPosition());
		assertEquals("Pause", text(R.id.playpause));
		wait(11000);
		assertEquals("Play", text(R.id.playpause));
	}

	@Test
	public void searchWhilePlayingTheLastNameEndsTheList() {
		tap(4);
		// Filtering to "a" leaves four names, so once Yusuf ends nothing follows and playback
		// stops.
		choose(R.id.searchlayout);
		((EditText) activity.findViewById(R.id.searchbox)).setText("a");
		wait(11000);
		assertEquals("Play", text(R.id.playpause));
	}

	@Test
	public void searchedNameWithNoFileShowsTheError() {
		choose(R.id.girlsname);
		choose(R.id.searchlayout);
		((EditText) activity.findViewById(R.id.searchbox)).setText("zain");
		// Only Aisha, Fatima and Khadija have files, so the match for "zain" fails and its file
		// name appears in the toast.
		tap(0);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Zainab.mp3"));
		assertEquals("Play", text(R.id.playpause));
	}

	@Test
	public void pauseHoldsTheTimerAndSeekingMovesIt() {
		tap(0);
		wait(3500);
		// 3.5 s into a 10 s track the timer shows whole seconds, 0:03.
		assertEquals("0:03 / 0:10", text(R.id.timer));
		click(R.id.playpause);
		assertEquals("Play", text(R.id.playpause));
		wait(3000);
		assertEquals("0:03 / 0:10", text(R.id.timer));
		click(R.id.playpause);
		SeekBar seekbar = activity.findViewById(R.id.seekbar);
		// 70% of 10 s seeks to 7 s; after 1.1 s more of playback the timer reads 0:08.
		seekbar.setProgress(70);
		activity.onStopTrackingTouch(seekbar);
		wait(1100);
		assertEquals("0:08 / 0:10", text(R.id.timer));
	}

	@Test
	@Config(qualifiers = "h240dp")
	public void playedPositionIsTheListBookmarkAfterRestart() {
		choose(R.id.girlsname);
		tap(1);
		// When row 1 ends, row 2 starts and becomes the girls bookmark, which the new activity
		// scrolls to.
		wait(11000);
		restart();
		assertEquals(2, namelist().getFirstVisiblePosition());
	}
}
