// Stand-in for the JavaObject library: calls a method of the wrapped object by reflection, boxed
// arguments matching primitive parameters. Written for this app from its callers; not the library.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	private static final Class<?>[][] BOXES = { { float.class, Float.class }, { int.class, Integer.class },
			{ double.class, Double.class }, { long.class, Long.class }, { boolean.class, Boolean.class } };

	private static boolean fits(Class<?> param, Object arg) {
		if (arg == null)
			return !param.isPrimitive();
		for (Class<?>[] b : BOXES) {
			if (b[0] == param)
				return b[1] == arg.getClass();
		}
		return param.isInstance(arg);
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		for (Method m : getObject().getClass().getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			if (!m.getName().equals(name) || p.length != args.length)
				continue;
			boolean ok = true;
			for (int i = 0; i < p.length && ok; i++)
				ok = fits(p[i], args[i]);
			if (ok)
				return m.invoke(getObject(), args);
		}
		throw new NoSuchMethodException(name);
	}
}
