/*
 * Closes the loading dialog before passing the joined file's path to joinMp3Success.
 */
package com.ab.main.ui.module.frameset.fragment

import androidx.appcompat.app.AlertDialog

internal fun ExportedFragment.finishJoinMp3(loadingDialog: AlertDialog, fullFilePath: String) {
    loadingDialog.dismiss()
    joinMp3Success(fullFilePath)
}
