/*
 * Supplies one process-wide DatabaseDao. The DAO is opened lazily on first getDatabase call, which
 * runs openWithTimeout on a single-thread executor and waits 8 seconds on the main thread or 60
 * seconds elsewhere. If the wait times out, is interrupted, or the open fails with an error
 * isCantOpenError recognises, an in-memory database replaces the file database, fallbackActive is
 * set and FallbackNotifier is posted to the main looper. tryOpen builds the file-backed data_db
 * with the static migration chain and a journal mode; on a CANTOPEN failure it logs file and
 * free-space diagnostics and returns null. Other helpers delete -wal/-shm/-journal sidecars, copy
 * files and prune backup directories.
 */
package app.core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.ab.main.base.database.DatabaseDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;

public final class DatabaseManager {
   /**
    * Read without a lock on getDatabase's fast path; volatile so a value published inside the
    * synchronized block is visible to every thread.
    */
   public static volatile DatabaseDao database;
   public static final DatabaseManager INSTANCE = new DatabaseManager();
   /**
    * Filled once by the static initializer with 26 steps whose start and end versions run
    * consecutively from 1 up to 27.
    */
   public static final DatabaseMigration[] migrations;
   /**
    * One thread, so opens run strictly one after another; a timed-out open is not cancelled and
    * keeps running here, and any later open queues behind it.
    */
   public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
   /**
    * Set by openInMemory and cleared by tryOpen when a file-backed open succeeds.
    */
   public static final AtomicBoolean fallbackActive = new AtomicBoolean(false);
   /**
    * Starts true and is set true at each openWithTimeout call; this class sets it false only on
    * the timeout and interrupt paths.
    */
   public static final AtomicBoolean opening = new AtomicBoolean(true);

   /**
    * Double-checked locking: the unlocked read skips the lock once a DAO exists, and the second
    * read inside synchronized keeps two threads from both opening. Whatever openWithTimeout
    * returns, including an in-memory fallback, is cached in database and returned on later calls.
    */
   public final DatabaseDao getDatabase() {
      DatabaseDao db = database;
      if (db != null) {
         return db;
      } else {
         DatabaseDao current;
         synchronized (this) {
            current = database;
            if (current == null) {
               current = openWithTimeout();
               database = current;
            }
         }

         return current;
      }
   }

   // Opens the database on the executor; falls back to an in-memory database on timeout, interrupt or CANTOPEN.
   public static DatabaseDao openWithTimeout() {
      opening.set(true);
      boolean onMain = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
      // Example: a call from the main thread waits at most 8 seconds for the executor; a call from
      // any other thread waits up to 60.
      long timeoutSec = onMain ? 8L : 60L;
      Future future = executor.submit(new DatabaseOpener(0));
      DatabaseDao db;

      try {
         db = (DatabaseDao) future.get(timeoutSec, TimeUnit.SECONDS);
      } catch (TimeoutException e) {
         // The future is left running, so the file open may still complete on the executor thread;
         // abortedByTimeout records that this caller has already moved on.
         INSTANCE.abortedByTimeout.set(true);
         opening.set(false);
         ErrorLog.info("DatabaseManager: open timeout " + timeoutSec + "s onMain=" + onMain + " \u2192 in-memory (no interrupt)");
         Context ctx = AppContextHolder.appContext;
         // The fallback needs the application context; if AppContextHolder has none, the open
         // fails with IllegalStateException instead.
         if (ctx == null) {
            throw new IllegalStateException("AppContextHolder \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 init".toString());
         }

         db = openInMemory(ctx, "open_timeout");
      } catch (ExecutionException e) {
         // Unwraps the ExecutionException so the log line and any rethrow carry the open's own
         // exception.
         Throwable cause = e;
         Throwable inner = cause.getCause();
         if (inner != null) {
            cause = inner;
         }

         if (!isCantOpenError(cause)) {
            ErrorLog.error("DatabaseManager: open failed (non-cantopen), rethrow: " + cause.getMessage(), cause);
            // Any non-CANTOPEN failure is rethrown unchanged, checked or not, without a fallback.
            throw sneakyThrow(cause);
         }

         ErrorLog.info("DatabaseManager: open ExecutionException CANTOPEN \u2192 in-memory: " + cause.getMessage());
         Context ctx = AppContextHolder.appContext;
         if (ctx == null) {
            throw new IllegalStateException("AppContextHolder \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 init".toString());
         }

         db = openInMemory(ctx, "open_cantopen");
      } catch (InterruptedException e) {
         // Future.get cleared the thread's interrupt flag; setting it again lets callers still see
         // the interrupt.
         Thread.currentThread().interrupt();
         opening.set(false);
         ErrorLog.info("DatabaseManager: open interrupted \u2192 in-memory");
         Context ctx = AppContextHolder.appContext;
         if (ctx == null) {
            throw new IllegalStateException("AppContextHolder \u672a\u521d\u59cb\u5316\uff0c\u8bf7\u5728 Application.onCreate \u8c03\u7528 init".toString());
         }

         db = openInMemory(ctx, "open_interrupted");
      }

      return db;
   }

