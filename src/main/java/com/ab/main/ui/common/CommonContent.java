/*
 * Groups app-wide constants as nested interfaces, each a namespace of implicitly public static
 * final fields: keys for preferences and Intent extras, status, type and id codes, other apps'
 * package and class names, folder names, web addresses and file-system paths. String and int
 * fields set from constant expressions are compile-time constants that callers inline, so changing
 * one needs its callers recompiled; Integer and Long fields are boxed objects read at run time.
 * PrivatelyFileDir, PublicFileDir and AppSaveFilePath instead compute paths when each interface is
 * first initialized, so they depend on device storage, and two of them on CxwkApplication fields
 * being set by then.
 */
package com.ab.main.ui.common;

import android.os.Environment;
import com.ab.main.app.CxwkApplication;

import java.io.File;

/**
 * @description 公共data
 */
public class CommonContent {
  /**
   * Every value is lower case, so a string compared with these by equals must be lower-cased
   * first.
   */
  public interface Phones {
    String OPPO = "oppo";
    String Redmi = "redmi";
    String Xiaomi = "xiaomi";
    String HONOR = "honor";
    String HUAWEI = "huawei";
    String OnePlus = "oneplus";
    String vivo = "vivo";
    String realme = "realme";
    String IQOO = "iqoo";
    String Meizu = "meizu";
  }

  /**
   * 界面跳转来源
   */
  public interface PageFromType {
    /**
     * Boxed Integer, like most numeric codes here: compare with equals, since == between two
     * Integer objects tests identity and only matches value equality for cached values from -128
     * to 127, which leaves out codes such as 300 or 10001.
     */
    Integer OTHER = 0;
    Integer AUDIO_DETAIL = 1;
  }

  /**
   * 第三方应用包名
   */
  public interface ThirdAppPackageName {
    /**
     * Android package names are case-sensitive identifiers, so each value must match the installed
     * app's package exactly.
     */
    String package_mm = "com.tencent.mm";
    String package_qq = "com.tencent.mobileqq";
    String package_tim = "com.tencent.tim";
    String package_alipay = "com.eg.android.AlipayGphone";
    String package_wework = "com.tencent.wework";
    String package_imetalk = "com.imetalk.global";
  }

  /**
   * 存放相关文件夹路径
   */
  public interface Dirs {
    /**
     * Single path segments without separators, meant to be joined with File.separator; case
     * matters on case-sensitive storage, as with Finder whose value is the lower-case finder.
     */
    String data = "data";
    String Android = "Android";
    String Tencent = "Tencent";
    String Download = "Download";
    String Finder = "finder";
    String piece = "piece";
    String WeiXin = "WeiXin";
    String MicroMsg = "MicroMsg";
    String MobileQQ = "MobileQQ";
    String QQfile_recv = "QQfile_recv";
    String QQ_Collection = "QQ_Collection";
    String Video = "video";
    String voice2 = "voice2";
    String ptt = "ptt";
    String audio = "audio";
    String favorite = "favorite";
    String music = "music";
    String filecache = "filecache";
    String files = "files";
    String Tim = "Tim";
  }

  /**
   * 第三方应用界面类名
   */
  public interface AutoRecordActivity {
    /**
     * Fully qualified activity class names inside other apps; the two chat entries ending in an
     * underscore keep it as part of the name, so trimming it would stop an exact match.
     */
    String WechatConPage = "com.tencent.mm.plugin.record.ui.FavRecordDetailUI";
    String WechatChatPage = "com.tencent.mm.plugin.record.ui.LauncherUI";
    String WechatNotePage = "com.tencent.mm.plugin.wenote.ui.nativenote.NoteEditorUI";
    String QQChatPage = "com.tencent.mobileqq.activity.SplashActivity";
    String QQCollectPage = "cooperation.qqfav.QfavPluginProxyActivity";
    String AlipayPersonalChatPackage = "com.alipay.mobile.chatapp.ui.PersonalChatMsgActivity_";
    String AlipayGroupChatPackage = "com.alipay.mobile.chatapp.ui.GroupChatMsgActivity_";
    String IMetalkChatPage = "com.imetalk.global.ui.activity.ChatActivity";
    String IMetalkCollectionPage = "com.imetalk.global.ui.activity.CollectionDetailsActivity";
  }

