/*
 * Inflates R.layout.about as the whole screen and sets up nothing else; MainActivity's second
 * button opens it.
 */
package im.dev.laundryguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the app's name and a short text about it.
 */
public class AboutActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
