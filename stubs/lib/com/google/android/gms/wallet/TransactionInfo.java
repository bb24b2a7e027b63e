/*
 * Stand-in for play-services-wallet (not served): the price part of a PaymentDataRequest.
 */
package com.google.android.gms.wallet;

public class TransactionInfo {
    String currencyCode;
    String totalPrice;
    int totalPriceStatus;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getTotalPriceStatus() {
        return totalPriceStatus;
    }

    public static class Builder {
        private final TransactionInfo info = new TransactionInfo();

        public Builder setCurrencyCode(String currencyCode) {
            info.currencyCode = currencyCode;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            info.totalPrice = totalPrice;
            return this;
        }

        public Builder setTotalPriceStatus(int status) {
            info.totalPriceStatus = status;
            return this;
        }

        /**
         * Checks nothing, so status 0 and no currency pass; the library's build requires a
         * currency and a valid price status.
         */
        public TransactionInfo build() {
            return info;
        }
    }
}
