// Replacement of the B4XOrderedMap library class (not its maker's code): a map that keeps its keys in insertion order.
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

public class b4xorderedmap extends B4AClass.ImplB4AClass {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();

    public String _initialize(BA ba) {
        this.ba = ba;
        map.clear();
        return "";
    }

    /** Stores the value under the key (a new key goes last). */
    public String _put(Object key, Object value) {
        map.put(key, value);
        return "";
    }

    /** The value stored under the key, or null. */
    public Object _get(Object key) {
        return map.get(key);
    }
}
