/*
 * Drives main through Robolectric from a fresh process in each test and checks the screen by view
 * tag and layout params. The tests cover the first start's login form under the intro, the intro's
 * page walk, login with and without a site, the support form from the menu, and the double back
 * press. Positions are checked against formulas of the activity's own width and height, so they
 * hold for any screen size.
 */
package obdalix.twsh.ir;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import site.SchoolSite;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void setUp() {
		App.freshProcess();
	}

	private static AbsoluteLayout.LayoutParams lp(main a, String name) {
		return (AbsoluteLayout.LayoutParams) App.view(a, name).getLayoutParams();
	}

	@Test
	public void freshInstallShowsLoginWithTheIntroOverIt() {
		main a = App.open().get();
		int h = a._activity.getHeight();
		assertTrue(h > 0);
		// The expected y is 80% of the height minus half of 8% of it. For example, h = 800 gives
		// 640 - 64 / 2 = 608.
		assertEquals((int) (0.8 * h - (int) (0.08 * h) / 2), lp(a, "login").y);
		android.view.ViewGroup root = a._activity.getObject();
		// The intro is the last child of the root, so it is drawn over the login form.
		assertSame(a._intro._rootpanel.getObject(), root.getChildAt(root.getChildCount() - 1));
		assertEquals(0, a._intro._currentpage);
		assertEquals(6, a._intro._footerpanel.getObject().getChildCount());
		assertEquals("خوش آمدید", a._intro._titlelabel.getText());
	}

	private static void tap(View v, float x, float y) {
		// A down and an up at the same point make one tap on the panel.
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP })
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void theIntroWalksItsPagesAndIsShownOnce() throws Exception {
		main a = App.open().get();
		intro_native intro = a._intro;
		View next = intro._nextbutton.getObject();
		// Five clicks from page 0 reach page 5, the last page, where the button label changes.
		for (int page = 1; page <= 5; page++) {
			next.performClick();
			App.idle(1000);
			assertEquals(page, intro._currentpage);
		}
		assertEquals("ورود به اپلیکیشن", intro._nextbuttonlabel.getText());
		// As the asserts show, a tap near the right edge moves back (5 to 4) and a tap near the
		// left edge moves forward (4 to 5).
		tap(intro._rootpanel.getObject(), intro._screenwidth - 5, 10);
		App.idle(1000);
		assertEquals(4, intro._currentpage);
		tap(intro._rootpanel.getObject(), 5, 10);
		App.idle(1000);
		assertEquals(5, intro._currentpage);

		next.performClick();
		App.idle(1000);
		// The click on the last page detaches the intro and stores introshown, so the next start
		// builds no intro at all.
		assertNull(intro._rootpanel.getObject().getParent());
		assertEquals(1, a._store._hasentry("introshown"));
		assertNull(App.open().get()._intro._rootpanel);
	}

	@Test
	public void loginNeedsASiteAndKeepsItWhenAsked() throws Exception {
		// The site answers an empty logo path, so the fetch that login starts ends in a second
		// toast.
		SchoolSite site = new SchoolSite(0, new File("target"), "");
		try {
			main a = App.open().get();
			// With the box empty, only the first toast appears and the form stays in place.
			App.view(a, "login").performClick();
			assertEquals("لطفا آدرس سایت را وارد کنید", ShadowToast.getTextOfLatestToast());
			assertNotNull(App.view(a, "websitetextbox"));

			((EditText) App.view(a, "websitetextbox")).setText(" " + site.url() + " ");
			((CheckBox) App.view(a, "savelogincheckbox")).setChecked(true);
			App.view(a, "login").performClick();
			assertNull(App.view(a, "websitetextbox"));
			int w = a._activity.getWidth();
			// After login, userpanel puts home at the width minus 1.5 of its own width; on a
			// reopen, lmain puts it at 0.9 of the width.
			assertEquals((int) (w - lp(a, "home").width * 1.5), lp(a, "home").x);
			assertEquals(site.url(), shadowOf((WebView) App.view(a, "webview1")).getLastLoadedUrl());
			// Waits for the logo fetch's toast, so the request is finished before the site stops.
			App.waitFor(() -> ShadowToast.shownToastCount() > 1);

			// The saved site makes the next start skip the login form and load the site at once.
			main next = App.open().get();
			assertNull(App.view(next, "login"));
			assertEquals((int) (0.9 * w), lp(next, "home").x);
			assertEquals(site.url(), shadowOf((WebView) App.view(next, "webview1")).getLastLoadedUrl());
		} finally {
			site.stop();
		}
	}

	@Test
	public void theMenuItemOpensTheSupportFormAndCancelClosesIt() {
		main a = App.open().get();
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		assertEquals("درخواست پشتیبانی", menu.getItem(0).getTitle().toString());
		// Index 0 maps to bug_click, which lays the support form over the screen.
		shadowOf(a).clickMenuItem(0);
		// The form's text field is 90% of the activity's height.
		assertEquals((int) (0.9 * a._activity.getHeight()), lp(a, "bugtext").height);
		App.view(a, "bugcanclebtn").performClick();
		assertNull(App.view(a, "bugtext"));
	}

	@Test
	public void backClosesOnlyWhenPressedTwice() {
		main a = App.open().get();
		// Both presses are consumed; only the second one finishes the activity.
		assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(a.isFinishing());
		assertTrue(a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(a.isFinishing());
	}
}
