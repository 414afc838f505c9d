package app.intent;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import pl.elnobex.soksulecin.activity.EventFormActivity;

/**
 * All fields are final and set at construction, so the form task always gets the values given
 * here, not what the form holds when invoke() runs.
 */
public final class LoadPageAction extends Lambda implements Function0 {
    public final EventFormActivity activity;
    public final int eventId;
    public final String name;
    public final String startDate;
    public final String endDate;
    public final String location;
    public final int count;

    @Override
    public Object invoke() {
        EventFormActivity activity = this.activity;
        // Launches the form task in the activity's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendFormTask(activity, eventId, name, startDate, endDate, location, count).send(continuation));
        return Unit.INSTANCE;
    }

    public LoadPageAction(EventFormActivity activity, int eventId, String name, String startDate, String endDate, String location, int count) {
        super(0);
        this.activity = activity;
        this.eventId = eventId;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.location = location;
        this.count = count;
    }
}
