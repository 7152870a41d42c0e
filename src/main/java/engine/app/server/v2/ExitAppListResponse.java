package engine.app.server.v2;

/** One app suggested on the exit page (name, icon, where a tap leads). */
public class ExitAppListResponse {
    public String app_list_name;
    public String app_list_icon;
    public String app_list_redirect;
}
