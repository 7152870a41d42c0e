package constraints

import android.content.Context
import androidx.work.impl.model.WorkSpec

/** Tracks the constraints of the given work specs; a spec without constraints counts as met. */
class ConstraintsTracker(val context: Context, val taskExecutor: Any?, val listener: Any?) {
    private var specs: List<WorkSpec> = emptyList()
    fun replace(workSpecs: List<WorkSpec>) {
        specs = workSpecs
    }
    fun areAllConstraintsMet(id: String): Boolean = specs.filter { it.id == id }.all { !it.hasConstraints() }
}
