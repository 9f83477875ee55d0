// Replacement of the KeyValueStore library (not its maker's code): a persistent map of keys to values kept in one file.
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;

public class keyvaluestore extends B4AClass.ImplB4AClass {
    /** The file used when the caller gives the file name "" (starter does): the folder alone is no file. */
    private static final String DEFAULT_FILE_NAME = "keyvaluestore.dat";
    private File file;
    private LinkedHashMap<String, Object> values;

    /** Opens the store in dir/fileName, reading what an earlier run saved there. */
    @SuppressWarnings("unchecked")
    public String _initialize(BA ba, String dir, String fileName) throws Exception {
        this.ba = ba;
        file = new File(dir, fileName.isEmpty() ? DEFAULT_FILE_NAME : fileName);
        values = new LinkedHashMap<>();
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                values = (LinkedHashMap<String, Object>) in.readObject();
            }
        }
        return "";
    }

    /** Stores the value (a string, boolean or number) under the key and saves the file. */
    public String _put(String key, Object value) throws IOException {
        // A value that is not Serializable throws ClassCastException here; KeyValueStore stores
        // any type B4XSerializator handles, such as lists and maps.
        values.put(key, (Serializable) value);
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp))) {
            out.writeObject(values);
        }
        if (!tmp.renameTo(file)) throw new IOException("Cannot write " + file);
        return "";
    }

    /** The value stored under the key, or null. */
    public Object _get(String key) {
        return values.get(key);
    }

    /** The value stored under the key, or defaultValue when there is none. */
    public Object _getdefault(String key, Object defaultValue) {
        return values.containsKey(key) ? values.get(key) : defaultValue;
    }
}
