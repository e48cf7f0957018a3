/*
 * Computes the maximum load of a truck under three classes shown as BK-1, BK-2 and BK-3, from the
 * values typed into the form, and stores truck setups in a local SQLite table. onCreate wires the
 * views, seeds three example rows on first run and fills the saved-truck spinner from the
 * database. Picking a saved truck copies its stored row into the fields. The type spinner sets
 * positionInSpinn, which the OK button maps to 2, 3 or 4 axles before it validates, parses, caps
 * axle loads, looks up a gross-weight table by axle spacing and shows the results. The handlers
 * share the activity fields, and each database use is bracketed by truckDb.open() and close().
 */
package se.elvarel.lastalagligtlastbil;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

	/**
	 * Name of the SharedPreferences file that holds the lll_firstrun flag read in onCreate.
	 */
	public static String filename = "MyKey";
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	/**
	 * These five fields are overwritten by every getCustomView call, so they only ever refer to
	 * the last row the type adapter built.
	 */
	LayoutInflater inflater;
	View row;
	ImageView icon;
	TextView label;
	TextView sub;
	/**
	 * Labels for the type spinner; the calculation and the type listener compare against these
	 * exact strings with equals.
	 */
	String[] lastbilstyp_strings = { "Lastbil 2-Axlar", "Lastbil 3-Axlar", "Lastbil 4-Axlar" };
	String[] lastbilstyp_subs = { "1-axel + 1-axel", "1-axel + boggi", "1-axel + trippel" };
	/**
	 * Read at the spinner position, so index i must show the same axle layout as
	 * lastbilstyp_strings[i].
	 */
	int[] lastbilstyp_img = { R.drawable.singel, R.drawable.boggi, R.drawable.trippel, R.drawable.singel };
	LastbilstypAdapter lastbilstypAdapter;
	Spinner spinnerSavedTrucks;
	Spinner spinnerLastbilstyp;
	TextView textViewLastbilstyp;
	/**
	 * Names from column 1 of every table row, in cursor order. The saved-truck adapter is built on
	 * this same list, so a spinner position is also an index into it.
	 */
	List<String> reg;
	/**
	 * Type column of every row, filled in the same order as reg.
	 */
	List<String> type;
	/**
	 * Nine strings from getData for the selected saved truck: index 0 is the type, 1 and 2 the two
	 * weights, 3 to 6 the four distances and 7 and 8 the two axle loads.
	 */
	String[] values;
	/**
	 * While false, 3- and 4-axle calculations, saving and loading open the Go Pro dialog instead,
	 * and the titles and exit toasts use the shorter name.
	 */
	boolean PRO_VERSION = false;
	/**
	 * Set when a saved truck is loaded, so the type-spinner callback that setSelection triggers
	 * does not clear the fields just filled; the type listener resets it after one callback.
	 */
	boolean CHANGED_SPINNER_SAVE = false;
	boolean CHANGED_SPINNER_TYPE = false;
	boolean SPINNER_INDEX_SAVE_CHANGED = false;
	boolean SPINNER_INDEX_TYPE_CHANGED = false;
	/**
	 * While true, saved-truck selections are ignored. The first type-spinner callback resets the
	 * form to two axles and sets it false.
	 */
	boolean APP_STARTED = true;
	/**
	 * Selected index of the type spinner, 0 to 2, written by getCustomView. Position 0 means 2
	 * axles, 1 means 3 and 2 means 4.
	 */
	int positionInSpinn = 0;
	/**
	 * Position last picked in the saved-truck spinner, used to index reg.
	 */
	int spinnerSavedIndex = 0;
	String spinnerSelectedItemSaved = "Ny lastbil";
	String spinnerSelectedItemLastbilstyp = "Lastbil 2-Axlar";
	/**
	 * Wrapper around the SQLite table; opened and closed again around each query or insert.
	 */
	SqlLiteDatabase truckDb;
	EditText tjanstevikt = null;
	EditText skattevikt = null;
	EditText axelavstand_1 = null;
	EditText axelavstand_2 = null;
	EditText axelavstand_3 = null;
	EditText axelbelastning_1 = null;
	EditText axelbelastning_2 = null;
	Button button = null;
	/**
	 * Axle count derived from positionInSpinn on each OK or save press; starts at 2.
	 */
	int antalAxlar = 2;
	/**
	 * Integers parsed from the seven fields by the OK button. They are kept as fields so the
	 * calculation branches and helpers can read them.
	 */
	int tVikt = 0;
	int sVikt = 0;
	int aAvstand_1 = 0;
	int aAvstand_2 = 0;
	int aAvstand_3 = 0;
	int aBelastning_1 = 0;
	int aBelastning_2 = 0;

	int bk1_tabellDrivande = 0;
	int bk2_tabellDrivande = 0;
	int bk3_tabellDrivande = 0;
	int bk1_tabellIckeDrivande = 0;
	int bk2_tabellIckeDrivande = 0;
	int bk3_tabellIckeDrivande = 0;

	// Variabler för bk-1 //
	// Max axelvikt fram.
	int bk1AxelFramMax = 0;
	// Max axelvikt bak.
	int bk1AxelBakMax = 0;
	// Tabellvärde
	int bk1BruttoTabell = 0;
	// Bruttoviktkurva resultat i kg.
	double bk1Result = 0;

	// Variabler för bk-2 //
	// Max axelvikt fram.
	int bk2AxelFramMax = 0;
	// Max axelvikt bak.
	int bk2AxelBakMax = 0;
	// Tabellvärde
	int bk2BruttoTabell = 0;
	// Bruttoviktkurva resultat i kg.
	double bk2Result = 0;

	// Variabler för bk-3 //
	// Max axelvikt fram.
	int bk3AxelFramMax = 0;
	// Max axelvikt bak.
	int bk3AxelBakMax = 0;
	// Tabellvärde
	int bk3BruttoTabell = 0;
	// Bruttoviktkurva resultat i kg.
	double bk3Result = 0;

	int drivandeAxelTryckMax = 0;
	int ickeDrivandeAxelTryckMax = 0;
	
	/**
	 * Last name entered in the save dialog, stored as the row's name column.
	 */
	String nameOfTruck = "";

	/**
	 * Menu item ids; onCreateOptionsMenu also passes each one as the item's order, so they set the
	 * menu order too.
	 */
	private final int helpBtnId = 1;
	private final int saveBtnId = 2;
	private final int goProBtnId = 4;
	private final int exitBtnId = 5;

	/**
	 * Each menu item sits in its own group so it can be enabled per group.
	 */
	private int GROUP_ID_1 = 1;
	private int GROUP_ID_2 = 2;
	private int GROUP_ID_4 = 4;
	private int GROUP_ID_5 = 5;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The title and the dialogs use the same PRO_VERSION switch, so flipping that field
		// changes all of them together.
		if (PRO_VERSION) {
			setTitle("Lasta Lagligt Lastbil PRO");
		} else {
			setTitle("Lasta Lagligt Lastbil");
		}

		textViewLastbilstyp = findViewById(R.id.textViewLastbilstyp);

		// Spinners
		spinnerSavedTrucks = findViewById(R.id.spinnerSaved);
		// The saved-truck spinner gets its adapter later in loadSpinnerSavedData. Both spinners
		// share the listener class, which tells them apart by view id.
		spinnerSavedTrucks.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());

		// Rows come from lastbilstyp_strings. lastbilstyp_subs and lastbilstyp_img are read at
		// the same position, so the three arrays must keep the same order.
		lastbilstypAdapter = new LastbilstypAdapter(this, R.layout.lastbilstyp, lastbilstyp_strings);
		// Selection changes on this spinner reach SpinnerOnItemSelectedListener, and each drawn
		// row updates positionInSpinn.
		spinnerLastbilstyp = findViewById(R.id.spinnerLastbilstyp);
		spinnerLastbilstyp.setAdapter(lastbilstypAdapter);
		spinnerLastbilstyp.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());

		// Fält
		tjanstevikt = findViewById(R.id.editTextTjanstevikt);
		skattevikt = findViewById(R.id.editTextSkattevikt);
		axelavstand_1 = findViewById(R.id.editTextAxelavstand_1_2);
		axelavstand_2 = findViewById(R.id.editTextAxelavstand_2_3);
		axelavstand_3 = findViewById(R.id.editTextAxelavstand_3_4);
		axelbelastning_1 = findViewById(R.id.editTextGaranteradAxelbelastning_1);
		axelbelastning_2 = findViewById(R.id.editTextGaranteradAxelbelastning_2);

		// Button
		button = findViewById(R.id.button_ok);

		// Inaktivera axel 2 vid intialisering av programmet.
		axelavstand_2.setEnabled(false);

		// Öppna/skapa database.
		truckDb = new SqlLiteDatabase(getApplicationContext());

		// Initialisera inställningar.
		prefs = getSharedPreferences(filename, MODE_PRIVATE);

		// Initialisera variabel för att kontrollera om det är första gången
		// applikationen körs.
		boolean firstrun = prefs.getBoolean("lll_firstrun", true);

		// lll_firstrun defaults to true in the preferences file named by filename. A fresh
		// install or cleared app data therefore seeds the default rows.
		if (firstrun) {
			// The flag is committed synchronously before the inserts run, so later launches skip
			// seeding even if an insert fails.
			editor = prefs.edit();

			editor.putBoolean("lll_firstrun", false);

			editor.commit();

			// Skapa default-lastbilar.
			truckDb.open();
			// Arguments are name, type index as text, the two weights, four axle distances and two
			// axle loads. The "Ny lastbil" row keeps empty strings where the user must type, and
			// its name is what the saved-truck listener checks to unlock the type spinner.
			truckDb.createEntry("Ny lastbil", "0", "", "", "", "0", "0", "0", "", "");
			truckDb.createEntry("Ex. lastbil 2-Axlar", "0", "5860", "11280", "3500", "0", "0", "0", "4200", "7400");
			truckDb.createEntry("Ex. lastbil 3-Axlar", "1", "13095", "25000", "4900", "1370", "0", "0", "8000", "21000");
			truckDb.close();
		}

		// Inläsning av sparade lastbilar.
		loadSpinnerSavedData();

		// Register button click event
		button.setOnClickListener(new View.OnClickListener() {
			// Maps positionInSpinn to an axle count, checks that every needed field is non-empty,
			// parses all seven fields and fills bk1Result to bk3Result for the chosen axle count,
			// then shows them in a dialog.
			@Override
			public void onClick(View v) {
				//Endast PRO-användare kan beräkna (3&4) axlar.
				//Demo-användare kan beräkna 2 axlar. 
				if (!PRO_VERSION && (positionInSpinn == 1 || positionInSpinn == 2)) {
					goPro();
				} else {
						// A position outside 0 to 2 leaves antalAxlar at its previous value.
						if (positionInSpinn == 0) {
							antalAxlar = 2;
						} else if (positionInSpinn == 1) {
							antalAxlar = 3;						
						} else if (positionInSpinn == 2) {
							antalAxlar = 4;						
						}											
						
						// Only emptiness is checked. Text that is not an integer passes here and
						// then makes Integer.parseInt throw NumberFormatException below.
						if (antalAxlar == 2 && (tjanstevikt.getText().toString().equals("") ||
								skattevikt.getText().toString().equals("") ||
								axelavstand_1.getText().toString().equals("") ||
								axelbelastning_1.getText().toString().equals("") ||
								axelbelastning_2.getText().toString().equals(""))) {
								Toast.makeText(getBaseContext(), "Saknar information!", Toast.LENGTH_LONG).show();
						} else if (antalAxlar == 3 && (tjanstevikt.getText().toString().equals("") || 
								skattevikt.getText().toString().equals("") ||
								axelavstand_1.getText().toString().equals("") ||
								axelavstand_2.getText().toString().equals("") ||
								axelbelastning_1.getText().toString().equals("") ||
								axelbelastning_2.getText().toString().equals(""))) {		
								
								Toast.makeText(getBaseContext(), "Saknar information!", Toast.LENGTH_LONG).show();
						} else if (antalAxlar == 4 && (tjanstevikt.getText().toString().equals("") || 
									skattevikt.getText().toString().equals("") ||
									axelavstand_1.getText().toString().equals("") ||
									axelavstand_2.getText().toString().equals("") ||
									axelavstand_3.getText().toString().equals("") ||
									axelbelastning_1.getText().toString().equals("") ||
									axelbelastning_2.getText().toString().equals(""))) {
									
									Toast.makeText(getBaseContext(), "Saknar information!", Toast.LENGTH_LONG).show();
							
							//Om allt är ifyllt.
						}	else {
							// All seven fields are parsed whatever the axle count. For 2 axles
							// this works because the type listener writes "0" into the two unused
							// distance fields, and the seeded 2-axle rows store "0" there.
							tVikt = Integer.parseInt(tjanstevikt.getText().toString());
							sVikt = Integer.parseInt(skattevikt.getText().toString());
							aAvstand_1 = Integer.parseInt(axelavstand_1.getText().toString());
							aAvstand_2 = Integer.parseInt(axelavstand_2.getText().toString());
							aAvstand_3 = Integer.parseInt(axelavstand_3.getText().toString());
							aBelastning_1 = Integer.parseInt(axelbelastning_1.getText().toString());
							aBelastning_2 = Integer.parseInt(axelbelastning_2.getText().toString());
							
							// Cleared first, so a branch that computes nothing shows zeros rather
							// than the last run's results.
							bk1Result = 0;
							bk2Result = 0;
							bk3Result = 0;	
							
							//Beräkning 2 axlar.																				
							if (antalAxlar == 2) {

								// Compares against the visible label, so editing lastbilstyp_strings
								// changes which branch runs. If the label does not match, nothing
								// is computed and all three results stay 0.
								if (spinnerSelectedItemLastbilstyp.equals(lastbilstyp_strings[0])) {
	
									// Bruttoområde bk1.									
									if (aBelastning_1 <= 10000){
										// Each class caps the guaranteed axle loads and keeps the
										// smaller value: BK-1 allows 10000 front and 11500 rear,
										// BK-2 10000 and 10000, BK-3 8000 and 8000. For example, a
										// rear load of 12000 becomes 11500 for BK-1 and 10000 for
										// BK-2.
										bk1AxelFramMax = aBelastning_1;
									}	else {
										bk1AxelFramMax = 10000;
									}		
									if (aBelastning_2 <= 11500) {										
										bk1AxelBakMax = aBelastning_2;	
									} else {
										bk1AxelBakMax = 11500;
									}										
									
									// Bruttoområde bk2.									
									if (aBelastning_1 <= 10000) {
										bk2AxelFramMax = aBelastning_1;
									} else {
										bk2AxelFramMax = 10000;
									}									
									if (aBelastning_2 <= 10000) {
										bk2AxelBakMax = aBelastning_2;
									}	else  {
										bk2AxelBakMax = 10000;
									}																		
																

									// Bruttoområde bk3.									
									if (aBelastning_1 <= 8000) {
										bk3AxelFramMax = aBelastning_1;
									} else {
										bk3AxelFramMax = 8000;
									}	
									
									if (aBelastning_2 <= 8000) {
										bk3AxelBakMax = aBelastning_2;
									}	else  {
										bk3AxelBakMax = 8000;
									}

									// With two axles the total spacing is aAvstand_1 alone. For
									// 3500 the tables give 24000 for BK-1, 22000 for BK-2 and
									// 14000 for BK-3.
									setBk1BruttoAxelMax(aAvstand_1);

									setBk2BruttoAxelMax(aAvstand_1);

									setBk3BruttoAxelMax(aAvstand_1);					
									

									// Tabellvärdet begränsas till 18000 kg.
									if (bk1BruttoTabell > 18000){
										// The cap applies to all three classes for two axles, so
										// with a spacing of 3500 BK-1 and BK-2 both end at 18000
										// while BK-3 keeps 14000.
										bk1BruttoTabell = 18000;
									}

									// Tabellvärdet begränsas till 18000 kg.
									if (bk2BruttoTabell > 18000){
										bk2BruttoTabell = 18000;
									}

									// Tabellvärdet begränsas till 18000 kg.
									if (bk3BruttoTabell > 18000){
										bk3BruttoTabell = 18000;
									}

									// *Om tot.axelvikt överstiger tabellvärde = använd tabellvärde.
									// *Om tot.axelvikt är under tabellvärdet && max. axelvikt = använd axelvikt.
									// *Om axelvikt underskrider max. axelvikt i belastningsdiagram = använd värde.

									// Bruttoviktskurva bk1.
									if (bk1AxelFramMax + bk1AxelBakMax >= bk1BruttoTabell && bk1BruttoTabell <= sVikt){
										// The table value wins when the capped axle sum reaches it
										// and it fits under sVikt. The axle sum wins when it is
										// below the table and fits under sVikt. Otherwise sVikt is
										// used, which also covers a reachable table value above
										// sVikt. The seeded 2-axle truck (5860, 11280, 3500, 4200,
										// 7400) gives an axle sum of 11600 against a table of
										// 18000. Since 11600 exceeds sVikt 11280, the result is
										// 11280 - 5860 = 5420.
										bk1Result = bk1BruttoTabell - tVikt;
									} else if (bk1AxelFramMax + bk1AxelBakMax < bk1BruttoTabell &&	bk1AxelFramMax + bk1AxelBakMax <= sVikt) {
										// A tVikt larger than the chosen limit makes the result
										// negative, and the dialog shows it as is.
										bk1Result = bk1AxelFramMax + bk1AxelBakMax - tVikt;
										// Else om sVikt < tabellV2.
									} else {
										bk1Result = sVikt - tVikt;
									}

									// Bruttoviktskurva bk2.
									if (bk2AxelFramMax + bk2AxelBakMax >= bk2BruttoTabell && bk2BruttoTabell <= sVikt) {
										// Same three-way choice as BK-1. The seeded 2-axle truck
										// again has an axle sum of 11600, because 7400 is under
										// the 10000 cap, and again ends at 5420.
										bk2Result = bk2BruttoTabell - tVikt;
									} else if (bk2AxelFramMax + bk2AxelBakMax < bk2BruttoTabell && bk2AxelFramMax + bk2AxelBakMax <= sVikt) {
										bk2Result = bk2AxelFramMax + bk2AxelBakMax - tVikt;
										// Else om sVikt < tabellV2.
									} else {
										bk2Result = sVikt - tVikt;
									}

									// Bruttoviktskurva bk3.
									if (bk3AxelFramMax + bk3AxelBakMax >= bk3BruttoTabell && bk3BruttoTabell <= sVikt) {
										// For the seeded 2-axle truck the BK-3 table is 14000 and
										// the axle sum is 11600, which is above sVikt 11280, so
										// the third branch gives 5420 as well.
										bk3Result = bk3BruttoTabell - tVikt;
									} else if (bk3AxelFramMax + bk3AxelBakMax < bk3BruttoTabell &&	bk3AxelFramMax + bk3AxelBakMax <= sVikt) {

										bk3Result = bk3AxelFramMax + bk3AxelBakMax - tVikt;
										// Else om sVikt < tabellV2.
									} else {
										bk3Result = sVikt - tVikt;
									}
								}
								
							// Beräkning 3 axlar.
							} else if (antalAxlar == 3) {
									
								// If this is reached without PRO, goPro runs, the three results
								// stay 0 and the result dialog still opens afterwards with zeros.
								if (PRO_VERSION) {																
										
									// Bruttoområde bk1 							
									if (aBelastning_1 <= 10000){
										bk1AxelFramMax = aBelastning_1;
									}	else {
										bk1AxelFramMax =10000;
									}				
									// The BK-1 rear limit steps with aAvstand_2, the spacing
									// inside the rear pair. Under 1000 it is 11500, up to 1300 it
									// is 16000, up to 1800 it is 18000 (19000 when sVikt is at
									// least 26000) and from 1800 on it is 20000. Every value falls
									// in one of these ranges.
									if (aAvstand_2 < 1000) {
										bk1AxelBakMax = 11500;
									} else if (aAvstand_2 >= 1000 && aAvstand_2 < 1300) {
										bk1AxelBakMax = 16000;
									} else if (aAvstand_2 >= 1300 && aAvstand_2 < 1800) {
										bk1AxelBakMax = 18000;
										if (sVikt >= 26000) { 
											bk1AxelBakMax = 19000;
										}
									} else if (aAvstand_2 >= 1800) {									
										bk1AxelBakMax = 20000;
									}

									// A smaller guaranteed rear load replaces the spacing limit.
									// The seeded 3-axle truck has a rear load of 21000 and a
									// spacing of 1370, so the rear stays at 18000.
									if (aBelastning_2 <= bk1AxelBakMax) {										
										bk1AxelBakMax = aBelastning_2;	
									}																	
									
									// Bruttoområde bk2.																		
									if (aBelastning_1 <= 10000) {
										bk2AxelFramMax = aBelastning_1;
									} else {
										bk2AxelFramMax = 10000;
									}														
									// BK-2 and BK-3 use fixed rear caps for three axles (16000 and
									// 12000) rather than the spacing steps used for BK-1.
									if (aBelastning_2 <= 16000) {
										bk2AxelBakMax = aBelastning_2;	
									}	else  {
										bk2AxelBakMax = 16000; 
									}																	
																
									// Bruttoområde bk3.									
									if (aBelastning_1 <= 8000) {
										bk3AxelFramMax = aBelastning_1;
									} else {
										bk3AxelFramMax = 8000;
									}	
									
									if (aBelastning_2 <= 12000) {
										bk3AxelBakMax = aBelastning_2;
									}	else  {
										bk3AxelBakMax = 12000;
									}

									// The table lookup uses the spacing from the first to the last
									// axle. For the seeded 3-axle truck, 4900 + 1370 = 6270 gives
									// tables of 31000, 24540 and 17500.
									setBk1BruttoAxelMax(aAvstand_1 + aAvstand_2);									
									
									setBk2BruttoAxelMax(aAvstand_1 + aAvstand_2);					
									
									setBk3BruttoAxelMax(aAvstand_1 + aAvstand_2);																							
					
									// Tabellvärdet begränsas till 26000 eller 25000 kg beroende på skattevikt.
									if (bk1BruttoTabell > 26000){
										if (sVikt >= 26000) {
											bk1BruttoTabell = 26000;
										} else {
											bk1BruttoTabell = 25000;
										}
									}
				
									// *Om tot.axelvikt överstiger tabellvärde = använd tabellvärde.
									// *Om tot.axelvikt är under tabellvärdet && max. axelvikt = använd axelvikt.
									// *Om axelvikt underskrider max. axelvikt i belastningsdiagram = använd värde.
									
									// Bruttoviktskurva bk1.
									if (bk1AxelFramMax + bk1AxelBakMax >= bk1BruttoTabell && bk1BruttoTabell <= sVikt){
										// Seeded 3-axle truck (tVikt 13095, sVikt 25000): the
										// front is 8000 and the rear 18000, a sum of 26000. That
										// reaches the capped table of 25000, and 25000 does not
										// exceed sVikt, so the result is 25000 - 13095 = 11905.
										bk1Result = bk1BruttoTabell - tVikt;									
									} else if ( bk1AxelFramMax + bk1AxelBakMax < bk1BruttoTabell &&	bk1AxelFramMax + bk1AxelBakMax <= sVikt) {																				
										bk1Result = bk1AxelFramMax + bk1AxelBakMax - tVikt;
									// else om sVikt < tabellV2. 
									} else {
										bk1Result = sVikt - tVikt;
									}																								
									
									// Bruttoviktskurva bk2.
									if (bk2AxelFramMax + bk2AxelBakMax >= bk2BruttoTabell && bk2BruttoTabell <= sVikt) {
										// For the seeded 3-axle truck the sum is 8000 + 16000 =
										// 24000, just under the table of 24540 and within sVikt,
										// so the result is 24000 - 13095 = 10905.
										bk2Result = bk2BruttoTabell - tVikt;									
									} else if (bk2AxelFramMax + bk2AxelBakMax < bk2BruttoTabell && bk2AxelFramMax + bk2AxelBakMax <= sVikt) {
										bk2Result = bk2AxelFramMax + bk2AxelBakMax - tVikt;
									// Else om sVikt < tabellV2.
									} else {
										bk2Result = sVikt - tVikt;
									}

									// Bruttoviktskurva bk3.
									if (bk3AxelFramMax + bk3AxelBakMax >= bk3BruttoTabell && bk3BruttoTabell <= sVikt) {
										// For the seeded 3-axle truck the sum is 8000 + 12000 =
										// 20000, which reaches the table of 17500, so the result
										// is 17500 - 13095 = 4405.
										bk3Result = bk3BruttoTabell - tVikt;									
									} else if (bk3AxelFramMax + bk3AxelBakMax < bk3BruttoTabell &&	bk3AxelFramMax + bk3AxelBakMax <= sVikt) {
										bk3Result = bk3AxelFramMax + bk3AxelBakMax - tVikt;									
									// Else om sVikt < tabellV2.
									} else {
										bk3Result = sVikt - tVikt;
									}
								} else {
									goPro();
								}							
							
								// Beräkning 4 axlar.
							} else if (antalAxlar == 4) {

									// Bruttoområde bk1 												
									if (aBelastning_1 <= 10000){										
										bk1AxelFramMax = aBelastning_1;
									}	else {
										bk1AxelFramMax =10000;
									}																											
									
									// The rear maximum for 4 axles depends on the spread of the
									// rear group, aAvstand_2 + aAvstand_3, split at 2600. Both
									// sides of each split are covered, so every sum sets a value. A
									// smaller guaranteed rear load takes its place, as for 3 axles.
									if (aAvstand_2 + aAvstand_3 < 2600) {										
										bk1AxelBakMax = 21000;
									} else if (aAvstand_2 + aAvstand_3 >= 2600) {
										bk1AxelBakMax = 24000;
									}								
									if (aBelastning_2 <= bk1AxelBakMax) {
										bk1AxelBakMax = aBelastning_2;
									}
									
									// Bruttoområde bk2.									
									if (aBelastning_1 <= 10000){
										bk2AxelFramMax = aBelastning_1;
									}	else {
										bk2AxelFramMax =10000;	
									}

									// For BK-2 the rear limit is 20000 under 2600 and 22000 from
									// 2600 on, and a smaller aBelastning_2 takes its place.
									if (aAvstand_2 + aAvstand_3 < 2600) {
										bk2AxelBakMax = 20000;	
									}	else if (aAvstand_2 + aAvstand_3 >= 2600){
										bk2AxelBakMax = 22000;
									}
									if (aBelastning_2 <= bk2AxelBakMax) {
										bk2AxelBakMax = aBelastning_2;
									}
																
									// Bruttoområde bk3.									
									if (aBelastning_1 <= 8000){
										bk3AxelFramMax = aBelastning_1;
									}	else {
										bk3AxelFramMax = 8000;
									}	
									
									// Both sides of the split give 13000 for BK-3, so the spacing
									// has no effect on this class.
									if (aAvstand_2 + aAvstand_3 < 2600){
										bk3AxelBakMax = 13000;
									}	else if (aAvstand_2 + aAvstand_3 >= 2600) {
										bk3AxelBakMax = 13000;
									}
									if (aBelastning_2 <= bk3AxelBakMax) {
										bk3AxelBakMax = aBelastning_2;
									}

									// The table lookup uses the spacing from the first to the
									// fourth axle, aAvstand_1 + aAvstand_2 + aAvstand_3.
									setBk1BruttoAxelMax(aAvstand_1 + aAvstand_2 + aAvstand_3);
																		
									setBk2BruttoAxelMax(aAvstand_1 + aAvstand_2 + aAvstand_3);					
									
									setBk3BruttoAxelMax(aAvstand_1 + aAvstand_2 + aAvstand_3);
									
									// Tabellvärdet begränsas till 32000 eller 31000 kg beroende på skattevikt.
									if (bk1BruttoTabell > 32000){
										if (sVikt >= 32000){
											bk1BruttoTabell = 32000;
										} else {
											bk1BruttoTabell = 31000;	
										}	
									}				
				
									// *Om tot.axelvikt överstiger tabellvärde = använd tabellvärde.
									// *Om tot.axelvikt är under tabellvärdet && max. axelvikt = använd axelvikt.
									// *Om axelvikt underskrider max. axelvikt i belastningsdiagram = använd värde.
									
									// Bruttoviktskurva bk1.
									if (bk1AxelFramMax + bk1AxelBakMax >= bk1BruttoTabell && bk1BruttoTabell <= sVikt){
										// Same three-way choice as in the other branches, using
										// the spacing-based rear limits above.
										bk1Result = bk1BruttoTabell - tVikt;									
									} else if ( bk1AxelFramMax + bk1AxelBakMax < bk1BruttoTabell &&	bk1AxelFramMax + bk1AxelBakMax <= sVikt) {																				
										bk1Result = bk1AxelFramMax + bk1AxelBakMax - tVikt;
									// else om sVikt < tabellV2. 
									} else {
										bk1Result = sVikt - tVikt;
									}																								
									
									// Bruttoviktskurva bk2.
									if (bk2AxelFramMax + bk2AxelBakMax >= bk2BruttoTabell && bk2BruttoTabell <= sVikt) {
										bk2Result = bk2BruttoTabell - tVikt;									
									} else if (bk2AxelFramMax + bk2AxelBakMax < bk2BruttoTabell && bk2AxelFramMax + bk2AxelBakMax <= sVikt) {
										bk2Result = bk2AxelFramMax + bk2AxelBakMax - tVikt;
									// Else om sVikt < tabellV2.
									} else {
										bk2Result = sVikt - tVikt;
									}

									// Bruttoviktskurva bk3.
									if (bk3AxelFramMax + bk3AxelBakMax >= bk3BruttoTabell && bk3BruttoTabell <= sVikt) {
										bk3Result = bk3BruttoTabell - tVikt;									
									} else if (bk3AxelFramMax + bk3AxelBakMax < bk3BruttoTabell &&	bk3AxelFramMax + bk3AxelBakMax <= sVikt) {
										bk3Result = bk3AxelFramMax + bk3AxelBakMax - tVikt;									
									// Else om sVikt < tabellV2.
									} else {
										bk3Result = sVikt - tVikt;
									}
							}
							// Visa resultatet.
							showBkResult();
						}
				}
			}

			// Maps a total axle spacing to the BK-1 gross table by half-open ranges [low, high).
			// The ranges are contiguous from below 1000 to 18000 and beyond, so every int,
			// negatives included, sets a value. For example, 3500 falls in [2600, 5000) and gives
			// 24000, and 6270 gives 31000.
			private void setBk1BruttoAxelMax(int totAxelavst) {
				// Om värdet faller under minimum.
				if (totAxelavst < 1000){											
					bk1BruttoTabell = 11500;
				// Om värdet faller följande mellanintervaller.
				} else if (totAxelavst >= 1000 && totAxelavst < 1300) {			
					bk1BruttoTabell = 16000;
				} else if (totAxelavst >= 1300 && totAxelavst < 1800) {
						bk1BruttoTabell = 18000;
				} else if (totAxelavst >= 1800 && totAxelavst < 2000) {
						bk1BruttoTabell = 20000;
				} else if (totAxelavst >= 2000 && totAxelavst < 2600) {
						bk1BruttoTabell = 21000;
				} else if (totAxelavst >= 2600 && totAxelavst < 5000) {
						bk1BruttoTabell = 24000;
				} else if (totAxelavst >= 5000 && totAxelavst < 5200) {
						bk1BruttoTabell = 25000;
				} else if (totAxelavst >= 5200 && totAxelavst < 5400) {
						bk1BruttoTabell = 26000;
				} else if (totAxelavst >= 5400 && totAxelavst < 5600) {
						bk1BruttoTabell = 27000;
				} else if (totAxelavst >= 5600 && totAxelavst < 5800) {
						bk1BruttoTabell = 28000;
				} else if (totAxelavst >= 5800 && totAxelavst < 6000) {
						bk1BruttoTabell = 29000;
				} else if (totAxelavst >= 6000 && totAxelavst < 6200) {
						bk1BruttoTabell = 30000;
				} else if (totAxelavst >= 6200 && totAxelavst < 6400) {
						bk1BruttoTabell = 31000;
				} else if (totAxelavst >= 6400 && totAxelavst < 8250) {
						bk1BruttoTabell = 32000;
				} else if (totAxelavst >= 8250 && totAxelavst < 8500) {
						bk1BruttoTabell = 33000;
				} else if (totAxelavst >= 8500 && totAxelavst < 8750) {
						bk1BruttoTabell = 34000;
				} else if (totAxelavst >= 8750 && totAxelavst < 9000) {
						bk1BruttoTabell = 35000;
				} else if (totAxelavst >= 9000 && totAxelavst < 9250) {
						bk1BruttoTabell = 36000;
				} else if (totAxelavst >= 9250 && totAxelavst < 9500) {
						bk1BruttoTabell = 37000;
				} else if (totAxelavst >= 9500 && totAxelavst < 9750) {
						bk1BruttoTabell = 38000;
				} else if (totAxelavst >= 9750 && totAxelavst < 10000) {
						bk1BruttoTabell = 39000;
				} else if (totAxelavst >= 10000 && totAxelavst < 10250) {
						bk1BruttoTabell = 40000;
				} else if (totAxelavst >= 10250 && totAxelavst < 10500) {
						bk1BruttoTabell = 41000;
				} else if (totAxelavst >= 10500 && totAxelavst < 10750) {
						bk1BruttoTabell = 42000;
				} else if (totAxelavst >= 10750 && totAxelavst < 11000) {
						bk1BruttoTabell = 43000;
				} else if (totAxelavst >= 11000 && totAxelavst < 11250) {
						bk1BruttoTabell = 44000;
				} else if (totAxelavst >= 11250 && totAxelavst < 11500) {
						bk1BruttoTabell = 45000;
				} else if (totAxelavst >= 11500 && totAxelavst < 11750) {
						bk1BruttoTabell = 46000;
				} else if (totAxelavst >= 11750 && totAxelavst < 12000) {
						bk1BruttoTabell = 47000;
				} else if (totAxelavst >= 12000 && totAxelavst < 12500) {
						bk1BruttoTabell = 48000;
				} else if (totAxelavst >= 12500 && totAxelavst < 13000) {
						bk1BruttoTabell = 49000;
				} else if (totAxelavst >= 13000 && totAxelavst < 13500) {
						bk1BruttoTabell = 50000;
				} else if (totAxelavst >= 13500 && totAxelavst < 14000) {
						bk1BruttoTabell = 51000;
				} else if (totAxelavst >= 14000 && totAxelavst < 14500) {
						bk1BruttoTabell = 52000;
				} else if (totAxelavst >= 14500 && totAxelavst < 15000) {
						bk1BruttoTabell = 53000;
				} else if (totAxelavst >= 15000 && totAxelavst < 15500) {
						bk1BruttoTabell = 54000;
				} else if (totAxelavst >= 15500 && totAxelavst < 16000) {
						bk1BruttoTabell = 55000;
				} else if (totAxelavst >= 16000 && totAxelavst < 16500) {
						bk1BruttoTabell = 56000;
				} else if (totAxelavst >= 16500 && totAxelavst < 17000) {
						bk1BruttoTabell = 57000;
				} else if (totAxelavst >= 17000 && totAxelavst < 17500) {
						bk1BruttoTabell = 58000;
				} else if (totAxelavst >= 17500 && totAxelavst < 18000) {
					bk1BruttoTabell = 59000;
				// Om värdet faller över maximum.
				} else if (totAxelavst >= 18000) {
						bk1BruttoTabell = 60000;								
				}					
			}
						
			// Maps a total spacing to the BK-2 table with the same contiguous half-open ranges,
			// mostly 200 wide. 6270 falls in [6200, 6400) and gives 24540, and the single wide
			// range [11400, 13400) gives 38000. Anything below 2000 gives 16000.
			private void setBk2BruttoAxelMax(int totAxelavst) {
				// Om värdet faller under intervall.
				if (totAxelavst < 2000){											
					bk2BruttoTabell = 16000;
				// Om värdet faller följande mellanintervaller.
				} else if (totAxelavst >= 2000 && totAxelavst < 2600) {			
						bk2BruttoTabell = 20000;										
				} else if (totAxelavst >= 2600 && totAxelavst < 4800) {
					bk2BruttoTabell = 22000;					
				} else if (totAxelavst >= 4800 && totAxelavst < 5000) {				
					bk2BruttoTabell = 22160;					
				} else if (totAxelavst >= 5000 && totAxelavst < 5200) {				
					bk2BruttoTabell = 22500;					
				} else if (totAxelavst >= 5200 && totAxelavst < 5400) {				
					bk2BruttoTabell = 22840;					
				} else if (totAxelavst >= 5400 && totAxelavst < 5600) {				
					bk2BruttoTabell = 23180;						
				} else if (totAxelavst >= 5600 && totAxelavst < 5800) {				
					bk2BruttoTabell = 23520;					
				} else if (totAxelavst >= 5800 && totAxelavst < 6000) {				
					bk2BruttoTabell = 23860;					
				} else if (totAxelavst >= 6000 && totAxelavst < 6200) {				
					bk2BruttoTabell = 24200;					
				} else if (totAxelavst >= 6200 && totAxelavst < 6400) {				
					bk2BruttoTabell = 24540;					
				} else if (totAxelavst >= 6400 && totAxelavst < 6600) {				
					bk2BruttoTabell = 24880;					
				} else if (totAxelavst >= 6600 && totAxelavst < 6800) {				
					bk2BruttoTabell = 25220;					
				} else if (totAxelavst >= 6800 && totAxelavst < 7000) {				
					bk2BruttoTabell = 25560;					
				} else if (totAxelavst >= 7000 && totAxelavst < 7200) {				
					bk2BruttoTabell = 25900;					
				} else if (totAxelavst >= 7200 && totAxelavst < 7400) {				
					bk2BruttoTabell = 26240;					
				} else if (totAxelavst >= 7400 && totAxelavst < 7600) {				
					bk2BruttoTabell = 26580;					
				} else if (totAxelavst >= 7600 && totAxelavst < 7800) {				
					bk2BruttoTabell = 26920;					
				} else if (totAxelavst >= 7800 && totAxelavst < 8000) {				
					bk2BruttoTabell = 27260;					
				} else if (totAxelavst >= 8000 && totAxelavst < 8200) {				
					bk2BruttoTabell = 27600;					
				} else if (totAxelavst >= 8200 && totAxelavst < 8400) {				
					bk2BruttoTabell = 27940;					
				} else if (totAxelavst >= 8400 && totAxelavst < 8600) {				
					bk2BruttoTabell = 28280;					
				} else if (totAxelavst >= 8600 && totAxelavst < 8800) {				
					bk2BruttoTabell = 28620;					
				} else if (totAxelavst >= 8800 && totAxelavst < 9000) {				
					bk2BruttoTabell = 28960;					
				} else if (totAxelavst >= 9000 && totAxelavst < 9200) {				
					bk2BruttoTabell = 29300;					
				} else if (totAxelavst >= 9200 && totAxelavst < 9400) {				
					bk2BruttoTabell = 29640;					
				} else if (totAxelavst >= 9400 && totAxelavst < 9600) {				
					bk2BruttoTabell = 29980;					
				} else if (totAxelavst >= 9600 && totAxelavst < 9800) {				
					bk2BruttoTabell = 30320;					
				} else if (totAxelavst >= 9800 && totAxelavst < 10000) {				
					bk2BruttoTabell = 30660;					
				} else if (totAxelavst >= 10000 && totAxelavst < 10200) {				
					bk2BruttoTabell = 31000;					
				} else if (totAxelavst >= 10200 && totAxelavst < 10400) {				
					bk2BruttoTabell = 31340;					
				} else if (totAxelavst >= 10400 && totAxelavst < 10600) {				
					bk2BruttoTabell = 31680;					
				} else if (totAxelavst >= 10600 && totAxelavst < 10800) {				
					bk2BruttoTabell = 32020;					
				} else if (totAxelavst >= 10800 && totAxelavst < 11000) {				
					bk2BruttoTabell = 32360;					
				} else if (totAxelavst >= 11000 && totAxelavst < 11200) {				
					bk2BruttoTabell = 32700;					
				} else if (totAxelavst >= 11200 && totAxelavst < 11400) {				
					bk2BruttoTabell = 33040;					
				} else if (totAxelavst >= 11400 && totAxelavst < 13400) {				
					bk2BruttoTabell = 38000;					
				} else if (totAxelavst >= 13400 && totAxelavst < 13600) {				
					bk2BruttoTabell = 38040;					
				} else if (totAxelavst >= 13600 && totAxelavst < 13800) {				
					bk2BruttoTabell = 38560;					
				} else if (totAxelavst >= 13800 && totAxelavst < 14000) {				
					bk2BruttoTabell = 39080;					
				} else if (totAxelavst >= 14000 && totAxelavst < 14200) {				
					bk2BruttoTabell = 39600;					
				} else if (totAxelavst >= 14200 && totAxelavst < 14400) {				
					bk2BruttoTabell = 40120;					
				} else if (totAxelavst >= 14400 && totAxelavst < 14600) {				
					bk2BruttoTabell = 40640;					
				} else if (totAxelavst >= 14600 && totAxelavst < 14800) {				
					bk2BruttoTabell = 41160;					
				} else if (totAxelavst >= 14800 && totAxelavst < 15000) {				
					bk2BruttoTabell = 41680;					
				} else if (totAxelavst >= 15000 && totAxelavst < 15200) {				
					bk2BruttoTabell = 42200;					
				} else if (totAxelavst >= 15200 && totAxelavst < 15400) {				
					bk2BruttoTabell = 42720;					
				} else if (totAxelavst >= 15400 && totAxelavst < 15600) {				
					bk2BruttoTabell = 43240;					
				} else if (totAxelavst >= 15600 && totAxelavst < 15800) {				
					bk2BruttoTabell = 43760;					
				} else if (totAxelavst >= 15800 && totAxelavst < 16000) {				
					bk2BruttoTabell = 44280;					
				} else if (totAxelavst >= 16000 && totAxelavst < 16200) {				
					bk2BruttoTabell = 44800;					
				} else if (totAxelavst >= 16200 && totAxelavst < 16400) {				
					bk2BruttoTabell = 45320;					
				} else if (totAxelavst >= 16400 && totAxelavst < 16600) {				
					bk2BruttoTabell = 45840;					
				} else if (totAxelavst >= 16600 && totAxelavst < 16800) {				
					bk2BruttoTabell = 46360;					
				} else if (totAxelavst >= 16800 && totAxelavst < 17000) {				
					bk2BruttoTabell = 46880;					
				} else if (totAxelavst >= 17000 && totAxelavst < 17200) {				
					bk2BruttoTabell = 47400;					
				} else if (totAxelavst >= 17200 && totAxelavst < 17400) {				
					bk2BruttoTabell = 47920;					
				} else if (totAxelavst >= 17400 && totAxelavst < 17600) {				
					bk2BruttoTabell = 48440;					
				} else if (totAxelavst >= 17600 && totAxelavst < 17800) {				
					bk2BruttoTabell = 48960;					
				} else if (totAxelavst >= 17800 && totAxelavst < 18000) {				
					bk2BruttoTabell = 49480;					
				} else if (totAxelavst >= 18000 && totAxelavst < 18200) {				
					bk2BruttoTabell = 50000;					
				} else if (totAxelavst >= 18200 && totAxelavst < 18400) {				
					bk2BruttoTabell = 50520;					
				} else if (totAxelavst >= 18400 && totAxelavst < 18500) {				
					bk2BruttoTabell = 51040;					
				// Om värdet faller över maximum.
				} else if (totAxelavst >= 18500) {
					bk2BruttoTabell = 51400;									
				}																		
			}
		
			// Maps a total spacing to the BK-3 table in steps of 500 for each 400 of spacing from
			// 2000 on. 3500 gives 14000, 6270 gives 17500, and from 22000 on the value stays at
			// 37500.
			private void setBk3BruttoAxelMax(int totAxelavst) {
				// Om värdet faller under intervall.
				if (totAxelavst < 2000){											
					bk3BruttoTabell = 12000;
				// Om värdet faller följande mellanintervaller.
				} else if (totAxelavst >= 2000 && totAxelavst < 2400) {			
					bk3BruttoTabell = 12500;										
				} else if (totAxelavst >= 2400 && totAxelavst < 2800) {
					bk3BruttoTabell = 13000;						
				} else if (totAxelavst >= 2800 && totAxelavst < 3200) {				
					bk3BruttoTabell = 13500;						
				} else if (totAxelavst >= 3200 && totAxelavst < 3600) {				
					bk3BruttoTabell = 14000;						
				} else if (totAxelavst >= 3600 && totAxelavst < 4000) {				
					bk3BruttoTabell = 14500;						
				} else if (totAxelavst >= 4000 && totAxelavst < 4400) {				
					bk3BruttoTabell = 15000;						
				} else if (totAxelavst >= 4400 && totAxelavst < 4800) {				
					bk3BruttoTabell = 15500;						
				} else if (totAxelavst >= 4800 && totAxelavst < 5200) {				
					bk3BruttoTabell = 16000;						
				} else if (totAxelavst >= 5200 && totAxelavst < 5600) {				
					bk3BruttoTabell = 16500;						
				} else if (totAxelavst >= 5600 && totAxelavst < 6000) {				
					bk3BruttoTabell = 17000;						
				} else if (totAxelavst >= 6000 && totAxelavst < 6400) {				
					bk3BruttoTabell = 17500;						
				} else if (totAxelavst >= 6400 && totAxelavst < 6800) {				
					bk3BruttoTabell = 18000;						
				} else if (totAxelavst >= 6800 && totAxelavst < 7200) {				
					bk3BruttoTabell = 18500;						
				} else if (totAxelavst >= 7200 && totAxelavst < 7600) {				
					bk3BruttoTabell = 19000;						
				} else if (totAxelavst >= 7600 && totAxelavst < 8000) {				
					bk3BruttoTabell = 19500;						
				} else if (totAxelavst >= 8000 && totAxelavst < 8400) {				
					bk3BruttoTabell = 20000;						
				} else if (totAxelavst >= 8400 && totAxelavst < 8800) {				
					bk3BruttoTabell = 20500;						
				} else if (totAxelavst >= 8800 && totAxelavst < 9200) {				
					bk3BruttoTabell = 21000;						
				} else if (totAxelavst >= 9200 && totAxelavst < 9600) {				
					bk3BruttoTabell = 21500;						
				} else if (totAxelavst >= 9600 && totAxelavst < 10000) {				
					bk3BruttoTabell = 22000;						
				} else if (totAxelavst >= 10000 && totAxelavst < 10400) {				
					bk3BruttoTabell = 22500;						
				} else if (totAxelavst >= 10400 && totAxelavst < 10800) {				
					bk3BruttoTabell = 23000;						
				} else if (totAxelavst >= 10800 && totAxelavst < 11200) {				
					bk3BruttoTabell = 23500;						
				} else if (totAxelavst >= 11200 && totAxelavst < 11600) {				
					bk3BruttoTabell = 24000;						
				} else if (totAxelavst >= 11600 && totAxelavst < 12000) {				
					bk3BruttoTabell = 24500;						
				} else if (totAxelavst >= 12000 && totAxelavst < 12400) {				
					bk3BruttoTabell = 25000;						
				} else if (totAxelavst >= 12400 && totAxelavst < 12800) {				
					bk3BruttoTabell = 25500;						
				} else if (totAxelavst >= 12800 && totAxelavst < 13200) {				
					bk3BruttoTabell = 26000;						
				} else if (totAxelavst >= 13200 && totAxelavst < 13600) {				
					bk3BruttoTabell = 26500;						
				} else if (totAxelavst >= 13600 && totAxelavst < 14000) {				
					bk3BruttoTabell = 27000;						
				} else if (totAxelavst >= 14000 && totAxelavst < 14400) {				
					bk3BruttoTabell = 27500;						
				} else if (totAxelavst >= 14400 && totAxelavst < 14800) {				
					bk3BruttoTabell = 28000;						
				} else if (totAxelavst >= 14800 && totAxelavst < 15200) {				
					bk3BruttoTabell = 28500;						
				} else if (totAxelavst >= 15200 && totAxelavst < 15600) {				
					bk3BruttoTabell = 29000;						
				} else if (totAxelavst >= 15600 && totAxelavst < 16000) {				
					bk3BruttoTabell = 29500;						
				} else if (totAxelavst >= 16000 && totAxelavst < 16400) {				
					bk3BruttoTabell = 30000;						
				} else if (totAxelavst >= 16400 && totAxelavst < 16800) {				
					bk3BruttoTabell = 30500;						
				} else if (totAxelavst >= 16800 && totAxelavst < 17200) {				
					bk3BruttoTabell = 31000;						
				} else if (totAxelavst >= 17200 && totAxelavst < 17600) {				
					bk3BruttoTabell = 31500;						
				} else if (totAxelavst >= 17600 && totAxelavst < 18000) {				
					bk3BruttoTabell = 32000;						
				} else if (totAxelavst >= 18000 && totAxelavst < 18400) {				
					bk3BruttoTabell = 32500;						
				} else if (totAxelavst >= 18400 && totAxelavst < 18800) {				
					bk3BruttoTabell = 33000;						
				} else if (totAxelavst >= 18800 && totAxelavst < 19200) {				
					bk3BruttoTabell = 33500;						
				} else if (totAxelavst >= 19200 && totAxelavst < 19600) {				
					bk3BruttoTabell = 34000;						
				} else if (totAxelavst >= 19600 && totAxelavst < 20000) {				
					bk3BruttoTabell = 34500;						
				} else if (totAxelavst >= 20000 && totAxelavst < 20400) {				
					bk3BruttoTabell = 35000;						
				} else if (totAxelavst >= 20400 && totAxelavst < 20800) {				
					bk3BruttoTabell = 35500;						
				} else if (totAxelavst >= 20800 && totAxelavst < 21200) {				
					bk3BruttoTabell = 36000;						
				} else if (totAxelavst >= 21200 && totAxelavst < 21600) {				
					bk3BruttoTabell = 36500;						
				} else if (totAxelavst >= 21600 && totAxelavst < 22000) {				
					bk3BruttoTabell = 37000;						
				// Om värdet faller över maximum.
				} else if (totAxelavst >= 22000) {
					bk3BruttoTabell = 37500;												
				}
			}
		});
	}

	/**
	 * Reads every row's name and type with the database open, closes it, then gives the spinner a
	 * new adapter over reg. Building the adapter on reg keeps spinner positions and reg indexes in
	 * step; a save calls this again to show the new row.
	 */
	private void loadSpinnerSavedData() {
		// Database.
		truckDb.open();
		reg = truckDb.getAllRegNr();
		type = truckDb.getAllTypes();
		truckDb.close();

		// Dropdown layout style - list view with radio button
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, reg);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// attaching data adapter to spinner
		spinnerSavedTrucks.setAdapter(dataAdapter);
	}

	/**
	 * Adds Help, Save, Go Pro (only without PRO) and Exit, and enables each item's group. The menu
	 * ids double as the sort order.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// menu.add(groupid, itemid, order, text)
		menu.add(GROUP_ID_1, helpBtnId, helpBtnId, "Hjälp").setIcon(android.R.drawable.ic_menu_help);
		menu.add(GROUP_ID_2, saveBtnId, saveBtnId, "Spara lastbil").setIcon(android.R.drawable.stat_sys_upload);
		if (!PRO_VERSION) {
			menu.add(GROUP_ID_4, goProBtnId, goProBtnId, "Go Pro").setIcon(android.R.drawable.ic_menu_add);
		}
		menu.add(GROUP_ID_5, exitBtnId, exitBtnId, "Avsluta").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		
		// menu item er initielt enable eller disable
		menu.setGroupEnabled(GROUP_ID_1, true);
		menu.setGroupEnabled(GROUP_ID_2, true);
		if (!PRO_VERSION) {
			menu.setGroupEnabled(GROUP_ID_4, true);
		}
		menu.setGroupEnabled(GROUP_ID_5, true);
		
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true for every item id, handled or not, so the event never passes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case helpBtnId:
			// Hjälp 
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The OK listener is empty; the button only dismisses the dialog.
			builder.setTitle(R.string.help_title)
					.setMessage(R.string.help_message)
					.setPositiveButton(R.string.help_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,int which) {
								}
								}).show();
			break;
			
		// Saving repeats the calculation's axle mapping and empty-field checks, then asks for a
		// name in a dialog. The three axle branches differ only in which fields must be filled.
		case saveBtnId:
			// Spara lastbil
				
			if (PRO_VERSION) {
				// Lagra nuvarande lastbil.
				if (positionInSpinn == 0) {
					antalAxlar = 2;
				} else if (positionInSpinn == 1) {
					antalAxlar = 3;						
				} else if (positionInSpinn == 2) {
					antalAxlar = 4;						
				}								
				
				
				
				if (antalAxlar == 2) {
					if (tjanstevikt.getText().toString().equals("") ||
						skattevikt.getText().toString().equals("") ||
						axelavstand_1.getText().toString().equals("") ||
						axelbelastning_1.getText().toString().equals("") ||
						axelbelastning_2.getText().toString().equals("")) {
						// Om något värde saknas skicka ett meddelande till användaren.
		 				Toast.makeText(getBaseContext(), "Saknar information!", Toast.LENGTH_LONG).show(); 						
					} else {									
						AlertDialog.Builder alert = new AlertDialog.Builder(this);
						
						alert.setTitle("Spara lastbil");
						alert.setMessage("Ange namn:");
			
						// Set an EditText view to get user input 
						final EditText input = new EditText(this);
						alert.setView(input);
			
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// An empty name only shows a toast. AlertDialog buttons dismiss
								// the dialog by default, so the user must open Save again.
								String value = input.getText().toString();
								if (value.equals("")) {
									Toast.makeText(getBaseContext(), "Ange namn!", Toast.LENGTH_LONG).show();
								} else {
									nameOfTruck = value;
							
									// Spara ändringar till DB.
									String sRegNr = nameOfTruck;
									// The type is stored as the spinner position "0" to "2", which
									// the saved-truck listener reads back as values[0] to restore
									// the spinner.
									String sLastbilsTyp = "" + positionInSpinn;
									String sTVikt = tjanstevikt.getText().toString();
									String sSVikt = skattevikt.getText().toString();
									String sAxelAvstand_1 = axelavstand_1.getText().toString();
									String sAxelAvstand_2 = axelavstand_2.getText().toString();
									String sAxelAvstand_3 = axelavstand_3.getText().toString();
									// The fourth distance column is always written as an empty
									// string, which satisfies its NOT NULL constraint.
									String sAxelAvstand_4 = "";
									String sAxelBelastning_1 = axelbelastning_1.getText().toString();
									String sAxelBelastning_2 = axelbelastning_2.getText().toString();
									
									// Skapa ny entry i DB.
									truckDb.open();
									// The table has no unique constraint on the name, so a
									// duplicate name inserts a second row. getData looks rows up
									// by name and reads whichever matching row the query returns
									// first.
									truckDb.createEntry(sRegNr, sLastbilsTyp, sTVikt, sSVikt,
											sAxelAvstand_1, sAxelAvstand_2, sAxelAvstand_3, sAxelAvstand_4, sAxelBelastning_1, sAxelBelastning_2);
									truckDb.close();													
									
									// Rebuilds the saved-truck list so the new name appears at the
									// end of the spinner.
									loadSpinnerSavedData();
									
									// Meddela att lastbilen sparats.
									Toast.makeText(getBaseContext(), "Lastbil sparad!!", Toast.LENGTH_SHORT).show();
								}
							}
						});
			
						alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Canceled.
							}
						});
						
						// Visa alert.
						alert.show();
					}
				} else if (antalAxlar == 3) {
					// Three axles also require axelavstand_2. The fourth axle field may stay empty
					// because it is not checked here.
					if (tjanstevikt.getText().toString().equals("") || 
						skattevikt.getText().toString().equals("") ||
						axelavstand_1.getText().toString().equals("") ||
						axelavstand_2.getText().toString().equals("") ||
						axelbelastning_1.getText().toString().equals("") ||
						axelbelastning_2.getText().toString().equals("")) {
						// Om något värde saknas skicka ett meddelande till användaren.
		 				Toast.makeText(getBaseContext(), "Saknar information!", Toast.LENGTH_LONG).show(); 												
					}	else {									
						AlertDialog.Builder alert = new AlertDialog.Builder(this);
						
						alert.setTitle("Spara lastbil");
						alert.setMessage("Ange namn:");
			
						// Set an EditText view to get user input 
						final EditText input = new EditText(this);
						alert.setView(input);
			
						alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								String value = input.getText().toString();
								if (value.equals("")) {
									Toast.makeText(getBaseContext(), "Ange namn!", Toast.LENGTH_LONG).show();
								} else {
									nameOfTruck = value;
							
									// Spara ändringar till DB.
									String sRegNr = nameOfTruck;
									String sLastbilsTyp = "" + positionInSpinn;
									String sTVikt = tjanstevikt.getText().toString();
									String sSVikt = skattevikt.getText().toString();
									String sAxelAvstand_1 = axelavstand_1.getText().toString();
									String sAxelAvstand_2 = axelavstand_2.getText().toString();
									String sAxelAvstand_3 = axelavstand_3.getText().toString();
									String sAxelAvstand_4 = "";
									String sAxelBelastning_1 = axelbelastning_1.getText().toString();
									String sAxelBelastning_2 = axelbelastning_2.getText().toString();
									
									
									// Skapa ny entry i DB.
																	
									truckDb.open();
									truckDb.createEntry(sRegNr, sLastbilsTyp, sTVikt, sSVikt,
											sAxelAvstand_1, sAxelAvstand_2, sAxelAvstand_3, sAxelAvstand_4, sAxelBelastning_1, sAxelBelastning_2);
									truckDb.close();													
									
									loadSpinnerSavedData();
									
									// Meddela att lastbilen sparats.
									Toast.makeText(getBaseContext(), "Lastbil sparad!!", Toast.LENGTH_SHORT).show();
								}
							}
						});
			
						alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Canceled.
							}
						});
						
						// Visa alert.
						alert.show();
					}
				} else if (antalAxlar == 4) {
					// Four axles require all three distance fields.
					if (tjanstevikt.getText().toString().equals("") || 
							skattevikt.getText().toString().equals("") ||
							axelavstand_1.getText().toString().equals("") ||
							axelavstand_2.getText().toString().equals("") ||
							axelavstand_3.getText().toString().equals("") ||
							axelbelastning_1.getText().toString().equals("") ||
							axelbelastning_2.getText().toString().equals("")) {
							// Om något värde saknas skicka ett meddelande till användaren.
			 				Toast.makeText(getBaseContext(), "Saknar information!", Toast.LENGTH_LONG).show(); 												
						}	else {									
							AlertDialog.Builder alert = new AlertDialog.Builder(this);
							
							alert.setTitle("Spara lastbil");
							alert.setMessage("Ange namn:");
				
							// Set an EditText view to get user input 
							final EditText input = new EditText(this);
							alert.setView(input);
				
							alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									String value = input.getText().toString();
									if (value.equals("")) {
										Toast.makeText(getBaseContext(), "Ange namn!", Toast.LENGTH_LONG).show();
									} else {
										nameOfTruck = value;
								
										// Spara ändringar till DB.
										String sRegNr = nameOfTruck;
										String sLastbilsTyp = "" + positionInSpinn;
										String sTVikt = tjanstevikt.getText().toString();
										String sSVikt = skattevikt.getText().toString();
										String sAxelAvstand_1 = axelavstand_1.getText().toString();
										String sAxelAvstand_2 = axelavstand_2.getText().toString();
										String sAxelAvstand_3 = axelavstand_3.getText().toString();
										String sAxelAvstand_4 = "";
										String sAxelBelastning_1 = axelbelastning_1.getText().toString();
										String sAxelBelastning_2 = axelbelastning_2.getText().toString();
										
										
										// Skapa ny entry i DB.
																		
										truckDb.open();
										truckDb.createEntry(sRegNr, sLastbilsTyp, sTVikt, sSVikt,
												sAxelAvstand_1, sAxelAvstand_2, sAxelAvstand_3, sAxelAvstand_4, sAxelBelastning_1, sAxelBelastning_2);
										truckDb.close();													
										
										loadSpinnerSavedData();
										
										// Meddela att lastbilen sparats.
										Toast.makeText(getBaseContext(), "Lastbil sparad!!", Toast.LENGTH_SHORT).show();
									}
								}
							});
				
							alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									// Canceled.
								}
							});
							
							// Visa alert.
							alert.show();
						}
					}
			} else {
				goPro();				
			}
			break;
			
			
		case 3:
			// Hämta lastbil
			if (PRO_VERSION) {
				Toast.makeText(getBaseContext(), "Hämta lastbil - NOT IMPLEMENTED", Toast.LENGTH_LONG).show(); 				
						
			} else {
				goPro();
			}
			break;
		case goProBtnId:
			// Go Pro
			goPro();
			break;
		// Closes the activity straight away, without the confirmation that the back key shows.
		case exitBtnId:
			// Avsluta			
			if (PRO_VERSION) {
				Toast.makeText(getBaseContext(), "Lasta Lagligt Lastbil PRO avslutades", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getBaseContext(), "Lasta Lagligt Lastbil avslutades", Toast.LENGTH_SHORT).show();
			}
			finish();
			break;

		}
		return true;
	}
	
	/**
	 * The back key is consumed and opens a yes/no dialog instead of closing the activity; other
	 * keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		if (keyCode == KeyEvent.KEYCODE_BACK) { 
			doExit(); 
			return true;
		} 
		return super.onKeyDown(keyCode, event); 
	} 
	
	
	private void doExit() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (PRO_VERSION) {
						Toast.makeText(getBaseContext(), "Lasta Lagligt Lastbil PRO avslutades", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getBaseContext(), "Lasta Lagligt Lastbil avslutades", Toast.LENGTH_SHORT).show();
					}
					finish();
				}
			});
		// A null listener means "No" only dismisses the dialog.
		alertDialog.setNegativeButton("No", null);
		alertDialog.setMessage("Vill du avsluta?");
		
		if (PRO_VERSION) {
			alertDialog.setTitle("Lasta Lagligt Lastbil PRO");
		} else {
			alertDialog.setTitle("Lasta Lagligt Lastbil");
		}
		alertDialog.show();	
	}

	/**
	 * Draws each type row from the three parallel arrays, with the label, the sub-text and the
	 * axle image at the same position. The collapsed view and the dropdown list share
	 * getCustomView.
	 */
	private class LastbilstypAdapter extends ArrayAdapter<String> {
		public LastbilstypAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		/**
		 * Inflates a fresh row on every call rather than reusing convertView, and stores the views
		 * in activity fields. position must be a valid index into lastbilstyp_strings,
		 * lastbilstyp_subs and lastbilstyp_img.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			inflater = getLayoutInflater();
			// Passing the parent with attachToRoot false takes layout params from the spinner
			// without adding the row to it; the spinner adds the returned row itself.
			row = inflater.inflate(R.layout.lastbilstyp, parent, false);
			label = row.findViewById(R.id.company);
			label.setText(lastbilstyp_strings[position]);

			icon = row.findViewById(R.id.image);
			icon.setImageResource(lastbilstyp_img[position]);

			sub = row.findViewById(R.id.sub);
			sub.setText(lastbilstyp_subs[position]);

			// Every drawn row, dropdown rows included, sets positionInSpinn to the selected type,
			// which the click and save handlers read.
			positionInSpinn = spinnerLastbilstyp.getSelectedItemPosition();
			return row;

		}
	}

	/**
	 * One listener serves both spinners and branches on the parent's view id.
	 */
	public class SpinnerOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {
		// Rad klickad i spinner.
		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {

			int spinnId = parent.getId();

			switch (spinnId) {
				// Spinnvärde sparade lastbilar.
				case R.id.spinnerSaved:
		
					// Selections before the type spinner's first callback are ignored, so the
					// automatic initial selection does not load a row.
					if (!APP_STARTED) {				
						CHANGED_SPINNER_SAVE = true;
		
						spinnerSelectedItemSaved = parent.getItemAtPosition(pos).toString();
		
						spinnerSavedIndex = pos;
		
						// Relies on reg being the list behind this spinner's adapter, so pos
						// indexes the same row name.
						String truckReg = reg.get(spinnerSavedIndex);
						
						// Database.
						truckDb.open();
						// getData moves to the first row without checking. A name with no row
						// would make getString throw.
						values = truckDb.getData(truckReg);
						truckDb.close();
						
						// Only the blank "Ny lastbil" entry allows picking a type; any other saved
						// truck locks the type to its stored value.
						if (spinnerSelectedItemSaved.equals("Ny lastbil")) {
							textViewLastbilstyp.setEnabled(true);
							spinnerLastbilstyp.setEnabled(true);
						} else {
							textViewLastbilstyp.setEnabled(false);
							spinnerLastbilstyp.setEnabled(false);
						}
						
						// Initialisera rätt axlar i spinnern, grunderna på vad som finns lagrat i databasen.
						if (values[0].equals("0")) {
							spinnerLastbilstyp.setSelection(0, false);
		
							axelavstand_1.setEnabled(true);
							axelavstand_2.setEnabled(false);
							axelavstand_3.setEnabled(false);
		
						} else if (values[0].equals("1")) {
							spinnerLastbilstyp.setSelection(1, false);
		
							axelavstand_1.setEnabled(true);
							axelavstand_2.setEnabled(true);
							axelavstand_3.setEnabled(false);
						} else if (values[0].equals("2")) {
							spinnerLastbilstyp.setSelection(2, false);
		
							axelavstand_1.setEnabled(true);
							axelavstand_2.setEnabled(true);
							axelavstand_3.setEnabled(true);
						}
		
						// values[6], the fourth distance, is not shown in any field; the two loads
						// come from indexes 7 and 8.
						tjanstevikt.setText(values[1]);
						skattevikt.setText(values[2]);
						axelavstand_1.setText(values[3]);
						axelavstand_2.setText(values[4]);
						axelavstand_3.setText(values[5]);
						axelbelastning_1.setText(values[7]);
						axelbelastning_2.setText(values[8]);
					}
					break;
		
				// Spinnvärde lastbilstyper		
				case R.id.spinnerLastbilstyp:
					if (!APP_STARTED) {
						// Hämta vald axeltyp.
						spinnerSelectedItemLastbilstyp = parent.getItemAtPosition(pos).toString();

						// The fields are cleared for a type change the user made, or after loading
						// the blank "Ny lastbil" row. A type change triggered by loading any other
						// saved truck leaves the loaded values in place.
						if (!CHANGED_SPINNER_SAVE || spinnerSelectedItemSaved.equals("Ny lastbil")) {	
							CHANGED_SPINNER_TYPE = true;
		
							// Nollställ värden samt aktivera rätt textfält för vald typ.
							if (spinnerSelectedItemLastbilstyp.equals(lastbilstyp_strings[0])) {
								axelavstand_1.setEnabled(true);
								axelavstand_2.setEnabled(false);
								axelavstand_3.setEnabled(false);
		
								tjanstevikt.setText("");
								skattevikt.setText("");
								axelavstand_1.setText("");
								// Distance fields that the type does not use get "0" rather than
								// an empty string, so the OK button's Integer.parseInt of all
								// seven fields still succeeds.
								axelavstand_2.setText("0");
								axelavstand_3.setText("0");
								axelbelastning_1.setText("");
								axelbelastning_2.setText("");
		
							} else if (spinnerSelectedItemLastbilstyp.equals(lastbilstyp_strings[1])) {
								axelavstand_1.setEnabled(true);
								axelavstand_2.setEnabled(true);
								axelavstand_3.setEnabled(false);
		
								tjanstevikt.setText("");
								skattevikt.setText("");
								axelavstand_1.setText("");
								axelavstand_2.setText("");
								axelavstand_3.setText("0");
								axelbelastning_1.setText("");
								axelbelastning_2.setText("");
							
							} else if (spinnerSelectedItemLastbilstyp.equals(lastbilstyp_strings[2])) {
								axelavstand_1.setEnabled(true);
								axelavstand_2.setEnabled(true);
								axelavstand_3.setEnabled(true);
		
								tjanstevikt.setText("");
								skattevikt.setText("");
								axelavstand_1.setText("");
								axelavstand_2.setText("");
								axelavstand_3.setText("");
								axelbelastning_1.setText("");
								axelbelastning_2.setText("");
							}
						}
						// Cleared after one type callback, so the next manual type change clears
						// the fields again.
						CHANGED_SPINNER_SAVE = false;
					} else {
						// First type-spinner callback: resets the form to the 2-axle layout and
						// ends the startup phase for both listeners.
						axelavstand_1.setEnabled(true);
						axelavstand_2.setEnabled(false);
						axelavstand_3.setEnabled(false);
						
						tjanstevikt.setText("");
						skattevikt.setText("");
						axelavstand_1.setText("");
						axelavstand_2.setText("0");
						axelavstand_3.setText("0");
						axelbelastning_1.setText("");
						axelbelastning_2.setText("");
						
						APP_STARTED = false;
					}
					break;
				}					
		}

		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	}

	/**
	 * Shows the three results divided by 1000 as doubles, so 5420 appears as 5.42 ton and 11905 as
	 * 11.905 ton.
	 */
	private void showBkResult() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		alertDialog.setTitle("Resultat");
		alertDialog.setMessage("Maxlast -->\n" + "BK-1:\t" + (bk1Result / 1000)
				+ " ton" + "\n" + "BK-2:\t" + (bk2Result / 1000) + " ton"
				+ "\n" + "BK-3:\t" + (bk3Result / 1000) + " ton");
		alertDialog.show();
	}

	/**
	 * Asks whether to go Pro. "Yes" opens the Pro app's store page through the market scheme and,
	 * if no app handles that, through the web store address.
	 */
	private void goPro() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {					
					// Öppna PRO-versionen i Play Store.
					try {
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=se.elvarel.lastalagligtlastbilpro")));
					} catch (ActivityNotFoundException anfe) {
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=se.elvarel.lastalagligtlastbilpro")));
					}
				}
			});
		
		alertDialog.setNegativeButton("No", null);
		alertDialog.setMessage("Go Pro med Lasta Lagligt Lastbil?");
		alertDialog.setTitle("Lasta Lagligt Lastbil");
		alertDialog.show();			
	}
			
	/**
	 * Wraps one SQLite table with eleven text columns. Callers must call open() before any query
	 * or insert and close() afterwards; each open() builds a new DbHelper and takes a writable
	 * database from it.
	 */
	public static class SqlLiteDatabase {
		/**
		 * Raising DATABASE_VERSION makes onUpgrade drop and recreate the table, which deletes all
		 * saved trucks. The first-run preference stays false, so the default rows are not seeded
		 * again.
		 */
		private static final String DATABASE_NAME = "lastalagligtDb";
		private static final int DATABASE_VERSION = 1;
		private static final String DATABASE_TABLE = "lastalagligt";

		/**
		 * The column order in CREATE TABLE matters: getAllRegNr and getAllTypes read columns 1 and
		 * 2 of SELECT *, and the single-field getters read by position in their column arrays.
		 */
		public static final String KEY_ROWID = "_id";
		public static final String KEY_NAME = "regnr";
		public static final String KEY_TYP = "lastbilstyp";
		public static final String KEY_TVIKT = "tjanstevikt";
		public static final String KEY_SVIKT = "skattevikt";
		public static final String KEY_AXELAVST_1 = "axelavstand_1";
		public static final String KEY_AXELAVST_2 = "axelavstand_2";
		public static final String KEY_AXELAVST_3 = "axelavstand_3";
		public static final String KEY_AXELAVST_4 = "axelavstand_4";
		public static final String KEY_GAXELBELAST_1 = "garanterad_axelbelastning_1";
		public static final String KEY_GAXELBELAST_2 = "garanterad_axelbelastning_2";

		private DbHelper ourHelper;
		private final Context ourContext;
		private SQLiteDatabase ourDatabase;

		public SqlLiteDatabase(Context c) {
			ourContext = c;
		}

		/**
		 * Builds a new helper and, when openDb is true, makes sure ourDatabase is open through
		 * getReadableDatabase. It returns true only when the table holds at least one row. With
		 * openDb false, ourDatabase must already be open.
		 */
		public boolean tableExists(boolean openDb) {
			// Initiera databaseHelper
			ourHelper = new DbHelper(ourContext);

			if (openDb) {
				if (ourDatabase == null || !ourDatabase.isOpen()) {
					ourDatabase = ourHelper.getReadableDatabase();
				}

				if (!ourDatabase.isReadOnly()) {
					// Öppna databas i read-only mode.
					ourDatabase.close();
					ourDatabase = ourHelper.getReadableDatabase();
				}
			}

			String[] columns = new String[] {
					KEY_ROWID,
					KEY_NAME,
					KEY_TYP,
					KEY_TVIKT,
					KEY_SVIKT,
					KEY_AXELAVST_1,
					KEY_AXELAVST_2,
					KEY_AXELAVST_3,
					KEY_AXELAVST_4,
					KEY_GAXELBELAST_1,
					KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null, null, null, null);

			boolean exists = (c != null && c.getCount() > 0);

			return exists;
		}

		/**
		 * getWritableDatabase runs DbHelper.onCreate the first time, when the database file does
		 * not exist yet, so the table is in place before the first insert.
		 */
		public SqlLiteDatabase open() throws SQLException {
			ourHelper = new DbHelper(ourContext);
			ourDatabase = ourHelper.getWritableDatabase();
			return this;
		}

		/**
		 * Closing the helper closes the database it opened; ourDatabase must not be used again
		 * until the next open().
		 */
		public void close() {
			ourHelper.close();
		}

		/**
		 * Inserts one row from ten strings in column order. Every column is NOT NULL, so a null
		 * argument makes the insert fail.
		 */
		public long createEntry(String regNr, String lastbilstyp, String tVikt, String sVikt,
								String aAvst_1, String aAvst_2, String aAvst_3, String aAvst_4, String gAxelBelast_1, String gAxelBelast_2) {
			ContentValues cv = new ContentValues();
			cv.put(KEY_NAME, regNr);
			cv.put(KEY_TYP, lastbilstyp);
			cv.put(KEY_TVIKT, tVikt);
			cv.put(KEY_SVIKT, sVikt);
			cv.put(KEY_AXELAVST_1, aAvst_1);
			cv.put(KEY_AXELAVST_2, aAvst_2);
			cv.put(KEY_AXELAVST_3, aAvst_3);
			cv.put(KEY_AXELAVST_4, aAvst_4);
			cv.put(KEY_GAXELBELAST_1, gAxelBelast_1);
			cv.put(KEY_GAXELBELAST_2, gAxelBelast_2);

			// SQLiteDatabase.insert returns the new row id, or -1 when the row could not be
			// inserted.
			long returnValue = ourDatabase.insert(DATABASE_TABLE, null, cv);
			/*
			 * If value = -1 --> Fail Else success.
			 */
			return returnValue;
		}

		/**
		 * Returns every _id in cursor order. The array is sized by a separate count query, so that
		 * count must match the rows read here.
		 */
		public String[] getRowIds() {
			int numRows = getNumberOfRows();

			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };

			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null,
					null, null, null);
			String[] rowValues = new String[numRows];
			int iRow = c.getColumnIndex(KEY_ROWID);
			int pos = 0;

			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
				rowValues[pos] = c.getString(iRow);
				pos = pos + 1;
			}
			return rowValues;
		}

		/**
		 * Looks a truck up by name with a bound parameter and returns nine values in the SELECT
		 * order, from type to the second axle load, without the _id.
		 */
		public String[] getData(String regNr) {
			Cursor c = ourDatabase.rawQuery("SELECT " +
											KEY_TYP + ", " +
											KEY_TVIKT + ", " +
											KEY_SVIKT + ", " +
											KEY_AXELAVST_1 + ", " +
											KEY_AXELAVST_2 + ", " + 
											KEY_AXELAVST_3 + ", " +
											KEY_AXELAVST_4 + ", " +
											KEY_GAXELBELAST_1 + ", " +
											KEY_GAXELBELAST_2 + " FROM " +
											DATABASE_TABLE + " WHERE " +
											KEY_NAME + " = ?", new String[] { regNr });
			// The slots follow the order of the SELECT list, which is what the saved-truck
			// listener indexes into.
			String[] values = new String[9];
			int iLastbilstyp = c.getColumnIndex(KEY_TYP);
			int iTvikt = c.getColumnIndex(KEY_TVIKT);
			int iSvikt = c.getColumnIndex(KEY_SVIKT);
			int iAxelavst_1 = c.getColumnIndex(KEY_AXELAVST_1);
			int iAxelavst_2 = c.getColumnIndex(KEY_AXELAVST_2);
			int iAxelavst_3 = c.getColumnIndex(KEY_AXELAVST_3);
			int iAxelavst_4 = c.getColumnIndex(KEY_AXELAVST_4);
			int iGaxelbelast_1 = c.getColumnIndex(KEY_GAXELBELAST_1);
			int iGaxelbelast_2 = c.getColumnIndex(KEY_GAXELBELAST_2);

			c.moveToFirst();
			values[0] = c.getString(iLastbilstyp);
			values[1] = c.getString(iTvikt);
			values[2] = c.getString(iSvikt);
			values[3] = c.getString(iAxelavst_1);
			values[4] = c.getString(iAxelavst_2);
			values[5] = c.getString(iAxelavst_3);
			values[6] = c.getString(iAxelavst_4);
			values[7] = c.getString(iGaxelbelast_1);
			values[8] = c.getString(iGaxelbelast_2);
			c.close();
			return values;
		}

		/**
		 * With SELECT *, index 0 is _id and index 1 the name, following the CREATE TABLE order.
		 */
		public List<String> getAllRegNr() throws SQLException {
			List<String> regNr = new ArrayList<String>();

			Cursor c = ourDatabase.rawQuery("SELECT * FROM "
					+ DATABASE_TABLE, null);
			if (c.moveToFirst()) {
				do {
					regNr.add(c.getString(1));
				} while (c.moveToNext());
			}
			c.close();
			return regNr;
		}

		/**
		 * Index 2 of SELECT * is the type column, so this list lines up entry for entry with
		 * getAllRegNr.
		 */
		public List<String> getAllTypes() throws SQLException {
			List<String> type = new ArrayList<String>();
			Cursor c = ourDatabase.rawQuery("SELECT * FROM "
					+ DATABASE_TABLE, null);
			if (c.moveToFirst()) {
				do {
					type.add(c.getString(2));
				} while (c.moveToNext());
			}
			c.close();
			return type;
		}

		/**
		 * Reads one row by _id and returns column 0 of the columns array, the id itself. The later
		 * getters repeat this query and differ only in the index they read, from 1 for the name to
		 * 10 for the second load. A row id with no row makes getString throw after moveToFirst
		 * fails.
		 */
		public String getRowId(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(0);
			}
			return result;
		}

		/**
		 * Index 1 of the columns array is the name.
		 */
		public String getRegNr(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(1);
			}
			return result;
		}

		public String getType(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(2);
			}
			return result;
		}

		/**
		 * Index 3 is tjanstevikt and index 4, read by the next getter, is skattevikt.
		 */
		public String getTvikt(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(3);
			}
			return result;
		}

		public String getSvikt(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(4);
			}
			return result;
		}

		/**
		 * Indexes 5 to 8 are the four axle distances in order.
		 */
		public String getAxelavst1(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(5);
			}
			return result;
		}

		public String getAxelavst2(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2 };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(6);
			}
			return result;
		}

		public String getAxelavst3(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(7);
			}
			return result;
		}

		public String getAxelavst4(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(8);
			}
			return result;
		}

		/**
		 * Indexes 9 and 10 are the two guaranteed axle loads.
		 */
		public String getGaxelbelast1(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(9);
			}
			return result;
		}

		public String getGaxelbelast2(Long l) throws SQLException {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2, };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, KEY_ROWID + "="+ l, null, null, null, null);
			String result = null;
			if (c != null) {
				c.moveToFirst();
				result = c.getString(10);
			}
			return result;
		}

		/**
		 * Overwrites all ten data columns of the row whose _id equals row; a row id that does not
		 * exist changes nothing.
		 */
		public void updateEntry(Long row, String regNr, String type, String tVikt, String sVikt,
								String aAvst1, String aAvst2, String aAvst3, String aAvst4, String gAxelbelast1, String gAxelbelast2)throws SQLException {
			ContentValues cvUpdate = new ContentValues();
			cvUpdate.put(KEY_NAME, regNr);
			cvUpdate.put(KEY_TYP, type);
			cvUpdate.put(KEY_TVIKT, tVikt);
			cvUpdate.put(KEY_SVIKT, sVikt);
			cvUpdate.put(KEY_AXELAVST_1, aAvst1);
			cvUpdate.put(KEY_AXELAVST_2, aAvst2);
			cvUpdate.put(KEY_AXELAVST_3, aAvst3);
			cvUpdate.put(KEY_AXELAVST_4, aAvst4);
			cvUpdate.put(KEY_GAXELBELAST_1, gAxelbelast1);
			cvUpdate.put(KEY_GAXELBELAST_2, gAxelbelast2);

			ourDatabase.update(DATABASE_TABLE, cvUpdate, KEY_ROWID + "=" + row,null);
		}

		/**
		 * Counts rows with a full-table query; getRowIds uses it to size its array.
		 */
		public int getNumberOfRows() {
			String[] columns = new String[] { KEY_ROWID, KEY_NAME, KEY_TYP,
					KEY_TVIKT, KEY_SVIKT,
					KEY_AXELAVST_1, KEY_AXELAVST_2, KEY_AXELAVST_3,
					KEY_AXELAVST_4, KEY_GAXELBELAST_1, KEY_GAXELBELAST_2 };
			Cursor c = ourDatabase.query(DATABASE_TABLE, columns, null, null,null, null, null);
			int numRows = c.getCount();

			return numRows;
		}

		/**
		 * Deletes the row with this _id; a row id that does not exist deletes nothing.
		 */
		public void deleteEntry(Long lRow1) throws SQLException {
			ourDatabase.delete(DATABASE_TABLE, KEY_ROWID + "=" + lRow1, null);
		}

		/**
		 * Creates the table on first use. Every column except the autoincrement _id is TEXT NOT
		 * NULL, so numbers are stored as text and parsed again by the activity.
		 */
		private static class DbHelper extends SQLiteOpenHelper {
			public DbHelper(Context context) {
				super(context, DATABASE_NAME, null, DATABASE_VERSION);
			}

			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (" + KEY_ROWID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ KEY_NAME + " TEXT NOT NULL, " + KEY_TYP + " TEXT NOT NULL, " + KEY_TVIKT + " TEXT NOT NULL, " + KEY_SVIKT + " TEXT NOT NULL, "
						+ KEY_AXELAVST_1 + " TEXT NOT NULL, " + KEY_AXELAVST_2 + " TEXT NOT NULL, " + KEY_AXELAVST_3
						+ " TEXT NOT NULL, " + KEY_AXELAVST_4 + " TEXT NOT NULL, " + KEY_GAXELBELAST_1 + " TEXT NOT NULL, "
						+ KEY_GAXELBELAST_2 + " TEXT NOT NULL" + ");");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// Drops and recreates the table on any version change, so stored trucks do not
				// survive an upgrade.
				db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
				onCreate(db);
			}

		}
	}
}
