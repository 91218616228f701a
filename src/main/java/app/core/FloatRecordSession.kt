/*
 * The untyped slots take a different meaning in each constructor, so each method works only on a
 * session built by the matching one. teardown and the window calls belong to record sessions,
 * while startServer and fileOf belong to migrate servers. The companion holds a small HTTP/1.1
 * toolkit: parseRequest and parseQuery read a request, and writeResponse and writeFileResponse
 * send a reply whose head closes the connection. The view constructors only store views for screen
 * code to read back.
 */
package app.core


import kotlin.Unit
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.server.RecordService
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holder serving several roles: the free-record session of RecordService (service, config, task id,
 * its float window and a torn-down flag in executor), the device-migrate sender's local HTTP server
 * (token, hello and manifest documents, file lookup, progress and done callbacks), and the views of
 * the WeChat scan login, migrate receive and invite history screens.
 */
class FloatRecordSession {
    /**
     * These slots are typed Any? so each constructor can store its own kind of object in them, and
     * readers cast back to whatever that constructor stored. For example, executor holds an
     * AtomicBoolean, an ExecutorService or a ToolbarBinding depending on the constructor.
     */
    @JvmField var sessionId: Any? = null
    @JvmField var sessionName: Any? = null
    @JvmField var startTime: Any? = null
    @JvmField var stopped: Any? = null
    @JvmField var window: Any? = null
    @JvmField var windowHandle: Any? = null
    @JvmField var executor: Any? = null
    @JvmField var serverSocket: Any? = null
    @JvmField var recordController: Any? = null
    @JvmField var exportScope: Any? = null
    /**
     * Set to true by startServer before the accept task is submitted. It is atomic so the
     * executor's thread sees the change.
     */
    @JvmField val running = AtomicBoolean(false)

    @JvmField var qrCodeIv: Any? = null
    @JvmField var qrLoadingPb: Any? = null
    @JvmField var refreshQrTv: Any? = null
    @JvmField var scanStatusTv: Any? = null

    @JvmField var toolbarLayout: Any? = null
    @JvmField var barcodeView: Any? = null
    @JvmField var progressBar: Any? = null
    @JvmField var doneTv: Any? = null
    @JvmField var doneText: Any? = null
    @JvmField var retryTv: Any? = null
    @JvmField var errorText: Any? = null
    @JvmField var titleText: Any? = null
    @JvmField var detailText: Any? = null
    @JvmField var scanPanel: Any? = null
    @JvmField var scannerLayout: Any? = null
    @JvmField var idleLayout: Any? = null
    @JvmField var transferPanel: Any? = null
    @JvmField var resultLayout: Any? = null
    @JvmField var activeLayout: Any? = null

    /**
     * These lateinit views are set only by the constructor that takes nextLL. Reading them on any
     * other session throws UninitializedPropertyAccessException.
     */
    lateinit var nextLL: LinearLayout
    @JvmField var allIncomeTv: Any? = null
    @JvmField var emptyTipTv: Any? = null
    @JvmField var incomeTv: Any? = null
    @JvmField var rateTv: Any? = null
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var smartRefresh: SmartRefreshLayout

    constructor(service: RecordService, config: RecordConfigVo, taskId: String) {
        sessionId = service
        sessionName = config
        startTime = taskId
        // Starts the record session as not torn down; teardown flips this flag.
        executor = AtomicBoolean(false)
    }

    constructor(
        token: String,
        configJson: String,
        metaJson: String,
        onProgress: (Long) -> Unit,
        onDone: () -> Unit,
        @Suppress("UNUSED_PARAMETER") onError: (String) -> Unit,
    ) {
        sessionId = token
        sessionName = configJson
        startTime = metaJson
        // A cached pool creates threads on demand and reuses idle ones.
        executor = Executors.newCachedThreadPool()
        // File lookup for the server: it takes an export record id and returns fileOf's result,
        // which is null when there is no such row. The value passed must be a Long, or the cast
        // throws.
        recordController = object : ProgressListener {
            override fun invoke(value: Any?): Any? = fileOf(value as Long)
        }
        // Forwards a Long progress value to onProgress. Any other value type makes the cast throw.
        exportScope = object : ProgressListener {
            override fun invoke(value: Any?): Any? {
                onProgress(value as Long)
                return null
            }
        }
        // Runs onDone each time it is invoked.
        windowHandle = object : CancelSignal {
            override fun invoke(): Any? {
                onDone()
                return null
            }
        }
    }

