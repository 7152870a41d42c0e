package androidx.activity.result

// Short name some merged classes use for ActivityResult.
typealias a_2 = ActivityResult
