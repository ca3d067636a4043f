package MelnoVio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/* A text wrapped to its width, of which the rows that fit in its height are drawn; it scrolls a row at a time. */
public class ScrollableTextFieldExt {

	private Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private String text = "";
	private String[] rows = new String[0];
	private int firstRow = 0;
	private int x;
	private int y;
	private int width;
	private int height;

	public void setText(String text) {
		this.text = text;
		rows = CommanFunctions.getTextRows(text, font, width);
		firstRow = 0;
	}

	public void setWidthHeight(int width, int height) {
		this.width = width;
		this.height = height;
		setText(text);
	}

	public void setXYCordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	private int visibleRows() {
		return Math.max(1, height / font.getHeight());
	}

	public void scrollUp() {
		if (firstRow > 0) {
			firstRow--;
		}
	}

	public void scrollDown() {
		if (firstRow + visibleRows() < rows.length) {
			firstRow++;
		}
	}

	/** Draws the visible rows in the colour the caller set. */
	public void paint(Graphics g) {
		g.setFont(font);
		for (int i = firstRow; i < rows.length && i < firstRow + visibleRows(); i++) {
			g.drawString(rows[i], x, y + (i - firstRow) * font.getHeight(), Graphics.LEFT | Graphics.TOP);
		}
	}
}
