/*
 * Resolves class names written in source form, such as "int", "java.util.Map.Entry" or "String[]",
 * to Class objects. Lookup tables are built once in the static initializer. forName answers
 * primitive names straight from a table. Other names go through toJvmName and then Class.forName,
 * which also runs static initializers. On failure it retries with the last dot turned into '$' so
 * that nested classes can be reached.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class ClassNameUtils {
    private static final char JVM_PACKAGE_SEPARATOR = '.';
    private static final char JVM_INNER_CLASS_SEPARATOR = '$';
    /**
     * Source names of the primitives, including "void", mapped to their TYPE classes.
     */
    public static final HashMap<String, Class<?>> primitiveTypesByName;
    /**
     * Wrapper class mapped to primitive, e.g. Integer.class to int. It is filled by inverting the
     * temporary primitive-to-wrapper map below. void has no entry because its pair maps Void.TYPE
     * to itself and is skipped.
     */
    public static final HashMap<Class<?>, Class<?>> primitiveByWrapper;
    /**
     * Primitive name mapped to its one-letter array descriptor code. "void" is absent, so "void[]"
     * becomes "[Lvoid;".
     */
    public static final Map<String, String> descriptorCodesByName;

    static {
        String.valueOf(JVM_PACKAGE_SEPARATOR);
        String.valueOf(JVM_INNER_CLASS_SEPARATOR);
        primitiveTypesByName = new HashMap<>();
        primitiveTypesByName.put("boolean", Boolean.TYPE);
        primitiveTypesByName.put("byte", Byte.TYPE);
        primitiveTypesByName.put("char", Character.TYPE);
        primitiveTypesByName.put("short", Short.TYPE);
        primitiveTypesByName.put("int", Integer.TYPE);
        primitiveTypesByName.put("long", Long.TYPE);
        primitiveTypesByName.put("double", Double.TYPE);
        primitiveTypesByName.put("float", Float.TYPE);
        primitiveTypesByName.put("void", Void.TYPE);
        final HashMap<Class<?>, Class<?>> wrapperToPrimitiveByWrapper = new HashMap<>();
        wrapperToPrimitiveByWrapper.put(Boolean.TYPE, Boolean.class);
        wrapperToPrimitiveByWrapper.put(Byte.TYPE, Byte.class);
        wrapperToPrimitiveByWrapper.put(Character.TYPE, Character.class);
        wrapperToPrimitiveByWrapper.put(Short.TYPE, Short.class);
        wrapperToPrimitiveByWrapper.put(Integer.TYPE, Integer.class);
        wrapperToPrimitiveByWrapper.put(Long.TYPE, Long.class);
        wrapperToPrimitiveByWrapper.put(Double.TYPE, Double.class);
        wrapperToPrimitiveByWrapper.put(Float.TYPE, Float.class);
        wrapperToPrimitiveByWrapper.put(Void.TYPE, Void.TYPE);
        primitiveByWrapper = new HashMap<>();
        for (Map.Entry<Class<?>, Class<?>> entry : wrapperToPrimitiveByWrapper.entrySet()) {
            final Class<?> primitive = entry.getKey();
            final Class<?> wrapper = entry.getValue();
            // Skips the void pair, whose key and value are the same class.
            if (!primitive.equals(wrapper)) {
                primitiveByWrapper.put(wrapper, primitive);
            }
        }
        final HashMap<String, String> nameByDescriptorCode = new HashMap<String, String>();
        nameByDescriptorCode.put("int", "I");
        nameByDescriptorCode.put("boolean", "Z");
        nameByDescriptorCode.put("float", "F");
        nameByDescriptorCode.put("long", "J");
        nameByDescriptorCode.put("short", "S");
        nameByDescriptorCode.put("byte", "B");
        nameByDescriptorCode.put("double", "D");
        nameByDescriptorCode.put("char", "C");
        final HashMap<String, String> tempCodesByDescriptorName = new HashMap<String, String>();
        for (Map.Entry<String, String> e : nameByDescriptorCode.entrySet()) {
            tempCodesByDescriptorName.put(e.getValue(), e.getKey());
        }

        descriptorCodesByName = Collections.unmodifiableMap(nameByDescriptorCode);
        Collections.unmodifiableMap(tempCodesByDescriptorName);
    }

    /**
     * Each failed attempt recurses with the last remaining dot replaced by '$'. For "a.b.C.D" the
     * tries are "a.b.C.D", "a.b.C$D", "a.b$C$D" and "a$b$C$D". If all of them fail, the first
     * exception is thrown.
     */
    public static Class<?> forName(final ClassLoader loader, final String className) throws ClassNotFoundException {
        try {
            if (primitiveTypesByName.containsKey(className)) {
                return primitiveTypesByName.get(className);
            }
            return Class.forName(toJvmName(className), true, loader);
        } catch (final ClassNotFoundException e) {
            final int lastDotIndex = className.lastIndexOf('.');
            if (lastDotIndex != -1) {
                try {
                    return forName(loader, new StringBuilder(className)
                            .replace(lastDotIndex, lastDotIndex + 1, String.valueOf(JVM_INNER_CLASS_SEPARATOR))
                            .toString());
                } catch (final ClassNotFoundException e2) {}
            }
            throw e;
        }
    }

    // Removes whitespace and turns array type names such as "int[]" into JVM descriptors.
    public static String toJvmName(String in) {
        String mutableString = in;
        // Only non-empty names are scanned, and whitespace anywhere is dropped, so " java.lang.
        // String " becomes "java.lang.String".
        if (StringUtils.isEmpty(mutableString)) {
        } else {
            final int len = mutableString.length();
            final char str[] = new char[len];
            int count = 0;
            for (int i = 0; i < len; i++) {
                if (!Character.isWhitespace(mutableString.charAt(i))) {
                    str[count++] = mutableString.charAt(i);
                }
            }
            // A new String is built only when some whitespace was actually removed.
            if (count != len) {
                mutableString = new String(str, 0, count);
            }
        }
        final String className = Objects.requireNonNull(mutableString, "className");
        String jvmClassName = className;
        // Non-array names are returned unchanged. Each trailing "[]" adds one '['. For example,
        // "int[][]" becomes "[[I" and "java.lang.String[]" becomes "[Ljava.lang.String;".
        if (className.endsWith("[]")) {
            final StringBuilder descriptorName = new StringBuilder();
            while (jvmClassName.endsWith("[]")) {
                jvmClassName = jvmClassName.substring(0, jvmClassName.length() - 2);
                descriptorName.append("[");
            }
            final String descriptorCode = descriptorCodesByName.get(jvmClassName);
            if (descriptorCode != null) {
                descriptorName.append(descriptorCode);
            } else {
                descriptorName.append("L").append(jvmClassName).append(";");
            }
            jvmClassName = descriptorName.toString();
        }
        return jvmClassName;
    }
}
