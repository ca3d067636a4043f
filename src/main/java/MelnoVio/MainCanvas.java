/*
 * Main menu and its info screens. paint draws one of four views chosen by screen (0 menu, 1
 * disclaimer, 2 about with a privacy-policy button, 3 help), or a full-screen ad while
 * currentScreen is fullAddScreen. Choosing Disclaimer, Help or About first switches to the
 * full-screen ad and stores the target view in skipActionCode; the view changes later, in
 * advertisementsCallBack, when the ad reports its skip code. Key, touch and command input are
 * handled in keyPressed, which passes every key to the Advertisements object and then repaints.
 * The constructor builds the ad object, the images and the text layout from the screen size it
 * reads first.
 */
package MelnoVio;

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

public class MainCanvas extends Canvas implements AdvertisementsListner, CommandListener{
	ApplicationMidlet mmd;
	private int selectionPointer=0;
	/**
	 * Chooses the view paint draws: 0 menu, 1 disclaimer field, 2 about, 3 help. Any non-zero
	 * value shows the back control, and the right soft key sets it back to 0.
	 */
	private int screen=0;
	/**
	 * paint draws the normal view only while this is 1; any other value fills the screen yellow.
	 * keyPressed and endTimer both set it back to 1.
	 */
	private int FlasScr=1;
	Image background;
	Image imbutton1;
	Image imbutton2;
	Image backButton;
	Image pPolicy;
	Image pPolicy_sel;
	Image background_transparent;
	private boolean iPPolicySel = false;
	
	Timer t;
	int width;
	int heigth;
	String[] menu={"Start",
				   "Disclaimer",
				   "Help" ,
				   "About",
				   "Exit"  
				   };
	int startMenuYcord=0;
	int startIDisYcord;
	int startHelpYcord; 
	String [] mainDisclaimer;
	String [] mainHelpText;
	Font font;
	int space=5;
	ScrollableTextFieldExt field=null;
	private boolean isOrientationChange=false;
	public static boolean isTimeUp=false;
	public static int hitNumber=0;
	public static int hitCount=0;
	Advertisements advertisements;
	int buttonWidth=100;
	/**
	 * Static and also set by LoadingCanvas. Once any touch has been seen, OK on the menu acts on
	 * selectionPointer even while an ad is selected.
	 */
	public static boolean isTouchEnable=false;
	/**
	 * Starts as menu.length, but the constructor sets it to 4 or 5. With 4, the menu loops never
	 * draw or hit-test the fifth entry, Exit.
	 */
	int numberOfOption=0;
	private int addHeight=40;
	private boolean isFirstTimeOriChange = true;
	int smallScreenWidth = 176;	
	private int  mainScreen=0;
	private int  fullAddScreen=1;
	/**
	 * mainScreen draws the menu or an info view; fullAddScreen gives the whole canvas to the
	 * full-screen ad until the skip callback restores mainScreen.
	 */
	private int currentScreen = mainScreen;
	private int ppYcord=0;
	
	private Command backCommand;
	
