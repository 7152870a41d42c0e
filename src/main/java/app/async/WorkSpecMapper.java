package app.async;

import androidx.work.x_2;

import functions.Mapper;

import model.WorkRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * kind 0 is the identity mapping. Any other kind converts a list of WorkRecord into a list of x_2
 * in the same order.
 */
public final class WorkSpecMapper implements Mapper
{
    public final int kind;

    public WorkSpecMapper(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object output)
    {
        switch (kind)
        {
            case 0:
            {
                // kind 0 passes the input through unchanged
                return output;
            }

            default:
            {
                List<WorkRecord> workSpecList = (List<WorkRecord>) output;

                // A null list maps to null, not to an empty list.
                if(workSpecList==null) return null;

                List<x_2>
                l = new ArrayList<>(workSpecList.size());

                for(WorkRecord spec: workSpecList)
                {
                    // Only the first progress entry is used. A null or empty progress list falls
                    // back to f_2.c.
                    androidx.work.f_2 progress = spec.progress != null && !spec.progress.isEmpty()
                            ? (androidx.work.f_2) spec.progress.get(0) : androidx.work.f_2.c;
                    x_2 info = new x_2();
                    // A malformed id makes UUID.fromString throw IllegalArgumentException, which
                    // aborts the whole list.
                    info.a = UUID.fromString(spec.id);
                    info.b = spec.state;
                    info.c = spec.output;
                    // Tags are copied into a new set, so duplicate tags collapse. A null tag
                    // collection throws NullPointerException.
                    info.d = new HashSet<>(spec.tags);
                    info.e = progress;
                    info.f = spec.runAttemptCount;
                    l.add(info);
                }

                return l;
            }
        }
    }
}
