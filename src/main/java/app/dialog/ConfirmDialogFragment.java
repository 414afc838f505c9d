package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;

import e.b.c.i_2;

import h.j_2;
import h.n.c.h_2;

/**
 * Confirmation dialog whose buttons run the stored callbacks. Titles and texts may be null; the
 * three callbacks default to DefaultCallback instances that do nothing.
 */
public final class ConfirmDialogFragment extends e.m.a.c {
    public h.n.b.a<j_2> onPositive = DefaultCallback.POSITIVE;
    public h.n.b.a<j_2> onNegative = DefaultCallback.NEGATIVE;
    public h.n.b.a<j_2> onNeutral = DefaultCallback.NEUTRAL;
    public String negativeText;
    public String neutralText;
    public String positiveText;
    public String title;
    public CharSequence message;

    /**
     * Do-nothing callback. Kinds 0, 1 and 2 all return j_2.a; any other kind throws a
     * NullPointerException.
     */
    public static final class DefaultCallback extends h.n.c.i_2 implements h.n.b.a {
        public static final DefaultCallback NEGATIVE = new DefaultCallback(0);
        public static final DefaultCallback NEUTRAL = new DefaultCallback(1);
        public static final DefaultCallback POSITIVE = new DefaultCallback(2);
        public final int kind;

        public DefaultCallback(int kind) {
            super(0);
            this.kind = kind;
        }

        @Override
        public final Object b() {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    if (kind == 2) {
                        return j_2.a;
                    }
                    throw null;
                }
                return j_2.a;
            }
            return j_2.a;
        }
    }

    public ConfirmDialogFragment() {
    }

    /**
     * The callback parameters come in the order negative, positive, neutral, unlike the text
     * parameters, so callers must match by name, not position.
     */
    public static final ConfirmDialogFragment newInstance(String title, CharSequence message, String positiveText, String neutralText, String negativeText, h.n.b.a<j_2> onNegative, h.n.b.a<j_2> onPositive, h.n.b.a<j_2> onNeutral) {
        h_2.e(onNegative, "onNegative");
        h_2.e(onPositive, "onPositive");
        h_2.e(onNeutral, "onNeutral");
        ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
        confirmDialogFragment.title = title;
        confirmDialogFragment.message = message;
        confirmDialogFragment.positiveText = positiveText;
        confirmDialogFragment.neutralText = neutralText;
        confirmDialogFragment.negativeText = negativeText;
        confirmDialogFragment.onPositive = onPositive;
        confirmDialogFragment.onNegative = onNegative;
        confirmDialogFragment.onNeutral = onNeutral;
        return confirmDialogFragment;
    }

    @Override
    public void E(Bundle bundle) {
        super.E(bundle);
        this.a0 = 0;
    }

    @Override
    public Dialog f0(Bundle bundle) {
        f.d.a.d.n.b_2 builder = new f.d.a.d.n.b_2(U(), 0);
        AlertController.b_2 params = builder.a_4;
        params.m = false;
        params.d = this.title;
        String positive = this.positiveText;
        // The positive and negative buttons are added only when their text is non-null.
        if (positive != null) {
            ButtonClickListener buttonClickListener = new ButtonClickListener(0, this);
            params.i = positive;
            params.j = buttonClickListener;
        }
        String negative = this.negativeText;
        if (negative != null) {
            params.k = negative;
            params.l = new ButtonClickListener(1, this);
        }
        params.f = this.message;
        String neutral = this.neutralText;
        // The neutral text and listener are always set, even when neutralText is null.
        params.g = neutral;
        params.h = new ButtonClickListener(2, this);
        i_2 dialog = builder.a();
        h_2.d(dialog, "builder.create()");
        return dialog;
    }

    public static final class ButtonClickListener implements DialogInterface.OnClickListener {

        public final Object owner;
        // Index of the button slot this listener was created for in f0.
        public final int which;


        public ButtonClickListener(int which, Object owner) {
            this.which = which;
            this.owner = owner;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int button) {
            // Dispatch uses only the slot fixed at construction; the button argument is ignored. A
            // slot outside 0 to 2 throws.
            int which = this.which;
            if (which != 0) {
                if (which != 1) {
                    if (which != 2) {
                        throw null;
                    }
                    ((ConfirmDialogFragment) this.owner).onPositive.b();
                    return;
                }
                ((ConfirmDialogFragment) this.owner).onNeutral.b();
                return;
            }
            ((ConfirmDialogFragment) this.owner).onNegative.b();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        h_2.e(dialogInterface, "dialog");
        // Cancelling the dialog runs the neutral callback, so onNeutral also serves as the cancel
        // handler.
        this.onNeutral.b();
    }

    @Override
    public void H() {
        super.H();
    }
}
