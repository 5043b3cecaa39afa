/*
 * Carries the app's settings between SettingDataManger and the screen as plain strings, with a
 * getter and setter for each and no checks or conversion.
 */
package com.Garbemex.ratesessions;

/**
 * The app's eight settings, as SettingDataManger stores and reads them.
 */
public class AppSetting {

	/**
	 * Each field is null until set. MainActivity calls equals and startsWith on openClosed and
	 * setListfor, so those two need values first. getAppSetting fills all eight, falling back to
	 * defaults such as close and boysname when a key was never stored.
	 */
	private String showdialog, falut, languageSetting, checkedvalue, openClosed, setListfor, aboy, bgirl;

	public String getShowdialog() {
		return showdialog;
	}

	public void setShowdialog(String showdialog) {
		this.showdialog = showdialog;
	}

	public String getFalut() {
		return falut;
	}

	public void setFalut(String falut) {
		this.falut = falut;
	}

	public String getLanguageSetting() {
		return languageSetting;
	}

	public void setLanguageSetting(String languageSetting) {
		this.languageSetting = languageSetting;
	}

	public String getCheckedvalue() {
		return checkedvalue;
	}

	public void setCheckedvalue(String checkedvalue) {
		this.checkedvalue = checkedvalue;
	}

	public String getOpenClosed() {
		return openClosed;
	}

	public void setOpenClosed(String openClosed) {
		this.openClosed = openClosed;
	}

	public String getSetListfor() {
		return setListfor;
	}

	public void setSetListfor(String setListfor) {
		this.setListfor = setListfor;
	}

	public String getAboy() {
		return aboy;
	}

	public void setAboy(String aboy) {
		this.aboy = aboy;
	}

	public String getBgirl() {
		return bgirl;
	}

	public void setBgirl(String bgirl) {
		this.bgirl = bgirl;
	}
}
