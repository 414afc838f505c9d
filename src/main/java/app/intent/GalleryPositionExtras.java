package app.intent;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.elnobex.soksulecin.activity.GalleryActivity;

public final class GalleryPositionExtras extends Lambda implements Function1 {
    public final GalleryActivity activity;
    public final int position;

    @Override
    public Object invoke(Object receiver) {
        Intent intent = (Intent) receiver;
        intent.putExtra("position", position);
        // albumId is read from the activity when invoke runs, not when this object is built, so it
        // reflects the activity's current value.
        intent.putExtra("albumId", activity.albumId);
        return Unit.INSTANCE;
    }

    public GalleryPositionExtras(GalleryActivity activity, int position) {
        super(1);
        this.activity = activity;
        this.position = position;
    }
}