   /**
    * Sets fallbackActive before building, so it stays set even if the build throws. It notifies on
    * the main thread, then builds a DatabaseDaoBuilder with a null name. Calling
    * getWritableDatabase forces the open now, so a failure surfaces here rather than on the first
    * query.
    */
   public static DatabaseDao openInMemory(Context context, String reason) {
      fallbackActive.set(true);
      (new Handler(Looper.getMainLooper())).post(new FallbackNotifier(reason));
      Intrinsics.checkNotNullParameter(context, "context");
      DatabaseDaoBuilder builder = new DatabaseDaoBuilder(context, null);
      builder.callbacks.add(SingletonHolder.INSTANCE);
      DatabaseDao db = builder.build();
      db.getOpenHelper().getWritableDatabase();
      String message = "DatabaseManager: in-memory fallback open ok reason=" + reason;
      AppLogger.logChunked('I', null, message, false);
      return db;
   }

   /**
    * Builds, without opening, the file-backed database named data_db, with every entry of
    * migrations registered and the given journal mode.
    */
   public static DatabaseDao buildDatabase(Context context, int journalMode) {
      Intrinsics.checkNotNullParameter(context, "context");
      if (!StringUtils.isNullOrEmpty("data_db")) {
         DatabaseDaoBuilder builder = new DatabaseDaoBuilder(context, "data_db");
         builder.callbacks.add(SingletonHolder.INSTANCE);
         DatabaseMigration[] source = migrations;
         DatabaseMigration[] copy = Arrays.copyOf(source, source.length);
         Intrinsics.checkNotNullParameter(copy, "migrations");
         // migrationVersions is created on first use and gets both ends of each step, e.g. the 19
         // to 20 step adds 19 and 20.
         if (builder.migrationVersions == null) {
            builder.migrationVersions = new HashSet<>();
         }

         for (DatabaseMigration migration : copy) {
            HashSet versions = builder.migrationVersions;
            Intrinsics.checkNotNull(versions);
            versions.add(migration.startVersion);
            versions = builder.migrationVersions;
            Intrinsics.checkNotNull(versions);
            versions.add(migration.endVersion);
         }

         DatabaseMigration[] toAdd = Arrays.copyOf(copy, copy.length);
         builder.migrationContainer.addMigrations(toAdd);
         // tryOpen labels modes 1, 2 and 3 as AUTOMATIC, TRUNCATE and WRITE_AHEAD_LOGGING.
         MarkerText.checkJournalMode(journalMode, "journalMode");
         builder.journalMode = journalMode;
         return builder.build();
      } else {
         throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
      }
   }

