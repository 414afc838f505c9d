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
public final class SendFormAction extends Lambda implements Function0 {
    public final EventFormActivity activity;
    public final int eventId;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final String phone;
    public final int tickets;

    @Override
    public Object invoke() {
        EventFormActivity activity = this.activity;
        // Launches the form task in the activity's lifecycle scope
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendFormTask(activity, eventId, firstName, lastName, email, phone, tickets).send(continuation));
        return Unit.INSTANCE;
    }

    public SendFormAction(EventFormActivity activity, int eventId, String firstName, String lastName, String email, String phone, int tickets) {
        super(0);
        this.activity = activity;
        this.eventId = eventId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.phone = phone;
        this.tickets = tickets;
    }
}
