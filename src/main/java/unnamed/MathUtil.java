package unnamed;

import game.Random;

import javax.microedition.rms.RecordStore;

public final class MathUtil {

	/**
	 * A number in lo..hi, both included.
	 */
	public static int random(int lo, int hi) {
		return Random.next(lo, hi + 1);
	}

	/**
	 * Keeps value as the one record of the store named name.
	 */
	public static void saveValue(String name, int value) {
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			byte[] data = Integer.toString(value).getBytes();
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
