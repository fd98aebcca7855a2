/*
 * Decides whether a throwable is a Play services ApiException whose status code is one of five
 * listed values; any other type of throwable gives false.
 */
package wifi.scan;

import com.google.android.gms.common.api.ApiException;

import kotlin.collections.CollectionsKt;

public final class RetryableApiErrors {
    public static boolean isRetryableApiException(Throwable $this$isRetryableApiException) {
        if (!($this$isRetryableApiException instanceof ApiException)) {
            return false;
        }
        // The list is rebuilt on every call; status codes other than 8, 17, 19, 20 and 22 return
        // false.
        return CollectionsKt.listOf(new Integer[]{Integer.valueOf(8), Integer.valueOf(17), Integer.valueOf(19),
                Integer.valueOf(20), Integer.valueOf(22)}).contains(((ApiException) $this$isRetryableApiException).getStatusCode());
    }
}