   /**
    * Returns the opened database, or null when the open fails with a CANTOPEN-type error.
    * getWritableDatabase forces the open inside the try so that error is caught here. On success
    * fallbackActive is cleared. On any other error the half-built database is closed, a failure of
    * that close is dropped, and the original error is rethrown.
    */
   public static DatabaseDao tryOpen(Context context, int journalMode, String attempt) {
      DatabaseDao result = null;
      DatabaseDao opened = null;
      try {
         opened = buildDatabase(context, journalMode);
         opened.getOpenHelper().getWritableDatabase();
         fallbackActive.set(false);
         // Example: journalMode 3 with attempt "first" logs "open ok attempt=first
         // journal=WRITE_AHEAD_LOGGING".
         String message = new StringBuilder("DatabaseManager open ok attempt=").append(attempt).append(" journal=")
               .append(journalMode != 1 ? journalMode != 2 ? journalMode != 3 ? "null" : "WRITE_AHEAD_LOGGING" : "TRUNCATE" : "AUTOMATIC")
               .toString();
         AppLogger.logChunked('I', null, message, false);
         result = opened;
      } catch (Throwable e) {
         if (!isCantOpenError(e)) {
            if (opened != null) {
               try {
                  opened.close();
               } catch (Throwable closeError) {
                  ResultFactory.createFailure(closeError);
               }
            }

            throw e;
         }

         // Only modes 1, 2 and 3 have a label; any other mode throws NullPointerException here,
         // before anything is logged or closed.
         String journal;
         if (journalMode != 1) {
            if (journalMode != 2) {
               if (journalMode != 3) {
                  throw null;
               }

               journal = "WRITE_AHEAD_LOGGING";
            } else {
               journal = "TRUNCATE";
            }
         } else {
            journal = "AUTOMATIC";
         }

         // Diagnostics are logged before the close, while the file state still reflects the failed
         // open.
         logOpenFailure(context, attempt, e, journal);
         if (opened != null) {
            try {
               opened.close();
            } catch (Throwable closeError) {
               ResultFactory.createFailure(closeError);
            }
         }
      }

      return result;
   }

   /**
    * Writes one log line about a failed open: attempt and journal labels, free bytes on the data
    * partition, whether data_db and its -wal and -shm files exist, the database length, and
    * whether the parent directory exists and is writable, plus the error type and message.
    * Directory fields print null when the path has no parent; error fields print null when
    * throwable is null.
    */
   public static void logOpenFailure(Context context, String attempt, Throwable throwable, String journalMode) {
      File dbFile = context.getDatabasePath("data_db");
      File dir = dbFile.getParentFile();
      File walFile = new File(dir, StringConcat.concat(dbFile.getName(), "-wal"));
      File shmFile = new File(dir, StringConcat.concat(dbFile.getName(), "-shm"));
      long free = getFreeBytes();
      boolean exists = dbFile.exists();
      // File.length gives 0 for a missing file, so dbExists tells an absent file from an empty
      // one.
      long dbLen = dbFile.length();
      boolean walExists = walFile.exists();
      boolean shmExists = shmFile.exists();
      Boolean dirExists = dir != null ? Boolean.valueOf(dir.exists()) : null;
      Boolean dirCanWrite = dir != null ? Boolean.valueOf(dir.canWrite()) : null;
      String errType = throwable != null ? throwable.getClass().getSimpleName() : null;
      String errMessage = throwable != null ? throwable.getMessage() : null;
      StringBuilder builder = StringBuilderUtil.of("DatabaseManager open fail attempt=", attempt, " journal=", journalMode, " freeBytes=");
      builder.append(free);
      builder.append(" dbExists=");
      builder.append(exists);
      MarkerText.appendLong(builder, " dbLen=", dbLen, " walExists=");
      String message = builder.append(walExists).append(" shmExists=").append(shmExists).append(" dirExists=").append(dirExists)
            .append(" dirCanWrite=").append(dirCanWrite).append(" err=").append(errType).append(":").append(errMessage).toString();
      AppLogger.logChunked('I', null, message, false);
   }

   /**
    * Walks the cause chain starting at throwable. Returns true at the first link whose message
    * contains "unable to open database", "SQLITE_CANTOPEN" or "code 14", or whose simple class
    * name contains "CantOpen". A null message is treated as empty text, and a null throwable gives
    * false.
    */
   public static boolean isCantOpenError(Throwable throwable) {
      for (; throwable != null; throwable = throwable.getCause()) {
         String message = throwable.getMessage();
         if (message == null) {
            message = "";
         }

         if (StringUtils.contains(message, "unable to open database", true) || StringUtils.contains(message, "SQLITE_CANTOPEN", true)
               || StringUtils.contains(message, "code 14", true)) {
            return true;
         }

         if (StringUtils.contains(throwable.getClass().getSimpleName(), "CantOpen", true)) {
            return true;
         }
      }

      return false;
   }

