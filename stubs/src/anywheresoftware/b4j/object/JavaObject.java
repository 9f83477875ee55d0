// Replacement of the BASIC-to-Android tool's JavaObject library (not its maker's code): calls Java members by name
// through reflection, and turns calls of an interface into events.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
    private Class<?> staticClass;

    /** Finds a class, also when a nested class is written with dots ("a.b.Outer.Inner"). */
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static boolean fits(Executable m, Object[] args) {
        Class<?>[] types = m.getParameterTypes();
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(args[i])) return false;
        }
        return true;
    }

    private static Object[] orEmpty(Object[] args) {
        return args == null ? new Object[0] : args;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        staticClass = findClass(className);
        setObject(null);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = orEmpty(args);
        for (Constructor<?> c : findClass(className).getConstructors()) {
            if (fits(c, a)) {
                try {
                    setObject(c.newInstance(a));
                } catch (InvocationTargetException e) {
                    throw (Exception) e.getCause();
                }
                return this;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " takes these arguments.");
    }

    public JavaObject InitializeContext(BA ba) {
        // ba is ignored here: the context is the shared BA.activity, or else the application
        // context, where JavaObject takes the context of the calling module (its activity or
        // service).
        setObject(BA.activity != null ? BA.activity : BA.applicationContext);
        return this;
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObjectOrNull();
        Class<?> cls = target == null ? staticClass : target.getClass();
        Object[] a = orEmpty(args);
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method m : c.getMethods()) {
                if (m.getName().equals(method) && fits(m, a)) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, a);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
                    }
                }
            }
        }
        throw new NoSuchMethodException(method + " of " + cls.getName() + " with " + a.length + " arguments.");
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        Object target = getObjectOrNull();
        return (target == null ? staticClass : target.getClass()).getField(field).get(target);
    }

    public JavaObject GetFieldJO(String field) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(GetField(field));
        return jo;
    }

    /** An object of the interface whose calls raise EventName_Event (MethodName, Args) on ba, from this object. */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturn, false);
    }

    /** As CreateEvent, with the event raised later on the main thread and the default value returned at once. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn)
            throws ClassNotFoundException {
        return proxy(ba, interfaceName, eventName, defaultReturn, true);
    }

    private Object proxy(BA ba, String interfaceName, String eventName, Object defaultReturn, boolean later)
            throws ClassNotFoundException {
        Object sender = getObjectOrNull();
        String event = eventName + "_event";
        Class<?> itf = findClass(interfaceName);
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (p, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == args[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : interfaceName;
            }
            Object[] a = orEmpty(args);
            if (later) {
                BA.post(() -> ba.raiseEvent(sender, event, m.getName(), a), 0);
                return defaultReturn;
            }
            Object r = ba.raiseEvent(sender, event, m.getName(), a);
            return r == null ? defaultReturn : r;
        });
    }
}
