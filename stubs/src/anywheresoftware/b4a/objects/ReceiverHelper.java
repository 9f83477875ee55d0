// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): the receiver side of a module that is
// an Android BroadcastReceiver.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
    /** Made by the receiver on each receive; the receiver itself does the work, so nothing is kept. */
    public ReceiverHelper(BroadcastReceiver receiver) {
    }
}
