/*
 * Keeps string values under string keys in one app-private SharedPreferences file. Every instance
 * opens the same file, so a value put through one instance can be read by get on another.
 */
package app.api;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every instance opens the same "data" file, private to this app.
        this.sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public final String get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Falls back to an empty string, so callers cannot tell a missing key from a stored empty
        // value.
        return sharedPreferences.getString(key, "");
    }

    public final void put(String key, String data) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putString(key, data);
        // apply updates the in-memory values at once and writes them to disk in the background.
        edit.apply();
    }
}
