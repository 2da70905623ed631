package unnamed;

import com.ahsay.obm.ui.UIRes;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * This class extends JFileChooser to prevent the user from choosing
 * a file that does not exist.
 */
class ExistingFileChooser extends JFileChooser
{
	public final void approveSelection()
	{
		File oFile = getSelectedFile();
		// Without an existing file, a message is shown and the dialog stays open.
		if (oFile.exists())
		{
			super.approveSelection();
		}
		else
		{
			MessageDialogs.showMessage(this, UIRes.messages.format("MSG_ERR_PATH_NOT_EXIST", oFile.getPath()));
		}
	}
}
