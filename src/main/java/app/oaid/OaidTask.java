/*
 * Reads the device's OAID and limit-ad-tracking flag through an optional identifier client and
 * writes them into the shared AdIdManager settings, then notifies a callback. doInBackground hands
 * off to runInBackground, which runs fetchOaid on a helper thread and waits on a latch.
 * onPostExecute then routes to deliverResult, which calls onFinished. The context is held only
 * weakly, so if it has been collected the lookup is skipped and the callback still fires.
 */
package app.oaid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class OaidTask extends BaseAsyncTask {

    private WeakReference<Context> contextRef;
    private final AdIdSettings.OaidCallback callback;

    OaidTask(Context context, AdIdSettings.OaidCallback callback) {
        contextRef = new WeakReference<>(context);
        this.callback = callback;
    }

    /**
     * Every failure is caught and only logged, so the task carries on to its callback: a missing
     * class or method, a null result, or an error thrown by the invoked methods.
     */
    private void fetchOaid(@NonNull Context context) {
        try {
            // The Huawei identifier client is looked up by reflection so the SDK stays optional.
            Class<?> advertisingIdClientClass = Class.forName("com.huawei.hms.ads.identifier.AdvertisingIdClient");
            Method advertisingIdClientMethod = advertisingIdClientClass.getDeclaredMethod("getAdvertisingIdInfo", Context.class);
            Object result = advertisingIdClientMethod.invoke(null, context);

            Class<?> adInfoClass = result.getClass();

            Method oaidMethod = adInfoClass.getDeclaredMethod("getId");
            String oaid = oaidMethod.invoke(result).toString();

            Method isLimitMethod = adInfoClass.getDeclaredMethod("isLimitAdTrackingEnabled");
            Boolean isLimit = (Boolean) isLimitMethod.invoke(result);

            // Reuses the existing AdIdManager when getInstance returns one; otherwise a new one is
            // built from this context.
            AdIdManager manager = AdIdManager.getInstance();
            if (manager == null) {
                manager = new AdIdManager(context);
            }

            AdIdSettings settings = manager.getSettings();
            settings.setOaid(oaid);
            // The limit flag is stored as 1 or 0. The id is written first and then cleared below
            // when it must not be kept, so settings never hold a rejected id afterwards.
            settings.setLimitAdTracking(isLimit ? 1 : 0);

            // An empty, zeroed or tracking-limited id is not kept.
            if (TextUtils.isEmpty(oaid) || oaid.equals("00000000-0000-0000-0000-000000000000") ||
                    isLimit) {
                settings.setOaid(null);
            }
        } catch (Exception e) {
            Logger.log("failed to retrieve OAID, error = " + e);
        }
    }

    protected Void runInBackground(Void... params) {
        // A count of one lets this thread block until the helper calls countDown. That call
        // happens whether or not the context was still available.
        final CountDownLatch latch = new CountDownLatch(1);

        new Thread(new Runnable() {
            @Override
            public void run() {
                Context context = contextRef.get();
                if (context != null) {
                    fetchOaid(context);
                }
                latch.countDown();
            }
        }).start();

        // Waits at most 1.5 seconds for the lookup thread.
        try {
            // The await result is ignored. After 1500 ms the task returns even if the lookup is
            // still running, and that helper thread may still write the settings later.
            latch.await(1500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return runInBackground((Void[]) params);
    }

    /**
     * onFinished is called whether the OAID was stored, cleared, never fetched or still pending,
     * so the callback alone does not mean a value is present.
     */
    protected void deliverResult(Void ret) {
        super.onPostExecute(ret);
        if (this.callback != null) {
            this.callback.onFinished();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        deliverResult((Void) result);
    }
}
