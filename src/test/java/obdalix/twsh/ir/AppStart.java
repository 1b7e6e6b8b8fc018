/*
 * Drives the app's start under Robolectric and prints what it sees rather than asserting. show
 * lists the tags of the root's direct children and the intro page when the intro is attached, then
 * draws the decor view into one PNG file. start lets the looper run before each look. Only when
 * the site property is set does it log in, wait for a cached logo or a toast, then destroy and
 * reopen main to follow the splash.
 */
package obdalix.twsh.ir;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (see README): opens main as a fresh install would, prints what is on screen and
 * saves it as target/screen.png. With -Dsite=<address> it then logs in to that site and starts the
 * app again, as a user reopening it would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	private static void show(main a, String when) throws Exception {
		StringBuilder names = new StringBuilder();
		ViewGroup root = a._activity.getObject();
		// Only direct children of the root that carry a tag are named; views nested inside panels
		// are not listed.
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChildAt(i).getTag() != null)
				names.append(' ').append(root.getChildAt(i).getTag());
		}
		System.out.println(when + ", views:" + names);
		// _rootpanel is null when the intro was never built, and its parent is null once the intro
		// has closed; either case skips the line. _currentpage counts from 0, so the first page
		// prints as 1.
		if (a._intro._rootpanel != null && a._intro._rootpanel.getObject().getParent() != null)
			System.out.println("intro, page " + (a._intro._currentpage + 1) + " of 6: " + a._intro._titlelabel.getText());
		View decor = a.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(shot));
		// Every call writes the same path, so the file keeps only the latest screen.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void start() throws Exception {
		App.freshProcess();
		ActivityController<main> first = App.open();
		main a = first.get();
		// Advances the main looper by 3000 ms, so posted and timed work has run before the first
		// picture.
		App.idle(3000);
		show(a, "start");
		String address = System.getProperty("site");
		if (address == null)
			return;
		((EditText) App.view(a, "websitetextbox")).setText(address);
		((CheckBox) App.view(a, "savelogincheckbox")).setChecked(true);
		App.view(a, "login").performClick();
		// Stops on a stored logo (answer 1) or on any toast. waitFor gives up without failing
		// after 250 rounds of 20 ms sleep and 20 ms of looper time.
		App.waitFor(() -> a._store._hasentry("schoollogo") == 1 || ShadowToast.shownToastCount() > 0);
		if (ShadowToast.shownToastCount() > 0)
			System.out.println("logo: " + ShadowToast.getTextOfLatestToast());
		show(a, "logged in to " + address);

		first.pause().stop().destroy();
		main b = App.open().get();
		// The splash panel is initialized only when a cached logo made activity_create call
		// _showsplash.
		if (!b._logo._splashpanel.IsInitialized()) {
			System.out.println("reopened: no logo cached, no splash");
			return;
		}
		// 1600 ms into the splash, so the logo's alpha is read part way through the animation.
		App.idle(1600);
		Bitmap logo = b._logo._getcachedlogo().getObject();
		System.out.println("reopened: the splash shows the school's logo (" + logo.getWidth() + "x" + logo.getHeight()
				+ "), alpha " + b._logo._logoview.getObject().getAlpha());
		App.idle(5000);
		System.out.println("splash " + (b._logo._splashpanel.getObject().getParent() == null ? "gone" : "still there"));
		show(b, "after the splash");
	}
}
