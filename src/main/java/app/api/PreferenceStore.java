package app.api;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every instance opens the same "data" file; mode 0 is MODE_PRIVATE, so the file is
        // private to this app.
        this.sharedPreferences = context.getSharedPreferences("data", 0);
    }

    public final String get(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        // A key that was never stored comes back as "", not null.
        return sharedPreferences.getString(str, "");
    }

    public final void put(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(str2, "data");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putString(str, str2);
        // apply() updates the in-memory map at once and writes to disk in the background, with no
        // result reported.
        edit.apply();
    }
}
