/*
 * Checks that an AudioPlayer can play again after being paused and then released.
 */
package com.LanmeRio.PlayerUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {

	@Test
	public void releasedPausedPlayerPlaysAgain() throws Exception {
		File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), ".PanduanHaji/HDU_Audio");
		folder.mkdirs();
		new File(folder, "Ali.mp3").createNewFile();
		// Gives every file the test plays a 10-second length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
		// A released player throws on use, as on a device.
		ShadowMediaPlayer.setCreateListener((mediaplayer, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		AudioPlayer player = new AudioPlayer(RuntimeEnvironment.getApplication(), new String[] {"/Ali.mp3"});
		player.PlayAudio(0, false);
		player.pauseAudio();
		player.ReleasePlayer();
		// After release the player reports that it is not playing.
		assertFalse(player.isPlayingAudio());
		// With the invalid-state emulation above, a use of a released media player would throw, so
		// "Done" here means PlayAudio plays again.
		assertEquals("Done", player.PlayAudio(0, false));
	}
}
