/*
 * Splash screen that draws the main image, scaled to fit, and after its sixth paint a prompt bar.
 * From construction, a Timer runs a LoadingAnimation task every 500 ms. The first key or touch
 * after the prompt appears hands control to ApplicationMidlet.callMainCanvas. It also copies the
 * screen size into Constants for later screens.
 */
package MelnoVio;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;

public class LoadingCanvas extends Canvas {

	/** Height of mobile Screen */
	int HH;
	/** Width of mobile Screen */
	int WW;
	Timer t;
	Image spalsh;
	int iState = 0;
	ApplicationMidlet mmd;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
	private int count = 0;
	public boolean showPrompt = false;
	
	Image iFlashScrn;
	


	public LoadingCanvas(ApplicationMidlet md, boolean prompt) {

		setFullScreenMode(true);
		showPrompt = prompt;
		mmd = md;
		HH = getHeight();
		WW = getWidth();
		try {
			spalsh = Image.createImage("/main.png");
			
			// Scaling is skipped only when the screen is exactly 240 wide and 320 high; any other
			// size stretches the image to the full screen.
			if (HH != 320 || WW != 240) {
				System.out.println("scale image");
				spalsh = CommanFunctions.scale(spalsh, WW, HH);
			}
		} catch (Exception e) {
			
		}
		
		Constants.CANVAS_WIDTH = WW;
		Constants.CANVAS_HEIGHT = HH;
		startTimer();
	}
	
	/** Called When ever Screen size Change*/
	protected void sizeChanged(int w, int h){
		HH = h;
		WW = w;
		spalsh = CommanFunctions.scale(spalsh, w ,h);
	}

	
		void startTimer() {
			// The null check stops a second call from starting a second timer; endTimer clears t
			// so that a later call can start one again.
			if (t == null) {
				t = new Timer();
				t.schedule(new LoadingAnimation(this), 0, 500);
			}
		}

		void endTimer() {
			System.out.println("call logo");
			if (t != null) {
				t.cancel();
				t = null;
			}
		}


	public void paint(Graphics g) {
		g.setFont(font);
		// count rises once per paint, not once per timer tick, and it gates both the prompt and
		// input: nothing responds until the sixth paint.
		count++;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, WW, HH);
		if(spalsh!=null)
		g.drawImage(spalsh, WW / 2, HH / 2, Graphics.HCENTER | Graphics.VCENTER);

		if (showPrompt && count > 5) {
				
			if(WW>128){
				g.setColor(Color.BLACK);
				g.fillRect(0, HH-(font.getHeight()+20), WW, font.getHeight()+20);
				g.setColor(Color.WHITE);
			    g.drawString("Press Any Key/Touch Screen", WW/2, HH-(font.getHeight()+10), Graphics.TOP|Graphics.HCENTER );
			}else{
				g.setColor(Color.BLACK);
				g.fillRect(0, HH-(font.getHeight()+5), WW, font.getHeight()+5);
				g.setColor(Color.WHITE);
				g.drawString("Press Any Key", WW/2, HH-(font.getHeight()+8), Graphics.TOP|Graphics.HCENTER);
			}
		}
	}

	/**
	 * A touch after the sixth paint marks the device as touch-capable for MainCanvas and the ads
	 * even when no prompt is shown. Only when the prompt is shown does it also stop the timer and
	 * move on.
	 */
	protected void pointerPressed(int x, int y) {
		if (count > 5) {
			MainCanvas.isTouchEnable = true;
			Advertisements.setIsTouchSupport(true);
			if (showPrompt) {
				endTimer();
				mmd.callMainCanvas();
			}
		}
	}

	protected void keyPressed(int keyCode) {
		if (count > 5 && showPrompt) {
			mmd.callMainCanvas();
		}
	}

	/** Call Repaint*/
	public void mypaint() {
		repaint();
		// serviceRepaints makes the pending paint finish before this returns.
		serviceRepaints();
	}

}