	public MainCanvas(ApplicationMidlet md){
		mmd=md;
		setFullScreenMode(true);
		numberOfOption=menu.length;
		width=getWidth();
		heigth=getHeight();
		font=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		// Must come after width and heigth are read above, because both sizes are passed to the ad
		// object.
		initilizeAdd();
		
		field = new ScrollableTextFieldExt();
		field.setText(Constants.disclaimer);
		
		try {
			int tenPer=CommanFunctions.getPercentage(heigth, 10 );
			// Button height is the getPercentage result capped at 40; both button images are
			// scaled to buttonWidth by this height.
			if(tenPer>40)
				tenPer=40;
			pPolicy = Image.createImage("/privacyPolicy.png");
			pPolicy_sel = Image.createImage("/privacyPolicy_sel.png");
			
			// Calculate Text Box Height
			int messageBoxHeight = 0;
			// Example at heigth 320: messageBoxHeight is 320 - 2 * (40 + 10) = 220, the field is
			// 190 high, and its y is 160 - 110 - 20 = 30. Screens 208 high or less keep only an
			// 18-pixel margin. The field's x always works out to 0.
			if(heigth <= 208){
				messageBoxHeight = heigth - 18;	
			}else{
				messageBoxHeight = heigth - 2 *(addHeight + 10) ;
			}
			
			System.out.println("messageBoxHeight "+messageBoxHeight + " heigth  "+heigth);
			
			field.setWidthHeight(width - 10, messageBoxHeight - 30);
			field.setXYCordinate(width/2 - width/2 , heigth/2 - messageBoxHeight/2  - 20);
			
			buttonWidth=CommanFunctions.getPercentage(width, 80);
			
			// Fixed button width on small screens.
			if(width <= smallScreenWidth ){
				buttonWidth = 120;
			}
			
			background =Image.createImage("/main.png");
			background_transparent = getTransparentImg();
			backButton = Image.createImage("/back.png");
			// Scaling back button Image on small screens.
			if(width <= smallScreenWidth ){
				backButton = CommanFunctions.scale(backButton, backButton.getWidth(), 30);
			}
		
			if(width!=240 && heigth!=320){
				background = CommanFunctions.scale(background, width, heigth);
			}
			
			imbutton1 =Image.createImage("/Button_1.png");
			imbutton1 = CommanFunctions.scale(imbutton1, buttonWidth, tenPer);
					
			imbutton2 =Image.createImage("/Button_2.png");
			imbutton2 = CommanFunctions.scale(imbutton2, buttonWidth, tenPer);					
			
			 // When isNokiaAsha501 is true, a BACK command takes the place of the drawn back
			 // button and the menu shows only four options, leaving out Exit.
			 if(ApplicationMidlet.isNokiaAsha501()){
		    	backCommand = new Command("BACK", Command.BACK, 1);
		        addCommand(backCommand);
		        setCommandListener(this);
		    }

			 if(ApplicationMidlet.isNokiaAsha501()){
				 numberOfOption=4;
			 }else{
				 numberOfOption=5;
			 }
			
		} catch (Exception e) {
		}
		mainDisclaimer=CommanFunctions.getTextRows(Constants.disclaimer, font, width-20);
		mainHelpText=CommanFunctions.getTextRows(Constants.helpText, font, width-20);
		// Centres the button column vertically. For example, heigth 320, button height 32 and
		// space 5 give (320 - 37 * 5) / 2 = 67. It counts menu.length, that is five buttons,
		// whatever numberOfOption is.
		startMenuYcord=(heigth-(imbutton1.getHeight()+space)*menu.length)/2;
		startIDisYcord=(heigth-(font.getHeight()+3)*mainDisclaimer.length)/2;
		startHelpYcord=(heigth-(font.getHeight() + 3)*mainHelpText.length)/2;
	}
	
	private void initilizeAdd() {
		advertisements=Advertisements.getInstanse(ApplicationMidlet.midlet, width, heigth, this,this,ApplicationMidlet.isRFWP);
	}

	private Image getTransparentImg() {
		// Builds a full-screen image in which every pixel has one fixed ARGB value, with alpha
		// processing on; it is drawn over the background on the info screens. It holds width *
		// heigth ints, which is 76800 at 240 by 320.
		int[] 	tmpArray = new int[width * heigth ];
		for(int i=tmpArray.length;i-- !=0;) 
			tmpArray[i]=0x550000ff;
		return Image.createRGBImage(tmpArray, width, heigth, true);
	}
	
	
	void startTimer(){
		if(t==null)
		{
			t=new Timer();
			// Schedules a FlasshScreen task once a second; the null guard prevents a second timer.
			t.schedule(new FlasshScreen(this), 0,1000);
		}
	}
	
