package app.ads;

/** Rewarded ad handler: tells its listener when the user has earned the reward. */
public class RewardedAdHandler {
    public interface RewardListener {
        void onUserEarnedReward();
    }

    public RewardListener listener;

    public RewardedAdHandler(RewardListener listener) {
        this.listener = listener;
    }
}
