/*
 * Robolectric tests for the main screen and its settings dialog. Before each test the flags are
 * reset, the activity is created and the settings dialog is opened. Media player creation is
 * intercepted so the newest player's shadow is kept. Row clicks are then checked for the sound
 * started, the static flags, the row backgrounds, and the launched store or manual screens. A
 * separate test follows the launcher through the splash screen.
 */
package teltetia.Apps.Guns.Shot.Reload;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static teltetia.Apps.Guns.Shot.Reload.GunsShotReloadActivity.*;
import static teltetia.Apps.Guns.Shot.Reload.Okno_settings.*;
import static teltetia.Apps.Guns.Shot.Reload.R.drawable.*;

import android.content.Intent;
import android.view.*;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	ShadowMediaPlayer last;
	GunsShotReloadActivity activity;
	Okno_settings settings;

	@Before
	public void openSettings() {
		// An empty MediaInfo for every data source lets shadow players accept any sound resource.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// Each new player overwrites last, so it always holds the most recently created one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> last = shadow);
		// The flags are static and outlive a single test, so they are reset before the activity
		// paints any rows.
		gunfire_on = shell_sound_on = true;
		unlimited_ammo = false;
		activity = Robolectric.setupActivity(GunsShotReloadActivity.class);
		activity.findViewById(R.id.settings).performClick();
		settings = (Okno_settings) ShadowDialog.getLatestDialog();
	}

	/**
	 * Clicks a row, requires the newest player to be started, and returns its raw resource id so
	 * callers can tell which sound played.
	 */
	int click(View row) {
		row.performClick();
		assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
		return last.getSourceResId();
	}

	/**
	 * Returns the drawable resource id the row's background was created from, for comparison with
	 * the drawable constants.
	 */
	int background(View row) {
		return shadowOf(row.getBackground()).getCreatedFromResId();
	}

	@Test
	public void launcherOpensMainScreenAndFinishes() throws Exception {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
		var splash = Robolectric.buildActivity(SplashScreen.class, launch).setup();
		assertNotNull(shadowOf(splash.get()).getContentView());
		Intent next = null;
		// Polls up to 100 times at 50 ms, about five seconds, for the splash to start its next
		// activity. If none starts, next stays null and the later assertion fails.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(50);
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		assertEquals(GunsShotReloadActivity.class.getName(), next.getComponent().getClassName());
		splash.pause();
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void settingsOpenWithCurrentState() {
		assertTrue(settings.isShowing());
		// The flags change after the first dialog is open. A second click opens a fresh dialog
		// painted from the new values: fire off, shell still on, ammo infinite.
		gunfire_on = false;
		unlimited_ammo = true;
		activity.findViewById(R.id.settings).performClick();
		assertEquals(instrukcja_off_pistols, background(fire));
		assertEquals(instrukcja_on_pistols, background(shell));
		assertEquals(instrukcja_infinite_pistols, background(ammo));
	}

	@Test
	public void closeRowClicksAndCloses() {
		assertEquals(R.raw.laser_on, click(close));
		assertFalse(settings.isShowing());
	}

	@Test
	public void fireRowToggles() {
		assertEquals(R.raw.laser_on, click(fire));
		assertTrue(!gunfire_on && background(fire) == instrukcja_off_pistols);
		click(fire);
		assertTrue(gunfire_on && background(fire) == instrukcja_on_pistols);
	}

	@Test
	public void shellRowClicksOffAndPlaysBulletOn() {
		assertEquals(R.raw.laser_on, click(shell));
		assertTrue(!shell_sound_on && background(shell) == instrukcja_off_pistols);
		// Turning the shell sound back on plays the bullet sound instead of laser_on.
		assertEquals(R.raw.bullet, click(shell));
		assertTrue(shell_sound_on && background(shell) == instrukcja_on_pistols);
	}

	@Test
	public void ammoRowToggles() {
		assertEquals(R.raw.laser_on, click(ammo));
		assertTrue(unlimited_ammo && background(ammo) == instrukcja_infinite_pistols);
		click(ammo);
		assertTrue(!unlimited_ammo && background(ammo) == instrukcja_normal_pistols);
	}

	@Test
	public void rateRowOpensStorePage() {
		assertEquals(R.raw.laser_on, click(rate));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=Teltetia.Apps.Guns.Shot.Reload", view.getDataString());
	}

	@Test
	public void backClosesSettings() {
		settings.onBackPressed();
		assertFalse(settings.isShowing());
	}

	@Test
	public void manualRowOpensSizedManualAndReplacesIt() {
		assertEquals(R.raw.laser_on, click(manual));
		Okno_manual shown = manualDialog;
		// The manual text is the first child of the dialog's content view.
		var text = (TextView) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(R.string.manual), text.getText().toString());
		var size = shown.getWindow().getAttributes();
		// The positive product confirms a real display size was recorded, not zero defaults that
		// would trivially match.
		assertTrue(size.width == width_manual && size.height == height_manual && width_manual * height_manual > 0);
		assertTrue(shown.isShowing() && shadowOf(shown).isCancelableOnTouchOutside());
		shown.onBackPressed();
		assertFalse(shown.isShowing());
		click(manual);
		// Opening the manual again stores a new dialog instead of reshowing the closed one.
		assertNotSame(shown, manualDialog);
		assertTrue(manualDialog.isShowing());
	}
}
