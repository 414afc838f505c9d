/*
 * Confirmation dialog whose buttons each run a Kotlin callback. newInstance stores the title,
 * message, button texts and callbacks in fields. onCreateDialog builds a Material alert from them
 * and gives each button a ButtonClickListener whose index picks the callback: 0 negative, 1
 * neutral, 2 positive. Cancelling the dialog also runs the neutral callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDialogFragment extends DialogFragment {
    /**
     * These defaults make a button or a cancel do nothing when no callback was given.
     */
    public Function0<Unit> onPositive = DefaultCallback.POSITIVE;
    public Function0<Unit> onNegative = DefaultCallback.NEGATIVE;
    public Function0<Unit> onNeutral = DefaultCallback.NEUTRAL;
    public String negativeText;
    public String neutralText;
    public String positiveText;
    public String title;
    public CharSequence message;

    /**
     * Do-nothing callback. Kinds 0, 1 and 2 all return Unit.INSTANCE; any other kind throws a
     * NullPointerException.
     */
    public static final class DefaultCallback extends Lambda implements Function0 {
        /**
         * Shared singletons; kind only picks a branch in invoke, and all three branches return
         * Unit.
         */
        public static final DefaultCallback NEGATIVE = new DefaultCallback(0);
        public static final DefaultCallback NEUTRAL = new DefaultCallback(1);
        public static final DefaultCallback POSITIVE = new DefaultCallback(2);
        public final int kind;

        public DefaultCallback(int kind) {
            super(0);
            this.kind = kind;
        }

        @Override
        public final Object invoke() {
            int kind = this.kind;
            if (kind != 0) {
                if (kind != 1) {
                    if (kind == 2) {
                        return Unit.INSTANCE;
                    }
                    throw null;
                }
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }

    public ConfirmDialogFragment() {
    }

    /**
     * onNegative comes before onPositive and onNeutral here, unlike the order of the texts. The
     * callbacks must be non-null, while the texts may be null. Values live only in fields and not
     * in the fragment's arguments, so a copy that the system recreates through the empty
     * constructor has null texts and the do-nothing callbacks.
     */
    public static final ConfirmDialogFragment newInstance(String title, CharSequence message, String positiveText, String neutralText, String negativeText, Function0<Unit> onNegative, Function0<Unit> onPositive, Function0<Unit> onNeutral) {
        Intrinsics.checkNotNullParameter(onNegative, "onNegative");
        Intrinsics.checkNotNullParameter(onPositive, "onPositive");
        Intrinsics.checkNotNullParameter(onNeutral, "onNeutral");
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
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setCancelable(false);
        builder.setTitle(this.title);
        String positive = this.positiveText;
        // The positive and negative buttons are added only when their text is non-null.
        if (positive != null) {
            ButtonClickListener buttonClickListener = new ButtonClickListener(2, this);
            builder.setPositiveButton(positive, buttonClickListener);
        }
        String negative = this.negativeText;
        if (negative != null) {
            builder.setNegativeButton(negative, new ButtonClickListener(0, this));
        }
        builder.setMessage(this.message);
        String neutral = this.neutralText;
        // The neutral button is set with whatever neutralText holds, null included, and always
        // with the same listener.
        builder.setNeutralButton(neutral, new ButtonClickListener(1, this));
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        return dialog;
    }

    /**
     * Maps a press back to the owner's callbacks by the slot index fixed at creation, not by the
     * button id that the dialog passes in.
     */
    public static final class ButtonClickListener implements DialogInterface.OnClickListener {

        public final ConfirmDialogFragment owner;
        // Index of the button slot this listener was created for in onCreateDialog.
        public final int which;


        public ButtonClickListener(int which, ConfirmDialogFragment owner) {
            this.which = which;
            this.owner = owner;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int button) {
            // 0 runs onNegative, 1 runs onNeutral and 2 runs onPositive; any other index throws a
            // NullPointerException.
            int which = this.which;
            if (which != 0) {
                if (which != 1) {
                    if (which != 2) {
                        throw null;
                    }
                    this.owner.onPositive.invoke();
                    return;
                }
                this.owner.onNeutral.invoke();
                return;
            }
            this.owner.onNegative.invoke();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // A cancel is handled the same way as a neutral press.
        this.onNeutral.invoke();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