    constructor(
        root: LinearLayout, accountLoginTv: TextView, cancelScanLoginBtn: TextView, goWechatScanLl: LinearLayout,
        qrCodeIv: ImageView, qrLoadingPb: ProgressBar, refreshQrTv: TextView, scanStatusTv: TextView, titleBar: ToolbarBinding,
    ) {
        // The root layout goes into stopped and the toolbar binding into executor. teardown and
        // the window calls therefore do not apply to this kind of session.
        stopped = root
        sessionName = accountLoginTv
        recordController = cancelScanLoginBtn
        serverSocket = goWechatScanLl
        this.qrCodeIv = qrCodeIv
        this.qrLoadingPb = qrLoadingPb
        this.refreshQrTv = refreshQrTv
        this.scanStatusTv = scanStatusTv
        executor = titleBar
    }

    constructor(
        root: LinearLayout, barcodeView: DecoratedBarcodeView, doneTv: TextView, progressBar: ProgressBar, progressTv: TextView,
        retryTv: TextView, scanPanel: LinearLayout, statusTv: TextView, toolbar: ToolbarBinding, transferPanel: LinearLayout,
    ) {
        // Several views are stored under two or three names, for example doneTv and doneText, or
        // scanPanel, scannerLayout and idleLayout. Code using any of those names reaches the same
        // view.
        stopped = root
        this.barcodeView = barcodeView
        this.doneTv = doneTv
        doneText = doneTv
        this.progressBar = progressBar
        detailText = progressTv
        this.retryTv = retryTv
        errorText = retryTv
        this.scanPanel = scanPanel
        scannerLayout = scanPanel
        idleLayout = scanPanel
        titleText = statusTv
        toolbarLayout = toolbar
        this.transferPanel = transferPanel
        resultLayout = transferPanel
        activeLayout = transferPanel
    }

    constructor(
        root: LinearLayout, allIncomeTv: TextView, emptyTipTv: LinearLayout, incomeTv: TextView, nextLL: LinearLayout, rateTv: TextView,
        recyclerView: RecyclerView, refreshLayout: SwipeRefreshLayout, smartRefresh: SmartRefreshLayout, toolbar: ToolbarBinding,
    ) {
        // The toolbar binding lands in executor and the root in stopped, as in the scan-login
        // constructor.
        stopped = root
        this.allIncomeTv = allIncomeTv
        this.emptyTipTv = emptyTipTv
        this.incomeTv = incomeTv
        this.rateTv = rateTv
        this.nextLL = nextLL
        this.recyclerView = recyclerView
        this.refreshLayout = refreshLayout
        this.smartRefresh = smartRefresh
        executor = toolbar
    }

    /** Marks the record session closed and releases its float window once. */
    fun teardown() {
        // compareAndSet makes release run at most once, even on repeated calls or calls from two
        // threads. executor must be the flag set by the record-session constructor, or the cast
        // throws.
        if ((executor as AtomicBoolean).compareAndSet(false, true)) {
            (stopped as FloatSessionBase?)?.release()
        }
    }

    /**
     * Returns false when stopped is null. Otherwise stopped must hold a FloatSessionBase, or the
     * cast throws ClassCastException, which applies to dismissWindow as well.
     */
    fun isWindowShowing(): Boolean = (stopped as FloatSessionBase?)?.isWindowShowing() == true

    fun dismissWindow() {
        (stopped as FloatSessionBase?)?.dismissWindow()
    }

    /** Opens the migrate server on a free port and starts its accept loop; returns the port. */
    fun startServer(): Int {
        // Port 0 asks the system for any free port. The chosen port is read back from localPort
        // for the caller.
        val socket = ServerSocket(0)
        serverSocket = socket
        // Set before execute so the accept task already sees true when it starts. executor must be
        // the pool created by the migrate constructor.
        running.set(true)
        (executor as java.util.concurrent.ExecutorService).execute(TaskRunner3(this, 15, socket))
        return socket.localPort
    }

