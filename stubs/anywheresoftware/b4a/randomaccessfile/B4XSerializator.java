// Stand-in for the B4A runtime's B4XSerializator: turns the values that db stores as objects
// (numbers, booleans, strings, lists, maps, arrays of them) into bytes and back, through Java
// serialization. Written for this app from its callers; not the B4A runtime itself.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class B4XSerializator {
	public byte[] ConvertObjectToBytes(Object o) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ObjectOutputStream oo = new ObjectOutputStream(out)) {
			oo.writeObject(o);
		}
		return out.toByteArray();
	}

	public Object ConvertBytesToObject(byte[] data) throws IOException, ClassNotFoundException {
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
			return in.readObject();
		}
	}
}
