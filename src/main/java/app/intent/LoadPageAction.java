package app.intent;

import e.o.j_2;

import h.n.c.i_2;

import pl.elnobex.soksulecin.activity.EventFormActivity;

/**
 * All fields are final and set at construction, so the form task always gets the values given
 * here, not what the form holds when b() runs.
 */
public final class LoadPageAction extends i_2 implements h.n.b.a {
    public final EventFormActivity activity;
    public final int eventId;
    public final String name;
    public final String startDate;
    public final String endDate;
    public final String location;
    public final int count;

    @Override
    public Object b() {
        EventFormActivity activity = this.activity;
        // Launches the form task in the activity's lifecycle scope
        f.d.a.d.a.p0(j_2.a(activity), null, 0, new SendFormTask(activity, eventId, name, startDate, endDate, location, count, null), 3, null);
        return h.j_2.a;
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
