package app.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import pl.elnobex.soksulecin.R;

/**
 * The lint check is suppressed because the app's constructor takes the message.
 */
@SuppressLint({"ValidFragment"})
public final class ProgressDialogFragment extends DialogFragment {
    public String message;

    /** The system restores a shown dialog through this one. */
    public ProgressDialogFragment() {
    }

    public ProgressDialogFragment(String message) {
        // The message must be non-null; it is shown in textViewLoading of the dialog_progress
        // layout.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        // A restored dialog has no message: the request that it waited for ended with the old
        // screen, so it closes.
        if (this.message == null) dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), 0);
        builder.setCancelable(false);
        View view = View.inflate(getContext(), R.layout.dialog_progress, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        TextView textView = view.findViewById(R.id.textViewLoading);
        Intrinsics.checkNotNullExpressionValue(textView, "view.textViewLoading");
        textView.setText(this.message);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
