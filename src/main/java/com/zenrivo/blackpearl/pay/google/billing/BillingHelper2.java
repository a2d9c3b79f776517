/*
 * Wraps one Google Play BillingClient for one activity and fans each billing event out to a single
 * listener, often through several callback names at once. The constructor starts the connection. A
 * successful setup queries the owned in-app purchases and passes them to deliver. A purchase flow
 * ends in onPurchasesUpdated, which delivers on success. Consume and acknowledge report through
 * onPurchaseResult with a token. release and destroy end the connection.
 */
package com.zenrivo.blackpearl.pay.google.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play Billing for the pay, top-up, VIP and record screens. It connects on creation and then
 * hands the purchases still waiting for the server to the listener; each screen overrides only the
 * callbacks it needs.
 */
public class BillingHelper2 implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Every method has an empty default, so a screen overrides only the names it uses. One event
     * may call several of them; for example, a setup failure calls onError, onRequestFail and
     * onPurchaseFailed.
     */
    public interface BillingListener {
        default void onBillingSetupFinished() {}
        default void onConnected() {}
        default void onDisconnected() {}
        default void onError(int code) {}
        default void onRequestFail(int code) {}
        default void onPurchasesUpdated(List<Purchase> purchases) {}
        default void onPurchaseResult(List<Purchase> purchases) {}
        default void onPurchaseSucceeded() {}
        default void onPaySuccess() {}
        default void onPurchased() {}
        default void onPurchaseCanceled() {}
        default void onCancelled() {}
        default void onPurchaseFailed(int code) {}
        default void onFlowFinished() {}
        default void onConsumeFinished(String purchaseToken, BillingResult result) {}
        default void onPurchaseResult(String purchaseToken, BillingResult result) {}
        default void onNotFound() {}
        default void onPurchaseParamLoaded(String skuId, SkuDetails skuDetails) {}
        default void onSkuDetails(String skuId, SkuDetails skuDetails) {}
        default void onNotifyFail() {}
    }

    /**
     * Adds no methods; it is only a second name for the same callbacks.
     */
    public interface PurchaseListener extends BillingListener {}

    private final Activity activity;
    private final BillingListener listener;
    private final BillingClient client;

    public BillingHelper2(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The client reports purchases to this object. enablePendingPurchases allows purchases
        // that complete later, such as cash payments, to come back in the PENDING state.
        client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // The connection starts as soon as the helper is built, and setup results arrive
        // asynchronously on onBillingSetupFinished.
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // On a setup failure, the same response code goes to three callbacks and no purchase query
        // is made.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            listener.onError(result.getResponseCode());
            listener.onRequestFail(result.getResponseCode());
            listener.onPurchaseFailed(result.getResponseCode());
            return;
        }
        listener.onBillingSetupFinished();
        listener.onConnected();
        // Runs on every successful connection. The query's own result code is not inspected; a
        // null list reaches deliver and becomes empty.
        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, (r, purchases) -> deliver(purchases));
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only reports the drop; nothing here starts the connection again.
        listener.onDisconnected();
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Called first for every purchase result, whatever its code.
        listener.onFlowFinished();
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK) {
            listener.onPurchaseSucceeded();
            listener.onPaySuccess();
            listener.onPurchased();
            // A successful flow goes through the same deliver path as the startup query, so one
            // handler sees both kinds of purchase.
            deliver(purchases);
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onPurchaseCanceled();
            listener.onCancelled();
        } else {
            listener.onPurchaseFailed(code);
            listener.onRequestFail(code);
        }
    }

    private void deliver(List<Purchase> purchases) {
        // A null list is turned into an empty one, so listeners never receive null.
        List<Purchase> list = purchases != null ? purchases : new ArrayList<>();
        listener.onPurchasesUpdated(list);
        listener.onPurchaseResult(list);
    }

    public void querySkuDetails(String skuType, List<String> skuIds, SkuDetailsResponseListener callback) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(skuType).setSkusList(skuIds).build();
        // Only the first SkuDetails is passed to the listener. The caller's callback still gets
        // the full result afterwards, including a null or empty list, which triggers onNotFound
        // first.
        client.querySkuDetailsAsync(params, (result, details) -> {
            if (details == null || details.isEmpty()) {
                listener.onNotFound();
            } else {
                listener.onSkuDetails(details.get(0).getSku(), details.get(0));
                listener.onPurchaseParamLoaded(details.get(0).getSku(), details.get(0));
            }
            callback.onSkuDetailsResponse(result, details);
        });
    }

    public void launchBillingFlow(SkuDetails skuDetails, String skuType) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        BillingResult result = client.launchBillingFlow(activity, params);
        // A failed launch is routed through onPurchasesUpdated with no purchases, so USER_CANCELED
        // reaches the cancel callbacks and other codes reach the failure callbacks. On OK, the
        // outcome arrives later from the client.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            onPurchasesUpdated(result, null);
        }
    }

    public void launchPurchase(SkuDetails skuDetails, String skuType) {
        // Another name for launchBillingFlow, with the same arguments.
        launchBillingFlow(skuDetails, skuType);
    }

    public void consumePurchase(Purchase purchase) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        // The token comes from the client's callback, and one result goes to two listener methods.
        client.consumeAsync(params, (result, token) -> {
            listener.onConsumeFinished(token, result);
            listener.onPurchaseResult(token, result);
        });
    }

    public void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        // The acknowledge callback carries no token, so it is taken from the purchase. Consume and
        // acknowledge both reach onPurchaseResult(String, BillingResult), so that method alone
        // cannot tell them apart.
        client.acknowledgePurchase(params, result -> listener.onPurchaseResult(purchase.getPurchaseToken(), result));
    }

    public void release() {
        // The client field is final and is not rebuilt, so after this call the helper holds a
        // client whose connection has ended.
        client.endConnection();
    }

    public void destroy() {
        release();
    }
}
