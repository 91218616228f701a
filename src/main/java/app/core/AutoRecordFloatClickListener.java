/*
 * Handles clicks for two floating-window buttons, picked by mode: mode 0 is the start/stop button
 * and any other value is the close button. Both branches read the controller's host strategy and
 * its recordController status. The start button starts the strategy only when the strategy is not
 * running and the status is 0; otherwise it calls stop. The close button destroys the window
 * through the controller's listener only when the strategy is idle; otherwise it calls stop.
 */
package app.core;

import android.view.View;

public final class AutoRecordFloatClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the start-button branch; every other value falls to the close branch.
     */
    public final int mode;
    public final AutoRecordFloatUiController controller;

    public AutoRecordFloatClickListener(
            AutoRecordFloatUiController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // 开始键：运行中则停止，空闲则启动策略，录制中则停止
                AutoRecordFloatUiController ui = this.controller;
                AutoRecordStrategy strategy = ui.host;
                if (strategy.isRunning()) {
                    Logger2.log("AutoRecordFloatUiController 开始键 -> 停止活跃策略会话");
                    strategy.stop();
                } else {
                    int status = ui.recordController.status;
                    if (status == 0) {
                        Logger2.log("AutoRecordFloatUiController 开始键 -> 启动策略");
                        strategy.start(new Action(1));
                    } else {
                        Logger2.log("AutoRecordFloatUiController 开始键 -> 停止录制 status=" + status);
                        strategy.stop();
                    }
                }
                break;
            }
            default: {
                // 关闭键：空闲时销毁浮窗，否则先停止
                AutoRecordFloatUiController ui = this.controller;
                int status = ui.recordController.status;
                AutoRecordStrategy strategy = ui.host;
                // Every status except 1 and 2 counts as idle here, 0 included. For example, status
                // 2 leads to stop(), and this click does not destroy the window.
                if (status != 1 && status != 2 && !strategy.isRunning()) {
                    Logger2.log("AutoRecordFloatUiController 关闭键 -> 销毁浮窗");
                    ui.listener.destroy();
                } else {
                    Logger2.log("AutoRecordFloatUiController 关闭键 -> 先停止");
                    strategy.stop();
                }
                break;
            }
        }
    }
}
