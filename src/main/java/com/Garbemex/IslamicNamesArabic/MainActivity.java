/*
 * Plays audio for names taken from string-array resources, one list at a time, with a search
 * filter, a seek bar and a menu that remembers its state. onCreate builds the DropDown and
 * AudioPlayer, then showList loads the array named by the stored SetListfor setting. Clearing the
 * search box runs filterNames, which fills the ListView and gives the player a matching list of
 * mp3 paths, so a row position and a player position name the same entry. Player callbacks mark
 * the playing row and store it as that list's bookmark. run refreshes the play button, seek bar
 * and timer once a second while playing.
 */
package com.Garbemex.IslamicNamesArabic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Garbemex.ratesessions.AppSetting;
import com.Garbemex.ratesessions.SettingDataManger;
import com.LanmeRio.PlayerUtils.AudioPlayer;
import com.LanmeRio.PlayerUtils.Utilities;
import com.ralvivio.objects.DropDown;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The one screen: the Menu button and its dropdown, the names list chosen last, and the player bar.
 * It is the listener of the dropdown's entries and of the audio player.
 */
public class MainActivity extends Activity implements DropDown.OndropDownButtonListener,
		AudioPlayer.OnAudioCompleteListener, AudioPlayer.OnAudiolistComplete, View.OnClickListener,
		AdapterView.OnItemClickListener, TextWatcher, SeekBar.OnSeekBarChangeListener, Runnable {

	private SettingDataManger settingDataManger;
	private AppSetting appSetting;
	private DropDown dropDown;
	private AudioPlayer audioPlayer;
	/**
	 * Turns milliseconds into the timer text and converts between a playback position and the seek
	 * bar's percentage.
	 */
	private final Utilities utilities = new Utilities();
	/**
	 * Created with the activity, so run is posted back to the thread that builds it.
	 */
	private final Handler handler = new Handler();
	private EditText searchbox;
	private ListView namelist;
	private Button playpause;
	private SeekBar seekbar;
	private TextView timer;
	/**
	 * The whole array of the chosen list; bookmarks are indexes into it.
	 */
	private String[] listNames;
	/**
	 * The names that pass the search filter; ListView rows and player positions are indexes into
	 * this array, never into listNames.
	 */
	private String[] shownNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		settingDataManger = new SettingDataManger(this);
		appSetting = settingDataManger.getAppSetting();

		dropDown = new DropDown(this, findViewById(R.id.dropdownmenu));
		dropDown.setOnbuttonListener(this);
		// Starts with no tracks; the first filterNames call, reached through showList, gives it
		// the real list.
		audioPlayer = new AudioPlayer(this, new String[0]);
		audioPlayer.setonAudioCompletelistener(this);
		audioPlayer.setOnAudiolistCompeleteListener(this);

		searchbox = findViewById(R.id.searchbox);
		namelist = findViewById(R.id.namelist);
		playpause = findViewById(R.id.playpause);
		seekbar = findViewById(R.id.seekbar);
		timer = findViewById(R.id.timer);
		findViewById(R.id.menubutton).setOnClickListener(this);
		playpause.setOnClickListener(this);
		searchbox.addTextChangedListener(this);
		namelist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		namelist.setOnItemClickListener(this);
		seekbar.setOnSeekBarChangeListener(this);

		// Must come after the player, widgets and text watcher are set up, because clearing the
		// search box here runs filterNames, which uses all of them.
		showList();
		// The DropDown constructor hides the menu, so a menu left open is opened again here.
		if (appSetting.getOpenClosed().equals("open")) {
			dropDown.showHideMenu();
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the once-a-second refresh so no tick reaches the player after it is released.
		handler.removeCallbacks(this);
		audioPlayer.StopPlayer();
		audioPlayer.ReleasePlayer();
		super.onDestroy();
	}

	private void saveSetting() {
		// Stores every setting, not just the menu state, so a list choice already put into
		// appSetting is saved here too.
		appSetting.setOpenClosed(dropDown.getOpenClose());
		settingDataManger.storeAppSetting(appSetting);
	}

	private void closeMenu() {
		dropDown.hideMenu();
		saveSetting();
	}

	private void chooseList(String listfor) {
		// The new list name is set before closeMenu saves, so the choice is stored along with the
		// closed menu.
		appSetting.setSetListfor(listfor);
		closeMenu();
		showList();
	}

	/**
	 * Shows the string-array named by the SetListfor setting, whole, and scrolls to its bookmark.
	 */
	private void showList() {
		String listfor = appSetting.getSetListfor();
		// The setting must name an existing string-array resource, such as namecat2; getIdentifier
		// returns 0 for an unknown name.
		listNames = getResources().getStringArray(getResources().getIdentifier(listfor, "array", getPackageName()));
		// Clearing the search field shows the whole list (afterTextChanged).
		searchbox.setText("");
		// Boys and popular lists have no bookmark and get -1, so they open at the top; the three
		// namecat lists share one topic bookmark.
		int bookmark = listfor.equals("girlsname") ? settingDataManger.getgirlzBookMark()
				: listfor.equals("favname") ? settingDataManger.getfavBookMark()
				: listfor.startsWith("namecat") ? settingDataManger.getTopicBookMark() : -1;
		if (bookmark >= 0) {
			namelist.setSelection(bookmark);
		}
	}

	/**
	 * Shows the names of the list that contain the text, ignoring case, and plays from them.
	 */
	private void filterNames(String text) {
		List<String> names = new ArrayList<String>();
		for (String name : listNames) {
			// An empty search matches every name, because every string contains the empty string;
			// "AL" matches only Ali in the boys list.
			if (name.toLowerCase().contains(text.toLowerCase())) {
				names.add(name);
			}
		}
		shownNames = names.toArray(new String[0]);
		namelist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, shownNames));
		String[] audiolist = new String[shownNames.length];
		for (int i = 0; i < shownNames.length; i++) {
			// Each shown name becomes a path such as "/Ali.mp3", at the same index as its row.
			audiolist[i] = "/" + shownNames[i] + ".mp3";
		}
		audioPlayer.setLists(audiolist);
	}

	@Override
	public void onClick(View v) {
		// Only the play button and the menu button are registered with this listener, so any other
		// view here is the menu button.
		if (v == playpause) {
			if (audioPlayer.isPlayingAudio()) {
				audioPlayer.pauseAudio();
			} else {
				audioPlayer.playPauseAudio();
			}
			// Updates the button label and starts or stops the once-a-second refresh.
			run();
		} else {
			dropDown.showHideMenu();
			saveSetting();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// PlayAudio returns "Done" on success, and any other string is a message for the user.
		String stat = audioPlayer.PlayAudio(position, false);
		if (stat.equals("Done")) {
			// Marks and bookmarks the tapped name right away, as the player does for each later
			// name it moves on to.
			onAudioComplete(position, shownNames.length);
		} else {
			Toast.makeText(this, stat, Toast.LENGTH_LONG).show();
		}
		run();
	}

	/**
	 * Marks the name playing and keeps its place in the whole list as the list's bookmark. A search
	 * typed while playing can leave the position past the shown names.
	 */
	@Override
	public void onAudioComplete(int position, int audiolistsize) {
		if (position >= shownNames.length) {
			return;
		}
		namelist.setItemChecked(position, true);
		// Maps the filtered row back to the whole list. With the search "AL", row 0 is Ali, which
		// gives bookmark 1; a repeated name gives its first index.
		int bookmark = Arrays.asList(listNames).indexOf(shownNames[position]);
		String listfor = appSetting.getSetListfor();
		if (listfor.equals("girlsname")) {
			settingDataManger.setgirlzBookmark(bookmark);
		} else if (listfor.equals("favname")) {
			settingDataManger.setfavBookmark(bookmark);
		} else if (listfor.startsWith("namecat")) {
			settingDataManger.setTopicBookmark(bookmark);
		}
	}

	@Override
	public void onListcomplete() {
		// Shows Play again and stops the refresh once the last track has finished.
		run();
	}

	/**
	 * Refreshes the player bar, and again each second while the player plays.
	 */
	@Override
	public void run() {
		// Removing the pending call first leaves at most one refresh queued, however many places
		// call run.
		handler.removeCallbacks(this);
		boolean playing = audioPlayer.isPlayingAudio();
		playpause.setText(playing ? R.string.pause : R.string.play);
		if (playing) {
			int total = audioPlayer.getPlayerDuration();
			int current = audioPlayer.getPlayerCurrntPosition();
			// Example: 3500 ms into a 10000 ms track the timer reads "0:03 / 0:10".
			seekbar.setProgress(utilities.getProgressPercentage(current, total));
			timer.setText(utilities.milliSecondsToTimer(current) + " / " + utilities.milliSecondsToTimer(total));
			handler.postDelayed(this, 1000);
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (audioPlayer.isPlayingAudio()) {
			// Converts the bar's percentage to milliseconds: 70 of a 10000 ms track seeks to 7000.
			audioPlayer.playerSeekto(utilities.progressToTimer(seekBar.getProgress(), audioPlayer.getPlayerDuration()));
			run();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		filterNames(s.toString());
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onRateUsClick() {
		closeMenu();
		// Each menu link closes and saves the menu before leaving the screen.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
	}

	@Override
	public void onMoreAppClick() {
		closeMenu();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + getString(R.string.publisher))));
	}

	@Override
	public void onFblikeClick() {
		closeMenu();
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.facebook_page))));
	}

	@Override
	public void onInviteFriendsClick() {
		closeMenu();
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_text));
		startActivity(share);
	}

	@Override
	public void boyznameselection() {
		// Each menu entry passes the name of a string-array resource, which is also stored as the
		// chosen list.
		chooseList("boysname");
	}

	@Override
	public void girlznameselection() {
		chooseList("girlsname");
	}

	@Override
	public void SearchNames() {
		closeMenu();
		// Only shows the box; the filtering itself happens in afterTextChanged as the user types.
		searchbox.setVisibility(View.VISIBLE);
		searchbox.requestFocus();
	}

	@Override
	public void favname() {
		chooseList("favname");
	}

	@Override
	public void popularname() {
		chooseList("popularlay");
	}

	@Override
	public void NameCat1() {
		chooseList("namecat1");
	}

	@Override
	public void NameCat2() {
		chooseList("namecat2");
	}

	@Override
	public void NameCat3() {
		chooseList("namecat3");
	}
}