  public interface ViewPackageName {
    /**
     * Fully qualified widget class names; every one names a framework class except RecycleView,
     * which names the AndroidX RecyclerView.
     */
    String TextView = "android.widget.TextView";
    String ImageView = "android.widget.ImageView";
    String ImageButton = "android.widget.ImageButton";
    String RelativeLayout = "android.widget.RelativeLayout";
    String RecycleView = "androidx.recyclerview.widget.RecyclerView";
    String ListView = "android.widget.ListView";
    String AbsListView = "android.widget.AbsListView";
    String ViewGroup = "android.view.ViewGroup";
  }

  /**
   * 导出源类型
   */
  public interface ExportSourceType {
    /**
     * Consecutive codes from 101 to 107, so a new source type can take 108 without clashing with
     * an existing one.
     */
    Integer Chat = 101;
    Integer Mic = 102;
    Integer AutoMic = 103;
    Integer Edit = 104;
    Integer Html = 105;
    Integer VideoExtract = 106;
    Integer Cut = 107;
  }

  /**
   * 音频配乐选择类型
   */
  public interface DubType {
    /**
     * ALL is a value of its own next to the three single positions HEAD, TAIL and BG, so code
     * checking for one position must handle ALL separately.
     */
    String HEAD = "HEAD";
    String TAIL = "TAIL";
    String BG = "BG";
    String ALL = "ALL";
  }

  public interface FFmpegKey {
    /**
     * Keys are numeric strings, so they sort as text: key10, whose value is 10, comes before key2,
     * whose value is 2, and numeric order needs parsing first.
     */
    String key1 = "1";
    String key2 = "2";
    String key3 = "3";
    String key4 = "4";
    String key5 = "5";
    String key6 = "6";
    String key7 = "7";
    String key8 = "8";
    String key9 = "9";
    String key10 = "10";
    String key11 = "11";
    String key12 = "12";
    String key13 = "13";
    String key14 = "14";
    String key15 = "15";
    String key16 = "16";
    String key17 = "17";
  }

  public interface COSPath {
    String CosApiId = "YOUR_COS_BUCKET_ID";
    /**
     * Object key prefix ending in a slash, so a file name can be appended directly after it.
     */
    String UserData = "app/userdata/";
  }

  public interface HtmlPath {
    /**
     * Each value is a complete absolute address, so, unlike ImagePath, none is joined to a base
     * path at run time.
     */
    String WechatBase = "https://web.voicetools.example/learning/cloud/wechatexport.html";
    String WechatCloud = "https://web.voicetools.example/learning/cloud/wechatcloudexport.html";
    String Video2Audio = "https://web.voicetools.example/learning/audio/video2audio.html";
    String BeianQuery = "https://beian.miit.gov.cn/";
    String CXWK_PRIVACY_POLICY = "https://web.voicetools.example/cxprivacypolicy251108.html";
    String CXWK_USER_AGREEMENT = "https://web.voicetools.example/cxuseragreement210713.html";
    String CXWK_VIP_SERVER = "https://web.voicetools.example/cxvipserver.html";
    String YYDC_PRIVACY_POLICY = "https://web.voicetools.example/yydcprivacypolicy.html";
    String YYDC_USER_AGREEMENT = "https://web.voicetools.example/yydcuseragreement.html";
    String YYDC_VIP_SERVER = "https://web.voicetools.example/yydcvipserver.html";
    String oldWechatExport = "https://web.voicetools.example/videohelp4.html";
    String oldQQVoiceExport = "https://web.voicetools.example/qqOrderByHelp.html";
    String AudioJoin = "https://web.voicetools.example/learning/audio/join.html";
    String AudioCut = "https://web.voicetools.example/learning/audio/cut.html";
    String AudioChangeSpeed = "https://web.voicetools.example/learning/audio/changespeed.html";
    String AudioChangeToMp3 = "https://web.voicetools.example/learning/audio/tomp3.html";
    String AudioResizeVolume = "https://web.voicetools.example/learning/audio/resizevolume.html";
    String AudioDub = "https://web.voicetools.example/learning/audio/dub.html";
    String HtmlExport = "https://web.voicetools.example/learning/html/baseuse.html";
    String HowRecord = "https://web.voicetools.example/learning/audio/howrecord.html";
    String CloudBind = "https://web.voicetools.example/learning/cloud/howbind.html";
    String MiniNumber = "https://web.voicetools.example/learning/more/mininumber.html";
    String DownloadCXWK = "https://web.voicetools.example/downloadapk.html";
    String DownloadYYDC = "https://web.voicetools.example/downloadapkae.html";
    String DownloadAPPUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ab.chatshare";
    String OpenSource = "https://web.voicetools.example/opensource220514.html";
    String VIPInfoTip = "https://web.voicetools.example/vipinfo.html";
    String InviteUserTip = "https://web.voicetools.example/howinviteuser.html";
  }

