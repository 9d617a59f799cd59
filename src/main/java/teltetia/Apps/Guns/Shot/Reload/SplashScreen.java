/*
 * Shows the splash layout and starts a timer thread that later opens the main activity. onPause
 * finishes the splash, so it leaves the back stack once covered, and isFinishing then stops the
 * timer from launching twice.
 */
package teltetia.Apps.Guns.Shot.Reload;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

public class SplashScreen extends Activity {

	LinearLayout anim;
	AnimationDrawable splashAnimation;
	MediaPlayer mediaPlayer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		
	
		// Waits 1800 ms, then opens the main activity unless the splash is finishing. It opens from
		// finally, so an interrupted sleep still leads on.
		Thread timer = new Thread() {
			
			public void run ()
			{
			try
			{
			sleep(1800);
			}
			
			catch (InterruptedException e)
			{
			e.printStackTrace();
			}
			finally
			{
			if (!isFinishing()) startActivity(new Intent(SplashScreen.this,GunsShotReloadActivity.class));
			}
			
			}
			
			};
			timer.start();
			
			}	
	@Override
	public void onBackPressed() {
		
		        // Ends the whole process at once rather than just closing this screen.
		        System.exit(0);
		        super.onBackPressed();        
		    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// If the user leaves within the 1800 ms, this finish makes the timer see isFinishing and
		// skip opening the main activity.
		finish();
	}
}
