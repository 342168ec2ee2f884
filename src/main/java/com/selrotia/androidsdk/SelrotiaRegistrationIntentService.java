/*
 * Fetches the device's Firebase instance ID token in a background job and keeps the SDK's record
 * of it current. enqueueRegistration schedules the job under the configured registration job ID;
 * onHandleWork requests the token asynchronously, and its completion callback compares the result
 * with TokenStorage, removing a differing stored token before registering the new one. Each
 * successful callback then stores the token and broadcasts it to the app's own package.
 */
package com.selrotia.androidsdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.app.JobIntentService;

import com.google.firebase.iid.InstanceIdResult;

import logging.Logger;

public class SelrotiaRegistrationIntentService extends JobIntentService {

    /**
     * Set only inside a successful completion callback, so it stays null until then.
     */
    @VisibleForTesting
    Intent broadcastIntent;

    public static void enqueueRegistration(Context context) {
        Intent intent = new Intent(context, SelrotiaRegistrationIntentService.class);
        try {
            // If the SDK instance cannot be obtained the job is not scheduled; the failure is only
            // logged.
            JobIntentService.enqueueWork(
                    context,
                    SelrotiaRegistrationIntentService.class,
                    SdkClient.getInstance().getConfiguration().registrationJobId,
                    intent);
        } catch (SelrotiaException ze) {
            Logger.error(ze);
        }
    }

    @Override
    protected void onHandleWork(@Nullable Intent intent) {
        try {
            final SdkClient sdk = SdkClient.getInstance();
            // The listener runs once the Firebase task completes, which can be after onHandleWork
            // has returned, so the surrounding try does not catch exceptions thrown inside it.
            sdk.getFirebaseInstanceId().getInstanceId().addOnCompleteListener(new tasks.OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull tasks.Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        Logger.warn("getInstanceId failed", task.getException());
                        return;
                    }
                    // Get new Instance ID token
                    String token = task.getResult().getToken();
                    TokenStorage storage = sdk.getTokenStorage();
                    String storedToken = storage.getToken();
                    String customerId = storage.getCustomerId();
                    // A changed token replaces the stored one: the old token is removed first, then the new one registered
                    if (!token.equals(storedToken)) {
                        // With no stored token there is nothing to remove, so only registerToken
                        // runs.
                        if (storedToken != null) {
                            Logger.debug("sending token remove event for token %s and customer %s", storedToken, customerId);
                            sdk.sendTokenRemoveEvent(storedToken);
                        }
                        sdk.registerToken(token);
                    }
                    Logger.debug("storing token %s in local storage", token);
                    // Runs whether or not the token changed.
                    storage.setToken(token);
                    broadcastIntent = new Intent("com.selrotia.androidsdk.TOKEN_REGISTRATION_ACTION");
                    broadcastIntent.setPackage(getPackageName());
                    broadcastIntent.putExtra("SELROTIA_TOKEN_EXTRA", token);
                    sendBroadcast(broadcastIntent);
                }
            });
        } catch (Exception e) {
            Logger.errorWithMessage(e, "Failed to complete token refresh");
        }
    }
}