  public interface HelpHtmlPath {
    /**
     * These addresses share one host and differ only in the last path segment; Help is the bare
     * section root the others extend.
     */
    String CloudExportTip = "https://www.voicetools.example/help/cloudexporttip";
    String CloudExportVideoTip = "https://www.voicetools.example/help/cloudexportvideotip";
    String WechatVoiceExportTip = "https://www.voicetools.example/help/wechatvoiceoper";
    String OpenAutoHelpTip = "https://www.voicetools.example/help/openautohelp";
    String Help = "https://www.voicetools.example/help";
    String AutoRecordTip = "https://www.voicetools.example/help/autorecordtip";
    String RecordSource = "https://www.voicetools.example/help/recordsource";
    String OpenAutoStartTip = "https://www.voicetools.example/help/openautostart";
  }

  public interface ImagePath {
    /**
     * BasePath ends with a slash, so each entry below is BasePath plus a file name; because both
     * parts are literals, every entry is still a compile-time constant.
     */
    String BasePath = "https://cos.voicetools.example/app/common/";
    String AutoHelp = BasePath + "autohelp.gif";
    String OpenFloat = BasePath + "openfloat.gif";
    String Permission1 = BasePath + "android11_permission1.gif";
    String Permission2 = BasePath + "android11_permission2.jpg.gif";
    String FastHelp = BasePath + "faststudy.png";
    String Course1 = BasePath + "course1.jpg";
    String Course2 = BasePath + "course2.png";
    String Course3 = BasePath + "course3.jpg";
    String Course4 = BasePath + "helpautosearch.png";
    String SharePoster = BasePath + "shareposter.png";
  }

  /**
   * SharedPreferences约定key
   */
  public interface SPKeys {
    /**
     * Each key string must stay unique within this interface, since two fields with the same
     * string would read and write the same stored entry.
     */
    String TOKEN = "TOKEN";
    String USER_ID = "USER_ID";
    String MANAGE_FUNCTION = "MANAGE_FUNCTION";
    String RECOMMEND_MANAGE = "RECOMMEND_MANAGE";
    String PUSH_MESSAGE_MANAGE = "PUSH_MESSAGE_MANAGE";
    String REFRESH_TIME_LAST_WECHAT = "REFRESH_TIME_LAST_WECHAT";
    String REFRESH_TIME_LAST_TIM = "REFRESH_TIME_LAST_TIM";
    String REFRESH_TIME_LAST_QQ = "REFRESH_TIME_LAST_QQ";
    String REFRESH_TIME_LAST_TIM_COLLECT = "REFRESH_TIME_LAST_TIM_COLLECT";
    String REFRESH_TIME_LAST_QQ_FAVOURITE = "REFRESH_TIME_LAST_QQ_FAVOURITE";
    String REFRESH_TIME_LAST_WORK_WECHAT = "REFRESH_TIME_LAST_WORK_WECHAT";
    String RECORD_SOURCE = "RECORD_SOURCE";
    String AUTO_STOP_RECORD_TIME = "AUTO_STOP_RECORD_TIME";
    String AUTO_SAVE_PUBLISH_DIR = "AUTO_SAVE_PUBLISH_DIR";
    String WIFI_AUTO_DOWNLOAD_NEW_APK = "WIFI_AUTO_DOWNLOAD_NEW_APK";
    String LAST_CUSTOMER_AUTO_TIP_TIME = "LAST_CUSTOMER_AUTO_TIP_TIME";
    String QQ_VOICE_REPETITION_STATE = "QQ_VOICE_REPETITION_STATE";
    /**
     * Field name and key differ: the value lives under HINT_FUNCTION, so renaming the field is
     * harmless but changing the string would lose access to values already saved.
     */
    String SHOW_OLD_FUNCTION = "HINT_FUNCTION";
    String NEW_VERSION_CODE = "NEW_VERSION_CODE";
    String OLD_VERSION_CODE = "OLD_VERSION_CODE";
    String NO_TIP_VERSION = "NO_TIP_VERSION";
    String HaveTipChangeVersionCode = "HaveTipChangeVersionCode";
    /**
     * As with SHOW_OLD_FUNCTION, the stored key is NewVersionTransferNum, not the field name, and
     * only the string decides which entry is read.
     */
    String DataMigrationVersionCode = "NewVersionTransferNum";
    String MODEL = "MODEL";
    String MAC = "MAC";
    String SEARCH_START_TIME_WECHAT = "SEARCH_START_TIME_WECHAT";
    String AGREEMENT_VERSION = "AGREEMENT_VERSION";
    String AGREEMENT_VERSION_LOCAL = "AGREEMENT_VERSION_LOCAL";
    String AD_HINT = "AD_HINT";
    String INVITE_CODE = "INVITE_CODE";
    String INVITE_PWD = "INVITE_PWD";
    String OLD_SP_FILE_NAME = "FILE";
    String SP_IS_TRANSFER = "SP_IS_TRANSFER";
    String SUPPER_VIP_RECORD = "SUPPER_VIP_RECORD";

  }

