package unnamed;

/**
 * Phone numbers as the server stores them: digits only.
 */
public class PhoneUtils {
    /** Drops every character but digits; withPlus puts a '+' before them. */
    public static String normalizePhone(String phone, boolean withPlus) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return withPlus ? "+" + digits : digits;
    }
}
