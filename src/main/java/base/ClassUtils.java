package base;

// The class at the top of an object's hierarchy (just below Object), where the detail gatherer reads fields
public final class ClassUtils {
	private ClassUtils() {
	}

	public static Class getTopLevelClassOf(Object object) {
		Class clazz = object.getClass();
		while (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
			clazz = clazz.getSuperclass();
		}
		return clazz;
	}
}
