/*
 * Checks db on the test application's files. Values are written through one instance and read
 * through a new one, so each check goes through storage rather than memory. The tests cover
 * strings, bitmaps, byte arrays and maps, values over 1 MiB held in their own blob file, the
 * -1/0/1 answers of _hasentry, _initdefaults, and the fallbacks of _getstring and
 * _getvalueordefault.
 */
package obdalix.twsh.ir;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbTest {
	private BA ba;

	@Before
	public void setUp() {
		ba = App.ba();
	}

	private db open() throws Exception {
		db d = new db();
		// Each call builds a new instance, so nothing read back can come from an earlier object.
		d._initialize(ba);
		return d;
	}

	@Test
	public void eachKindOfValueComesBackFromAFreshDbOnTheSameFile() throws Exception {
		Bitmap bmp = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.RED);
		LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("n", 3);
		map.put("ok", true);
		map.put("list", new ArrayList<Object>(Arrays.asList(1.5, "x")));
		db d = open();
		d._setvalue("s", "سلام");
		d._setvalue("bmp", bmp);
		d._setvalue("bytes", new byte[] { 1, 2, 3 });
		d._setvalue("obj", map);

		// A second instance over the same storage proves the values were written out.
		db again = open();
		assertEquals("سلام", again._getvalue("s"));
		Bitmap b = (Bitmap) again._getvalue("bmp");
		assertEquals(7, b.getWidth());
		assertEquals(5, b.getHeight());
		// Pixel (3, 2) lies inside the 7x5 bitmap, so a red read there shows the pixels survived,
		// not only the size.
		assertEquals(Color.RED, b.getPixel(3, 2));
		assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) again._getvalue("bytes"));
		// Compared with equals, so the keys, values and nested list must all come back the same.
		assertEquals(map, again._getvalue("obj"));
	}

	@Test
	public void aLargeValueLivesInAFileAlsoWhenOverwrittenByAnotherLargeValue() throws Exception {
		// 1024 * 1024 + 1 is one byte over a mebibyte and the second array is two bytes over, so
		// both values are large and the overwrite goes from one blob to another.
		byte[] first = new byte[1024 * 1024 + 1];
		byte[] second = new byte[1024 * 1024 + 2];
		Arrays.fill(first, (byte) 1);
		Arrays.fill(second, (byte) 2);
		db d = open();
		// _blobfilename gives the blob's name under the app's files directory, so the test can
		// watch the file directly.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), d._blobfilename("big"));
		d._setvalue("big", first);
		assertTrue(file.exists());
		assertArrayEquals(first, (byte[]) open()._getvalue("big"));
		d._setvalue("big", second);
		assertArrayEquals(second, (byte[]) open()._getvalue("big"));
		d._removevalue("big");
		// Removing the key deletes the blob file and the entry; afterwards _hasentry answers -1.
		assertFalse(file.exists());
		assertEquals(-1, d._hasentry("big"));
	}

	@Test
	public void entriesDefaultsAndValuesOfAnotherType() throws Exception {
		db d = open();
		assertEquals(-1, d._hasentry("a"));
		d._setvalue("a", "");
		// An empty string is stored but answers 0, while "x" answers 1 and an absent key answers
		// -1.
		assertEquals(0, d._hasentry("a"));
		d._setvalue("a", "x");
		assertEquals(1, d._hasentry("a"));

		anywheresoftware.b4a.objects.collections.Map defs = new anywheresoftware.b4a.objects.collections.Map();
		defs.Initialize();
		defs.Put("a", "default a");
		defs.Put("b", "default b");
		d._initdefaults(defs);
		// Defaults fill only missing keys: a keeps its stored "x", and b gets its default.
		assertEquals("x", d._getstring("a", "?"));
		assertEquals("default b", d._getstring("b", "?"));

		d._setvalue("bytes", new byte[] { 1 });
		// A stored byte array is not a string, so _getstring returns the given default instead.
		assertEquals("not a string", d._getstring("bytes", "not a string"));
		assertEquals("none", d._getvalueordefault("missing", "none"));
		// Storing null removes the entry rather than keeping a null value.
		d._setvalue("a", null);
		assertEquals(-1, d._hasentry("a"));
	}
}