	void endTimer()
	{
		if(t!=null)
		{
			t.cancel();
			t=null;
		}
		// After cancelling, FlasScr is forced back to 1 and the canvas is repainted, so the normal
		// view returns whatever value it held.
		FlasScr=1;
		mypaint();
	}
	public void paint(Graphics g) {
		
		// Marks this canvas as the one that handles ad callbacks; advertisementsCallBack forwards
		// to the animation page only while jugaadCallBack is 2.
		ApplicationMidlet.jugaadCallBack = 1;
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, getWidth(), getHeight());
		if(currentScreen == mainScreen){
			g.setFont(font);
			
			if(FlasScr==1){
				if(screen==0){
					g.drawImage(background, width/2, heigth/2, Graphics.HCENTER |Graphics.VCENTER);
					g.setColor(Color.WHITE);
					int yCord=startMenuYcord;
					for(byte i=0;i<numberOfOption;i++){
						// The selected button uses imbutton1 with white text and the others use
						// imbutton2 with black text. On screens 176 wide or less, the label sits 1
						// pixel below the button top instead of space pixels.
						if(i==selectionPointer)
							g.drawImage(imbutton1, width/2, yCord, Graphics.HCENTER | Graphics.TOP);
						else
							g.drawImage(imbutton2, width/2, yCord, Graphics.HCENTER | Graphics.TOP);
						if(i==selectionPointer)
							g.setColor(Color.WHITE);
						else
							g.setColor(Color.BLACK);
						
						if(width >smallScreenWidth){
							g.drawString(menu[i], width/2, yCord+space, Graphics.HCENTER | Graphics.TOP);
						}else{
							g.drawString(menu[i], width/2, yCord+1, Graphics.HCENTER | Graphics.TOP);
						}
						yCord=yCord+imbutton1.getHeight()+space;
					}
				}else if(screen==1){
					
					g.drawImage(background, width/2, heigth/2, Graphics.HCENTER |Graphics.VCENTER);
					g.drawImage(background_transparent, width/2, heigth/2, Graphics.HCENTER|Graphics.VCENTER);
	    			
	    			g.setColor(Color.BLACK);
	    			g.setClip(0, 0, width, heigth);
	    			// The field is painted with the origin shifted by (10, 40) and shifted back
	    			// afterwards, so the ad and back button drawn later use screen coordinates.
	    			g.translate(10, 40);
	    			field.paint(g);
	    			g.translate(-10, -40);
	    			g.setClip(0, 0, width, heigth);
				}else if(screen==2){
					// Draw About Screen.
					g.drawImage(background, width/2, heigth/2, Graphics.HCENTER |Graphics.VCENTER);
					g.drawImage(background_transparent, width/2, heigth/2, Graphics.HCENTER|Graphics.VCENTER);
					g.setColor(Color.WHITE);
					
					
					// This local space hides the field of the same name and only sets the gap
					// between the four text lines. Screens up to 176 wide fix the block at y 40,
					// and screens up to 128 wide at y 30.
					int space = 5;
					int abtYcord = heigth/2-font.getHeight()*2;
					if(width >128 && width <= smallScreenWidth){
						 abtYcord = 40;
						 space = 1;
					}else if(width <= 128){
						 abtYcord = 30;
						 space = 1;
					}
					g.drawString(ConfigValue.AppNAme, width/2, abtYcord, Graphics.HCENTER|Graphics.TOP);
		        	g.drawString(ConfigValue.AppVer, width/2, abtYcord+(font.getHeight()+space), Graphics.HCENTER|Graphics.TOP);
		        	g.drawString("Developed By", width/2, abtYcord+2*(font.getHeight()+space), Graphics.HCENTER|Graphics.TOP);
		        	g.drawString(ConfigValue.VenderName, width/2, abtYcord+3*(font.getHeight()+space), Graphics.HCENTER|Graphics.TOP);
		        	// ppYcord uses the fixed 5-pixel step, the same as the image y below, rather
		        	// than the local space. pointerPressed tests touches against it, so it is only
		        	// valid after an About paint.
		        	ppYcord = abtYcord+4*(font.getHeight()+5) ;
					if(iPPolicySel){
						g.drawImage(pPolicy, width/2, abtYcord+4*(font.getHeight()+5), Graphics.HCENTER | Graphics.TOP);
					}else{
						g.drawImage(pPolicy_sel, width/2, abtYcord+4*(font.getHeight()+5), Graphics.HCENTER | Graphics.TOP);
					}
					
					g.setColor(Constants.appThemeColorCode);
					g.fillRect(0, heigth-font.getHeight(), width, font.getHeight());
					g.setColor(Constants.appFontColorCode);
					if(!ApplicationMidlet.isNokiaAsha501())
						g.drawString("Back", width, heigth, Graphics.RIGHT | Graphics.BOTTOM);
				}else if(screen == 3){
					g.drawImage(background, width/2, heigth/2, Graphics.HCENTER |Graphics.VCENTER);
					g.drawImage(background_transparent, width/2, heigth/2, Graphics.HCENTER|Graphics.VCENTER);
					
					g.setColor(Color.WHITE);
					if(width > smallScreenWidth){
						drawHelp(g);
					}else{
						g.setClip(0, 0, width, heigth);
		    			g.translate(10, 40);
		    			field.paint(g);
		    			g.translate(-10, -40);
		    			g.setClip(0, 0, width, heigth);
					}
				}
			}else{
				g.setColor(Color.YELLOW);
				g.fillRect(0, 0,  getWidth(), getHeight());
			}
			// Ads are drawn over every main-screen view, and the back button after them so that it
			// stays on top.
			advertisements.setShowFullScreenAdd(false);
			advertisements.drawAdds(g,0,0);
			
			if(screen != 0 && !ApplicationMidlet.isNokiaAsha501())
				g.drawImage(backButton, width,heigth, Graphics.RIGHT | Graphics.BOTTOM);
		}else if(currentScreen == fullAddScreen){
			advertisements.setShowFullScreenAdd(true);
			// If the full-screen ad cannot be drawn, paint itself issues the skip callback so that
			// the pending Disclaimer, Help or About switch still happens.
			if(!advertisements.drawFullScreenAdd(g)){
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		}
	}

