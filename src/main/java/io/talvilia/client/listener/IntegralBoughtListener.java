/*
 * Callback that receives a completed BuyIntegral purchase.
 */
package io.talvilia.client.listener;

import io.talvilia.client.bean.BuyIntegral;

public interface IntegralBoughtListener {
    void onIntegralBought(BuyIntegral buyIntegral);
}
