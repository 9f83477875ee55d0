// Replacement of the Reflection library (not its maker's code): calls methods, reads fields and creates objects by
// name through java.lang.reflect. Type names are class names, "java.lang.int" meaning int (likewise the other
// primitive types); an argument given as text is converted to a primitive parameter type.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;

import anywheresoftware.b4a.BA;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object the instance calls work on. */
    public Object Target;

    public Context GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg1, String type1) throws Exception {
        return RunMethod4(method, new Object[]{arg1}, new String[]{type1});
    }

    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        return RunMethod4(method, new Object[]{arg1, arg2}, new String[]{type1, type2});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = classes(types);
        return invoke(findMethod(Target.getClass(), method, classes), Target, convert(args, classes));
    }

    /** Null arrays mean no arguments. */
    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = classes(types);
        return invoke(findMethod(Class.forName(className), method, classes), null, convert(args, classes));
    }

    public Object GetField(String field) throws Exception {
        return findField(Target.getClass(), field).get(Target);
    }

    /** A static field of a class given by its binary name (nested classes with '$', e.g. "android.R$id"). */
    public Object GetStaticField(String className, String field) throws Exception {
        return findField(Class.forName(className), field).get(null);
    }

    public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = classes(types);
        Constructor<?> c = Class.forName(className).getDeclaredConstructor(classes);
        open(c);
        try {
            return c.newInstance(convert(args, classes));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            case "java.lang.boolean": return boolean.class;
            case "java.lang.short": return short.class;
            case "java.lang.byte": return byte.class;
            case "java.lang.char": return char.class;
            default: return Class.forName(name);
        }
    }

    private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
        if (types == null) return new Class<?>[0];
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) classes[i] = type(types[i]);
        return classes;
    }

    /** Arguments for primitive parameters given as text or as another number type become that primitive. */
    private static Object[] convert(Object[] args, Class<?>[] classes) {
        if (args == null) return new Object[0];
        Object[] out = args.clone();
        for (int i = 0; i < out.length; i++) {
            Class<?> c = classes[i];
            Object a = out[i];
            if (!c.isPrimitive() || a == null) continue;
            if (c == boolean.class) {
                out[i] = BA.ObjectToBoolean(a);
            } else if (c == char.class) {
                out[i] = a instanceof Character ? a : String.valueOf(a).charAt(0);
            } else {
                double d = BA.ObjectToNumber(a);
                if (c == int.class) out[i] = (int) d;
                else if (c == long.class) out[i] = a instanceof Number ? ((Number) a).longValue() : BA.ObjectToLongNumber(a);
                else if (c == float.class) out[i] = (float) d;
                else if (c == double.class) out[i] = d;
                else if (c == short.class) out[i] = (short) d;
                else out[i] = (byte) d;
            }
        }
        return out;
    }

    /** The method of the class or of a superclass, public or not. */
    private static Method findMethod(Class<?> cls, String name, Class<?>[] classes) throws NoSuchMethodException {
        try {
            return open(cls.getMethod(name, classes));
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    return open(c.getDeclaredMethod(name, classes));
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    private static Field findField(Class<?> cls, String name) throws NoSuchFieldException {
        try {
            return open(cls.getField(name));
        } catch (NoSuchFieldException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    return open(c.getDeclaredField(name));
                } catch (NoSuchFieldException ignored) {
                    // look in the superclass
                }
            }
            throw e;
        }
    }

    /** A public member of a class that is not public can only be used once made accessible. */
    private static <T extends AccessibleObject> T open(T member) {
        try {
            member.setAccessible(true);
        } catch (RuntimeException ignored) {
            // left as it is: a public member of a public class works anyway
        }
        return member;
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception) return (Exception) t;
        if (t instanceof Error) throw (Error) t;
        return e;
    }
}