    private fun fileOf(id: Long): File? {
        // Looks up the stored path by id using a bound argument. use closes the cursor even on the
        // early return, and a missing row or a null path gives null.
        AppDatabase.instance.openHelper.readableDatabase
            .query("SELECT path FROM export_record WHERE id = ?", arrayOf<Any>(id)).use { c ->
                return if (c.moveToFirst()) c.getString(0)?.let(::File) else null
            }
    }

    companion object {
        /** Reads the request line and headers; the path is split from its query. Null on an empty request. */
        @JvmStatic
        fun parseRequest(input: BufferedInputStream): HttpRequest? {
            // A stream that ends before any byte arrives gives null.
            val line = readLine(input) ?: return null
            // Drains the header lines up to the blank line that ends the head, or up to the end of
            // the stream. Headers are not kept.
            while (!readLine(input).isNullOrEmpty()) Unit
            // For example "GET /file?id=7 HTTP/1.1" splits into three parts. parts[1] is the
            // target, which gives path "/file" and query "id=7"; a line without a space gives
            // null.
            val parts = line.split(' ')
            if (parts.size < 2) return null
            val target = parts[1]
            val q = target.indexOf('?')
            return if (q < 0) HttpRequest(target, "") else HttpRequest(target.substring(0, q), target.substring(q + 1))
        }

        private fun readLine(input: BufferedInputStream): String? {
            val sb = StringBuilder()
            while (true) {
                val b = input.read()
                // At the end of the stream, whatever was read is returned as a last line, or null
                // when nothing was read.
                if (b < 0) return if (sb.isEmpty()) null else sb.toString()
                // Lines end at LF, and a trailing CR is stripped, so CRLF and bare LF endings both
                // work.
                if (b == '\n'.code) return sb.toString().trimEnd('\r')
                // Each byte becomes one char, with no UTF-8 decoding at this stage.
                sb.append(b.toChar())
            }
        }

        @JvmStatic
        fun parseQuery(query: String?): Map<String, String> {
            // The LinkedHashMap keeps parameters in request order, and a repeated key keeps its
            // last value.
            val map = LinkedHashMap<String, String>()
            if (query.isNullOrEmpty()) return map
            for (pair in query.split('&')) {
                if (pair.isEmpty()) continue
                val eq = pair.indexOf('=')
                // For example "a=1&b=&c" gives a→"1", b→"" and c→"". Only the first '=' splits a
                // pair, so "x=1=2" gives x→"1=2".
                val key = if (eq < 0) pair else pair.substring(0, eq)
                val value = if (eq < 0) "" else pair.substring(eq + 1)
                // URLDecoder turns '+' into a space and %XX escapes into UTF-8 text. A malformed
                // escape throws IllegalArgumentException.
                map[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
            }
            return map
        }

        @JvmStatic
        fun writeResponse(out: OutputStream, code: Int, contentType: String, body: String) {
            // The body is encoded as UTF-8 before the head is written, so Content-Length counts
            // bytes: "é" is one char but two bytes.
            val bytes = body.toByteArray()
            writeHead(out, code, contentType, bytes.size.toLong())
            out.write(bytes)
            out.flush()
        }

        @JvmStatic
        fun writeFileResponse(out: OutputStream, file: File) {
            // The length is taken from the file before streaming starts. use closes the input
            // stream even if copying fails.
            writeHead(out, 200, "application/octet-stream", file.length())
            FileInputStream(file).use { it.copyTo(out) }
            out.flush()
        }

        private fun writeHead(out: OutputStream, code: Int, contentType: String, length: Long) {
            // Codes without a listed phrase get "Error", so 500 becomes "HTTP/1.1 500 Error".
            val reason = when (code) { 200 -> "OK"; 403 -> "Forbidden"; 404 -> "Not Found"; else -> "Error" }
            // Connection: close tells the client that no further request follows on this socket.
            // The final blank CRLF line ends the head.
            val head = "HTTP/1.1 $code $reason\r\nContent-Type: $contentType\r\nContent-Length: $length\r\nConnection: close\r\n\r\n"
            out.write(head.toByteArray())
        }
    }
}
