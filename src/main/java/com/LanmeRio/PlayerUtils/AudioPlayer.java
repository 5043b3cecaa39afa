/*
 * Plays a list of audio files one after another from a fixed folder on external storage, or from a
 * folder under the app cache when storage is not mounted. PlayAudio builds a path from the folder
 * and one list entry, replaces any earlier MediaPlayer with a new one and starts it. When a track
 * finishes, onCompletion moves to the next index until the list ends, then notifies the
 * list-complete listener. The other methods pause, resume, seek, query or release the single
 * current player.
 */
package com.LanmeRio.PlayerUtils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Controls playing a list of audio files.
 */
public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener{
	
	private OnAudioCompleteListener onAudioCompleteListener;
	public static final int ARABIC_STATE = 0;
	private OnAudiolistComplete audiolistcomplete;
	public void setOnAudiolistCompeleteListener(OnAudiolistComplete complete){
		this.audiolistcomplete = complete;
	}
	
	public void setonAudioCompletelistener(OnAudioCompleteListener audioCompleteListener) {
		this.onAudioCompleteListener = audioCompleteListener;
	}
	/**
	 * 
	 * On audio complete listener
	 *
	 */
	public interface  OnAudioCompleteListener {
		public void onAudioComplete(int position, int audiolistsize);		
	}
	
	public interface OnAudiolistComplete{
		public void onListcomplete();
	}
	
	private int playState;
	private MediaPlayer mediaplayer;
	private String[] audioPathlist;
	/**
	 * This is the index into audioPathlist of the track last passed to PlayAudio; onCompletion
	 * uses it to pick the next track.
	 */
	private int currentAudioPos;
	private String audioFolder;
	
	public AudioPlayer(Context context, String[] audioNamelist){
		
		this.audioPathlist = audioNamelist;

	    if (isSdAvailable()) {
	    	// The folder has no trailing slash and PlayAudio appends entries to it directly, so
	    	// each list entry must start with "/".
	    	this.audioFolder = Environment.getExternalStorageDirectory().getPath() + "/.PanduanHaji/HDU_Audio";
		} else {
			this.audioFolder = context.getCacheDir().getAbsolutePath() + "/.PanduanHaji/HDU_Audio";
		}
				
		playState = ARABIC_STATE;		
	}
	public void setPlayingState(int state){
		this.playState = ARABIC_STATE;
	}
	
	public void setLists(String[] audioNamelist){
		this.audioPathlist = audioNamelist;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		switch (playState) {
		case ARABIC_STATE:
			playState = ARABIC_STATE;
			// With 3 entries, finishing index 1 plays index 2, while finishing index 2 fires
			// onListcomplete instead.
			if(currentAudioPos < audioPathlist.length-1 ){

				PlayAudio(currentAudioPos + 1, false);	
			}else{
				if (audiolistcomplete !=null) {
					audiolistcomplete.onListcomplete();
				}
			}
			break;

		default:
			break;
		}
		// This runs after the advance, so the position reported is the new track's index, or the
		// last index once the list has ended.
		if(onAudioCompleteListener!=null){
			
			onAudioCompleteListener.onAudioComplete(currentAudioPos, audioPathlist.length);
		}
		
	}
	
	/**
	 * 
	 * @param position
	 * @param check, if true no path is built from the audio list
	 * @return
	 */
	public String PlayAudio(int position, boolean check){	
		this.currentAudioPos = position;
		String audioFilePath="";
		if (!check) {
			audioFilePath = this.audioFolder + audioPathlist[position];
		}
		// Every space in the whole path is stripped, folder included, so the entry "/a b.mp3"
		// opens a file named "ab.mp3".
		audioFilePath = audioFilePath.replaceAll(" ", "");
		// The earlier player is stopped and released before a new one is created, so only one
		// player exists at a time.
		if(mediaplayer != null){
			mediaplayer.stop();
			mediaplayer.reset();
			mediaplayer.release();
			mediaplayer = null;
		}
		mediaplayer = new MediaPlayer();			
		String stat = "Done";
		FileInputStream streamfile = null;
		try {				
			File audfile = new File(audioFilePath);
			streamfile = new FileInputStream(audfile);
			FileDescriptor fid = streamfile.getFD();
			mediaplayer.setDataSource(fid);
 			mediaplayer.prepare();
			mediaplayer.setOnCompletionListener(this);
			mediaplayer.setOnErrorListener(this);
			mediaplayer.start();
			// The player already took the descriptor in setDataSource, so the stream is closed
			// once playback has started.
			streamfile.close();	
			
		} catch (IOException e) {
			Log.d("TAG", "play error "+e.toString());
			// On failure the return value carries the exception text instead of "Done", and no
			// completion listener is attached, so the list does not advance.
			stat = "error "+e.toString();
			try {
				if (streamfile != null) streamfile.close();
			} catch (IOException closeError) {
			}
		}					
		
		return stat;
	}
	
	/**
	 * Stop any media player if playing
	 */
	public void StopPlayer(){		
		// A player is released here only while it is playing; a paused player stays alive until
		// ReleasePlayer is called.
		if(mediaplayer != null){
			if(mediaplayer.isPlaying()){
				mediaplayer.stop();
				mediaplayer.reset();
				mediaplayer.release();
				mediaplayer = null;				
			}
		}		
	}
	
	
	
	/**
	 * pause Player for audio fragment
	 */
	public void pauseAudio(){
		if(mediaplayer != null){
			if(mediaplayer.isPlaying()){
				mediaplayer.pause();
			}
		}
	}
	
	/**
	 * Play audio fragment
	 */
	public void playPauseAudio(){
		if(mediaplayer !=null){
			mediaplayer.start();
		}		
	}
	
	
	/**
	 * Returns 0 when no player exists, so callers need no null check.
	 */
	public int getPlayerDuration(){
		int duration = 0;
		if(mediaplayer !=null){
			duration = mediaplayer.getDuration();
		}
		return duration;
	}
	
	public int getPlayerCurrntPosition(){
		int curntpos = 0;
		if (mediaplayer !=null) {
			curntpos = mediaplayer.getCurrentPosition();
		}
		return curntpos;
	}
	
	
	
	public boolean isPlayingAudio(){
		boolean isPlaying = false;
		if(mediaplayer!=null){
			isPlaying = mediaplayer.isPlaying();
		}	
		return isPlaying;
	}
	
	
	
	public void playerSeekto(int progress){
		if(mediaplayer != null)	mediaplayer.seekTo(progress);
	}
	public void ReleasePlayer(){
		if(mediaplayer!=null){
			mediaplayer.release();
			mediaplayer = null;
		}
	}

	private boolean isSdAvailable() { 
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		
		switch (extra) {
		case MediaPlayer.MEDIA_ERROR_IO:
			Log.d(getClass().getSimpleName(), "i/o error");
		}
		
		// Returning true marks the error as handled, so MediaPlayer does not call onCompletion
		// afterwards and the list does not move past a failing track.
		return true;
	}

	
}
