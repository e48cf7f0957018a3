package se.elvarel.lastalagligtlastbil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity starta() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startVisarTitelTyperOchSparadeLastbilar() {
		MainActivity activity = starta();
		assertEquals("Lasta Lagligt Lastbil", activity.getSupportActionBar().getTitle().toString());

		Spinner typ = (Spinner) activity.findViewById(R.id.spinnerLastbilstyp);
		assertEquals(3, typ.getAdapter().getCount());
		String[] etiketter = { "Lastbil 2-Axlar", "Lastbil 3-Axlar", "Lastbil 4-Axlar" };
		String[] underetiketter = { "1-axel + 1-axel", "1-axel + boggi", "1-axel + trippel" };
		for (int i = 0; i < 3; i++) {
			View rad = typ.getAdapter().getView(i, null, typ);
			assertEquals(etiketter[i], ((TextView) rad.findViewById(R.id.company)).getText().toString());
			assertEquals(underetiketter[i], ((TextView) rad.findViewById(R.id.sub)).getText().toString());
			assertNotNull(((ImageView) rad.findViewById(R.id.image)).getDrawable());
		}

		assertSparade(activity, "Ny lastbil", "Ex. lastbil 2-Axlar", "Ex. lastbil 3-Axlar");
		// En andra start lägger inte in exempellastbilarna igen.
		assertSparade(starta(), "Ny lastbil", "Ex. lastbil 2-Axlar", "Ex. lastbil 3-Axlar");
	}

	private void assertSparade(MainActivity activity, String... namn) {
		Spinner sparade = (Spinner) activity.findViewById(R.id.spinnerSaved);
		assertEquals(namn.length, sparade.getAdapter().getCount());
		for (int i = 0; i < namn.length; i++) {
			assertEquals(namn[i], sparade.getAdapter().getItem(i));
		}
	}
}
