/*
 * Turns a text field into a picker: taps go to SpinnerClickListener, and showDialog builds a fresh
 * list dialog from the current items each time. The value that callers such as EventFormActivity
 * read comes from getSelectedItem, which is kept apart from the shown text.
 */
package pl.elnobex.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.base.SpinnerClickListener;
import app.base.SpinnerItemClickListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A text field that cannot be typed in: a tap opens a list dialog of its items, and the chosen
 * item becomes its text.
 */
public class SpinnerEditText extends TextInputEditText {
    private List<String> items = new ArrayList<>();
    private String selectedItem;

    public SpinnerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Not focusable, so a tap does not open the keyboard and goes straight to the click
        // listener.
        setFocusable(false);
        setOnClickListener(new SpinnerClickListener(this));
    }

    /**
     * Keeps the given list itself; the next showDialog builds its adapter over it.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }

    public static void showDialog(SpinnerEditText spinner) {
        Context context = spinner.getContext();
        // With no items set, the dialog shows an empty list under the field's hint as its title.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, spinner.items);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setTitle(spinner.getHint()).setView(list).create();
        list.setOnItemClickListener(new SpinnerItemClickListener(spinner, adapter, dialog));
        dialog.show();
    }
}
