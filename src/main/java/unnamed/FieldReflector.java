package unnamed;

import java.lang.reflect.Field;

/**
 * Sets a field that a class declares, whatever its visibility, on an object of that class.
 */
public final class FieldReflector {

    private FieldReflector() {
    }

    public static void setFieldValue(String fieldName, Object target, Class<?> declaringClass, Object value)
            throws NoSuchFieldException, IllegalAccessException {
        Field field = declaringClass.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }
}
