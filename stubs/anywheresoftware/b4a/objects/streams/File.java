// Stand-in for the B4A runtime's File keyword: the app's files folder, the APK's assets and
// streams over byte arrays. Written for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class File {
	private static final String ASSETS = "AssetsDir";

	public String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public String getDirAssets() {
		return ASSETS;
	}

	/**
	 * Only real files are checked, so an entry in DirAssets is not found here, unlike B4A, whose
	 * File methods also reach the assets.
	 */
	public boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public byte[] ReadBytes(String dir, String fileName) throws IOException {
		return Files.readAllBytes(new java.io.File(dir, fileName).toPath());
	}

	public void WriteBytes(String dir, String fileName, byte[] data) throws IOException {
		Files.write(new java.io.File(dir, fileName).toPath(), data);
	}

	public InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName)));
		return in;
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
			setObject(new ByteArrayInputStream(buffer, start, length));
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void InitializeToBytesArray(int startSize) {
			setObject(new ByteArrayOutputStream(Math.max(32, startSize)));
		}

		public byte[] ToBytesArray() {
			return ((ByteArrayOutputStream) getObject()).toByteArray();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
