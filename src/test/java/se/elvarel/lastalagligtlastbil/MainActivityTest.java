package se.elvarel.lastalagligtlastbil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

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

	@Test
	public void sparadLastbilFyllerFaltenOchLaserTypen() {
		MainActivity activity = starta();
		valj(activity, R.id.spinnerSaved, 2);
		assertFalt(activity, "13095", "25000", "4900", "1370", "0", "8000", "21000");
		Spinner typ = (Spinner) activity.findViewById(R.id.spinnerLastbilstyp);
		assertEquals(1, typ.getSelectedItemPosition());
		assertFalse(typ.isEnabled());

		valj(activity, R.id.spinnerSaved, 0);
		assertTrue(typ.isEnabled());
	}

	@Test
	public void sparad2AxlareEfterTypbyteRaknasMedSinEgenTyp() {
		MainActivity activity = starta();
		valj(activity, R.id.spinnerLastbilstyp, 1);
		valj(activity, R.id.spinnerSaved, 1);
		assertEquals("Maxlast -->\nBK-1:\t5.42 ton\nBK-2:\t5.42 ton\nBK-3:\t5.42 ton", ok(activity));
	}

	private String ok(MainActivity activity) {
		activity.findViewById(R.id.button_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	private void valj(MainActivity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertFalt(MainActivity activity, String... varden) {
		int[] ids = { R.id.editTextTjanstevikt, R.id.editTextSkattevikt, R.id.editTextAxelavstand_1_2,
				R.id.editTextAxelavstand_2_3, R.id.editTextAxelavstand_3_4,
				R.id.editTextGaranteradAxelbelastning_1, R.id.editTextGaranteradAxelbelastning_2 };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(varden[i], ((EditText) activity.findViewById(ids[i])).getText().toString());
		}
	}

	private void assertSparade(MainActivity activity, String... namn) {
		Spinner sparade = (Spinner) activity.findViewById(R.id.spinnerSaved);
		assertEquals(namn.length, sparade.getAdapter().getCount());
		for (int i = 0; i < namn.length; i++) {
			assertEquals(namn[i], sparade.getAdapter().getItem(i));
		}
	}
}
