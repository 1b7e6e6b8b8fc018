package obdalix.twsh.ir;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void setUp() {
		App.freshProcess();
	}

	@Test
	public void freshInstallShowsLoginWithTheIntroOverIt() {
		main a = App.open().get();
		int h = a._activity.getHeight();
		assertTrue(h > 0);
		AbsoluteLayout.LayoutParams login = (AbsoluteLayout.LayoutParams) App.view(a, "login").getLayoutParams();
		assertEquals((int) (0.8 * h - (int) (0.08 * h) / 2), login.y);
		assertTrue(a._intro._rootpanel.getObject().isAttachedToWindow());
		assertEquals(0, a._intro._currentpage);
		assertEquals(6, a._intro._footerpanel.getObject().getChildCount());
		assertEquals("خوش آمدید", a._intro._titlelabel.getText());
	}
}