  /**
   * 通用Intent表
   */
  public interface CommonKeys {
    /**
     * Sender and receiver must use the same constant, and two fields sharing a string would make
     * their extras overwrite each other in one Intent.
     */
    String KEY_URL = "KEY_URL";
    String SHOW_COPY_TYPE = "SHOW_COPY_TYPE";
    String REQUEST_CODE = "REQUEST_CODE";
    String CONTENT = "CONTENT";
    String OPER_TITLE = "OPER_TITLE";
    String FROM_SESSION = "FROM_SESSION";
    String FILE_PATH = "FILE_PATH";
    String ID = "ID";
    String CHAT_TARGET_USER_ID = "CHAT_TARGET_USER_ID";
    String MULTIPLE = "MULTIPLE";
    String TITLE = "TITLE";
    String ENABLE_PATH = "ENABLE_PATH";
    String SKIP = "SKIP";
    String TYPE = "TYPE";
    String KEY_TITLE = "KEY_TITLE";
    String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    String KEY_FRIEND_ID = "KEY_FRIEND_ID";
    String SHOW_LOGIN_TIP = "SHOW_LOGIN_TIP";
    String OPER_TYPE = "OPER_TYPE";
    String RECORD_PARAMS = "RECORD_PARAMS";
  }

  /**
   * 登录的account类型
   */
  public interface LoginType {
    /**
     * USER_ID here has the same string as SPKeys.USER_ID, but the two live in separate namespaces
     * and serve as different kinds of key.
     */
    String USER_ID = "USER_ID";
    String QQ = "QQ";
    String WECHAT = "WECHAT";
  }

  public interface UserState {
    /**
     * Values overlap with ProductType: VIP and SUPPER_VIP appear in both with identical strings.
     */
    String STATE_NORMAL = "NORMAL";
    String STATE_VIP = "VIP";
    String STATE_SUPPER_VIP = "SUPPER_VIP";
  }

  /**
   * 弹框消息的提示类型
   */
  public interface NoticeState {
    /**
     * Some values carry a TYPE_ prefix, as in TYPE_SHARE_APP and TYPE_TRANSFER_INFO, while others
     * drop it, so reference the field instead of retyping the string.
     */
    String TYPE_MAIN_NOTICE = "MAIN_NOTICE";
    String TYPE_FIND_NOTICE = "FIND_NOTICE";
    String TYPE_SHARE_APP = "TYPE_SHARE_APP";
    String TYPE_SHARE_AD = "SHARE_AD";
    String TYPE_VIP_DESC = "VIP_DESC";
    String TYPE_VIP_INTRODUCE = "VIP_INTRODUCE";
    String TYPE_TRANSFER_INFO = "TYPE_TRANSFER_INFO";
    String TYPE_TRANSFORM_NOTICE = "TRANSFORM_NOTICE";
    String TYPE_USER_NOTICE = "USER_NOTICE";

  }

  /**
   * 产品类型
   */
  public interface ProductType {
    String TYPE_ASR = "ASR";
    String TYPE_VIP = "VIP";
    String TYPE_SUPPER_VIP = "SUPPER_VIP";
  }

  /**
   * 支付渠道类型
   */
  public interface PayPlatformType {
    String TYPE_WECHAT = "WXPAY";
    String TYPE_ALIPAY = "ALIPAY";
  }

  public interface ProfitType {
    /**
     * TYPE_WITHDRAWING keeps the prefix in its value while the other three do not.
     */
    String TYPE_WITHDRAWING = "TYPE_WITHDRAWING";
    String TYPE_WITHDRAW = "WITHDRAW";
    String TYPE_PROFIT = "PROFIT";
    String TYPE_USER_REFUND = "USER_REFUND";
  }

