/*
 * Checks that SettingDataManger stores and reads back every AppSetting field and each bookmark on
 * its own. It relies on each test starting with nothing stored.
 */
package com.Garbemex.ratesessions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingDataMangerTest {

	private final SettingDataManger manager = new SettingDataManger(RuntimeEnvironment.getApplication());

	@Test
	public void keysNeverStoredGiveTheirDefaults() {
		AppSetting setting = manager.getAppSetting();
		// With nothing stored, the eight settings come back as these defaults.
		assertEquals("DontShow ullo arabic Default close boysname A B", join(setting));
	}

	@Test
	public void allEightSettingsRoundTrip() {
		AppSetting setting = new AppSetting();
		setting.setShowdialog("1");
		setting.setFalut("2");
		setting.setLanguageSetting("3");
		setting.setCheckedvalue("4");
		setting.setOpenClosed("5");
		setting.setSetListfor("6");
		setting.setAboy("7");
		setting.setBgirl("8");
		manager.storeAppSetting(setting);
		assertEquals("1 2 3 4 5 6 7 8", join(manager.getAppSetting()));
	}

	@Test
	public void bookmarksAreKeptApart() {
		// A bookmark never set reads as -1, which MainActivity takes to mean no scrolling.
		assertEquals(-1, manager.getfavBookMark());
		manager.setgirlzBookmark(3);
		manager.setTopicBookmark(5);
		assertEquals(3, manager.getgirlzBookMark());
		assertEquals(5, manager.getTopicBookMark());
		// Setting the girls and topic bookmarks leaves the favourites bookmark untouched.
		assertEquals(-1, manager.getfavBookMark());
	}

	private static String join(AppSetting s) {
		return String.join(" ", s.getShowdialog(), s.getFalut(), s.getLanguageSetting(), s.getCheckedvalue(),
				s.getOpenClosed(), s.getSetListfor(), s.getAboy(), s.getBgirl());
	}
}
