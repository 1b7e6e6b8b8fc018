/*
 * Runs main against a local SchoolSite whose logoPath field is changed between requests, and
 * checks logo_manager end to end. A login caches the served image in the db under schoollogo and
 * sends the poiapp_Android user agent. Each kind of failure ends in a toast and leaves the cached
 * logo unchanged. A cached logo makes the next start play a splash, until _clearcachedlogo removes
 * it.
 */
package obdalix.twsh.ir;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import site.SchoolSite;

@RunWith(RobolectricTestRunner.class)
public class LogoTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private SchoolSite site;
	private main a;

	@Before
	public void setUp() throws Exception {
		// Clears main's process statics so each test starts like a fresh install, on the login
		// form.
		App.freshProcess();
		site = new SchoolSite(0, folder.getRoot(), "logo.png");
		a = App.open().get();
	}

	@After
	public void tearDown() {
		site.stop();
	}

	private static Bitmap bitmap(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLUE);
		return b;
	}

	private void login() throws Exception {
		((EditText) App.view(a, "websitetextbox")).setText(site.url());
		App.view(a, "login").performClick();
	}

	/** The toast that the next answer of the site brings. */
	private String toastAfter(String logoPath) throws Exception {
		// The count is taken before the request, so waitFor ends on the toast from this answer and
		// not on an earlier one.
		int shown = ShadowToast.shownToastCount();
		site.logoPath = logoPath;
		// Calls the fetch directly, with no login, so only logoPath changes between calls.
		a._logo._fetchlogopath(site.url());
		App.waitFor(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void loginCachesTheSchoolLogo() throws Exception {
		// Writes a 40x30 PNG that the site serves as logo.png.
		try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "logo.png"))) {
			bitmap(40, 30).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		login();
		App.waitFor(() -> a._store._hasentry("schoollogo") == 1);
		Bitmap logo = (Bitmap) a._store._getvalue("schoollogo");
		assertEquals(40, logo.getWidth());
		assertEquals(30, logo.getHeight());
		assertEquals("poiapp_Android", site.lastUserAgent);
		// A successful fetch shows no toast, since logo_complete only speaks on failure.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachFailureIsToldAndLeavesTheCacheAsItWas() throws Exception {
		// A 3x3 logo is cached first, so the last check can show that no failure replaced it.
		a._store._setvalue("schoollogo", bitmap(3, 3));
		site.logoPath = "";
		login();
		App.waitFor(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("آدرس لوگو خالی است", ShadowToast.getTextOfLatestToast());
		assertEquals("poiapp_Android", site.lastUserAgent);
		// An empty path, "null" and "0" all end in the same empty-address toast.
		assertEquals("آدرس لوگو خالی است", toastAfter("null"));
		assertEquals("آدرس لوگو خالی است", toastAfter("0"));
		assertTrue(toastAfter("missing.png").startsWith("خطا در دانلود لوگو: "));
		// The file downloads fine but is not an image, so it fails at decoding with a different
		// message.
		Files.write(new File(folder.getRoot(), "text.png").toPath(), "no image".getBytes());
		assertTrue(toastAfter("text.png").startsWith("خطا در پردازش تصویر: "));
		// With the site stopped, the first request of the fetch fails, which gives a third kind of
		// message.
		site.stop();
		assertTrue(toastAfter("logo.png").startsWith("خطا در دریافت آدرس لوگو: "));
		assertEquals(3, ((Bitmap) a._store._getvalue("schoollogo")).getWidth());
	}

	@Test
	public void theNextStartPlaysTheSplashUntilClearCachedLogo() throws Exception {
		a._store._setvalue("schoollogo", bitmap(40, 30));
		main next = App.open().get();
		View panel = next._logo._splashpanel.getObject();
		assertSame(next._activity.getObject(), panel.getParent());
		// The splash is added to the activity's root and spans its full width, on a white
		// background.
		assertEquals(next._activity.getWidth(), panel.getLayoutParams().width);
		assertEquals(Color.WHITE, ((ColorDrawable) panel.getBackground()).getColor());
		assertEquals(40, ((BitmapDrawable) next._logo._logoview.getObject().getDrawable()).getBitmap().getWidth());
		// 500 ms in, the alpha lies strictly between 0 and 1, so the logo is fading.
		App.idle(500);
		float alpha = next._logo._logoview.getObject().getAlpha();
		assertTrue(alpha > 0 && alpha < 1);

		// By 6000 ms the panel is detached and the login form under it remains.
		App.idle(6000);
		assertNull(panel.getParent());
		assertNotNull(App.view(next, "login"));
		next._logo._clearcachedlogo();
		// With the cache cleared, the next start never initializes a splash panel.
		assertFalse(App.open().get()._logo._splashpanel.IsInitialized());
	}
}