  /**
   * 更新提示类型，建议更新，强制更新，最新版本
   */
  public interface UpdateType {
    String ENABLE = "ENABLE";
    String MUST = "MUST";
    String LATEST = "LATEST";
  }

  /**
   * 请求接口返回码
   */
  public interface ErrorCode {
    /**
     * Only 0 marks success; the other values are distinct failure kinds, from -1 for unknown
     * errors to 201 for a required login.
     */
    Integer SUCCESS = 0;
    Integer NORMAL_ERROR = 10;
    Integer UNKNOWN_ERROR = -1;
    Integer TOAST_THROW_ERROR = 101;
    Integer DIALOG_THROW_ERROR = 102;
    Integer NEED_LOGIN = 201;
  }

  public interface Constant {
    /**
     * The scheme with its colon, so a startsWith test on this value tells a content URI string
     * apart from a plain file path.
     */
    String uri_head = "content:";
    /**
     * A relative path with an inner slash, not a single directory name like the Dirs entries.
     */
    String Android_data = "Android/data";
    String TimestampFileName = "error0.ept";
    Integer AdMaxCount = 5;
  }

  /**
   * 问题反馈地址
   */
  public interface Feedback {
    String FeedbackUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID?d-wx-push=1";
  }

  /**
   * 录音进行的状态
   */
  public interface RecordStatus {
    /**
     * ERROR is -1, so it falls outside the 0 to 3 range used by the normal states.
     */
    Integer ERROR = -1;
    Integer PREPARE = 0;
    Integer RECORDING = 1;
    Integer PAUSE = 2;
    Integer COMPLETE = 3;
  }

  /**
   * 音频播放的状态
   */
  public interface PlayState {
    /**
     * 播放
     */
    Integer StateStart = 1;
    /**
     * 暂停
     */
    Integer StatePause = 2;
    /**
     * 播放完成
     */
    Integer StatePlayComplete = 3;
    /**
     * 失去焦点
     */
    Integer StateFocusLoss = 4;
  }

  public interface AppType {
    String CA = "ca";
    String CS = "cs";
  }

  /**
   * 用于第三方app可以app跳转
   */
  public interface State {
    //音频分享
    Integer State0 = 0;
    //音频编辑
    Integer State1 = 1;
    //导出HTML文件
    Integer State2 = 2;
  }

  /**
   * 应用私有目录下的ab目录
   */
  public interface PrivatelyFileDir {
    /**
     * Every field here is computed once, when the interface is first initialized.
     * CxwkApplication.instance must already be set by then; otherwise initialization throws,
     * and later reads fail with NoClassDefFoundError. Every path ends with a separator so a file
     * name can be appended directly. For example, AudioDir is the files dir followed by
     * "/ab/audio/".
     */
    String PrivatelyRootDir = CxwkApplication.instance.getFilesDir().getAbsolutePath() + File.separator + "ab" + File.separator;
    /**
     * Each subdirectory is built from PrivatelyRootDir, so it inherits the trailing separator and
     * the same initialization timing; these paths are only named here, nothing creates the
     * directories.
     */
    String AudioDir = PrivatelyRootDir + "audio" + File.separator;
    String MicPcmFileDir = PrivatelyRootDir + "mic" + File.separator;
    String IconDir = PrivatelyRootDir + "icon" + File.separator;
    String SourceDir = PrivatelyRootDir + "source" + File.separator;
    String DubDir = PrivatelyRootDir + "dub" + File.separator;
    String CacheDir = PrivatelyRootDir + "cache" + File.separator;
  }

  public interface PublicFileDir {
    /**
     * Computed once at first initialization and ending with a separator, so a relative path such
     * as Constant.Android_data can be appended directly.
     */
    String PublicRootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
  }

  /**
   * 文件保存路径
   */
  public interface AppSaveFilePath {
    /**
     * DOWNLOAD ends with a separator, so MUSIC becomes DOWNLOAD + APP_NAME + "/音频/". All values
     * are fixed the first time this interface is read, so CxwkApplication.appName must be ready
     * by then.
     */
    String DOWNLOAD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator;
    String MUSIC = DOWNLOAD + CxwkApplication.appName + File.separator + "音频" + File.separator;
    String MOVIES = DOWNLOAD + CxwkApplication.appName + File.separator + "视频" + File.separator;
    /**
     * Unlike the other entries, PICTURES is the shared DCIM directory itself, with no app-name
     * subfolder.
     */
    String PICTURES = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator;
    String OTHER = DOWNLOAD + CxwkApplication.appName + File.separator + "其他" + File.separator;
  }

