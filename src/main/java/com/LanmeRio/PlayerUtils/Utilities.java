package com.LanmeRio.PlayerUtils;

public class Utilities {
	
	/**
	 * Hours appear only when nonzero, and minutes are not padded. For example, 3723000 ms gives
	 * "1:2:03" and 65000 ms gives "1:05".
	 */
	public String milliSecondsToTimer(long milliseconds){
		String finalTimerString = "";
		String secondsString = "";
		
		//Convert total duration into time
		int hours = (int) (milliseconds / (1000 * 60 * 60));
		int minutes = (int) ((milliseconds % (1000 * 60 * 60) ) / (1000 * 60));
		int seconds = (int) ((milliseconds % (1000 * 60 * 60) % (1000 * 60)/1000));
		
		//add hours if there
		
		if(hours > 0){
			finalTimerString = hours + ":";
		}else{
			finalTimerString = "";
		}
		
		
		//Prepending 0 to seconds if it is one digit.
		if(seconds < 10){
			secondsString = "0"+seconds;
		}else{
			secondsString = ""+seconds;
		}
		
		finalTimerString = finalTimerString + minutes+":"+secondsString;
		
		return finalTimerString;
		
	}
	
	/* function to get Progress seek bar value as percentage
	 *, @param totalDuration
	 *, @param currentDuration
	 * */
	
	
	public int getProgressPercentage(long currentDuration, long totalDuration){
		// Works in whole seconds. For example, 30500 of 120900 ms gives 30/120, which is 25.
		long currentSeconds = currentDuration / 1000;
		long totalSeconds = totalDuration / 1000;
		
		Double percentage  = (((double)currentSeconds)/totalSeconds)*100;
		
		return percentage.intValue();		
	}
	
	/*function to change progress to timer
	 * @param progress - percentage
	 * @param totalDuration
	 * */
	
	public int progressToTimer(int progress, int totalDuration){
		totalDuration = totalDuration/1000;
		int currentDuration = (int)((((double)progress) / 100)* totalDuration);
		
		
		
		return currentDuration*1000;
	}

}
