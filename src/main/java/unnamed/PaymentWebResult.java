package unnamed;

/**
 * Card details that a payment provider's web page hands back: the credentials data and the title to show.
 */
public class PaymentWebResult {
    public String data;
    public String title;
}
