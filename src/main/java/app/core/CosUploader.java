/*
 * Uploads a local file to Tencent COS and shows a progress dialog while the transfer runs. upload2
 * builds the client, the transfer manager and the upload task in sequence. It then opens the
 * dialog and attaches the progress, result and state listeners to the task. The two
 * ContinuationImpl3 objects are shared between the dialog binder and the listeners, which link the
 * upload's progress to the dialog.
 */
package app.core;

import android.app.Activity;

import com.ab.main.app.CxwkApplication;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.transfer.COSXMLTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;

public abstract class CosUploader {
    public static void upload2(Activity activity, CredentialSource credentials, String str, String str2, Action2 action2) {
        // The context, source path and object key are checked first, so a null argument fails
        // before any client is created.
        NullChecks.checkParameter(activity, "context");
        NullChecks.checkParameter(str, "srcPath");
        NullChecks.checkParameter(str2, "objectKey");
        CosXmlServiceConfig config = new CosXmlServiceConfig.Builder().setRegion("ap-beijing").isHttps(true).builder();
        CosCredentialProvider credentialProvider = new CosCredentialProvider();
        credentialProvider.source = credentials;
        CosXmlService cosXmlService = new CosXmlService(activity, config, credentialProvider);
        // The sizes are in bytes. Copies are split at 5 MiB into 5 MiB slices. Uploads switch to
        // slicing at 2 MiB and send 1 MiB slices, so a 3 MiB file goes up in three parts.
        TransferManager transferManager = new TransferManager(cosXmlService, new TransferConfig.Builder().setDividsionForCopy(5242880L).setSliceSizeForCopy(5242880L).setDivisionForUpload(2097152L).setSliceSizeForUpload(1048576L).build());
        // Starts the upload of the local file at str to the object key str2 in a fixed bucket. The
        // listeners are attached afterwards, on the returned task.
        COSXMLTask upload = transferManager.upload("your-bucket-appid", str2, str, null);
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        int i = StringIds.str_uploading;
        CxwkApplication cxwkApplication = CxwkApplication.instance;
        String string = AppContextHolder2.getContext().getString(i);
        NullChecks.checkExpression(string, "getString(...)");
        alertDialogBuilder.setTitle(string);
        int i2 = StringIds.str_complete;
        String string2 = AppContextHolder2.getContext().getString(i2);
        NullChecks.checkExpression(string2, "getString(...)");
        alertDialogBuilder.setCancel(string2);
        ContinuationImpl3 continuationImpl3 = new ContinuationImpl3();
        ContinuationImpl3 continuationImpl32 = new ContinuationImpl3();
        BitUtils.showProgressDialog(activity, alertDialogBuilder, new ProgressDialogBinder(continuationImpl3, continuationImpl32, 1));
        // The progress listener receives the two continuations in the reverse order from the
        // binder, so swapping the constructor arguments would cross the wiring.
        upload.setCosXmlProgressListener(new UploadProgressListener(continuationImpl32, continuationImpl3));
        // The result listener gets the activity and action2, so it is the part that reports the
        // finished upload back to the caller.
        upload.setCosXmlResultListener(new UploadResultListener(continuationImpl32, activity, action2));
        upload.setTransferStateListener(new MultiFunction(18));
    }
}
