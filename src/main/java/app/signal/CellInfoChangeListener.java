package app.signal;

import android.telephony.CellInfo;
import android.telephony.PhoneStateListener;

import java.util.List;

import app.channel.TaskScope;

public final class CellInfoChangeListener extends PhoneStateListener {

    public final TaskScope listener;

    public CellInfoChangeListener(TaskScope block) {
        this.listener = block;
    }

    @Override
    public void onCellInfoChanged(List<CellInfo> cells) {
        // Null or empty reports are dropped, so the scope only receives non-empty lists.
        if (cells != null && !cells.isEmpty())
            this.listener.send(cells);
    }

}
