package data;

import com.android.billingclient.api.ProductDetails;

/**
 * One subscription offer of the offers screen: the product, the offer's token for the purchase
 * flow, its recurring price and period and, for an offer with an introductory phase, that phase's
 * price and period (else the recurring ones again).
 */
public final class OfferSelection {
    public final ProductDetails productDetails;
    public final String offerToken;
    public final String period;
    public final String price;
    public final String firstPeriod;
    public final String firstPrice;

    public OfferSelection(ProductDetails productDetails, String offerToken, String period, String price, String firstPeriod, String firstPrice) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.period = period;
        this.price = price;
        this.firstPeriod = firstPeriod;
        this.firstPrice = firstPrice;
    }
}
