package app.async;

import androidx.arch.core.util.Function;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * kind 0 is the identity mapping. Any other kind converts a list of WorkInfoPojo into a list of WorkInfo
 * in the same order.
 */
public final class WorkSpecMapper implements Function
{
    public final int kind;

    public WorkSpecMapper(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input)
    {
        switch (kind)
        {
            case 0:
            {
                // kind 0 passes the input through unchanged
                return input;
            }

            default:
            {
                List<WorkSpec.WorkInfoPojo> workSpecList = (List<WorkSpec.WorkInfoPojo>) input;

                // A null list maps to null, not to an empty list.
                if(workSpecList==null) return null;

                List<WorkInfo>
                infos = new ArrayList<>(workSpecList.size());

                for(WorkSpec.WorkInfoPojo spec: workSpecList)
                {
                    // Only the first progress entry is used. A null or empty progress list falls
                    // back to Data.EMPTY.
                    Data progress = spec.getProgress() != null && !spec.getProgress().isEmpty()
                            ? spec.getProgress().get(0) : Data.EMPTY;
                    // A malformed id makes UUID.fromString throw IllegalArgumentException, which
                    // aborts the whole list.
                    // Tags are copied into a new set, so duplicate tags collapse. A null tag
                    // collection throws NullPointerException.
                    WorkInfo info = new WorkInfo(UUID.fromString(spec.getId()), spec.getState(), new HashSet<>(spec.getTags()), spec.getOutput(), progress, spec.getRunAttemptCount());
                    infos.add(info);
                }

                return infos;
            }
        }
    }
}
