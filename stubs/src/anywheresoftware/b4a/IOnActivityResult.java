// Replacement of the BASIC-to-Android tool's runtime (not the tool's own code): receives the result of an activity
// started with BA.startActivityForResult.
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
    void ResultArrived(int resultCode, Intent intent);
}
