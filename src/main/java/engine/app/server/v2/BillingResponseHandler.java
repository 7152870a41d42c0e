package engine.app.server.v2;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The billing plans of the engine config: the "billing" list of the master config (kept as JSON
 * in Slave.BILLING_LIST_JSON), parsed on demand.
 */
public class BillingResponseHandler {
    private static BillingResponseHandler instance;
    private String parsedJson;
    private ArrayList<Billing> billingResponse = new ArrayList<>();

    public static synchronized BillingResponseHandler getInstance() {
        if (instance == null) instance = new BillingResponseHandler();
        return instance;
    }

    public synchronized ArrayList<Billing> getBillingResponse() {
        String json = Slave.BILLING_LIST_JSON;
        if (json != null && !json.isEmpty() && !json.equals(parsedJson)) {
            try {
                Billing[] plans = new Gson().fromJson(json, Billing[].class);
                billingResponse = plans == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(plans));
            } catch (Exception e) {
                billingResponse = new ArrayList<>();
            }
            parsedJson = json;
        }
        return billingResponse;
    }
}
