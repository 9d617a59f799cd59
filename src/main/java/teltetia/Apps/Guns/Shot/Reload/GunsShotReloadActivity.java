/*
 * Main screen that records the display size in pixels and opens a settings dialog when the
 * settings view is tapped. The static flags and sizes are shared state: the settings dialog's rows
 * are painted from the flags here, and the tests set and read them directly.
 */
package teltetia.Apps.Guns.Shot.Reload;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class GunsShotReloadActivity extends Activity implements View.OnClickListener {

	public static Okno_manual manualDialog;
	public static int width_manual, height_manual;
	// Match the rows' first backgrounds in layout okno_settings.
	public static boolean gunfire_on = true, shell_sound_on = true, unlimited_ammo = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// The pixel size is taken once per onCreate, and the manual dialog's window is expected to
		// match it.
		width_manual = getResources().getDisplayMetrics().widthPixels;
		height_manual = getResources().getDisplayMetrics().heightPixels;
		findViewById(R.id.settings).setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		new Okno_settings(this).show();
		// The dialog's rows are static fields read after show(). Each background mirrors its flag:
		// on/off drawables for gunfire and shell sound, infinite/normal drawables for ammo.
		Okno_settings.fire.setBackgroundResource(gunfire_on ? R.drawable.instrukcja_on_pistols : R.drawable.instrukcja_off_pistols);
		Okno_settings.shell.setBackgroundResource(shell_sound_on ? R.drawable.instrukcja_on_pistols : R.drawable.instrukcja_off_pistols);
		Okno_settings.ammo.setBackgroundResource(unlimited_ammo ? R.drawable.instrukcja_infinite_pistols : R.drawable.instrukcja_normal_pistols);
	}
}
