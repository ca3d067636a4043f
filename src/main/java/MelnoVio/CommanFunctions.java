/*
 * Static helpers compute integer percentages, scale an image by nearest-neighbour sampling, and
 * wrap text into rows that fit a pixel width; an instance shows an error alert whose Exit command,
 * handled by its own commandAction, destroys the MIDlet through ApplicationMidlet.
 */
package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/* Helpers shared by the canvases. */
public class CommanFunctions implements CommandListener {

	private Command exitCommand = new Command("Exit", Command.EXIT, 1);

	/** Gives percent per cent of value. */
	public static int getPercentage(int value, int percent) {
		// Multiplying before dividing keeps small percents from becoming zero; 150 and 33 give
		// 4950 / 100 = 49, truncated.
		return value * percent / 100;
	}

	/** Gives a new image of the given size, alpha kept. */
	public static Image scale(Image image, int width, int height) {
		int imageWidth = image.getWidth();
		int imageHeight = image.getHeight();
		int[] source = new int[imageWidth * imageHeight];
		image.getRGB(source, 0, imageWidth, 0, 0, imageWidth, imageHeight);
		int[] scaled = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Each target pixel takes the source pixel at the proportionally scaled row and
				// column; scaling width 100 to 50 maps x = 3 to source column 6.
				scaled[y * width + x] = source[(y * imageHeight / height) * imageWidth + x * imageWidth / width];
			}
		}
		return Image.createRGBImage(scaled, width, height, true);
	}

	/** Breaks the text at spaces into rows no wider than width; a longer word is cut. */
	public static String[] getTextRows(String text, Font font, int width) {
		Vector rows = new Vector();
		String row = "";
		int start = 0;
		// Using <= lets the last word after the final space be read; runs of spaces give empty
		// words, which are skipped below.
		while (start <= text.length()) {
			int end = text.indexOf(' ', start);
			if (end == -1) {
				end = text.length();
			}
			String word = text.substring(start, end);
			start = end + 1;
			if (word.length() == 0) {
				continue;
			}
			String line = row.length() == 0 ? word : row + " " + word;
			if (font.stringWidth(line) <= width) {
				row = line;
				continue;
			}
			if (row.length() > 0) {
				rows.addElement(row);
			}
			// A word wider than the row is cut at the longest prefix that fits, with at least one
			// character per piece, and the remainder starts the next row.
			while (word.length() > 1 && font.stringWidth(word) > width) {
				int cut = word.length() - 1;
				while (cut > 1 && font.stringWidth(word.substring(0, cut)) > width) {
					cut--;
				}
				rows.addElement(word.substring(0, cut));
				word = word.substring(cut);
			}
			row = word;
		}
		if (row.length() > 0) {
			rows.addElement(row);
		}
		String[] textRows = new String[rows.size()];
		rows.copyInto(textRows);
		return textRows;
	}

	/** Shows the message in an alert whose Exit ends the MIDlet. */
	public void showAlertExit(String message) {
		Alert alert = new Alert("", message, null, AlertType.ERROR);
		alert.setTimeout(Alert.FOREVER);
		alert.addCommand(exitCommand);
		alert.setCommandListener(this);
		ApplicationMidlet.display.setCurrent(alert);
	}

	/**
	 * Only the alert's Exit command acts; any other command is ignored.
	 */
	public void commandAction(Command c, Displayable d) {
		if (c == exitCommand) {
			ApplicationMidlet.midlet.destroyApp(true);
		}
	}
}
