/*
 * Forwards each click on the attached view to SpinnerEditText.showDialog for the spinner given at
 * construction.
 */
package app.base;

import android.view.View;

import pl.elnobex.base.SpinnerEditText;

public final class SpinnerClickListener implements View.OnClickListener {
    public final SpinnerEditText spinner;

    public SpinnerClickListener(SpinnerEditText spinnerEditText) {
        this.spinner = spinnerEditText;
    }

    @Override
    public final void onClick(View view) {
        SpinnerEditText.showDialog(this.spinner);
    }
}
