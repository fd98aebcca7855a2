package app.signal;

import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.coroutine.CoroutineContextHolder;

public final class CellInfoCallbackAdapter extends TelephonyManager.CellInfoCallback {

    public final CoroutineContextHolder listener;

    public CellInfoCallbackAdapter(CoroutineContextHolder func) {
        this.listener = func;
    }

    @Override
    public void onCellInfo(List<CellInfo> cells) {
        this.listener.complete(cells);
    }

    @Override
    public void onError(int errorCode, Throwable detail) {
        // Errors complete with an empty list instead of failing, so the waiting side gets a result
        // rather than the error.
        this.listener.complete(CollectionsKt.emptyList());
    }

}
