/*
 * Runs AdMob.getAdMob against AdSwitchServer on a free local port, with the JVM's HTTP proxy port
 * pointed at it, so each test sets the switch's answer by writing <type>.txt into a temporary
 * folder. The tests fix the contract: a body of 1 returns true and stores adMob=1 in preferences
 * "imlg", after which no server is needed; any other body, a 404 or an unreachable server returns
 * false and stores nothing. The last test checks that MainActivity hides or shows its banner
 * accordingly.
 */
package im.dev.laundryguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import ads.example.AdSwitchServer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AdMob against the stand-in switch server, reached as the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class AdMobTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private HttpServer server;
	private Context context;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system choose a free port, which the next line reads back; every test
		// gets a new server and folder.
		server = AdSwitchServer.start(0, folder.getRoot());
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private void answer(String type, String body) throws IOException {
		Files.writeString(new File(folder.getRoot(), type + ".txt").toPath(), body);
	}

	@Test
	public void bodyOf1TurnsAdsOnForGood() throws IOException {
		// The trailing newline shows the answer still counts as on.
		answer("t", "1\n");
		assertTrue(new AdMob().getAdMob(context, "t"));
		assertEquals(1, context.getSharedPreferences("imlg", Context.MODE_PRIVATE).getInt("adMob", 0));
		// With the server stopped, true can only come from the stored adMob value.
		server.stop(0);
		assertTrue(new AdMob().getAdMob(context, "t"));
	}

	@Test
	public void otherBodySavesNothingAndTheNextCallAsksAgain() throws IOException {
		answer("t", "0");
		assertFalse(new AdMob().getAdMob(context, "t"));
		assertFalse(context.getSharedPreferences("imlg", Context.MODE_PRIVATE).contains("adMob"));
		// Because "0" stored nothing, this call asks the server again and sees the new answer.
		answer("t", "1");
		assertTrue(new AdMob().getAdMob(context, "t"));
	}

	@Test
	public void missingFileOrStoppedServerGivesFalse() {
		assertFalse(new AdMob().getAdMob(context, "t"));
		server.stop(0);
		assertFalse(new AdMob().getAdMob(context, "t"));
	}

	@Test
	public void mainActivityShowsTheBannerOnlyWhenTheSwitchIsOn() throws IOException {
		answer("laundryguide", "0");
		assertEquals(View.GONE, banner());
		answer("laundryguide", "1");
		assertEquals(View.VISIBLE, banner());
	}

	/**
	 * Each call builds a new MainActivity, so the switch is asked again when it is created.
	 */
	private int banner() {
		return Robolectric.buildActivity(MainActivity.class).setup().get()
				.findViewById(R.id.adView).getVisibility();
	}
}
