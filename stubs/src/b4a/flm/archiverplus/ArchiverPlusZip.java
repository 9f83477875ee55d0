// Replacement of the ArchiverPlus library's zip class (not its maker's code): unzips a file into a folder in the
// background, decrypting entries (traditional zip encryption) when a password is set, then raises <prefix>_ZipResult.
package b4a.flm.archiverplus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

import anywheresoftware.b4a.BA;

public class ArchiverPlusZip {
    /** Result codes: the unzip ended well, is still running, or failed. */
    private static final int RESULT_OK = 0, RESULT_RUNNING = 1, RESULT_ERROR = 2;
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            CRC_TABLE[n] = c;
        }
    }

    private String password = "";
    private int zipResultCode = RESULT_OK;

    /** The password of the next unzip; an empty one means a plain zip. */
    public void DecryptZipWithString(String password) {
        this.password = password == null ? "" : password;
    }

    /** 1 while an unzip runs, then 0 (done) or 2 (failed). */
    public int getZipResultCode() {
        return zipResultCode;
    }

    /** Unzips zipPath into destDir on another thread; then, on the main thread, sets the result code and raises
     *  eventName_ZipResult(Result, ErrorMsg). */
    public void UnZip(BA ba, String zipPath, String destDir, String eventName) {
        zipResultCode = RESULT_RUNNING;
        String key = password;
        new Thread(() -> {
            int code = RESULT_OK;
            String error = "";
            try {
                unzip(new File(zipPath), new File(destDir), key);
            } catch (Exception e) {
                code = RESULT_ERROR;
                error = String.valueOf(e.getMessage());
            }
            int result = code;
            String message = error;
            BA.post(() -> {
                zipResultCode = result;
                ba.raiseEvent(this, eventName + "_ZipResult", result, message);
            }, 0);
        }).start();
    }

    /** Reads the entries from the central directory and writes each one under dest. */
    private static void unzip(File zip, File dest, String password) throws IOException, DataFormatException {
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(zip.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int end = b.limit() - 22;
        while (end >= 0 && b.getInt(end) != 0x06054b50) end--;
        if (end < 0) throw new ZipException("Not a zip file: " + zip);
        int count = b.getShort(end + 10) & 0xffff;
        int p = b.getInt(end + 16);
        dest.mkdirs();
        for (int i = 0; i < count; i++) {
            if (b.getInt(p) != 0x02014b50) throw new ZipException("Bad central directory in " + zip);
            int flags = b.getShort(p + 8) & 0xffff;
            int method = b.getShort(p + 10) & 0xffff;
            int time = b.getShort(p + 12) & 0xffff;
            int crc = b.getInt(p + 16);
            int size = b.getInt(p + 20);
            int nameLength = b.getShort(p + 28) & 0xffff;
            int skip = nameLength + (b.getShort(p + 30) & 0xffff) + (b.getShort(p + 32) & 0xffff);
            int local = b.getInt(p + 42);
            String name = new String(b.array(), p + 46, nameLength,
                    (flags & 0x800) != 0 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
            p += 46 + skip;
            File out = new File(dest, name);
            if (name.endsWith("/")) {
                out.mkdirs();
                continue;
            }
            int start = local + 30 + (b.getShort(local + 26) & 0xffff) + (b.getShort(local + 28) & 0xffff);
            byte[] data = new byte[size];
            System.arraycopy(b.array(), start, data, 0, size);
            if ((flags & 1) != 0) data = decrypt(data, password, (flags & 8) != 0 ? time >>> 8 : crc >>> 24, name);
            byte[] content = inflate(data, method, name);
            CRC32 check = new CRC32();
            check.update(content);
            if ((int) check.getValue() != crc) throw new ZipException("Wrong CRC of " + name);
            out.getParentFile().mkdirs();
            try (OutputStream o = new FileOutputStream(out)) {
                o.write(content);
            }
        }
    }

    private static byte[] inflate(byte[] data, int method, String name) throws IOException, DataFormatException {
        if (method == ZipEntry.STORED) return data;
        if (method != ZipEntry.DEFLATED) throw new ZipException("Unsupported compression method " + method + " of " + name);
        Inflater inflater = new Inflater(true);
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new ZipException("Truncated data of " + name);
                }
                out.write(buf, 0, n);
            }
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /** Traditional zip encryption: three keys driven by the password, a 12-byte header whose last byte is checked. */
    private static byte[] decrypt(byte[] data, String password, int check, String name) throws ZipException {
        if (password.isEmpty()) throw new ZipException(name + " is encrypted and no password was given");
        int[] keys = {0x12345678, 0x23456789, 0x34567890};
        for (byte c : password.getBytes(StandardCharsets.UTF_8)) updateKeys(keys, c & 0xff);
        if (data.length < 12) throw new ZipException("Truncated data of " + name);
        byte[] plain = new byte[data.length - 12];
        int last = 0;
        for (int i = 0; i < data.length; i++) {
            int temp = (keys[2] | 2) & 0xffff;
            int c = (data[i] ^ ((temp * (temp ^ 1)) >>> 8)) & 0xff;
            updateKeys(keys, c);
            if (i == 11) last = c;
            else if (i > 11) plain[i - 12] = (byte) c;
        }
        if (last != (check & 0xff)) throw new ZipException("Wrong password for " + name);
        return plain;
    }

    private static void updateKeys(int[] keys, int c) {
        keys[0] = crc(keys[0], c);
        keys[1] = (keys[1] + (keys[0] & 0xff)) * 134775813 + 1;
        keys[2] = crc(keys[2], keys[1] >>> 24);
    }

    private static int crc(int crc, int b) {
        return CRC_TABLE[(crc ^ b) & 0xff] ^ (crc >>> 8);
    }
}
