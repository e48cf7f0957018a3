/*
 * Drives MainActivity through Robolectric the way a user would: it types into the seven input
 * fields, picks spinner rows and clicks OK, menu items and dialog buttons, then reads toasts,
 * dialogs and started intents. Every test starts its own activity with starta. The helpers ok,
 * valj and klicka each idle the main looper after acting, so posted listener work has run before
 * anything is asserted. Values pass through fyll and assertFalt in the fixed order of FALT.
 * Results are read as the message of the latest alert dialog, so each check reflects only the most
 * recent dialog shown.
 */
package se.elvarel.lastalagligtlastbil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Input fields in the order that every String argument list of fyll and assertFalt follows:
	 * the two weights, the three axle distances, then the two guaranteed axle loads.
	 */
	private static final int[] FALT = { R.id.editTextTjanstevikt, R.id.editTextSkattevikt,
			R.id.editTextAxelavstand_1_2, R.id.editTextAxelavstand_2_3, R.id.editTextAxelavstand_3_4,
			R.id.editTextGaranteradAxelbelastning_1, R.id.editTextGaranteradAxelbelastning_2 };
	/**
	 * Message of the dialog shown instead of a result or a save while PRO_VERSION is false;
	 * goProOppnarButiken shows that accepting it opens the store.
	 */
	private static final String GO_PRO = "Go Pro med Lasta Lagligt Lastbil?";

	private MainActivity starta() {
		// setup takes the activity through create, start and resume, so the menu, adapters and
		// listeners are live; a second call gives a fresh activity over the same app data, which
		// the first test relies on to see what the first start stored.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startVisarTitelTyperOchSparadeLastbilar() {
		MainActivity activity = starta();
		assertEquals("Lasta Lagligt Lastbil", activity.getSupportActionBar().getTitle().toString());

		Spinner typ = (Spinner) activity.findViewById(R.id.spinnerLastbilstyp);
		// Three truck types; the loop renders each row through the adapter's getView with no
		// recycled view, checking both labels and that an icon drawable is set.
		assertEquals(3, typ.getAdapter().getCount());
		String[] etiketter = { "Lastbil 2-Axlar", "Lastbil 3-Axlar", "Lastbil 4-Axlar" };
		String[] underetiketter = { "1-axel + 1-axel", "1-axel + boggi", "1-axel + trippel" };
		for (int i = 0; i < 3; i++) {
			View rad = typ.getAdapter().getView(i, null, typ);
			assertEquals(etiketter[i], ((TextView) rad.findViewById(R.id.company)).getText().toString());
			assertEquals(underetiketter[i], ((TextView) rad.findViewById(R.id.sub)).getText().toString());
			assertNotNull(((ImageView) rad.findViewById(R.id.image)).getDrawable());
		}

		// Position 0 of the saved list is the placeholder for entering a new truck, followed by
		// the two example trucks.
		assertSparade(activity, "Ny lastbil", "Ex. lastbil 2-Axlar", "Ex. lastbil 3-Axlar");
		// En andra start lägger inte in exempellastbilarna igen.
		assertSparade(starta(), "Ny lastbil", "Ex. lastbil 2-Axlar", "Ex. lastbil 3-Axlar");
	}

	@Test
	public void beraknaTvaAxlar() {
		MainActivity activity = starta();
		fyll(activity, "5860", "11280", "", "0", "0", "4200", "7400");
		// Null because no alert dialog has been shown yet in this test; an empty field gives only
		// a toast.
		assertNull(ok(activity));
		assertEquals("Saknar information!", ShadowToast.getTextOfLatestToast());

		fyll(activity, "5860", "11280", "3500", "0", "0", "4200", "7400");
		// 5.42 ton in all three bearing classes matches the 11280 − 5860 = 5420 kg gap between the
		// two weights.
		assertEquals("Maxlast -->\nBK-1:\t5.42 ton\nBK-2:\t5.42 ton\nBK-3:\t5.42 ton", ok(activity));
		assertEquals("Resultat", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// Att öppna typlistan ritar alla typer men byter inte vald typ.
		activity.findViewById(R.id.spinnerLastbilstyp).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The same text proves the type stayed at the two-axle position.
		assertEquals("Maxlast -->\nBK-1:\t5.42 ton\nBK-2:\t5.42 ton\nBK-3:\t5.42 ton", ok(activity));
	}

	@Test
	public void beraknaTreOchFyraAxlar() {
		MainActivity activity = starta();
		valj(activity, R.id.spinnerLastbilstyp, 1);
		// Without PRO_VERSION, picking the three-axle type makes OK show the upgrade dialog
		// instead of a result.
		assertEquals(GO_PRO, ok(activity));

		// Setting PRO_VERSION directly unlocks the calculation for the rest of this test without a
		// restart.
		activity.PRO_VERSION = true;
		valj(activity, R.id.spinnerSaved, 2);
		// BK-1 of 11.905 ton matches the saved truck's 25000 − 13095 = 11905 kg.
		assertEquals("Maxlast -->\nBK-1:\t11.905 ton\nBK-2:\t10.905 ton\nBK-3:\t4.405 ton", ok(activity));

		// Back to the placeholder first, since a selected saved truck locks the type spinner.
		valj(activity, R.id.spinnerSaved, 0);
		valj(activity, R.id.spinnerLastbilstyp, 2);
		fyll(activity, "15000", "32000", "5000", "1300", "1300", "9000", "30000");
		// 17.0 ton for BK-1 equals 32000 − 15000 kg, so here the weight gap, not the axle spacing,
		// sets the BK-1 load.
		assertEquals("Maxlast -->\nBK-1:\t17.0 ton\nBK-2:\t11.92 ton\nBK-3:\t4.5 ton", ok(activity));

		// 5600 mm mellan första och sista axeln ger 28000 kg i BK1-tabellen.
		fyll(activity, "15000", "32000", "4000", "800", "800", "9000", "30000");
		// 13.0 = 28000 − 15000 kg: the shorter spacing drops the BK-1 limit below the 32000 kg
		// weight.
		assertEquals("Maxlast -->\nBK-1:\t13.0 ton\nBK-2:\t8.52 ton\nBK-3:\t2.0 ton", ok(activity));

		// Garanterad bakaxelbelastning under bandets gräns begränsar lasten, som för 2 och 3 axlar.
		fyll(activity, "15000", "32000", "5000", "1300", "1300", "9000", "11000");
		assertEquals("Maxlast -->\nBK-1:\t5.0 ton\nBK-2:\t5.0 ton\nBK-3:\t4.0 ton", ok(activity));
	}

	@Test
	public void valjLastbilstypTommerFaltenOchAktiverarAxelavstand() {
		MainActivity activity = starta();
		fyll(activity, "5860", "11280", "3500", "0", "0", "4200", "7400");
		valj(activity, R.id.spinnerLastbilstyp, 1);
		// Every field is cleared except the third axle distance, which reads 0 and stays disabled
		// for a three-axle truck.
		assertFalt(activity, "", "", "", "", "0", "", "");
		assertTrue(activity.findViewById(R.id.editTextAxelavstand_2_3).isEnabled());
		assertFalse(activity.findViewById(R.id.editTextAxelavstand_3_4).isEnabled());
	}

	@Test
	public void sparadLastbilFyllerFaltenOchLaserTypen() {
		MainActivity activity = starta();
		valj(activity, R.id.spinnerSaved, 2);
		// Saved row 2 is the second example truck; its values land in FALT order, and its type, 1,
		// is selected and locked.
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
		// OK gives a result rather than GO_PRO, with the two-axle figures, so the saved truck's
		// own type is used, not the three-axle type chosen before.
		assertEquals("Maxlast -->\nBK-1:\t5.42 ton\nBK-2:\t5.42 ton\nBK-3:\t5.42 ton", ok(activity));
	}

	@Test
	public void hjalpVisarHjalptexten() {
		MainActivity activity = starta();
		// clickMenuItem takes a menu item id: as these tests show, 1 opens help, 2 saves, 4 is the
		// upgrade and 5 exits.
		shadowOf(activity).clickMenuItem(1);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(activity.getString(R.string.help_title), dialog.getTitle().toString());
		assertEquals(activity.getString(R.string.help_message), dialog.getMessage().toString());
	}

	@Test
	public void sparaLastbil() {
		MainActivity activity = starta();
		shadowOf(activity).clickMenuItem(2);
		assertEquals(GO_PRO, senasteMeddelande());

		activity.PRO_VERSION = true;
		fyll(activity, "5860", "", "3500", "0", "0", "4200", "7400");
		shadowOf(activity).clickMenuItem(2);
		// One empty field is enough to refuse the save.
		assertEquals("Saknar information!", ShadowToast.getTextOfLatestToast());

		fyll(activity, "5860", "11280", "3500", "0", "0", "4200", "7400");
		spara(activity, "");
		assertEquals("Ange namn!", ShadowToast.getTextOfLatestToast());
		// An empty name stores nothing, so the list is unchanged.
		assertSparade(activity, "Ny lastbil", "Ex. lastbil 2-Axlar", "Ex. lastbil 3-Axlar");

		spara(activity, "Volvo ABC123");
		assertEquals("Lastbil sparad!!", ShadowToast.getTextOfLatestToast());
		// The new truck is appended after the examples, and the spinner's adapter shows it at
		// once.
		assertSparade(activity, "Ny lastbil", "Ex. lastbil 2-Axlar", "Ex. lastbil 3-Axlar", "Volvo ABC123");
	}

	/**
	 * Opens the save dialog, checks its title and prompt, types namn into the EditText that is the
	 * dialog's view and confirms; PRO_VERSION must already be true, or the latest dialog is the
	 * upgrade one instead.
	 */
	private void spara(MainActivity activity, String namn) {
		shadowOf(activity).clickMenuItem(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Spara lastbil", shadowOf(dialog).getTitle().toString());
		assertEquals("Ange namn:", shadowOf(dialog).getMessage().toString());
		((EditText) shadowOf(dialog).getView()).setText(namn);
		klicka(AlertDialog.BUTTON_POSITIVE);
	}

	@Test
	public void goProOppnarButiken() {
		MainActivity activity = starta();
		shadowOf(activity).clickMenuItem(4);
		assertEquals(GO_PRO, senasteMeddelande());
		klicka(AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The first attempt uses the market: scheme; with activity checking off, Robolectric
		// records the intent without resolving it.
		assertEquals("market://details?id=se.elvarel.lastalagligtlastbilpro", intent.getDataString());

		// Utan butiksapp öppnas butikens webbsida för samma app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName webblasare = new ComponentName("webb", "Webblasare");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(webblasare);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(webblasare, filter);
		shadowOf(activity).clickMenuItem(4);
		klicka(AlertDialog.BUTTON_POSITIVE);
		assertEquals("http://play.google.com/store/apps/details?id=se.elvarel.lastalagligtlastbilpro",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void avslutaStangerAppen() {
		MainActivity activity = starta();
		// Item 5 finishes the activity at once, without the confirmation the back key asks for.
		shadowOf(activity).clickMenuItem(5);
		assertEquals("Lasta Lagligt Lastbil avslutades", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bakatknappenFragarForeAvslut() {
		MainActivity activity = starta();
		// onKeyDown is called directly rather than through key dispatch, so only the activity's
		// own back handling is exercised.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Vill du avsluta?", senasteMeddelande());
		// The negative button leaves the activity running; the second round confirms and finishes
		// it.
		klicka(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		klicka(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Clicks a button of whichever alert dialog was shown last, then idles so work the listener
	 * posted runs before the caller asserts.
	 */
	private void klicka(int knapp) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(knapp).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Clicks OK and returns the latest dialog's message, which is the result or the upgrade text;
	 * an outcome that shows only a toast leaves an earlier dialog's message, or null.
	 */
	private String ok(MainActivity activity) {
		activity.findViewById(R.id.button_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return senasteMeddelande();
	}

	private String senasteMeddelande() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : shadowOf(dialog).getMessage().toString();
	}

	/**
	 * setSelection posts the spinner's item-selected callback, so the looper must be idled before
	 * the activity's reaction is visible.
	 */
	private void valj(MainActivity activity, int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * varden must hold at least FALT.length values in FALT order; fewer throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void fyll(MainActivity activity, String... varden) {
		for (int i = 0; i < FALT.length; i++) {
			((EditText) activity.findViewById(FALT[i])).setText(varden[i]);
		}
	}

	private void assertFalt(MainActivity activity, String... varden) {
		for (int i = 0; i < FALT.length; i++) {
			assertEquals(varden[i], ((EditText) activity.findViewById(FALT[i])).getText().toString());
		}
	}

	/**
	 * Checks that the saved-truck spinner holds exactly namn, in order, both by count and by
	 * adapter item.
	 */
	private void assertSparade(MainActivity activity, String... namn) {
		Spinner sparade = (Spinner) activity.findViewById(R.id.spinnerSaved);
		assertEquals(namn.length, sparade.getAdapter().getCount());
		for (int i = 0; i < namn.length; i++) {
			assertEquals(namn[i], sparade.getAdapter().getItem(i));
		}
	}
}
