// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): a wrapper around an Android or Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    T getObjectOrNull();

    void setObject(T object);
}
