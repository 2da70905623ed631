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
		Icon mp3 = sy.iconForName("song.MP3");
		assertNotNull(mp3);
		assertSame(mp3, sy.iconForFile(new File("/tmp/clip.wav")));
		assertNotSame(mp3, sy.iconForName("run.bat"));
		Icon unknown = sy.iconForName("data.zzzq");
		assertSame(unknown, sy.iconForName("noextension"));
		assertNotSame(unknown, mp3);
	}
}
