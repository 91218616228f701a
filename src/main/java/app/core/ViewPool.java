/*
 * Bundles unrelated small roles into one type, chosen by which constructor ran. The String
 * constructor makes a kind 0 query, the (int, Object) one sets kind 1 with a size limit and a
 * writer, and the (Object, Object) one sets kind 2 with an owner and a callback. The other
 * constructors keep whatever kind they are given. For any instance, only the fields its
 * constructor set carry meaning; the rest stay null or 0.
 */
package app.core;

import java.io.InputStream;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * One class serving several roles, told apart by the constructor: a plain SQL query without
 * arguments, a PCM input stream with its format, the image loader's request service, the strong
 * memory cache (size and weak-cache writer), a parser's scratch buffer, a cache write locker,
 * and (kind 24) the text subtitle decoder, which yields no cues.
 */
public final class ViewPool implements SupportSQLiteQuery, ByteDecoder {
    public final int kind;
    public String sql;
    public InputStream inputStream;
    public Object config;
    public Object owner;
    public Object callback;
    public Object writer;
    public Object items;
    public int maxSize;

    public ViewPool(int kind) {
        this.kind = kind;
    }

    public ViewPool(int kind, boolean unused) {
        this.kind = kind;
    }

    public ViewPool(String sql) {
        this.kind = 0;
        this.sql = sql;
    }

    public ViewPool(InputStream inputStream, int kind, Object config) {
        this.kind = kind;
        this.inputStream = inputStream;
        this.config = config;
    }

    public ViewPool(int maxSize, Object writer) {
        this.kind = 1;
        this.maxSize = maxSize;
        this.writer = writer;
    }

    public ViewPool(Object owner, Object callback) {
        this.kind = 2;
        this.owner = owner;
        this.callback = callback;
    }

    /** The failed result of an image request. */
    public static LoadFailure errorResult(ImageRequest2 request, Throwable throwable) {
        return new LoadFailure(null, request, throwable);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
    }

    @Override
    public int getArgCount() {
        return 0;
    }

    @Override
    public void decodeInto(byte[] data, int offset, int length, DecodeMode mode, ValueConsumer sink) {
    }

    @Override
    public int getCapacity() {
        return 1;
    }
}
