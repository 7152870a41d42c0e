/*
 * Holds an immutable pair of schema versions that one migration moves between; for startVersion 3
 * and endVersion 4, toString gives "Migration 3 -> 4".
 */
package app.migration;

/** A database migration from startVersion to endVersion. */
public class MigrationStep {
    public final int startVersion;
    public final int endVersion;

    public MigrationStep(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    @Override
    public String toString() {
        return "Migration " + startVersion + " -> " + endVersion;
    }
}