	private void showisOrientationChange(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, heigth);
		g.setColor(Color.BLACK);
		g.drawString("screen orientation change",width/2, 55, Graphics.HCENTER | Graphics.TOP);
		g.drawString("is not supported",width/2, 75, Graphics.HCENTER | Graphics.TOP);
		g.drawString("Please switch back to",width/2, 95, Graphics.HCENTER | Graphics.TOP);
		g.drawString("previous screen orientation",width/2, 115, Graphics.HCENTER | Graphics.TOP);
	
		
	}

	private void drawMultiLineString(Graphics g, String []arr,int startYcord,int clicpx,int clipy,int clicpWidth,int clipHeight,int fontSpace,int color){
		int yCord=startYcord;
		g.setClip(clicpx, clipy, clicpWidth, clipHeight);
		g.setColor(color);
		for(byte i=0;i<arr.length;i++){
			g.drawString(arr[i], width/2, yCord+space, Graphics.HCENTER | Graphics.TOP);
			yCord=yCord+fontSpace;
		}
		g.setClip(0, 0, width, heigth);
	}

	private void drawHelp(Graphics g) {
		int yCord=startHelpYcord;
		for(byte i=0;i<mainHelpText.length;i++){
			// Each wrapped help row is centred and placed one font height plus space below the one
			// before.
			g.drawString(mainHelpText[i], width/2, yCord+space, Graphics.HCENTER | Graphics.TOP);
			yCord=yCord+font.getHeight()+space;
		}
	}
	public void mypaint() {
		repaint();
		serviceRepaints();
	}


	public void keyPressed(int keyCode){
		// Any key brings back the normal view by setting FlasScr to 1 before the key is handled.
		FlasScr=1;
		if(keyCode==Constants.DOWN_KEY){
			if(screen==0){
				// Menu selection wraps. Moving down past the last shown option goes back to 0 and
				// passes (false, true) to selectAdds; moving up past 0 goes to the last option and
				// passes (true, false). Every move that does not wrap passes (false, false).
				selectionPointer++;
				if(selectionPointer>=numberOfOption){
					selectionPointer=0;
					advertisements.selectAdds(false, true);
				} else{
					advertisements.selectAdds(false, false);
				}
			}
			else if(screen==1 || screen == 3){
					// The two scrolling screens always pass the wrap-style flags to selectAdds
					// after scrolling.
					field.scrollDown();
					advertisements.selectAdds(false, true);
			}
			else if(screen==2){
				// On About, up and down just toggle whether the privacy-policy button is selected.
				if(iPPolicySel){
					iPPolicySel=false;
					advertisements.selectAdds(false, true);
				}else{
					iPPolicySel=true;
					advertisements.selectAdds(false, false);
				}
			}
			else{
				advertisements.selectAdds(false, true);
			}
		}
		else if(keyCode==Constants.UP_KEY){
			
			System.out.println("screen "+screen);
			if(screen==0){
				selectionPointer--;
				if(selectionPointer<0)
				{
					selectionPointer=numberOfOption-1;
					advertisements.selectAdds(true, false);
				}else{
					advertisements.selectAdds(false, false);
				}
			}
			else if(screen==1 || screen == 3){
				field.scrollUp();
				advertisements.selectAdds(true, false);
			}
			else if(screen==2){
				if(iPPolicySel){
					iPPolicySel = false;
					advertisements.selectAdds(true, false);
				}else{
					iPPolicySel = true;
					advertisements.selectAdds(false, false);
				}
			}else{
				advertisements.selectAdds(true, false);
			}
		}else if(keyCode==Constants.OK_KEY){
			int selectedAdd = advertisements.getSelectedAdd();
			// The menu acts only when no ad is selected (getSelectedAdd returns -1) or a touch has
			// been seen. Options 1 to 3 do not change the view here: they show the full-screen ad
			// and store the target in skipActionCode for advertisementsCallBack.
			if((selectedAdd==-1 || isTouchEnable) && screen==0){
					if(selectionPointer==0)
						startMainApp();
					else if(selectionPointer==1){
						currentScreen = fullAddScreen;
						skipActionCode=1;
					}else if(selectionPointer==2){
						currentScreen = fullAddScreen;
						skipActionCode=2;
					}else if(selectionPointer==3){
						currentScreen = fullAddScreen;
						skipActionCode=3;
					}else if(selectionPointer==4)
						mmd.midpStop();
			}
			if(screen==2 &&  iPPolicySel){
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);
			}
		}else if(keyCode == Constants.LEFT_SOFT_KEY){
			if(screen ==2){
				ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy);
			}
		}else if(keyCode == Constants.RIGHT_SOFT_KEY){
			// The right soft key goes back to the menu from any other view and stops the midlet
			// from the menu itself.
			if(screen != 0 ){
				screen=0;
			}else{
				mmd.midpStop();
			}
		}
		// Every key, handled or not, is also passed to the ad object before the repaint.
		advertisements.keyPressed(keyCode);
		mypaint();
	}
	private void startMainApp() {
		mmd.callAnimationPage();
	}

	protected void pointerPressed(int x, int y) {
		isTouchEnable = true;
		// A tap on a button that is not selected only selects it. A tap on the button already
		// selected runs the OK action first, then stores the same index again. Either way, the
		// return means the ad object never sees the tap.
		if(screen==0 && currentScreen != fullAddScreen){
			int tocuhIndex = getSelectedMenuItem(x,y);
			if(tocuhIndex != -1){
				if(selectionPointer == tocuhIndex){
					keyPressed(Constants.OK_KEY);
				}
				selectionPointer = tocuhIndex;
				mypaint();
				return;
			}
		}
		
		// The hit test uses ppYcord from the last About paint and the width of the policy image,
		// centred on the screen.
		if(screen == 2 && pPolicy != null && x > width/2 - pPolicy.getWidth()/2 && 
				x < width/2 + pPolicy.getWidth()/2  && y> ppYcord && y < ppYcord+ pPolicy.getHeight()){
			ApplicationMidlet.midlet.iOpenUrl(Constants.privacy_Policy_URL);		
		}
		
		// Back Button, only shown off the main menu
		if(screen != 0 && !ApplicationMidlet.isNokiaAsha501() && x > width-backButton.getWidth() && y > heigth - backButton.getHeight()){
			System.out.println(" Touch On Back Button ");
			keyPressed(Constants.RIGHT_SOFT_KEY);
			return;
		}
		
		advertisements.pointerPressed(x,y);
		mypaint();
	}
	
	protected void pointerReleased(int x, int y){
		isTouchEnable = true;
	}
	
	protected void pointerDragged(int x, int y) {
		isTouchEnable = true;
	}
	
	// Buttons are drawn centred horizontally with their top edge at yCord
	private int getSelectedMenuItem(int x,int y){
		// The hit test uses buttonWidth rather than the image width, with strict bounds. For
		// example, at width 176 buttonWidth is 120, so x must lie strictly between 28 and 148.
		// Returns -1 when no button is hit.
		int yCord=startMenuYcord;
		for(byte i=0;i<numberOfOption;i++){
			if(x>width/2-buttonWidth/2 && x<width/2+buttonWidth/2 && y>yCord && y<yCord+imbutton1.getHeight())
				return i;
			yCord=yCord+imbutton1.getHeight()+space;
		}
		return -1;
	}
	/**
	 * -1 means no switch is pending; 1, 2 and 3 name Disclaimer, Help and About. OK sets it, and
	 * advertisementsCallBack uses it once.
	 */
	private int skipActionCode = -1;
	
	public void advertisementsCallBack(int i){
		// While jugaadCallBack is 2, every callback goes to the animation page. Otherwise only the
		// skip code acts: it switches to the stored view, reloads the field text for Disclaimer
		// and Help, and clears skipActionCode. Any other code is ignored.
		if(ApplicationMidlet.jugaadCallBack == 2){
			ApplicationMidlet.midlet.animationPage.advertisementsCallBack(i);
		} else {
			if(i == Advertisements.skipAddCode ){
				if(skipActionCode == 1){
					screen = 1;
					currentScreen = mainScreen;
					field.setText(Constants.disclaimer);
				}else if(skipActionCode == 2){
					screen = 3;
					currentScreen = mainScreen;
					field.setText(Constants.helpText);
				}else if(skipActionCode == 3){
					screen=2;
					currentScreen = mainScreen;
				}
				skipActionCode = -1;
				mypaint();
			}
		}
	}
	
	public void doRepaint() {
		mypaint();
	}

	public void commandAction(Command c, Displayable d) {
		if(c == backCommand){
		  // BACK works like the right soft key: it returns to the menu from the other views and
		  // stops the midlet on the menu.
		  if(screen != 0 ){
			  keyPressed(Constants.RIGHT_SOFT_KEY);
			}else{
				ApplicationMidlet.midlet.midpStop();
			}
			
		}
	}
	
}
