/*
 * Saves and loads app settings and three list bookmarks in private SharedPreferences files opened
 * through the Context given to the constructor. storeAppSetting writes the eight string values of
 * an AppSetting into "Appsetting_pref". getAppSetting reads them back into a new AppSetting, using
 * fixed strings or string resources for any key that was never written. Each bookmark has its own
 * file holding a single int key.
 */
package com.Garbemex.ratesessions;

import android.content.Context;
import android.content.SharedPreferences;

import com.Garbemex.IslamicNamesArabic.R;

public class SettingDataManger {
	
  	private Context mContext;
  	/**
  	 * These two fields are set only inside storeAppSetting and getAppSetting and are nulled before
  	 * those methods return, so they carry no state between calls.
  	 */
  	private SharedPreferences pref;
  	private SharedPreferences.Editor prefEditor;
  	
  	public SettingDataManger(Context context) {
		super();
		this.mContext = context;
	}
  	
  public void storeAppSetting(AppSetting appsetting) {
	prefEditor = getSharedPrefEditor("Appsetting_pref");
	// Clearing first removes every key in the file, so after commit it holds only the eight keys
	// written below.
	prefEditor.clear();
	
	prefEditor.putString("SHOW-Dialog", appsetting.getShowdialog());	
	prefEditor.putString("Faltus", appsetting.getFalut());
	prefEditor.putString("arabic", appsetting.getLanguageSetting());
	prefEditor.putString("Default-Font", appsetting.getCheckedvalue());
	prefEditor.putString("close", appsetting.getOpenClosed());
	prefEditor.putString("boysname", appsetting.getSetListfor());
	prefEditor.putString("A", appsetting.getAboy());
	prefEditor.putString("B", appsetting.getBgirl());
	
	// commit writes synchronously on the calling thread, so a getAppSetting call made right after
	// this one sees the new values.
	prefEditor.commit();
	prefEditor = null;
}
	
public AppSetting getAppSetting() {
	AppSetting appsetting = new AppSetting();
	pref = getSharedPref("Appsetting_pref");
	
	appsetting.setShowdialog(pref.getString("SHOW-Dialog", "DontShow"));
	appsetting.setFalut(pref.getString("Faltus", "ullo"));
	appsetting.setLanguageSetting(pref.getString("arabic", "arabic"));	
	appsetting.setSetListfor(pref.getString("boysname", "boysname"));
	appsetting.setCheckedvalue(pref.getString("Default-Font", mContext.getString(R.string.default_font)));
	appsetting.setOpenClosed(pref.getString("close", "close"));
	// The defaults for "Default-Font", "A" and "B" are looked up through mContext's resources, so
	// these reads need a live Context.
	appsetting.setAboy(pref.getString("A", mContext.getResources().getString(R.string.A)));
	appsetting.setBgirl(pref.getString("B", mContext.getResources().getString(R.string.B)));
	pref = null;
	return appsetting;
}

// setting favbook bookmark
public void setfavBookmark(int pos) {
  	SharedPreferences.Editor mpref = mContext.getSharedPreferences("set_favbook", Context.MODE_PRIVATE).edit();
  	// The whole "set_favbook" file is cleared before storing, so only the latest position is kept.
  	mpref.clear();
  	mpref.putInt("favbook", pos);
  	mpref.commit();
  	
  }
  public int getfavBookMark() {
  	// Returns -1 when no position has been stored yet.
  	return mContext.getSharedPreferences("set_favbook", Context.MODE_PRIVATE).getInt("favbook", -1);
  }
  
  /**
   * The girls and topic bookmarks below follow the same clear-then-store pattern, each in its own
   * file and with -1 as the unset value.
   */
  public void setgirlzBookmark(int pos) {
	SharedPreferences.Editor mpref = mContext.getSharedPreferences("set_girlsbook", Context.MODE_PRIVATE).edit();
	mpref.clear();
	mpref.putInt("girlsbook", pos);
	mpref.commit();
	
	}
	public int getgirlzBookMark() {
	return mContext.getSharedPreferences("set_girlsbook", Context.MODE_PRIVATE).getInt("girlsbook", -1);
	}
	
	public void setTopicBookmark(int pos) {
	SharedPreferences.Editor mpref = mContext.getSharedPreferences("set_topicbook", Context.MODE_PRIVATE).edit();
	mpref.clear();
	mpref.putInt("topicbook", pos);
	mpref.commit();
	
	}
	public int getTopicBookMark() {
	return mContext.getSharedPreferences("set_topicbook", Context.MODE_PRIVATE).getInt("topicbook", -1);
}


private SharedPreferences getSharedPref(String prefname) {

	return mContext.getSharedPreferences(prefname, Context.MODE_PRIVATE); 
}

private SharedPreferences.Editor getSharedPrefEditor(String prefname) {

	return mContext.getSharedPreferences(prefname,Context.MODE_PRIVATE).edit(); 
}
	
}
