/*
 * Handles a pick in a SpinnerEditText's item dialog: the chosen adapter item becomes the spinner's
 * selected item and its text, then the dialog is dismissed.
 */
package app.base;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import pl.elnobex.base.SpinnerEditText;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final SpinnerEditText spinner;
    public final ArrayAdapter adapter;

    public final AlertDialog dialog;

    public SpinnerItemClickListener(SpinnerEditText spinnerEditText, ArrayAdapter arrayAdapter, AlertDialog dialog) {
        this.spinner = spinnerEditText;
        this.adapter = arrayAdapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items must be Strings; any other type fails this cast.
        this.spinner.setSelectedItem((String) this.adapter.getItem(position));
        this.spinner.setText(this.spinner.getSelectedItem());
        this.dialog.dismiss();
    }
}