  /**
   * notification的id标识
   */
  public interface NotificationIds {
    /**
     * 音频播放通知
     */
    Integer PlayAudioNotificationId = 300;
    /**
     * Ids 300 to 304 are all distinct; posting a notification with an id already in use replaces
     * the earlier one, so a new id must not repeat these.
     */
    Integer NotificationId = 301;
    Integer CustomerServiceNotificationId = 302;
    /**
     * 导出上传
     */
    Integer ExportTaskNotificationId = 303;
    /**
     * 录音服务通知
     */
    Integer RecordServiceNotificationId = 304;
  }

  public interface ChatVoiceSource {
    /**
     * Numbering skips 6 and 7 and uses -1 for all sources, so these values must not be treated as
     * contiguous array indices.
     */
    Integer SOURCE_ALL = -1; // 所有来源
    Integer SOURCE_WECHAT = 0;// 微信聊天语音
    Integer SOURCE_QQ = 1;// QQ聊天语音
    Integer SOURCE_TIM = 2;// TIM聊天语音
    Integer SOURCE_WECHAT_COLLECT = 3;// 微信收藏语音
    Integer SOURCE_QQ_COLLECT = 4;// QQ收藏语音
    Integer SOURCE_TIM_COLLECT = 5;// TIM收藏语音
    Integer SOURCE_WECHAT_WORK = 8;//微信企业版语音
  }

  public interface Time {
    Long FUTURE = 7954106314000L;
  }

  public interface HtmlContentType {
    /**
     * Zero-based and contiguous, unlike ChatVoiceSource, so these three values could index a
     * three-element array.
     */
    Integer AUDIO = 0;
    Integer VIDEO = 1;
    Integer PIC = 2;
  }

  public interface ExportTaskType {
    /**
     * Shares COMPLETE, EXPIRED, ERROR and NOTICE with ExportItemType; EXPORT and DOWNLOAD exist
     * only here and ENABLE only there.
     */
    String EXPORT = "EXPORT";
    String DOWNLOAD = "DOWNLOAD";
    String COMPLETE = "COMPLETE";
    String NOTICE = "NOTICE";
    String EXPIRED = "EXPIRED";
    String ERROR = "ERROR";
  }

  public interface WebOperType {
    /**
     * Primitive int rather than Integer, so these two are compile-time constants usable as switch
     * case labels, which the boxed codes elsewhere cannot be.
     */
    int VIP = 20;
    int Proxy = 10;
  }

  public interface PushType {
    String NOTICE = "NOTICE";
    String EXPORT_TIP = "EXPORT_TIP";
    String CUSTOMER_REPLY = "CUSTOMER_REPLY";
    String CUSTOMER_QUESTION = "CUSTOMER_QUESTION";
  }

  public interface BroadcastAction {
    /**
     * A receiver only gets this broadcast if its filter lists exactly this action string.
     */
    String ExportPush = "com.ab.chatshare.push.message.exporttask";
  }

  public interface ExportItemType {
    String ENABLE = "ENABLE";
    String COMPLETE = "COMPLETE";
    String EXPIRED = "EXPIRED";
    String ERROR = "ERROR";
    String NOTICE = "NOTICE";
  }

  public interface ExportType {
    Integer TYPE_EXPORT_NOMAL = 0;
    Integer TYPE_EXPORT_LIST = 1;
  }

  public interface CustomerFromType {
    Integer CUSTOMER = 1;
    Integer SERVICE = 2;
  }

  public interface CustomerServiceInfo {
    /**
     * Kept as a string so the leading zeros survive; parsing it to a number would yield 0.
     */
    String SERVICE_USER_ID = "000000";
  }

  public interface BindInfo {
    String WeChatId = "demo_wechat_id";
    String BindInfoStart = "绑定账号>";
  }

  public interface AutoRecordThirdSource {
    Integer WECHAT = 10;
    Integer QQ = 20;
  }

  public interface RecordSourceType {
    /**
     * 系统录音
     */
    Integer SYSTEM_RECORD = 0;
    /**
     * 麦克风录音
     */
    Integer MIC = 1;
  }

  public interface RequestCode {
    /**
     * A single fixed request code, so several launches using it can only be told apart by what
     * they return, not by the code.
     */
    Integer ActivityForResultCode = 10001;
  }

  public interface MiniProgramPath {
    /**
     * A relative page path with no leading slash and no query part.
     */
    String PageSendAudio = "pages/audio_info_edit/audio_info_edit";
  }
}
