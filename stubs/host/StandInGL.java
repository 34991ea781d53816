package host;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES context, which the host has none of: it takes every call
 * and answers false, 0 or null.
 */
public class StandInGL {

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type.isPrimitive() && type != void.class)
						return 0;
					// glGetString and every other call that returns an object get null here, where
					// a real context returns text.
					return null;
				});
	}
}
