/*
 * Exercises the activity's nested SqlLiteDatabase directly against the Robolectric application
 * context, without starting the activity. open must come before any read or write, and close ends
 * the test; rows are created, read back column by column, updated, fetched by name and deleted.
 */
package se.elvarel.lastalagligtlastbil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SqlLiteDatabaseTest {

	@Test
	public void varjeGetterLaserSinEgenKolumnOchRadenKanAndrasOchTasBort() {
		MainActivity.SqlLiteDatabase db = new MainActivity.SqlLiteDatabase(RuntimeEnvironment.getApplication());
		db.open();
		// Arguments follow the column order: name, type, two weights, four axle distances, two
		// guaranteed loads; all are strings, and an empty one is stored and returned as empty.
		long id = db.createEntry("Scania XYZ", "1", "12000", "26000", "4500", "1350", "0", "", "7500", "19000");
		long annan = db.createEntry("Volvo ABC", "0", "5000", "10000", "3000", "0", "0", "", "4000", "6000");

		assertEquals("" + id, db.getRowId(id));
		assertEquals("Scania XYZ", db.getRegNr(id));
		assertEquals("1", db.getType(id));
		assertEquals("12000", db.getTvikt(id));
		assertEquals("26000", db.getSvikt(id));
		assertEquals("4500", db.getAxelavst1(id));
		assertEquals("1350", db.getAxelavst2(id));
		assertEquals("0", db.getAxelavst3(id));
		assertEquals("", db.getAxelavst4(id));
		assertEquals("7500", db.getGaxelbelast1(id));
		assertEquals("19000", db.getGaxelbelast2(id));
		// Only the two rows made here exist, returned as strings in creation order.
		assertArrayEquals(new String[] { "" + id, "" + annan }, db.getRowIds());
		assertTrue(db.tableExists(false));

		db.updateEntry(id, "Scania XYZ", "2", "15000", "32000", "5000", "1300", "1300", "", "9000", "30000");
		// getData looks up by name and returns the nine values after it, without the row id or the
		// name.
		assertArrayEquals(new String[] { "2", "15000", "32000", "5000", "1300", "1300", "", "9000", "30000" },
				db.getData("Scania XYZ"));

		db.deleteEntry(id);
		// Deleting one row leaves the other readable.
		assertEquals(1, db.getNumberOfRows());
		assertEquals("Volvo ABC", db.getRegNr(annan));
		db.close();
	}
}
