/*
 * Serializable holder for one saved script recording: paths, script text and title, timestamps,
 * favourite flag, id and colour.
 */
package app.data.model;

import java.io.Serializable;

public final class PreferenceRecord implements Serializable {

    public String videoPath, scriptText, scriptTitle, sharePath;
    public long createdAt, videoDuration;
    public boolean isFavourite;
    public int id, colorCode;

}
