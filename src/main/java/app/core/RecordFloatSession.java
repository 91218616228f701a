/*
 * Adds no behavior: passes its key, bounds, RecordConfigVo history and title straight to
 * FloatSessionBase.
 */
package app.core;

import android.graphics.Rect;

import com.ab.main.ui.bean.vo.RecordConfigVo;

import java.util.List;

public final class RecordFloatSession extends FloatSessionBase {
    public RecordFloatSession(
            String key,
            Rect bounds,
            List<RecordConfigVo> history,
            String title
    ) {
        super(key, bounds, history, title);
    }
}
