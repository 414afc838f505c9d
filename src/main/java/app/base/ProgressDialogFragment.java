package app.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import com.google.android.material.textview.MaterialTextView;

import e.b.c.i_2;

import h.n.c.h_2;

import pl.elnobex.soksulecin.R;

/**
 * The lint check is suppressed because the only constructor takes the message.
 */
@SuppressLint({"ValidFragment"})
public final class ProgressDialogFragment extends e.m.a.c {
    public String message;

    public ProgressDialogFragment(String message) {
        // The message must be non-null; it is shown in textViewLoading of the dialog_progress
        // layout.
        h_2.e(message, "message");
        this.message = message;
    }

    @Override
    public void E(Bundle bundle) {
        super.E(bundle);
        this.a0 = 0;
    }

    @Override
    public Dialog f0(Bundle bundle) {
        f.d.a.d.n.b_2 builder = new f.d.a.d.n.b_2(U(), 0);
        builder.a_4.m = false;
        View inflate = View.inflate(k(), R.layout.dialog_progress, null);
        h_2.d(inflate, "view");
        TextView textView = (MaterialTextView) inflate.findViewById(R.id.textViewLoading);
        h_2.d(textView, "view.textViewLoading");
        textView.setText(this.message);
        AlertController.b_2 params = builder.a_4;
        params.q = inflate;
        i_2 dialog = builder.a();
        h_2.d(dialog, "builder.create()");
        return dialog;
    }

    @Override
    public void H() {
        super.H();
    }
}
