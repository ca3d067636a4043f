/*
 * The MIDlet entry point. It loads app properties into ConfigValue, then decides on the isRFWP
 * flag from the record store, asking a server through HTTPPost when the flag is not yet "Yes". It
 * then builds both canvases and either launches the start ad or sets the loading prompt. Canvases
 * reach it through the static midlet field to switch screens, open URLs and exit, and midpStop
 * chooses between an exit ad and immediate destruction.
 */
package MelnoVio;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements FullScreenAdsObserver
{
	public static Display display;
	/**
	 * Starts at -1; AnimationPage sets it to 2 when painting, and a value of 1 makes AnimationPage
	 * forward ad callbacks to mainCanvas.
	 */
	static int jugaadCallBack = -1;
	public MainCanvas mainCanvas;
	public static ApplicationMidlet midlet;       // Used for calling back
	private String ourHomePageURL = 
		"http://apps.example/more.html" ;
	public AnimationPage animationPage;
	
	private String exitString="Data connection unavailable";
	public static String pasString="Yes";
	private String checkAdd="CheckADD";
	public static String isRFWP="";
	/**
	 * True only when the server confirmed the flag in this run, which lets startMainApp skip the
	 * loading canvas.
	 */
	private  boolean currentSessionFindValue=false;
	
	CommanFunctions commanFunctions;
	
	static Hashtable configHashTable;
	
	private  GetFullScreenAdd getFullScreenAdd;
	
	
	
	
	
	public void startApp() {
		display = Display.getDisplay(this);
		midlet = this;
		readConfig();
		commanFunctions=new CommanFunctions();
		
		String str="";
		try {
			
			// An IOF property of "No" stores "Yes" directly, so the server check below is skipped.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				Configuration.Set(checkAdd,pasString);
			}
			// Configuration.Get returns an empty string when no record holds the key, so a first
			// run without that override goes to the server check.
			isRFWP = Configuration.Get(checkAdd);
		
			if(!isRFWP.equalsIgnoreCase(pasString)){

					LoadingCanvas  loadingCanvas = new LoadingCanvas(this,false);
					display.setCurrent(loadingCanvas);	
				
					try {
							// If the request throws, an exit alert is shown and str stays empty,
							// so the flow continues into the prompt branch below.
							str=HTTPPost.instanse().HttpByPost(Advertisements.ReadisRFWPValue);
						} catch (Exception e) {
						commanFunctions.showAlertExit(exitString);
						}
						
						if(str==null){
							str="";
						}
				
				if(str.equalsIgnoreCase(pasString)){
						currentSessionFindValue=true;
						
						isRFWP = pasString;
						Configuration.Set(checkAdd, pasString);
						
						 // Both canvases exist before the start ad is launched.
						 animationPage = new AnimationPage();
						 mainCanvas = new MainCanvas(this);
						 lunchAdd();
						
					
				}else{
					animationPage = new AnimationPage();
					mainCanvas = new MainCanvas(this);
					// The loading canvas stays current with its prompt flag set.
					loadingCanvas.showPrompt=true;
				}
			}else{
				animationPage = new AnimationPage();
				mainCanvas = new MainCanvas(this);
				lunchAdd();
			}

		} catch (Exception ex) {
		ex.printStackTrace();
		}

	}

	
	/**
	 * Checks whether the microedition.platform system property contains "501"; a missing property
	 * gives false.
	 */
	public static boolean isNokiaAsha501() {
		 boolean _501=false;
		 String model=System.getProperty("microedition.platform");
	        if (model != null&&model.indexOf("501")!=-1) {
	            _501 = true;
	        }
	        return _501;
}
	
	
	// Sets the ConfigValue attributes to values read from the application
	// properties
	void readConfig() {
		// All reads share one try with an empty catch, so a missing or non-numeric SMID leaves
		// SmIdint at 0 while the fields read before it keep their values.
		try {
			// Get attibutes from JAD
			ConfigValue.AppVer = "Version " +getAppProperty("MIDlet-Version");
			ConfigValue.VenderName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppNAme = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);

		} catch (Exception exp) {

		}

	}

	protected void destroyApp(boolean unconditional) {

		notifyDestroyed();
	}
	

	public void iOpenUrl(String URL) {
		System.out.println("iOpenUrl " + URL);
		// An empty URL or one not starting with "http" is replaced by the home page URL;
		// platformRequest failures are ignored.
		if (URL.length() == 0 || (!URL.startsWith("http"))) {
			URL = ourHomePageURL;
		}

		try {
			System.out.println("iOpenUrl " + URL);
			platformRequest(URL);
		} catch (Exception e) {

		}
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}
	public void callAnimationPage(){
		// Resetting the shared press time makes the first release on the page measure no hold from
		// an earlier visit.
		AnimationPage.pointerPressTime=0;
		display.setCurrent(animationPage);
	}
	

	
	/**
	 * Without the "Yes" flag the app exits at once; with it, the end ad is shown instead.
	 */
	public void midpStop() {
		if(!isRFWP.equalsIgnoreCase(pasString)){
			destroyApp(true);
		}else{
			
		  getFullScreenAdd = new GetFullScreenAdd(this, 
				  ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
		  getFullScreenAdd.showAtEnd();
		}

	}

	
	protected void pauseApp() {
		pauseMainApp();
	}


	protected void pauseMainApp() {

	}

	private void lunchAdd() {
	
		getFullScreenAdd = new GetFullScreenAdd(this, 
		 	   		  ConfigValue.SmIdint,ConfigValue.OnOffPath,this);
		 	   	  getFullScreenAdd.showAtStart();
	}

	

	/**
	 * A "Yes" flag read from storage but not confirmed in this run opens a LoadingCanvas created
	 * with true; otherwise the main canvas is shown directly.
	 */
	public void startMainApp() {
		System.out.println("startMainApp");
		if(isRFWP.equalsIgnoreCase(pasString)&&!currentSessionFindValue){
			LoadingCanvas  loadingCanvas = new LoadingCanvas(this,true);
			display.setCurrent(loadingCanvas);	
		}else{
			callMainCanvas();
		}

	}

	public void constructorMainApp() {

	}

	public void ExisMainApp() {
		destroyApp(true);
	}
}
