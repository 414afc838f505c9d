package app.intent;

import android.content.Intent;

import h.j_2;
import h.n.b.l;
import h.n.c.i_2;

public final class AlbumIdExtras extends i_2 implements l {
    public final String albumId;

    @Override
    public Object a(Object receiver) {
        Intent intent = (Intent) receiver;
        Integer parsedId = h.t.g_2.s(albumId);
        // An id that yields no Integer is sent as 0, so the receiver cannot tell it from an id of
        // "0".
        intent.putExtra("albumId", parsedId != null ? parsedId.intValue() : 0);
        return j_2.a;
    }

    public AlbumIdExtras(String albumId) {
        super(1);
        this.albumId = albumId;
    }
}
