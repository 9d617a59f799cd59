/*
 * Untitled dialog whose content is the okno_manual layout; the title feature is requested before
 * setContentView.
 */
package teltetia.Apps.Guns.Shot.Reload;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class Okno_manual extends Dialog {
	
	public Okno_manual(Context context) {
		super(context);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.okno_manual);
	}
}
