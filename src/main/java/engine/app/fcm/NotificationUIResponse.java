package engine.app.fcm;

/** A notification's content and its click target, as the engine server sends it. */
public class NotificationUIResponse {
    public String type;
    public String title;
    public String message;
    public String banner_src;
    public String click_type;
    public String click_value;
}
