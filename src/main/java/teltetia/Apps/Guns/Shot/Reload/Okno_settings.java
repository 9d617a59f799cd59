/*
 * A title-less settings dialog whose six clickable layouts all route to one onClick, which finds
 * the pressed button by comparing identity with the static fields. Each press plays a short sound,
 * then either closes the dialog, opens the manual dialog, launches a view intent, or flips one of
 * three static flags in GunsShotReloadActivity. Flipping a flag also swaps that button's
 * background to show the new state. The flags live only in the activity, so other code sees a
 * change as soon as the click returns.
 */
package teltetia.Apps.Guns.Shot.Reload;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class Okno_settings extends Dialog implements View.OnClickListener {       
	
	public static TextView co, wyniki;	
	private ScrollView scroll;		
	String wynik;
	/**
	 * Static, so each new dialog overwrites them; onClick compares against whichever views the
	 * latest constructor assigned.
	 */
	static LinearLayout close, fire, shell, ammo, manual, rate;
	
	public Okno_settings(Context context) {
		super(context); 
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.okno_settings);	
		
		close = findViewById(R.id.settings_close);
		close.setOnClickListener(this);		
		manual = findViewById(R.id.settings_manual);
		manual.setOnClickListener(this);
		fire = findViewById(R.id.settings_fire);
		fire.setOnClickListener(this);
		shell = findViewById(R.id.settings_shell);
		shell.setOnClickListener(this);
		ammo = findViewById(R.id.settings_ammo);
		ammo.setOnClickListener(this);
		rate = findViewById(R.id.settings_rate);
		rate.setOnClickListener(this);
	}
	/**
	 * Creates a fresh player per press and releases it in the completion listener, so rapid
	 * presses each play their own sound without leaking players.
	 */
	void click(){
		MediaPlayer mp=MediaPlayer.create(getContext(), R.raw.laser_on);		    
		mp.start();      
	    mp.setOnCompletionListener(new OnCompletionListener() {
	       @Override
	       public void onCompletion(MediaPlayer mp) {
	          mp.release();
	       }
	    });	    
	}
	void show_manual()
	{
		// Replaces any earlier manual dialog held by the activity and sizes its window from the
		// activity's stored width and height.
		GunsShotReloadActivity.manualDialog=new Okno_manual(getContext());
		GunsShotReloadActivity.manualDialog.getWindow().setLayout(GunsShotReloadActivity.width_manual, GunsShotReloadActivity.height_manual);
		GunsShotReloadActivity.manualDialog.setCanceledOnTouchOutside(true);
		GunsShotReloadActivity.manualDialog.show();
	}
	public static void openAppInPlayStore(Context context) {
	    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=Teltetia.Apps.Guns.Shot.Reload")));
	}
	
	@Override
	public void onBackPressed() {
		// Back only dismisses this dialog, leaving the activity beneath untouched.
		this.dismiss();
	}
	@Override
	public void onClick(View v) {
		if (v == close){
			click();
			dismiss();
		}
			
		if (v == manual){
			click();
			show_manual();
		}
		if (v == rate){
			click();
			openAppInPlayStore(getContext());
		}
		// Toggle: if the flag was true it becomes false with the off background, otherwise true
		// with the on background.
		if (v == fire){
			click();
			if(GunsShotReloadActivity.gunfire_on){
				GunsShotReloadActivity.gunfire_on = false;
				fire.setBackgroundResource(R.drawable.instrukcja_off_pistols);
			}
			else{
				GunsShotReloadActivity.gunfire_on = true;
				fire.setBackgroundResource(R.drawable.instrukcja_on_pistols);							
			}				
		}
		// Turning shell sound on plays the bullet sound as a preview instead of the usual click;
		// turning it off plays the click.
		if (v == shell){
			if(GunsShotReloadActivity.shell_sound_on)
			{
				click();
				GunsShotReloadActivity.shell_sound_on = false;
				shell.setBackgroundResource(R.drawable.instrukcja_off_pistols);
			}			
			else {
				MediaPlayer mp=MediaPlayer.create(getContext(), R.raw.bullet);		    
				mp.start();      
			    mp.setOnCompletionListener(new OnCompletionListener() {
			       @Override
			       public void onCompletion(MediaPlayer mp) {
			          mp.release();
			       }
			    });	
			    GunsShotReloadActivity.shell_sound_on = true;
			    shell.setBackgroundResource(R.drawable.instrukcja_on_pistols);
									
			}	
		}
		// Ammo uses its own normal and infinite backgrounds rather than the on and off ones of the
		// other toggles.
		if (v == ammo){
			click();
			if(GunsShotReloadActivity.unlimited_ammo){
				GunsShotReloadActivity.unlimited_ammo = false;
				ammo.setBackgroundResource(R.drawable.instrukcja_normal_pistols);
			}
			else{
				GunsShotReloadActivity.unlimited_ammo = true;
				ammo.setBackgroundResource(R.drawable.instrukcja_infinite_pistols);							
			}	
		}
	}
}
