package ad.base;

import java.lang.reflect.Field;

// Follows an object's fields by reflection without failing: a missing field or value gives a helper with no target
public final class ReflectionHelper {
    public final Object target;

    private ReflectionHelper(Object target) {
        this.target = target;
    }

    public static ReflectionHelper wrap(Object target) {
        return new ReflectionHelper(target);
    }

    public static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public ReflectionHelper getField(String name) {
        for (Class c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return wrap(field.get(target));
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Exception e) {
                break;
            }
        }
        return wrap(null);
    }

    // The first field whose value is of the given type
    public ReflectionHelper findFieldOfType(Class type) {
        for (Class c = target == null ? null : target.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object value = field.get(target);
                    if (type.isInstance(value)) return wrap(value);
                } catch (Exception e) {
                    // not readable: skip it
                }
            }
        }
        return wrap(null);
    }

    public Object castTarget(Class type) {
        return type.isInstance(target) ? target : null;
    }

    public String asString() {
        return target == null ? null : target.toString();
    }
}
