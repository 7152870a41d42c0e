package model;

import androidx.work.impl.model.WorkSpec;

/** A WorkManager work spec, with its id. */
public final class WorkItem {
    public final String id;
    public final WorkSpec spec;

    public WorkItem(WorkSpec spec) {
        this.spec = spec;
        this.id = spec.id;
    }
}
