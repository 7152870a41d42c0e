package engine.app.server.v2;

/**
 * One plan of the billing page, as the engine config lists it: the Play product id, its type
 * ("pro" = one-time in-app product; weekly/monthly/quarterly/halfyearly/yearly = subscriptions),
 * and the texts shown for it. price is filled from Play's product details when known.
 */
public class Billing {
    public String product_id;
    public String billing_type;
    public String product_name;
    public String product_offer_text;
    public String product_price;
    public String product_description;
}
