/*
 * Stand-in for Google Play billing, which is not rebuilt here: it takes the purchase of a product id
 * and answers unpaid, unless a test's own call has set it paid.
 */
package billing;

public final class PlayBilling {
    private static boolean paid;
    private static String lastProductId;

    //true when the product was paid for
    public static boolean purchase(String productId) {
        lastProductId = productId;
        // Answers at once from the test flag, unlike Play billing, which reports purchases
        // asynchronously.
        return paid;
    }

    //for tests only
    public static void setPaid(boolean paid) {
        PlayBilling.paid = paid;
    }

    public static String getLastProductId() {
        return lastProductId;
    }
}
