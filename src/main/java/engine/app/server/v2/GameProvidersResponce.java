package engine.app.server.v2;

/** One game feature of the engine config (shown on the exit page when its position says so). */
public class GameProvidersResponce {
    public String provider;
    public String show_status;
    public String title;
    public String sub_title;
    public String icon;
    public String link;
    public String button_text;
    public String button_text_color;
    public String button_bg_color;
    public String pageid;
    public String position_name;
    public String view_type_game;
}
