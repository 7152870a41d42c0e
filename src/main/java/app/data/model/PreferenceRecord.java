package app.data.model;

import java.io.Serializable;

/**
 * Plain serializable holder. All fields are public and mutable, and nothing is validated.
 */
public final class PreferenceRecord implements Serializable {

    public String label, path, name, token;
    public long size, lastModified;
    public boolean enabled;
    public int type, level;

}
