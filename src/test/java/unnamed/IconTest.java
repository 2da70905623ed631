/*
 * Checks that FileIcons picks icons by extension, with case ignored, that mp3 and wav share one
 * instance, and that unknown or missing extensions share one default icon.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import javax.swing.Icon;

import org.junit.Test;

public class IconTest
{
	@Test
	public void extensionsShareTheirRowsIconAndOthersGetTheDefault()
	{
		Icon mp3 = FileIcons.iconForName("song.MP3");
		assertNotNull(mp3);
		assertSame(mp3, FileIcons.iconForFile(new File("/tmp/clip.wav")));
		assertNotSame(mp3, FileIcons.iconForName("run.bat"));
		Icon unknown = FileIcons.iconForName("data.zzzq");
		assertSame(unknown, FileIcons.iconForName("noextension"));
		assertNotSame(unknown, mp3);
	}
}
