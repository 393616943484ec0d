// Stand-in for AppLovin MAX MaxAd: a served ad with its revenue (in currency units), unit, format and network.
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();
}
