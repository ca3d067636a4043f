/*
 * A full-screen canvas that runs a thumb-press "luck" game as a small screen state machine:
 * animation, analysing, result and full-screen ad. The constructor loads and scales the images and
 * starts a Timer, which repaints every 50 ms through ApplicationAnimation. Each paint advances the
 * scan-ray and thumb animations and checks how long the thumb has been held. A hold longer than
 * tapTime picks a random mood, then the analysing screen counts paints before the result appears.
 * Soft keys and the drawn buttons switch to the full-screen ad, and advertisementsCallBack then
 * uses skipActionCode to restart or to return to the main canvas.
 */
package MelnoVio;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class AnimationPage extends Canvas implements AdvertisementsListner,
		CommandListener {

	Image thumbImage;
	Image humanThumb;
	int height;
	int width;

	/**
	 * Top edge of the ray image; while touched it bounces between the top and bottom of the
	 * centred thumb image.
	 */
	int lineYcord;
	int lineXcord;

	boolean isDownWard = true;

	int animationStartYcord = 0;
	/**
	 * Static so ApplicationMidlet.callAnimationPage can reset it to 0, which stops pointerReleased
	 * from measuring a hold that began before this page was shown.
	 */
	public static long pointerPressTime;
	public static long pointerReleaseTime;
	public static long tapTime = 8000; // milliseconds
	/**
	 * Set by a touch inside the thumb bounds, or on non-touch devices mirrored from isKeyHeld on
	 * every paint.
	 */
	private boolean isTocuhed = false;
	private boolean isAnalyzedTime = false;
	private String moodText = "";

	/**
	 * Key-navigation focus among the ad areas; UP and DOWN move it and pass the top and bottom
	 * flags to advertisements.selectAdds.
	 */
	boolean isTopSelected;
	boolean isBottamSelected;
	boolean isMiddleSelected;
	
	public static Image  messageBox;
	public static Image rayImage;
	public static Image tryAgain;
	public static Image BackButton;
	public static Image background;
	
	
	/**
	 * Both set to 10% of the screen height; the try-again and back buttons sit 5 px above this
	 * bottom band.
	 */
	int topAddHeight;
	int bottamAddHeight;
	Advertisements advertisements;


	private int animationScreen = 0;
	private int analysingScreen = 1;
	private int resultScreen = 2;
	private int fullAddScreen = 3;
	/**
	 * Tells advertisementsCallBack what to do once the full-screen ad ends: 1 restarts the game, 2
	 * returns to the main canvas, -1 means nothing is pending.
	 */
	private int skipActionCode = -1;
	public int screen = animationScreen;
	/**
	 * Vertical centre of the hand image; it starts at the screen bottom and slides up while the OK
	 * key is held.
	 */
	public int humanThumbY;
	
	
	/**
	 * Counts paints spent on the analysing screen, so its length depends on repaint rate, not on
	 * elapsed time.
	 */
	private int anysingTime = 0;
	Font font;
	Timer t;
	int startMoodYcord;
	String detailMoodText[];
	
	/**
	 * -1 when no key is held and 1 after OK is pressed; any key release sets it back to -1.
	 */
	private int isKeyHeld=-1;
	private Command backCommand;
	
	public AnimationPage() {
		// Full-screen mode is set before reading the size, so height and width cover the whole
		// display.
		setFullScreenMode(true);
		height = getHeight();
		width = getWidth();
		humanThumbY=height;
		
		// Must follow the width and height assignments, because the ad instance is built with
		// those dimensions.
		initilizeAdd();
		int tenPer = CommanFunctions.getPercentage(height, 10);
		font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);
		
		try {
			thumbImage = Image.createImage("/thumb.png");
			humanThumb = Image.createImage("/thumbs.png");
			
			rayImage = Image.createImage("/ray.png");
			messageBox=Image.createImage("/msg-box.png");
			tryAgain=Image.createImage("/try-again.png");
			BackButton=Image.createImage("/next.png");		
			
			background=Image.createImage("/main.png");

			// Large screens keep most images at their native size and only widen the message box
			// to width-20; smaller screens scale every image to fractions of the screen size.
			if (height >= 320 && width >= 240) {
				
				messageBox = CommanFunctions.scale(
						messageBox, width-20,
						messageBox.getHeight());
				
			} else {
				background = CommanFunctions.scale(background, width, height);
				thumbImage = CommanFunctions.scale(thumbImage, CommanFunctions
						.getPercentage(width, 33), CommanFunctions
						.getPercentage(height, 50));
				
				humanThumb = CommanFunctions.scale(humanThumb, CommanFunctions
						.getPercentage(width, 41), CommanFunctions
						.getPercentage(height, 31));
				
				messageBox = CommanFunctions.scale(messageBox, width-20,
						CommanFunctions.getPercentage(height, 62));
				
				BackButton = CommanFunctions.scale(BackButton, CommanFunctions
						.getPercentage(width, 41), CommanFunctions
						.getPercentage(height, 13));
				
				
				tryAgain = CommanFunctions.scale(tryAgain, CommanFunctions
						.getPercentage(width, 41), CommanFunctions
						.getPercentage(height, 13));
				
				
			}
			
			topAddHeight = tenPer;
			bottamAddHeight = tenPer;
			
			// Inside the try block, so if any image fails to load the timer is not started and
			// both ad heights stay 0.
			startTimer();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
		// When isNokiaAsha501 is true, a BACK command replaces the drawn back button and is routed
		// to commandAction.
		if(ApplicationMidlet.isNokiaAsha501()){
			backCommand = new Command("BACK", Command.BACK, 1);
			addCommand(backCommand);
			setCommandListener(this);
		}
		
		
		
		
		animationStartYcord = height/2-thumbImage.getHeight()/2;
		
		// Example: height 320 and thumb height 160 give animationStartYcord 80, so the ray starts
		// at y 85, just inside the thumb.
		lineYcord = animationStartYcord+5;

	}

	private void initilizeAdd() {
		advertisements = Advertisements.getInstanse(
				ApplicationMidlet.midlet, width, height, this, this,ApplicationMidlet.isRFWP);

	}

	/*
	 * Generate radam Number
	 */
	public static int randam(int st, int end) {
		Random random = new Random();
		int no = Math.abs(random.nextInt());
		return st + (no % (end - st));
	}

	
	
	
	
	
	/*
	 * Start Timer Schedule
	 */
	void startTimer() {
		// The null check keeps a second Timer from being created while one is running.
		if (t == null) {
			t = new Timer();
			t.schedule(new ApplicationAnimation(this), 0, 50);
		}
	}

	// end Timer Schedule
	void endTimer() {
		System.out.println("call logo");
		if (t != null) {
			// A cancelled Timer cannot be rescheduled, so the field is cleared to let startTimer
			// create a new one.
			t.cancel();
			t = null;
		}
	}
	
	
	
	
	
	/*
	 * This method is Paint method of Display
	 */
	protected void paint(Graphics g) {
		// Marks this page as the most recently painted canvas; advertisementsCallBack forwards ad
		// callbacks to the main canvas only while this value is 1.
		ApplicationMidlet.jugaadCallBack = 2;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		
		
		
		
		g.drawImage(background,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER);
		g.drawImage(messageBox, width/2, height/2, Graphics.VCENTER|Graphics.HCENTER);
		
		
		g.drawImage(messageBox, width/2, height/2, Graphics.VCENTER|Graphics.HCENTER);
		
		
		g.setFont(font);

		if (screen == animationScreen) {
			// Without touch input, the touched state follows the OK key, so holding OK drives the
			// same animation and timing as holding a finger on the thumb.
			if (!MainCanvas.isTouchEnable) {
				if(isKeyHeld !=-1){
					isTocuhed=true;
			     }else{
			    	 isTocuhed=false; 
			     }								
					
			} 
			if (thumbImage != null){
				g.drawImage(thumbImage, width / 2, height / 2,Graphics.VCENTER | Graphics.HCENTER);
			}
			
			if (!MainCanvas.isTouchEnable) {
			 	if (isTocuhed) {
					g.drawImage(humanThumb, width/2, humanThumbY,Graphics.VCENTER | Graphics.HCENTER);
					
					// Moves the hand up 5 px per paint until it reaches the centre; with height
					// 320 it goes from 320 to 160 in 32 paints.
					if(humanThumbY>height/2){
						humanThumbY-=5;
					}else{
						humanThumbY=height/2;
					}
					
				}
			}

			animation_1(g);
	
			if (isAnalyzedTime) {
				g.setColor(Color.BLACK);
				g.drawString(moodText,width/2,height/2,Graphics.HCENTER | Graphics.TOP);

			}
			
			
			
			// Checked on every paint, so a long hold triggers the analysis without waiting for the
			// release.
			obeservTime();
		}else if (screen == analysingScreen) {
			g.setColor(Color.BLACK);
			
			// Screens 160 px tall or less split the message over two lines, one font height plus 2
			// px apart.
			if(height>160){
			g.drawString("Analyze Your Luck...",width/2,height/2,Graphics.HCENTER | Graphics.TOP);
			}else{
				g.drawString("Analyze Your ",width/2,height/2,Graphics.HCENTER | Graphics.TOP);
				g.drawString("Luck...",width/2,height/2+2+font.getHeight(),Graphics.HCENTER | Graphics.TOP);
			}
			
			
			anysingTime++;
			// Reaching 40 paints switches to the result screen and resets the counter for the next
			// round.
			if(anysingTime==40){
				screen=resultScreen;
				anysingTime=0;
			}
			
		}else if (screen == resultScreen) {
			
			
		
			g.setColor(Color.BLACK);
			// Text starts 10 px below the top edge of the centred message box; the detail rows
			// start one font height plus 10 px (or 1 px on small screens) below that.
			int Ycord=height / 2 - messageBox.getHeight()/2+10;
			
			g.drawString(moodText,width/2,Ycord,Graphics.HCENTER | Graphics.TOP);
			
			if (height > 160) {
				startMoodYcord=Ycord+10+font.getHeight();
			}else{
				startMoodYcord=Ycord+1+font.getHeight();
			}
			
			drawDetailMood(g);
			
			
			
		} else if (screen == fullAddScreen) {

			advertisements.setShowFullScreenAdd(true);
			// If the ad library reports that it drew nothing, the page calls its own callback with
			// the skip code, so the pending restart or back action still runs.
			if (!advertisements.drawFullScreenAdd(g)) {
				this.advertisementsCallBack(Advertisements.skipAddCode);
			}

		}

		// Banner ads are drawn at the origin on every screen except the full-screen ad.
		if (screen != fullAddScreen) {

			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g, 0, 0);

		}

		if (screen != fullAddScreen) {
			
			if (screen == resultScreen) {
				g.drawImage(tryAgain, 10,height-(bottamAddHeight+5), Graphics.BOTTOM | Graphics.LEFT);
			}
			// The drawn back button is left out when the BACK command was added in the
			// constructor.
			if(!ApplicationMidlet.isNokiaAsha501()){
			g.drawImage(BackButton, width -10,
					height - (bottamAddHeight + 5), Graphics.BOTTOM|Graphics.RIGHT);
			}

		} else {
			g.setColor(Color.BLACK);

			if (screen == resultScreen) {
				g.drawString("Restart", 0, height,
						Graphics.BOTTOM | Graphics.LEFT);
				
				if(height<=160){
					if(ApplicationMidlet.isNokiaAsha501()){
						g.drawString("Back", width , height,Graphics.BOTTOM|Graphics.RIGHT);
					}
				}
				
			}
			
			if (height > 160) {
				if(ApplicationMidlet.isNokiaAsha501()){
					g.drawString("Back", width , height,Graphics.BOTTOM|Graphics.RIGHT);
				}
			}
			
		}
		
	}

	
	/**
	 * Stacks the wrapped detail rows from startMoodYcord; with font height 12 on a large screen
	 * the rows land at start+2, start+16 and start+30, and on small screens at start+2 and
	 * start+15.
	 */
	private void drawDetailMood(Graphics g) {
		int yCord=startMoodYcord;
		int  space=2;
		for (byte i = 0; i < detailMoodText.length; i++) {
		 
	     g.drawString(detailMoodText[i], width/2,yCord+space, Graphics.HCENTER | Graphics.TOP);
		 
		 if (height > 160) {
			 yCord+=font.getHeight()+space;
		}else{
			 yCord+=font.getHeight()+1;
		}
		 
		}
		
	}

	// End Paint
	
	private void obeservTime() {
		// Time is measured from the last press or OK key; past tapTime (8000 ms) a mood index is
		// chosen, and the screen change stops further checks because this method runs only on the
		// animation screen.
		if (isTocuhed) {
			long currentTime = System.currentTimeMillis();
			long diff = currentTime - pointerPressTime;
			if (diff > tapTime) {
				System.out.println(" obeservTime Anylyse Health  ");
				isAnalyzedTime = true;
				// randam(0, 9) yields an index from 0 to 8, so both mood tables need at least nine
				// entries at matching positions.
				int moodNumber=randam(0, 9);
				moodText = Constants.moodText[moodNumber];
				 // The detail text is wrapped to rows 50 px narrower than the screen.
				 detailMoodText=CommanFunctions.getTextRows(Constants.moodText_detail[moodNumber],
						 font, width-50);
				 screen = analysingScreen;
				
			System.out.println(" Mood Text " + moodText);
			}

		}

	}

	/**
	 * Moves the ray 2 px per paint while touched and reverses at the thumb edges; with height 320,
	 * thumb 160 and ray 10, it turns back at y 230 and at y 80.
	 */
	private void animation_1(Graphics g) {
		
		g.setColor(Color.WHITE);
		g.drawImage(rayImage, width / 2, lineYcord,	Graphics.HCENTER|Graphics.TOP);

		if (isTocuhed) {

			if (isDownWard) {
				lineYcord = lineYcord + 2;
				if (lineYcord >= height / 2 + (thumbImage.getHeight() / 2 - rayImage.getHeight())) {
					isDownWard = false;
				}

			} else {
				lineYcord = lineYcord - 2;
				if (lineYcord <= height / 2 - thumbImage.getHeight() / 2) {
					isDownWard = true;
				}
			}

		}

	}


	/**
	 * Soft keys leave through the full-screen ad, the left one only from the result screen; OK
	 * starts a timed hold; arrow keys move the ad focus. Each key is then passed to advertisements
	 * and a repaint is requested.
	 */
	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case Constants.LEFT_SOFT_KEY:
			if (screen == resultScreen) {
				skipActionCode = 1;
				screen = fullAddScreen;
			}
			break;

		case Constants.RIGHT_SOFT_KEY:
			skipActionCode = 2;
			screen = fullAddScreen;
			break;
		case Constants.OK_KEY:
			isKeyHeld=1;
			isAnalyzedTime = false;
			pointerPressTime = System.currentTimeMillis();
			break;
			
		// Falls through to LEFT_KEY, so both horizontal keys clear the top and bottom focus.
		case Constants.RIGHT_KEY:
			
		case Constants.LEFT_KEY:
			isTopSelected = false;
			isBottamSelected = false;
			advertisements.selectAdds(false, false);
			break;
		// DOWN moves focus from top to middle; from any other state it moves to bottom.
		case Constants.DOWN_KEY:
			if (isTopSelected) {
				isTopSelected = false;
				isMiddleSelected = true;
				isBottamSelected = false;
				advertisements.selectAdds(false, false);

			} else if (isMiddleSelected) {
				isTopSelected = false;
				isMiddleSelected = false;
				isBottamSelected = true;
				advertisements.selectAdds(false, true);

			} else if (isBottamSelected) {
				isTopSelected = false;
				isMiddleSelected = false;
				isBottamSelected = true;
				advertisements.selectAdds(false, true);

			} else {
				isTopSelected = false;
				isMiddleSelected = false;
				isBottamSelected = true;
				advertisements.selectAdds(false, true);
			}
			break;

		// UP moves focus from bottom to middle; from any other state it moves to top.
		case Constants.UP_KEY:
			if (isTopSelected) {
				isTopSelected = true;
				isMiddleSelected = false;
				isBottamSelected = false;
				advertisements.selectAdds(true, false);

			} else if (isMiddleSelected) {
				isTopSelected = true;
				isMiddleSelected = false;
				isBottamSelected = false;
				advertisements.selectAdds(true, false);

			} else if (isBottamSelected) {
				isTopSelected = false;
				isMiddleSelected = true;
				isBottamSelected = false;
				advertisements.selectAdds(false, false);

			} else {
				isTopSelected = true;
				isMiddleSelected = false;
				isBottamSelected = false;
				advertisements.selectAdds(true, false);
			}
			break;
		}
		advertisements.keyPressed(keyCode);
		myPaint();
	}

	
	
	
	
	
	/**
	 * Any key release ends the hold and sends the hand image back to the bottom for the next
	 * press.
	 */
	protected void keyReleased(int keyCode) {
		super.keyReleased(keyCode);
		isKeyHeld =-1;
		humanThumbY=height;
		myPaint();
	}
	
	
	/**
	 * A press inside the centred thumb starts the touch, while the press time is recorded wherever
	 * the press lands; presses inside the button boxes queue a restart or back action behind the
	 * full-screen ad.
	 */
	protected void pointerPressed(int x, int y) {
		System.out.println("pointerPressed x " + x + " y " + y);
		if ((y >= (height / 2 - thumbImage.getHeight() / 2))
				&& (y <= (height / 2 + thumbImage.getHeight() / 2))) {

			if ((x >= (width / 2 - thumbImage.getWidth() / 2))
					&& (x <= (width / 2 + thumbImage.getWidth() / 2))) {
				isTocuhed = true;

			}
		}

		isAnalyzedTime = false;
		pointerPressTime = System.currentTimeMillis();
		
		// Top of the button row; for example, height 320, bottom band 32 and button height 40 give
		// y1 = 320 - 77 = 243, so the hit box spans y 244 to 282.
		int y1=height-(bottamAddHeight+5+tryAgain.getHeight());
		if (x > 10 && x < 10 + tryAgain.getWidth() && y > y1 && y < y1
				+ tryAgain.getHeight()) {

			System.out.println("Touch retry");
			skipActionCode = 1;
			screen = fullAddScreen;
		}

		if (x > (width - (10 + BackButton.getWidth()))
				&& x < width - 10 && y > y1
				&& y < y1 + tryAgain.getHeight()) {
			System.out.println("Touch back");
			skipActionCode = 2;
			screen = fullAddScreen;
		}

		advertisements.pointerPressed(x, y);
		myPaint();

	}

	/**
	 * Release always ends the touch; the hold is measured only when a press time was recorded, and
	 * it starts the analysis only from the animation screen, so the check in obeservTime does not
	 * fire twice.
	 */
	protected void pointerReleased(int x, int y) {
		System.out.println("pointerReleased x " + x + " y " + y);
		isTocuhed = false;
		
		if (pointerPressTime > 0) {
			pointerReleaseTime = System.currentTimeMillis();
			long diff = pointerReleaseTime - pointerPressTime;
			System.out.println(" TotalPressesTime " + diff);
			if (diff > tapTime&&screen==animationScreen) {
				System.out.println("  Anylyse Mood  ");
				isAnalyzedTime = true;
				int moodNumber=randam(0, 9);
				moodText = Constants.moodText[moodNumber];
				 detailMoodText=CommanFunctions.getTextRows(Constants.moodText_detail[moodNumber],
						 font, width-50);
					
				 screen = analysingScreen;
				
			System.out.println(" Mood Text " + moodText);
			} else {
				System.out.println("  Less Time  ");
			}

		}
		myPaint();
		
	}


	
	/**
	 * Sliding into the thumb starts the touch without resetting pointerPressTime, so the hold
	 * counts from the original press.
	 */
	protected void pointerDragged(int x, int y) {
		System.out.println("pointerDragged x " + x + " y " + y);
		if ((y >= (height / 2 - thumbImage.getHeight() / 2))
				&& (y <= (height / 2 + thumbImage.getHeight() / 2))) {

			if ((x >= (width / 2 - thumbImage.getWidth() / 2))
					&& (x <= (width / 2 + thumbImage.getWidth() / 2))) {
				isTocuhed = true;
			}
		}
		myPaint();
	}

	
	
	
	/**
	 * Only requests a repaint; paint runs later on the UI thread, and the timer and every input
	 * handler funnel through here.
	 */
	public void myPaint() {
		this.repaint();

	}

	
	/**
	 * While jugaadCallBack is 1, the callback belongs to the main canvas and is passed on;
	 * otherwise code 1 returns to the animation screen for a new try and code 2 switches the
	 * display to the main canvas.
	 */
	public void advertisementsCallBack(int i) {

		if (ApplicationMidlet.jugaadCallBack == 1) {
			ApplicationMidlet.midlet.mainCanvas.advertisementsCallBack(i);
			return;
		}

		if (skipActionCode == 1) {
			skipActionCode = -1;
			isAnalyzedTime = false;
			screen = animationScreen;

		} else if (skipActionCode == 2) {
			screen = animationScreen;
			ApplicationMidlet.midlet.callMainCanvas();

		}
		myPaint();

	}

	
	public void doRepaint() {
		myPaint();

	}

	
	
	
	/**
	 * The BACK command behaves exactly like the right soft key.
	 */
	public void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
           keyPressed(Constants.RIGHT_SOFT_KEY);
        }
}
	
}
