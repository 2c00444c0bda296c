// Stand-in for Firebase Realtime Database (not served): maps Java objects to the plain values
// of the in-memory tree (Map<String, Object>, String, Long, Double, Boolean) and back.
// Bean properties are public fields and public getters/setters; @Exclude members are skipped.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {

    private static final Map<Class<?>, BeanInfo> BEANS = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    // ---- Java -> tree ----

    /** Returns a fresh plain value; null and empty maps become null (nothing stored). */
    static Object serialize(Object o) {
        if (o == null) return null;
        if (o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Character) return String.valueOf(o);
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.0E15) {
                return (long) d;
            }
            return d;
        }
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                Object v = serialize(e.getValue());
                if (v != null) out.put((String) e.getKey(), v);
            }
            return out.isEmpty() ? null : out;
        }
        // A List or any other Collection is stored here as a map keyed by index strings "0", "1",
        // and so on; a null item is skipped but its index is still used. The real mapper
        // serializes a List as a List and throws for a Collection that is not a List.
        if (o instanceof Collection) {
            Map<String, Object> out = new HashMap<>();
            int i = 0;
            for (Object item : (Collection<?>) o) {
                Object v = serialize(item);
                if (v != null) out.put(String.valueOf(i), v);
                i++;
            }
            return out.isEmpty() ? null : out;
        }
        if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing arrays is not supported, use Lists instead");
        }
        Map<String, Object> out = new HashMap<>();
        BeanInfo bean = bean(o.getClass());
        for (Map.Entry<String, Method> e : bean.getters.entrySet()) {
            Object v = serialize(invoke(e.getValue(), o));
            if (v != null) out.put(e.getKey(), v);
        }
        for (Map.Entry<String, Field> e : bean.fields.entrySet()) {
            if (bean.getters.containsKey(e.getKey())) continue;
            try {
                Object v = serialize(e.getValue().get(o));
                if (v != null) out.put(e.getKey(), v);
            } catch (IllegalAccessException ex) {
                throw new DatabaseException("Cannot read field " + e.getKey(), ex);
            }
        }
        return out.isEmpty() ? null : out;
    }

    // ---- tree -> Java ----

    @SuppressWarnings("unchecked")
    static <T> T convert(Object plain, Class<T> type) {
        return (T) deserialize(plain, type);
    }

    private static Object deserialize(Object plain, Type type) {
        if (plain == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return Values.copySorted(plain);
        if (raw == String.class) {
            if (plain instanceof String) return plain;
            throw mismatch(plain, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (plain instanceof Boolean) return plain;
            throw mismatch(plain, raw);
        }
        if (isNumeric(raw)) {
            if (!(plain instanceof Number)) throw mismatch(plain, raw);
            Number n = (Number) plain;
            // A long outside the int range is cut down here without an error. The real mapper
            // throws when a value does not fit in 32 bits.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            // Short and byte targets are accepted here. The real mapper does not support
            // deserializing to short or byte and throws for them.
            if (raw == Short.class || raw == short.class) return n.shortValue();
            return n.byteValue();
        }
        if (raw.isEnum()) {
            if (!(plain instanceof String)) throw mismatch(plain, raw);
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(plain)) return constant;
            }
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + plain + "\"");
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(plain instanceof Map)) throw mismatch(plain, raw);
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) {
                out.put((String) e.getKey(), deserialize(e.getValue(), valueType));
            }
            return out;
        }
        if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
            Type itemType = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            if (plain instanceof Map) {
                for (Object v : ((Map<?, ?>) Values.copySorted(plain)).values()) {
                    out.add(deserialize(v, itemType));
                }
                return out;
            }
            throw mismatch(plain, raw);
        }
        if (raw.isArray() || raw.isInterface() || Modifier.isAbstract(raw.getModifiers())) {
            throw new DatabaseException("Cannot deserialize to " + raw.getName());
        }
        if (!(plain instanceof Map)) throw mismatch(plain, raw);
        return toBean((Map<?, ?>) plain, raw);
    }

    private static Object toBean(Map<?, ?> plain, Class<?> raw) {
        Object bean;
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            bean = c.newInstance();
        } catch (Exception e) {
            throw new DatabaseException("Class " + raw.getName() + " does not define a no-argument constructor.", e);
        }
        BeanInfo info = bean(raw);
        for (Map.Entry<?, ?> e : plain.entrySet()) {
            String name = (String) e.getKey();
            Method setter = info.setters.get(name);
            if (setter != null) {
                Object v = deserialize(e.getValue(), setter.getGenericParameterTypes()[0]);
                if (v != null || !setter.getParameterTypes()[0].isPrimitive()) {
                    try {
                        setter.invoke(bean, v);
                    } catch (Exception ex) {
                        throw new DatabaseException("Cannot set " + name + " of " + raw.getName(), ex);
                    }
                }
                continue;
            }
            // A key with neither a setter nor a public field is dropped without notice here. The
            // real mapper logs a warning for it unless the class is marked with
            // IgnoreExtraProperties.
            Field field = info.fields.get(name);
            if (field != null) {
                Object v = deserialize(e.getValue(), field.getGenericType());
                if (v != null || !field.getType().isPrimitive()) {
                    try {
                        field.set(bean, v);
                    } catch (IllegalAccessException ex) {
                        throw new DatabaseException("Cannot set " + name + " of " + raw.getName(), ex);
                    }
                }
            }
            // Properties the class does not know are ignored.
        }
        return bean;
    }

    // ---- bean properties ----

    private static final class BeanInfo {
        final Map<String, Method> getters = new LinkedHashMap<>();
        final Map<String, Method> setters = new HashMap<>();
        final Map<String, Field> fields = new LinkedHashMap<>();
    }

    private static BeanInfo bean(Class<?> cls) {
        BeanInfo info = BEANS.get(cls);
        if (info != null) return info;
        info = new BeanInfo();
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isSynthetic()
                    || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            String n = m.getName();
            if (m.getParameterTypes().length == 0 && m.getReturnType() != void.class) {
                if (n.startsWith("get") && n.length() > 3) {
                    info.getters.put(decapitalize(n.substring(3)), m);
                } else if (n.startsWith("is") && n.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    info.getters.put(decapitalize(n.substring(2)), m);
                }
            } else if (m.getParameterTypes().length == 1 && n.startsWith("set") && n.length() > 3) {
                info.setters.put(decapitalize(n.substring(3)), m);
            }
        }
        for (Field f : cls.getFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) {
                continue;
            }
            info.fields.put(f.getName(), f);
        }
        BEANS.put(cls, info);
        return info;
    }

    private static String decapitalize(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static Object invoke(Method m, Object target) {
        try {
            return m.invoke(target);
        } catch (Exception e) {
            throw new DatabaseException("Cannot read " + m.getName() + " of " + target.getClass().getName(), e);
        }
    }

    private static boolean isNumeric(Class<?> c) {
        return c == Integer.class || c == int.class || c == Long.class || c == long.class
                || c == Double.class || c == double.class || c == Float.class || c == float.class
                || c == Short.class || c == short.class || c == Byte.class || c == byte.class;
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) return args[index];
        }
        return Object.class;
    }

    private static DatabaseException mismatch(Object plain, Class<?> target) {
        return new DatabaseException("Failed to convert value of type " + plain.getClass().getName()
                + " to " + target.getName());
    }
}
