/*
 * A function that adds the album id to an Intent as an int extra under "albumId", parsing the
 * stored text each time it is invoked.
 */
package app.intent;

import kotlin.text.StringsKt;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlbumIdExtras extends Lambda implements Function1 {
    public final String albumId;

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        // Text that is not a number, or is outside int range, gives null and is stored as 0. For
        // example, "42" becomes 42 and "4a" becomes 0.
        Integer parsedId = StringsKt.toIntOrNull(albumId);
        intent.putExtra("albumId", parsedId != null ? parsedId.intValue() : 0);
        return Unit.INSTANCE;
    }

    public AlbumIdExtras(String albumId) {
        super(1);
        this.albumId = albumId;
    }
}
