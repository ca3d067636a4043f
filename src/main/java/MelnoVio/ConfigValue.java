package MelnoVio;

/**
 * ConfigValue class is used for handling configuration of the client J2ME
 * Project.
 */

public class ConfigValue {
	static String AppNAme; // It will contain AppNAme from MANIFEST file
	static String AppVer; // It will contain AppVer from MANIFEST file
	static String SmId; // It will contain SMID from MANIFEST file

	static String innerID; // It will contain Inner ID from MANIFEST file

	static String VenderName; // It will contain VenderName from MANIFEST file
	static String OnOffPath;
	static String isOFi;
	static String Zid;
	static String WwwPath;
	
	/**
	 * Stays 0 when SMID is missing or not numeric.
	 */
	static int SmIdint;

}
