/*
 * Shows starter._logbuffer in a scrolling text view. If the buffer was never initialized, it shows
 * an empty screen instead of failing.
 */
package br.com.as2.aplicativos.stickersgratidao;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The error screen: started by starter._application_error, it shows the log buffer with the error's stack trace.
 */
public class msgerro extends Activity {
    public static Class<?> getObject() {
        return msgerro.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(starter._logbuffer.IsInitialized() ? starter._logbuffer.ToString() : "");
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
