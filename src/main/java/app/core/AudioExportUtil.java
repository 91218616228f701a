/*
 * Copies a local audio file into the shared Downloads collection through MediaStore, under a
 * per-app relative path, and reports the outcome as an ExportResult. exportToDownloads checks
 * RuntimeGuard and the source file, then queries MediaStore for a row with the same display name
 * in the target folder. A same-sized match is skipped as a duplicate, and a different-sized match
 * makes the method pick a numbered free name. The row is inserted as pending, filled by a stream
 * copy and then published, and it is deleted again if that work fails.
 */
package app.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AudioExportUtil {

   /**
    * Builds the relative path from the Downloads directory name, the app name and a fixed folder
    * segment, ending in a slash; the same string matches existing rows and is stored on the
    * inserted row, so changing it changes where duplicates are looked for.
    */
   public static String getExportDirectory() {
      return Environment.DIRECTORY_DOWNLOADS + "/" + AppContextHolder2.getAppName() + "/音频/";
   }

   /**
    * Wraps the name, audio source, options and drawing scope in a SourceConfig with Empty.INSTANCE
    * in both remaining slots, then adds mode, a false flag and sizeBytes.
    */
   public static SizedSource createSource(String str, AudioSource audioSource, long sizeBytes, DrawingScope drawingScope, ExportOptions exportOptions, int mode) {
      return new SizedSource(new SourceConfig(str, audioSource, Empty.INSTANCE, Empty.INSTANCE, exportOptions, drawingScope), mode, false, sizeBytes);
   }



   public static ExportResult exportToDownloads(Context context, String str, File file) {
      int fetchColumn;
      String exportDirectory = getExportDirectory();
      // The runtime check runs before anything touches the file or MediaStore, so a blocked
      // environment leaves no pending row.
      if (!RuntimeGuard.canWrite()) {
         Logger3.log("AudioExportUtil: blocked export due to runtime probe failure");
         return new ExportResult(ExportStatus.RUNTIME_ENV_BLOCKED, exportDirectory, null, "runtime probe failed", 4);
      } else if (!file.exists()) {
         Logger3.log("AudioExportUtil: source not found " + file.getAbsolutePath());
         return new ExportResult(ExportStatus.SOURCE_NOT_FOUND, exportDirectory, null, null, 12);
      } else {
         // A null or blank requested name falls back to the source file's own name.
         String resolveFileName = str != null ? StringUtils.isBlank(str) ? null : str : null;
         if (resolveFileName == null) {
            resolveFileName = file.getName();
         }

         ExportStatus status;
         String exportedName;

         Long existingSize = null;
         Uri fileUri = MediaStore.Downloads.getContentUri("external_primary");

         String[] sizeProjection = new String[]{"_size"};
         // Only the size of a same-named row in the export folder is fetched; a null cursor, an
         // empty result or an absent column all leave existingSize null, which means no conflict.
         Cursor cursor = context.getContentResolver().query(fileUri, sizeProjection, "_display_name = ? AND relative_path = ?", new String[]{resolveFileName, exportDirectory}, null);
         if (cursor != null) {
            Cursor safeCursor = cursor;
            try {
               if (safeCursor.moveToFirst() && (fetchColumn = safeCursor.getColumnIndex("_size")) >= 0) {
                  existingSize = safeCursor.getLong(fetchColumn);
               }
            } catch (Throwable throwable) {
               GeometryUtil.closeWithSuppressed(safeCursor, throwable);
               throw throwable;
            }
            GeometryUtil.closeWithSuppressed(safeCursor, null);
         }

         NameChoice nameChoice;
         // A same-sized file under the same name yields SKIPPED_DUPLICATE; a different size keeps
         // the new copy but under a free name.
         if (existingSize != null) {
            long fileSize = file.length();
            if (existingSize == fileSize) {
               nameChoice = new NameChoice(resolveFileName, ExportStatus.SKIPPED_DUPLICATE);
            } else {
               // Collect the names already present in the export folder to pick a free one
               Set<String> nameSet = new LinkedHashSet<>();
               Uri listUri = MediaStore.Downloads.getContentUri("external_primary");
               String[] nameProjection = new String[]{"_display_name"};
               Cursor nameCursor = context.getContentResolver().query(listUri, nameProjection, "relative_path = ?", new String[]{exportDirectory}, null);
               if (nameCursor != null) {
                  try {
                     int nameColumn = nameCursor.getColumnIndex("_display_name");
                     if (nameColumn >= 0) {
                        while (nameCursor.moveToNext()) {
                           nameSet.add(nameCursor.getString(nameColumn));
                        }
                     }
                  } catch (Throwable throwable) {
                     GeometryUtil.closeWithSuppressed(nameCursor, throwable);
                     throw throwable;
                  }
                  GeometryUtil.closeWithSuppressed(nameCursor, null);
               }
               String suffix = FileNameUtil.suffixOf(resolveFileName);
               String baseName = FileNameUtil.baseNameOf(resolveFileName);
               String candidate = resolveFileName;
               int counter = 0;
               // The original name is tried first, then baseName + counter + suffix with counter
               // starting at 1; for example, if the name and baseName + 1 + suffix are both
               // present, the loop ends on baseName + 2 + suffix.
               for (; nameSet.contains(candidate); candidate = baseName + counter + suffix) {
                  counter++;
               }
               nameChoice = new NameChoice(candidate, null);
            }
         } else {
            nameChoice = new NameChoice(resolveFileName, null);
         }

         status = nameChoice.status;
         // Only the duplicate case sets a status, so this early return reports the requested name
         // and writes nothing.
         if (status != null) {
            return new ExportResult(status, exportDirectory, resolveFileName, null, 8);
         }

         exportedName = nameChoice.name;
         String extension = FileNameUtil.extensionOf(exportedName);
         MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
         String mimeFromExtension;
         if (mimeTypeMap.hasExtension(extension)) {
            mimeFromExtension = mimeTypeMap.getMimeTypeFromExtension(extension);
         } else {
            mimeFromExtension = "*/*";
         }
         String mime = StringUtils.isBlank(mimeFromExtension) ? "audio/mpeg" : mimeFromExtension;

         ContentResolver cr = context.getContentResolver();
         Uri collection = MediaStore.Downloads.getContentUri("external_primary");

         ContentValues values = new ContentValues();
         values.put("_display_name", exportedName);
         values.put("mime_type", mime);
         values.put("relative_path", exportDirectory);
         // Inserting as pending keeps the row hidden from other apps while bytes are written; the
         // flag is cleared only after the copy.
         values.put("is_pending", 1);

         Uri uri = cr.insert(collection, values);
         ExportStatus failedStatus = ExportStatus.FAILED;
         if (uri == null) {
            Logger3.log("AudioExportUtil: MediaStore insert failed for ".concat(exportedName));
            return new ExportResult(failedStatus, exportDirectory, exportedName, "MediaStore insert failed");
         } else {
            try {
               OutputStream outputStream = cr.openOutputStream(uri);
               if (outputStream == null) {
                  // Deletes the pending row so a stream failure leaves no empty entry in
                  // Downloads.
                  cr.delete(uri, null, null);
                  return new ExportResult(failedStatus, exportDirectory, exportedName, "openOutputStream failed");
               }

               // Each stream is closed with any copy error attached as suppressed before the error
               // is rethrown, so the outer catch sees the original failure.
               try {
                  FileInputStream inputStream = new FileInputStream(file);

                  try {
                     MathUtils.copy(inputStream, outputStream, 8192);
                  } catch (Throwable copyError) {
                     GeometryUtil.closeWithSuppressed(inputStream, copyError);
                     throw copyError;
                  }

                  GeometryUtil.closeWithSuppressed(inputStream, null);
               } catch (Throwable writeError) {
                  GeometryUtil.closeWithSuppressed(outputStream, writeError);
                  throw writeError;
               }

               GeometryUtil.closeWithSuppressed(outputStream, null);
               // Publishing comes after the output stream is closed so the visible entry holds the
               // full copy.
               ContentValues publishValues = new ContentValues();
               publishValues.put("is_pending", 0);
               cr.update(uri, publishValues, null, null);
               Logger3.log("AudioExportUtil: exported " + file.getAbsolutePath() + " -> " + exportedName);
               return new ExportResult(ExportStatus.SUCCESS, exportDirectory, exportedName, null, 8);
            } catch (Exception exportError) {
               cr.delete(uri, null, null);
               Logger3.log("AudioExportUtil: export failed " + exportError.getMessage());
               return new ExportResult(failedStatus, exportDirectory, exportedName, exportError.getMessage());
            }
         }
      }
   }
}