   public static long getFreeBytes() {
      long freeBytes;
      try {
         String path = Environment.getDataDirectory().getPath();
         StatFs stats = new StatFs(path);
         // Example: 1,000 available blocks of 4,096 bytes give 4,096,000; any exception, such as
         // an unreadable path, yields -1, which logOpenFailure prints as is.
         freeBytes = stats.getAvailableBlocksLong() * stats.getBlockSizeLong();
      } catch (Exception e) {
         freeBytes = -1L;
      }

      return freeBytes;
   }

   /**
    * Streams source into target in 8 KiB chunks, overwriting target. The output and then the input
    * are closed through closeWithSuppressed, with any pending error passed along. Returns true
    * only if target exists afterwards with source's length. An Exception is logged with the source
    * name and gives false; other Throwables propagate.
    */
   public static boolean copyFile(File source, File target) {
      try {
         FileInputStream input = new FileInputStream(source);
         try {
            FileOutputStream output = new FileOutputStream(target);
            try {
               ByteStreamsKt.copyTo(input, output, 8192);
            } catch (Throwable copyError) {
               GeometryUtil.closeWithSuppressed(output, copyError);
               throw copyError;
            }

            GeometryUtil.closeWithSuppressed(output, null);
         } catch (Throwable outputError) {
            GeometryUtil.closeWithSuppressed(input, outputError);
            throw outputError;
         }

         GeometryUtil.closeWithSuppressed(input, null);
         return target.exists() && target.length() == source.length();
      } catch (Exception e) {
         ErrorLog.info("DatabaseManager: copyFile " + source.getName() + ": " + e.getMessage());
         return false;
      }
   }

   /**
    * Deletes only the sidecars that exist and logs each delete result; data_db itself is not
    * touched.
    */
   public static void deleteSidecarFiles(Context context) {
      for (File file : (List<File>) getSidecarFiles(context)) {
         if (file.exists()) {
            boolean deleted = file.delete();
            String message = "DatabaseManager: delete sidecar " + file.getName() + "=" + deleted;
            AppLogger.logChunked('I', null, message, false);
         }
      }
   }

   /**
    * Returns the -wal, -shm and -journal paths beside data_db, in that order, e.g. data_db-wal;
    * the list is empty when the database path has no parent.
    */
   public static List getSidecarFiles(Context context) {
      File dbFile = context.getDatabasePath("data_db");
      File dir = dbFile.getParentFile();
      if (dir == null) {
         return Empty.EMPTY;
      } else {
         File[] files = new File[3];
         String name = dbFile.getName();
         files[0] = new File(dir, StringConcat.concat(name, "-wal"));
         files[1] = new File(dir, StringConcat.concat(name, "-shm"));
         files[2] = new File(dir, StringConcat.concat(name, "-journal"));
         return ArrayUtils.asList(files);
      }
   }

