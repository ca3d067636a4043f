/*
 * Shared static values for the canvases: the screen size recorded at startup, the key codes that
 * key handlers compare against, colour settings, and display texts such as the disclaimer, the
 * help line and the mood strings. Fields that are not final can be reassigned while the app runs.
 */
package MelnoVio;

/* This class is to have all the common variable in one place.*/ 
public class Constants {
	/**
	 * Both start at 0 and hold the real screen size only after the LoadingCanvas constructor
	 * copies its measured width and height in, so a read before that returns zero.
	 */
	public static int CANVAS_WIDTH = 0;
	public static int CANVAS_HEIGHT = 0;

	
	/**
	 * Navigation and soft keys use negative device codes, and MainCanvas.keyPressed compares raw
	 * key codes against UP, DOWN, OK and the two soft keys. RIGHT is -4 and LEFT is -3, so the
	 * values do not follow declaration order.
	 */
	public static final int UP_KEY = -1;
	public static final int DOWN_KEY = -2;
	public static final int RIGHT_KEY = -4;
	public static final int LEFT_KEY = -3;
	public static final int OK_KEY = -5;
	public static final int RIGHT_SOFT_KEY = -7;
	public static final int LEFT_SOFT_KEY = -6;

	/**
	 * Digit keys match the character codes of '0' to '9': ZERO_KEY is 48 and each following digit
	 * adds one, up to NINE_KEY at 57.
	 */
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERIC_KEY = 117;
	public static final int HASH_KEY = 35;
	
	public static final int CLEAR_KEY = -8;

	public static final String MENU = "MENU";
	public static final String PROFILE = "PROFILE";

	public static final String PROFILE_NAME = "Name";
	public static final String CONFERENCE_NUMBER = "Number";
	public static final String CONFERENCE_CODE = "Code";
	public static final String LEADER_PIN = "Pin";
	public static final String NOTES = "Notes";

	public static final int[] CHARACTER_POSITION_ARRAY = { 0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76 };
	public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	/** Application Theme*/
	public static int appThemeColorCode = Color.WHITE;
	/**
	 * MainCanvas fills the About screen's bottom bar with appThemeColorCode and draws the Back
	 * label on it in this colour, so a change shows on the next paint.
	 */
	public static int appFontColorCode = Color.BLACK;
	/** Seleted Item FOnt Color */ 	
	public static int selectedAdsColorCode = Color.GREEN;
	
	public static String privacy_Policy = "http://vendor.example/pp/pp.html";
	public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
	public static String disclaimer = "This application is purely for fun. The authenticity of prediction/calculation is not to be challenged legally or in other way. No decision should be taken based on prediction/calculation of the application";
	
	/**
	 * On the Help screen this is wrapped into rows and drawn directly when the screen is wider
	 * than 176 pixels; otherwise it is loaded into the scrolling text field.
	 */
	public static String helpText = "Press you thumb on the thumb mark / Press Ok Key . Our Scanner will scan  you and will let you know about it.";
	
	/**
	 * moodText and moodText_detail each hold ten entries in matching order, so one index picks a
	 * short title here and its longer line in the second array.
	 */
	public static String [] moodText={
	   							 		"Good ", 
	   							 		"Best Love",
	   							 		"Awesome",
	   							 		"Great Love ",
	   							 		"Dream Love",
	   							 		"Normal",
	   							 		"Worst",
	   							 		"Miserable",
	   							 		"Vulnerable",
	   							 		"Unpredictable" 
	   							  };
  public static String [] moodText_detail={
  										 "Good Love.....All, everything that I understand, I only understand because I love......",
 										 "Best Love...............Once you truly believe you're worthy of love, you will never settle for anyone's second best treatment",
 										 "Awesome Love.......When you trip over love, it is easy to get up. But when you fall in love, it is impossible to stand again.",
 										 "Great Love ..........And remember, as it was written, to love another person is to see the face of God...:)",
 										 "Dream Love..........A dream you dream alone is only a dream. A dream you dream together is reality....:)",
 										 "hmmmmmmmm Not good not bad...but keep your cards closed and wait for better love",
 										 "The most serious or unpleasant thing that could happen.So Beware ...donot try too hard",
 										 "Ohhhhhhhhhhhh God,don't put your money on Stocks and Gambles.Hard luck buddy....Donot loose your heart...luck changes",
 										 "Happiness as light as air.LOVE as DEEP as OCEAN.Friends as solid as diamonds and success as bright as gold.These r my wishes 4 u today n everyday...goodluck",
 										 "Your Love is Behaving in a way that can not easily predicted ;)" 
   									};

	/**
	 * Holds the same value as privacy_Policy but is a separate field. MainCanvas opens this one
	 * for OK and touch on the About screen and privacy_Policy for the left soft key, so editing
	 * one leaves the other unchanged.
	 */
	static String privacy_Policy_URL = "http://vendor.example/pp/pp.html";	
}
