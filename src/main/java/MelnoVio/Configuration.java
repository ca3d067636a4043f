package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Each setting is one record holding "#name#value" in the lieDetector store, which is opened and
 * closed on every call.
 */
public class Configuration {

	static String rsName = "lieDetector";
	private static RecordStore rs;

	/**
	 * Instantiates a new configuration.
	 */
	private Configuration() {

	}

	/**
	 * Gets the record.
	 * 
	 * @param param
	 *            the param
	 * 
	 * @return the string
	 */
	public static String Get(String param) {

		String tmpParam = null;
		String tmpVal = null;
		byte[] dataRecord = null;
		String valueRecord = "";

		try {
			rs = RecordStore.openRecordStore(rsName, true);
			// Record ids are taken as 1 to getNumRecords(), which holds while records are never
			// deleted. The last match wins; the result is "" when absent and null on a store
			// error.
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				tmpParam = "#" + param + "#";
				dataRecord = rs.getRecord(i);
				tmpVal = new String(dataRecord);
				if (tmpVal.indexOf(tmpParam) > -1)
					valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam)
							+ tmpParam.length());
			}

			// close RMS
			rs.closeRecordStore();

			// return data
			return valueRecord;
		} catch (RecordStoreException rse) {
			return null;
		}

	}

	/**
	 * Sets the record.
	 * 
	 * @param param
	 *            the param
	 * @param val
	 *            the val
	 * 
	 * @return the string
	 */
	public static String Set(String param, String val) {

		String tmpParam = null;
		String tmpVal = null;
		byte[] dataRecord = null;
		String valueRecord = "";
		try {
			rs = RecordStore.openRecordStore(rsName, true);
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				tmpParam = "#" + param + "#";
				dataRecord = rs.getRecord(i);
				tmpVal = new String(dataRecord);
				// Every record holding the name is rewritten.
				if (tmpVal.indexOf(tmpParam) > -1) {
					valueRecord = "#" + param + "#" + val;
					rs
							.setRecord(i, valueRecord.getBytes(), 0, valueRecord
									.getBytes().length);
				}
			}
			rs.closeRecordStore();

			// valueRecord still refers to the initial literal only when nothing matched, so Add
			// runs just for new names.
			if (valueRecord == "") {
				Add(param, val);
			}
			return "";
		} catch (RecordStoreException rse) {
			// Callers get the message on failure and "" on success.
			return rse.getMessage();
		}
	}

	/**
	 * Adds the Record.
	 * 
	 * @param param
	 *            the param
	 * @param val
	 *            the val
	 * 
	 * @return the string
	 */
	public static String Add(String param, String val) {

		try {
			rs = RecordStore.openRecordStore(rsName, true);

			val = "#" + param + "#" + val;

			// Appends without checking for an existing name; Set does that check.
			rs.addRecord(val.getBytes(), 0, val.getBytes().length);

			rs.closeRecordStore();

			return "";
		} catch (RecordStoreException rse) {
			return rse.getMessage();
		}
	}
	
}
