package engine.app.server.v2;

/**
 * One entry of the launch-prompt schedule: the launch count at which each prompt shows.
 */
public class LaunchNonRepeatCount {
    public String launch_full;
    public String launch_exit;
    public String launch_rate;
    public String launch_removeads;
}
