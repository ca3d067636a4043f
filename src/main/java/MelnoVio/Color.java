package MelnoVio;

/**
 * The Interface Color that lists the colour constants used for drawing.
 */
public  interface Color {
	
	/** The BLACK. */
	int BLACK = 0x000000;
	
	/** The WHITE. */
	int WHITE = 0xffffff;
	
	/** The PINK. */
	int PINK = 0xff00ff;
	
	/** The CYAN. */
 	int CYAN = 0x00ffff;	
 	
 	/** The BLUE. */
 	int BLUE = 0x0000ff;
 	
 	/** The DARKBLUE. */
 	int DARKBLUE = 0x0000A0;
 	
 	/** The LIGHTBLUE. */
 	int LIGHTBLUE = 0xADD8E6;
 	
 	/** The PURPLE. */
 	int PURPLE = 0x800080;
 	
 	/** The YELLOW. */
 	int YELLOW = 0xffff00;
 	
 	/** The LIME. */
 	int LIME = 0x00ff00;
 	
 	/** The FUSCHIA. */
 	int FUSCHIA = 0xff00ff;
 	
 	/** The SILVER. */
 	int SILVER = 0xc0c0c0;
 	
 	/** The GREY. */
 	int GREY = 0x808080;
 	
 	/** The ORANGE. */
 	int ORANGE = 0xffa500;
 	
 	/** The BROWN. */
 	int BROWN = 0xA52A2A;
 	
 	/** The MAROON. */
 	int MAROON = 0x800000;
 	
 	/** The GREEN. */
 	int GREEN = 0x008000;
 	
 	/** The OLIVE. */
 	int OLIVE = 0x808000;
 	
}