   /**
    * Deletes every subdirectory of backupRoot, recursively and in ascending name order, logging
    * each result. Plain files are kept, and nothing happens when listFiles returns null.
    */
   public static void pruneBackups(File backupRoot) {
      File[] files = backupRoot.listFiles();
      if (files != null) {
         ArrayList<File> dirs = new ArrayList<>();
         for (File file : files) {
            if (file.isDirectory()) {
               dirs.add(file);
            }
         }

         for (File dir : (List<File>) ListUtils.toList((Iterable) ListUtils.sortedWith(dirs, (a, b) -> a.getName().compareTo(b.getName())))) {
            boolean ok = FilesKt.deleteRecursively(dir);
            String message = "DatabaseManager: prune backup " + dir.getName() + "=" + ok;
            AppLogger.logChunked('I', null, message, false);
         }
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // Assembles migrations in ascending order: 18 steps from 1 to 2 through 18 to 19, then 8
      // steps from 19 to 20 through 26 to 27.
      ArrayList<DatabaseMigration> allMigrations = new ArrayList<>(9);
      ArrayList<DatabaseMigration> earlyMigrations = new ArrayList<>();
      earlyMigrations.add(new DatabaseMigration(1, 2, 10));
      earlyMigrations.add(new DatabaseMigration(2, 3, 11));
      earlyMigrations.add(new DatabaseMigration(3, 4, 12));
      earlyMigrations.add(new DatabaseMigration(4, 5, 13));
      earlyMigrations.add(new DatabaseMigration(5, 6, 14));
      earlyMigrations.add(new DatabaseMigration(6, 7, 15));
      earlyMigrations.add(new DatabaseMigration(7, 8, 16));
      earlyMigrations.add(new DatabaseMigration(8, 9, 17));
      earlyMigrations.add(new DatabaseMigration(9, 10, 18));
      earlyMigrations.add(new DatabaseMigration(10, 11, 1));
      earlyMigrations.add(new DatabaseMigration(11, 12, 2));
      earlyMigrations.add(new DatabaseMigration(12, 13, 3));
      earlyMigrations.add(new DatabaseMigration(13, 14, 4));
      earlyMigrations.add(new DatabaseMigration(14, 15, 5));
      earlyMigrations.add(new DatabaseMigration(15, 16, 6));
      earlyMigrations.add(new DatabaseMigration(16, 17, 7));
      earlyMigrations.add(new DatabaseMigration(17, 18, 8));
      earlyMigrations.add(new DatabaseMigration(18, 19, 9));
      DatabaseMigration[] earlyArray = earlyMigrations.toArray(new DatabaseMigration[0]);
      if (earlyArray != null && earlyArray.length > 0) {
         allMigrations.ensureCapacity(allMigrations.size() + earlyArray.length);
         Collections.addAll(allMigrations, earlyArray);
      }

      allMigrations.add(new DatabaseMigration(19, 20, 0));
      allMigrations.add(new DatabaseMigration(20, 21, 19));
      allMigrations.add(new DatabaseMigration(21, 22, 20));
      allMigrations.add(new DatabaseMigration(22, 23, 21));
      allMigrations.add(new DatabaseMigration(23, 24, 22));
      allMigrations.add(new DatabaseMigration(24, 25, 23));
      allMigrations.add(new DatabaseMigration(25, 26, 24));
      allMigrations.add(new DatabaseMigration(26, 27, 25));
      migrations = allMigrations.toArray(new DatabaseMigration[allMigrations.size()]);
   }

   /** Set when opening took too long and the caller gave up: a delete-and-rebuild must not run any more. */
   public final java.util.concurrent.atomic.AtomicBoolean abortedByTimeout = new java.util.concurrent.atomic.AtomicBoolean(false);
   /** True while the database is being deleted and rebuilt. */
   public final java.util.concurrent.atomic.AtomicBoolean rebuilding = new java.util.concurrent.atomic.AtomicBoolean(false);

   public static DatabaseManager getInstance() {
      return INSTANCE;
   }

   /**
    * Goes through getDatabase, so the first call may block for the open timeout and may return a
    * DAO of the in-memory fallback.
    */
   public final com.ab.main.base.database.dao.ExportRecordDao getExportRecordDao() {
      return getDatabase().exportRecordDao();
   }

   /**
    * Same contract as tryOpen: null on a CANTOPEN-type failure, rethrow otherwise.
    */
   public final DatabaseDao openDatabase(Context context, int journalMode, String attempt) {
      return tryOpen(context, journalMode, attempt);
   }

   public final void cleanupSidecars(Context context) {
      deleteSidecarFiles(context);
   }

   /**
    * Lists the sidecar paths whether or not the files exist.
    */
   public final List listDatabaseFiles(Context context) {
      return getSidecarFiles(context);
   }

   public final void prepareBackupDir(File backupRoot) {
      pruneBackups(backupRoot);
   }

   public final long freeBytes() {
      return getFreeBytes();
   }

   /** Logs a step of the open / recovery sequence with the attempt name and the failure, if any. */
   public final void recordEvent(Context context, String event, Throwable error, String attempt) {
      // With no error the message stops after the attempt, e.g. "event=start attempt=first".
      String message = "DatabaseManager: event=" + event + " attempt=" + attempt
            + (error == null ? "" : " error=" + error.getClass().getSimpleName() + ": " + error.getMessage());
      AppLogger.logChunked('I', null, message, false);
   }
}
