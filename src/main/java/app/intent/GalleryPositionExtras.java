package app.intent;

import android.content.Intent;

import h.j_2;
import h.n.b.l;
import h.n.c.i_2;

import pl.elnobex.soksulecin.activity.GalleryActivity;

public final class GalleryPositionExtras extends i_2 implements l {
    public final GalleryActivity activity;
    public final int position;

    @Override
    public Object a(Object receiver) {
        Intent intent = (Intent) receiver;
        intent.putExtra("position", position);
        // albumId is read from the activity when a() runs, not when this object is built, so it
        // reflects the activity's current value.
        intent.putExtra("albumId", activity.albumId);
        return j_2.a;
    }

    public GalleryPositionExtras(GalleryActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }
}
