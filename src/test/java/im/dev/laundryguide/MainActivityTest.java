/*
 * Drives MainActivity through Robolectric: the category rows match R.string.data's titles in order
 * and a tap sends that category's id, the two buttons open FibresActivity and AboutActivity, and
 * the launcher shortcut and the launch counter behave as expected across several starts.
 * Robolectric gives each test a fresh application, so preferences and recorded broadcasts start
 * empty.
 */
package im.dev.laundryguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void listsCategoriesAndOpensTheTappedOne() {
		MainActivity activity = start();
		TableLayout table = activity.findViewById(R.id.tableLayout);
		String[] titles = {"Washing", "Bleaching", "Drying", "Ironing", "Professional cleaning"};
		assertEquals(titles.length, table.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], ((TextView) table.getChildAt(i)).getText().toString());
		}
		// The third row, "Drying", is expected to carry id 3 from the JSON.
		table.getChildAt(2).performClick();
		Intent icons = shadowOf(activity).getNextStartedActivity();
		assertEquals(IconsActivity.class.getName(), icons.getComponent().getClassName());
		assertEquals(3, icons.getIntExtra("mainId", 0));
	}

	@Test
	public void buttonsOpenFibresAndAbout() {
		MainActivity activity = start();
		// getNextStartedActivity removes the intent it returns, so the next call yields the About
		// intent.
		activity.findViewById(R.id.button1).performClick();
		assertEquals(FibresActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.button2).performClick();
		Intent about = shadowOf(activity).getNextStartedActivity();
		assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
		// Starting AboutActivity from the captured intent checks that its layout shows
		// R.string.about_text in tvAbout.
		AboutActivity shown = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
		assertEquals(shown.getString(R.string.about_text),
				((TextView) shown.findViewById(R.id.tvAbout)).getText().toString());
	}

	@Test
	public void shortcutIsRequestedOnceAndTheCountStopsAfter11() {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences sp = app.getSharedPreferences("imlg", Context.MODE_PRIVATE);
		// Two starts must give exactly one shortcut broadcast and a counter of 2.
		start();
		start();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
		assertEquals("Laundry Guide", sent.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent shortcut = sent.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MainActivity.class.getName(), shortcut.getComponent().getClassName());
		assertEquals(2, sp.getInt("firstLaunch", 0));
		// Setting the counter to 10 shows it rises once more to 11 and then stays there.
		sp.edit().putInt("firstLaunch", 10).commit();
		start();
		assertEquals(11, sp.getInt("firstLaunch", 0));
		start();
		assertEquals(11, sp.getInt("firstLaunch", 0));
	}
}
