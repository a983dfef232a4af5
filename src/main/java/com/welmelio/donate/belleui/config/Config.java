package com.welmelio.donate.belleui.config;

/**
 * The donation test picks the second amount and expects donationProductIds[1].
 */
public class Config {
    //one product id per amount of R.array.amount_donation, in the same order
    public static String[] donationProductIds = {"donation_1", "donation_3", "donation_5"};
}
