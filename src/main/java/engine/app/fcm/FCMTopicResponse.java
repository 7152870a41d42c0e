package engine.app.fcm;

/**
 * Server answer to the FCM topic registration: status "0" means registered; pushData.reqvalue may
 * ask for an onboarding notification ("onboardId#yes#notificationId").
 */
public class FCMTopicResponse {
    public String status;
    public PushData pushData;

    public static class PushData {
        public String reqvalue;
    }
}
