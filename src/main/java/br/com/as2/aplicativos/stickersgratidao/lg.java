/*
 * Keeps a small file in the internal folder. Its first line is a number, and its second is the
 * date and time of the last write. _mainlog writes 1. _changeloglevel reads the number back and
 * writes it plus one, so it needs the file to exist, which _haslog can check. Each write replaces
 * the whole file.
 */
package br.com.as2.aplicativos.stickersgratidao;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The app's log: a file in the internal folder that holds the log level. The starter service clears it at each
 * start; the main page starts it (level 1) or, when it already exists, raises its level.
 */
public class lg {
    private static final String LOG_FILE = "lg.log";

    public static String _logclearall(BA ba) throws Exception {
        File.Delete(File.getDirInternal(), LOG_FILE);
        return "";
    }

    public static boolean _haslog(BA ba) throws Exception {
        return File.Exists(File.getDirInternal(), LOG_FILE);
    }

    public static String _mainlog(BA ba) throws Exception {
        writeLevel(1);
        return "";
    }

    public static String _changeloglevel(BA ba) throws Exception {
        // Only the first line is read as the number; for example, a file starting with 2 is
        // rewritten starting with 3.
        writeLevel((int) BA.ObjectToNumber(File.ReadString(File.getDirInternal(), LOG_FILE).split("\n")[0]) + 1);
        return "";
    }

    private static void writeLevel(int level) throws Exception {
        File.TextWriterWrapper writer = new File.TextWriterWrapper();
        // false opens the file for overwriting, not appending, so after a write it holds just the
        // two lines below.
        writer.Initialize(File.OpenOutput(File.getDirInternal(), LOG_FILE, false).getObject());
        writer.WriteLine(BA.NumberToString(level));
        writer.WriteLine(Common.SmartStringFormatter("date", DateTime.getNow()) + " " + Common.SmartStringFormatter("time", DateTime.getNow()));
        writer.Close();
    }
}
