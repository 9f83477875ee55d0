// Replacement of the Dialogs library's input dialog (not its maker's code): a dialog with one text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class InputDialog {
    private EditText field;

    /** Shows the dialog (a button with an empty text is left out) and returns it. The pressed button, as a
     *  DialogResponse value, is raised as dialog_result on ba with the returned dialog as sender; leaving the dialog
     *  with the back key gives CANCEL. */
    public Object ShowAsync(String title, String hint, String positive, String cancel, String negative, BA ba,
                            Bitmap icon, boolean cancelable) {
        Context c = BA.activity != null ? BA.activity : ba.context;
        field = new EditText(c);
        field.setHint(hint);
        field.setSingleLine(true);
        AlertDialog.Builder b = new AlertDialog.Builder(c).setTitle(title).setView(field).setCancelable(cancelable);
        if (icon != null) b.setIcon(new BitmapDrawable(c.getResources(), icon));
        AlertDialog[] dialog = new AlertDialog[1];
        DialogInterface.OnClickListener pressed = (d, which) -> ba.raiseEvent(dialog[0], "dialog_result", which);
        if (positive.length() > 0) b.setPositiveButton(positive, pressed);
        if (cancel.length() > 0) b.setNeutralButton(cancel, pressed);
        if (negative.length() > 0) b.setNegativeButton(negative, pressed);
        b.setOnCancelListener(d -> ba.raiseEvent(dialog[0], "dialog_result", DialogResponse.CANCEL));
        dialog[0] = b.create();
        dialog[0].show();
        return dialog[0];
    }

    /** The text typed in the field. */
    public String getInput() {
        return field.getText().toString();
    }
}
