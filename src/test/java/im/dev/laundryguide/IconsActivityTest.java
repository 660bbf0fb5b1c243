/*
 * Starts IconsActivity with a chosen "mainId" extra and checks the icon grid it builds: three
 * icons to a row with a shorter last row, view ids made from category and position, a tap showing
 * the icon's text in a dialog that its own button1 closes, and the activity's button1 opening
 * FibresActivity.
 */
package im.dev.laundryguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IconsActivityTest {
	/**
	 * Passes the category the same way MainActivity.onClick does, as the int extra "mainId".
	 */
	private IconsActivity open(int mainId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconsActivity.class);
		return Robolectric.buildActivity(IconsActivity.class, intent.putExtra("mainId", mainId))
				.setup().get();
	}

	@Test
	public void showsTheCategorysIconsThreeToARowWithThePartialRow() {
		// Category 3 yields two rows of 3 and 2 icons; the expected ids 301, 303 and 305 are the
		// category times 100 plus the icon's place counted from 1, so the second icon of the last
		// row is the fifth, 305.
		TableLayout table = open(3).findViewById(R.id.tableLayout);
		assertEquals(2, table.getChildCount());
		TableRow first = (TableRow) table.getChildAt(0), last = (TableRow) table.getChildAt(1);
		assertEquals(3, first.getChildCount());
		assertEquals(2, last.getChildCount());
		assertEquals(301, first.getChildAt(0).getId());
		assertEquals(303, first.getChildAt(2).getId());
		assertEquals(305, last.getChildAt(1).getId());
	}

	@Test
	public void tapShowsTheIconsTextAndTheButtonClosesIt() {
		TableLayout table = open(1).findViewById(R.id.tableLayout);
		((TableRow) table.getChildAt(1)).getChildAt(2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do not wash.",
				((TextView) dialog.findViewById(R.id.messD)).getText().toString());
		// This button1 is looked up in the dialog's views, not the activity's button of the same
		// id.
		dialog.findViewById(R.id.button1).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void button1OpensTheFibres() {
		IconsActivity activity = open(2);
		activity.findViewById(R.id.button1).performClick();
		assertEquals(FibresActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
