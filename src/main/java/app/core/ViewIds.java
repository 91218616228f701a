/*
 * Defines a fixed table of named integer identifiers: every declared member is a public static int
 * field set to a literal, with no methods, logic or other state. Callers get a number by naming
 * its field, so the pairing of name and number is set when the class initializes and changes only
 * if some code assigns a field. The values are all distinct and rise in the same order as the
 * names, which are sorted by raw character code: digits before uppercase letters, uppercase before
 * the underscore, and the underscore before lowercase. Nothing here checks that names and numbers
 * stay correctly paired.
 */
package app.core;

/**
 * The class is abstract but declares no abstract members, so its only effect is that new ViewIds()
 * does not compile; the implicit public constructor still lets a subclass exist. A subclass cannot
 * override these fields. It can only hide one by declaring a field with the same name, and a read
 * through the subclass name then returns the hiding field. Reading any field here triggers class
 * initialization, because none of them is a constant variable.
 */
public abstract class ViewIds
{
    /**
     * Each field is static and not final, so it is not a compile-time constant: it cannot be a
     * case label in a switch statement, and every read goes to the field at run time instead of
     * being copied into the reading class. Any code can assign a new value, and later reads in
     * that thread see it. With no volatile or locking here, another thread is not guaranteed to
     * see the change. This first field holds the smallest value in the table, 2131361811.
     */
    public static int aboutLL = 2131361811;
    /**
     * The values are not dense: this one is 2131361813, two above the previous field, and the next
     * is 2131361814, only one above. Gaps of different sizes appear throughout, so one identifier
     * cannot be derived from another by adding an offset or by spreading the span evenly over the
     * field count.
     */
    public static int accessibilityReadinessDivider = 2131361813;
    public static int accessibilityReadinessRow = 2131361814;
    public static int accountLoginTv = 2131361848;
    public static int accountRecycleView = 2131361849;
    public static int adHeadlineTv = 2131361873;
    public static int addAudioTv = 2131361875;
    public static int addDubLL = 2131361876;
    public static int addFileLL = 2131361877;
    public static int agreementContentTv = 2131361880;
    public static int agreementLL = 2131361881;
    public static int agreementNotice = 2131361882;
    public static int agreementUserLL = 2131361883;
    public static int alipayLL = 2131361886;
    public static int allApplyTv = 2131361888;
    public static int allIncomeTv = 2131361889;
    public static int allTimeTv = 2131361891;
    public static int animIv = 2131361894;
    public static int appNameTv = 2131361900;
    public static int arrowIv = 2131361902;
    public static int artIv = 2131361903;
    public static int audioAuthorTv = 2131361906;
    public static int audioInfoCard = 2131361907;
    public static int audioInfoContentLL = 2131361908;
    public static int audioMetaTv = 2131361909;
    public static int audioNameTv = 2131361910;
    public static int audioOperRootCv = 2131361911;
    public static int audioProcessMenuRv = 2131361912;
    public static int audioProcessSectionHeader = 2131361913;
    public static int autoCB = 2131361915;
    public static int autoMenuRootLL = 2131361919;
    public static int autoRecordSectionCV = 2131361920;
    public static int autoStartLL = 2131361921;
    public static int autoStopTV = 2131361922;
    public static int autoTipTv = 2131361923;
    public static int backVipTipTv = 2131361925;
    public static int badgeTv = 2131361926;
    public static int balanceUnitTv = 2131361927;
    public static int balanceValueTv = 2131361928;
    public static int barcodeView = 2131361929;
    public static int bestSetTV = 2131361935;
    public static int betweenLineView = 2131361936;
    public static int bgAddIv = 2131361937;
    public static int bgPreparingTv = 2131361938;
    public static int bgTv = 2131361939;
    public static int bgVolumeCard = 2131361940;
    public static int bgVolumeLL = 2131361941;
    public static int bindContentTv = 2131361942;
    /**
     * bitRate2TV (2131361943) sorts before bitRateTV (2131361944) because the digit '2', character
     * 50, precedes 'T', character 84. For the same reason channel2TV, fileSize2TV and sample2TV
     * each sit before their partner without a digit.
     */
    public static int bitRate2TV = 2131361943;
    public static int bitRateTV = 2131361944;
    public static int bottomBarContentLL = 2131361947;
    public static int bottomBarDividerView = 2131361948;
    public static int bottomBarLL = 2131361949;
    public static int bottomMenuLL = 2131361950;
    public static int breadcrumbBottomDivider = 2131361958;
    public static int breadcrumbLL = 2131361959;
    public static int breadcrumbTv = 2131361960;
    public static int buyCv = 2131361966;
    public static int buyLL = 2131361967;
    public static int buyTimeTv = 2131361968;
    public static int buyTv = 2131361969;
    public static int buyVipBtn = 2131361970;
    public static int buyVipRL = 2131361971;
    public static int cancelEditTv = 2131361974;
    public static int cancelNeverTv = 2131361975;
    public static int cancelScanLoginBtn = 2131361976;
    /**
     * cancelTV (2131361977) and cancelTv (2131361978) are two separate fields that differ only in
     * the case of their last letter. Java names are case sensitive, so typing one in place of the
     * other compiles without complaint and silently reads the neighbouring value. They sort in
     * this order because 'V' is character 86 and 'v' is 118.
     */
    public static int cancelTV = 2131361977;
    public static int cancelTv = 2131361978;
    public static int cardBuyVip = 2131361981;
    public static int cardWatchAd = 2131361982;
    public static int changeBgRL = 2131361993;
    public static int changeContentMTv = 2131361994;
    public static int changeHeadRl = 2131361995;
    public static int changeTailRl = 2131361996;
    public static int changeTv = 2131361997;
    public static int channel2TV = 2131361998;
    public static int channelFollowBtn = 2131361999;
    public static int channelMonoBtn = 2131362000;
    public static int channelTV = 2131362001;
    public static int checkIv = 2131362002;
    public static int checkbox = 2131362003;
    public static int chooseIv = 2131362005;
    public static int chooseLL = 2131362006;
    public static int choosePhoneMusicTv = 2131362007;
    public static int chooseRecordTv = 2131362008;
    public static int chooseSourceLL = 2131362009;
    public static int chooseSourceTV = 2131362010;
    public static int chooseTabTv = 2131362011;
    public static int chooseTv = 2131362012;
    public static int clearCodeIv = 2131362015;
    /**
     * clearIV and clearIv are distinct fields with the values 2131362016 and 2131362018.
     * clearInviteCodeIv sits between them at 2131362017 because, in character order, 'V' (86)
     * precedes 'n' (110), and 'n' precedes 'v' (118). Choosing the wrong one of the pair still
     * compiles, so only the exact case of each letter tells them apart.
     */
    public static int clearIV = 2131362016;
    public static int clearInviteCodeIv = 2131362017;
    public static int clearIv = 2131362018;
    public static int clearPasswordIv = 2131362019;
    public static int clearTv = 2131362020;
    public static int clockMenuRootLL = 2131362024;
    public static int clockStopCB = 2131362025;
    public static int clockStopLL = 2131362026;
    public static int clockTV = 2131362027;
    public static int clockTipTv = 2131362028;
    public static int closeIv = 2131362030;
    public static int closePlayIv = 2131362031;
    public static int commonFileIconTextRow = 2131362035;
    public static int completeCv = 2131362036;
    public static int completeTv = 2131362037;
    public static int confirmBtn = 2131362040;
    public static int confirmPasswordEt = 2131362041;
    /**
     * Another pair that differs only in letter case: confirmTV is 2131362042 and confirmTv is
     * 2131362043, next to confirmBtn and confirmPasswordEt. Each holds its own number, so a reader
     * must choose by exact spelling.
     */
    public static int confirmTV = 2131362042;
    public static int confirmTv = 2131362043;
    public static int connectorLL = 2131362045;
    public static int connectorTv = 2131362046;
    public static int contentHighlightTv = 2131362051;
    public static int contentLL = 2131362052;
    public static int contentRl = 2131362054;
    /**
     * contentScrollSv (2131362055) and contentScrollView (2131362056) are separate identifiers
     * despite their similar names, and neither equals contentView (2131362059). A text search for
     * one name will not find uses of the others.
     */
    public static int contentScrollSv = 2131362055;
    public static int contentScrollView = 2131362056;
    /**
     * contentTV (2131362057) and contentTv (2131362058) differ only in case, like the cancel and
     * clear pairs. Renaming either one to the other's spelling would not compile, because two
     * fields of one class cannot share a name.
     */
    public static int contentTV = 2131362057;
    public static int contentTv = 2131362058;
    public static int contentView = 2131362059;
    public static int convertActionLL = 2131362064;
    public static int convertBtn = 2131362065;
    public static int copyBindInfoTv = 2131362067;
    public static int copyTv = 2131362068;
    public static int copyUserIdTv = 2131362069;
    public static int copyWechatIdTv = 2131362070;
    public static int countTv = 2131362072;
    public static int currentSpeedTv = 2131362075;
    public static int currentVolumeTv = 2131362077;
    public static int cutActionLL = 2131362081;
    public static int cutControlsContentLL = 2131362082;
    public static int cutControlsScrollView = 2131362083;
    public static int cutLL = 2131362084;
    public static int cutTv = 2131362085;
    public static int dashboardLL = 2131362087;
    public static int defaultMp3CB = 2131362092;
    public static int defaultMp3SettingLL = 2131362093;
    public static int deleteInfoTv = 2131362095;
    public static int deleteIv = 2131362096;
    public static int deleteLL = 2131362097;
    public static int deleteTv = 2131362098;
    public static int descTv = 2131362101;
    public static int detailTv = 2131362107;
    public static int devLogCard = 2131362108;
    public static int devLogShareTv = 2131362109;
    public static int deviceMigrateLL = 2131362110;
    public static int doneTv = 2131362119;
    public static int downloadTv = 2131362120;
    /**
     * This name uses underscores where its neighbours use mixed case. It comes after downloadTv
     * because 'o' sorts before 'p'. Code that reaches these fields by reflection needs the exact
     * name as written, underscores included, because nothing here maps between the two naming
     * styles.
     */
    public static int dp_datetimepicker_date = 2131362121;
    public static int dubActionLL = 2131362131;
    public static int durationEstimateTv = 2131362132;
    public static int durationTV = 2131362133;
    public static int editAuthorLL = 2131362139;
    public static int editCoverLL = 2131362140;
    public static int editFileNameLL = 2131362141;
    public static int editOperationCard = 2131362142;
    public static int editStateLL = 2131362143;
    public static int editText = 2131362144;
    public static int emptyAudioInfoLL = 2131362149;
    public static int emptyChooseBtn = 2131362150;
    public static int emptyIv = 2131362151;
    public static int emptyLL = 2131362152;
    public static int emptyMainChooseLL = 2131362153;
    public static int emptyPreviewHintTv = 2131362154;
    public static int emptyPreviewIconIv = 2131362155;
    public static int emptyPreviewPanel = 2131362156;
    public static int emptyPreviewTapHintTv = 2131362157;
    public static int emptyRL = 2131362158;
    public static int emptyStateLL = 2131362159;
    public static int emptyTipTv = 2131362160;
    public static int emptyVideoInfoLL = 2131362161;
    public static int emptyWaveformChoosePanel = 2131362162;
    public static int emptyWaveformScrim = 2131362163;
    public static int enableAccountTv = 2131362164;
    public static int enableIncomeTv = 2131362165;
    public static int endTipTv = 2131362167;
    public static int errorHelpTv = 2131362172;
    public static int errorTipTV = 2131362173;
    public static int errorTv = 2131362174;
    public static int exchangeLL = 2131362175;
    /**
     * exchange_confirm_tv (2131362176) follows exchangeLL (2131362175) because the underscore,
     * character 95, sorts after 'L', character 76. At that position an uppercase letter would sort
     * before the underscore and a lowercase letter after it.
     */
    public static int exchange_confirm_tv = 2131362176;
    /**
     * The value jumps here from 2131362176 to 2131362230, a gap of 54 and the widest step so far.
     * The class does not check that values are distinct. Keeping the rising order means a
     * duplicate would show up as a neighbour whose value does not increase.
     */
    public static int exportCheckAreaFl = 2131362230;
    public static int exportDataManageLL = 2131362231;
    public static int exportHeaderContainer = 2131362232;
    public static int exportListLoadingPb = 2131362233;
    public static int exportQuotaCardRl = 2131362234;
    public static int exportQuotaMainTv = 2131362235;
    public static int exportQuotaSubTv = 2131362236;
    public static int exportTitleEditLl = 2131362237;
    public static int exportTitleNormalLl = 2131362238;
    public static int extensionTV = 2131362239;
    public static int extractActionLL = 2131362240;
    public static int extractBtn = 2131362241;
    public static int featureCardRootLL = 2131362243;
    /**
     * The five featureHighlight fields run from 2131362244 through 2131362248 with no gaps, each
     * one more than the last, in the order of their trailing digit. They are still independent
     * fields. A loop that adds 0 to 4 to featureHighlight0 reaches them only while these literals
     * keep that run, and reading each field by name does not depend on it.
     */
    public static int featureHighlight0 = 2131362244;
    public static int featureHighlight1 = 2131362245;
    public static int featureHighlight2 = 2131362246;
    public static int featureHighlight3 = 2131362247;
    public static int featureHighlight4 = 2131362248;
    public static int featureIntro = 2131362249;
    public static int featureTextTv = 2131362250;
    public static int feedbackLL = 2131362251;
    public static int fileLL = 2131362252;
    public static int fileNameTv = 2131362253;
    public static int fileSize2TV = 2131362254;
    public static int fileSizeTV = 2131362255;
    public static int fileTipTV = 2131362256;
    public static int finalResultTv = 2131362261;
    public static int finalTimeLL = 2131362262;
    public static int findAudioIv = 2131362263;
    public static int findAudioRl = 2131362264;
    public static int findAudioTv = 2131362265;
    public static int findPicIv = 2131362266;
    public static int findPicRl = 2131362267;
    public static int findPicTv = 2131362268;
    public static int findVideoIv = 2131362269;
    public static int findVideoRl = 2131362270;
    public static int findVideoTv = 2131362271;
    public static int floatLL = 2131362283;
    public static int floatReadinessRow = 2131362284;
    public static int floatTipTV = 2131362285;
    public static int forBackLL = 2131362288;
    public static int formatHintTv = 2131362290;
    public static int formatIv = 2131362291;
    /**
     * formatM4aBtn, formatMp3Btn and formatWavBtn take 2131362292 to 2131362294. M4a comes before
     * Mp3 because '4', character 52, precedes 'p', character 112, so the order follows spelling
     * alone.
     */
    public static int formatM4aBtn = 2131362292;
    public static int formatMp3Btn = 2131362293;
    public static int formatWavBtn = 2131362294;
    public static int forwardLL = 2131362295;
    public static int freeSendTv = 2131362298;
    public static int freeShareBtn = 2131362299;
    public static int fullFl = 2131362302;
    public static int getMoneyTipTv = 2131362304;
    public static int goWechatScanLL = 2131362308;
    public static int gotItTv = 2131362310;
    public static int gotoFavTv = 2131362311;
    public static int guideCardLL = 2131362317;
    public static int guideConfirmTv = 2131362318;
    /**
     * guideStep1 to guideStep3 hold 2131362319, 2131362320 and 2131362321, consecutive and ordered
     * by the digit in each name. guideSubtitleTv comes next at 2131362322 because its 'u' sorts
     * after the 't' of Step, and guideTitleTv follows at 2131362323.
     */
    public static int guideStep1 = 2131362319;
    public static int guideStep2 = 2131362320;
    public static int guideStep3 = 2131362321;
    public static int guideSubtitleTv = 2131362322;
    public static int guideTitleTv = 2131362323;
    public static int headAddIv = 2131362324;
    /**
     * headCV (2131362325) and headCv (2131362326) are another case-only pair, both between
     * headAddIv and headIv. Code that names the wrong one still compiles and gets a number that
     * looks just as valid.
     */
    public static int headCV = 2131362325;
    public static int headCv = 2131362326;
    public static int headIv = 2131362327;
    public static int headTv = 2131362328;
    public static int helpLL = 2131362330;
    public static int helpTipTV = 2131362331;
    public static int hintContentTv = 2131362335;
    public static int historyLL = 2131362336;
    public static int historyTv = 2131362337;
    /**
     * hourNumberPicker (2131362342), minuteNumberPicker (2131362490) and secondNumberPicker
     * (2131362782) share a suffix but lie far apart, because each is placed by its first word.
     * Code that treats them as a group has to list all three fields, since it cannot step from one
     * value to the next.
     */
    public static int hourNumberPicker = 2131362342;
    public static int howOpenTv = 2131362343;
    public static int iconIv = 2131362345;
    public static int idTv = 2131362348;
    public static int imageView = 2131362353;
    public static int incomeLL = 2131362361;
    public static int incomeMenuLL = 2131362362;
    public static int incomeTv = 2131362363;
    public static int indexTV = 2131362365;
    public static int inputCodeEt = 2131362367;
    public static int inputET = 2131362368;
    public static int inputErrorTypeTv = 2131362369;
    public static int inputInviteCodeEt = 2131362370;
    public static int inputMobileEt = 2131362371;
    public static int inputPasswordEt = 2131362372;
    public static int inputRootLL = 2131362373;
    public static int introTv = 2131362375;
    public static int inviteBtn = 2131362377;
    public static int inviteCodeTv = 2131362378;
    public static int inviteLL = 2131362379;
    public static int inviteTv = 2131362380;
    /**
     * invite_confirm_tv (2131362381) comes last in its group, after inviteTv (2131362380), because
     * the underscore (95) is greater than 'T' (84). It uses the same underscore style as
     * exchange_confirm_tv, but their values differ by 205 and nothing links them.
     */
    public static int invite_confirm_tv = 2131362381;
    public static int itemCard = 2131362385;
    public static int itemLL = 2131362386;
    public static int joinActionLL = 2131362396;
    public static int joinHintLL = 2131362397;
    public static int jointTv = 2131362398;
    public static int keepBtn = 2131362401;
    public static int keepOpenTv = 2131362402;
    public static int keyboardDismissArea = 2131362403;
    public static int lineView = 2131362416;
    public static int listCard = 2131362418;
    public static int loadingTipLL = 2131362423;
    public static int loadingTipTv = 2131362424;
    public static int loginAltMethods = 2131362425;
    public static int logoutLL = 2131362426;
    public static int longinTypeTv = 2131362427;
    public static int mainAudioLL = 2131362430;
    public static int mainBgStackLL = 2131362431;
    public static int mainMetaTv = 2131362432;
    public static int mainTitleTv = 2131362433;
    public static int marqueeView = 2131362435;
    public static int maxSetTV = 2131362460;
    /**
     * The menu fields come in threes for each number, with the suffixes Iv, LL and Tv in that
     * character order. The nine values from menu1Iv to menu4Tv form one unbroken run, 2131362463
     * to 2131362471. menu2Tv is 2131362468 and menu4Iv is 2131362469, so the digit in a name does
     * not predict its value.
     */
    public static int menu1Iv = 2131362463;
    public static int menu1LL = 2131362464;
    public static int menu1Tv = 2131362465;
    public static int menu2Iv = 2131362466;
    public static int menu2LL = 2131362467;
    public static int menu2Tv = 2131362468;
    public static int menu4Iv = 2131362469;
    public static int menu4LL = 2131362470;
    public static int menu4Tv = 2131362471;
    public static int menuCacheSizeTv = 2131362472;
    public static int menuClearLL = 2131362473;
    public static int menuCustomerServerLL = 2131362474;
    public static int menuLL = 2131362475;
    public static int menuNewVersionTipTv = 2131362476;
    public static int menuShareIRL = 2131362477;
    public static int menuUpdateLL = 2131362478;
    public static int menuVersionTv = 2131362479;
    public static int metaTv = 2131362483;
    public static int micSourceCheckIv = 2131362484;
    public static int micSourceOptionLL = 2131362485;
    public static int miniProgramLL = 2131362488;
    public static int miniProgramMainLL = 2131362489;
    public static int minuteNumberPicker = 2131362490;
    public static int mixBalanceBar = 2131362491;
    public static int mixMicPercentTv = 2131362492;
    public static int mixSourceCheckIv = 2131362493;
    public static int mixSourceOptionLL = 2131362494;
    public static int mixSystemPercentTv = 2131362495;
    public static int mixVolumeSectionLL = 2131362496;
    public static int mobileEt = 2131362497;
    public static int mobileReadonlyTipTv = 2131362498;
    public static int modeBottomBtn = 2131362499;
    public static int modeTopBtn = 2131362500;
    public static int moreIv = 2131362507;
    public static int moreToolsMenuRv = 2131362508;
    public static int moreToolsSectionHeader = 2131362509;
    public static int moveIv = 2131362511;
    public static int moveTv = 2131362512;
    public static int nameTv = 2131362538;
    public static int newFolderTv = 2131362549;
    public static int newPhoneLL = 2131362550;
    public static int newTipIv = 2131362551;
    public static int nextLL = 2131362552;
    public static int nextTv = 2131362553;
    public static int noSoundStopCB = 2131362555;
    public static int noSoundStopLL = 2131362556;
    public static int notTipCb = 2131362561;
    public static int noticeView = 2131362562;
    public static int notificationLL = 2131362563;
    public static int notificationTipTV = 2131362564;
    public static int ocrGuideRoot = 2131362568;
    public static int oldPhoneLL = 2131362570;
    public static int openAutoTipTv = 2131362574;
    public static int openVipTv = 2131362575;
    public static int orderLL = 2131362590;
    public static int orderSetTv = 2131362591;
    public static int orderTv = 2131362592;
    public static int otherOpenLL = 2131362593;
    public static int outputSettingCard = 2131362595;
    public static int pageDescTv = 2131362599;
    public static int pageHeaderIconIv = 2131362600;
    public static int pageHintTv = 2131362601;
    public static int pageTitleTv = 2131362602;
    /**
     * passwordEt (2131362608) is not the same identifier as pwdEt (2131362683), inputPasswordEt
     * (2131362372) or confirmPasswordEt (2131362041). Each is its own field with its own number,
     * so they cannot be swapped for one another.
     */
    public static int passwordEt = 2131362608;
    public static int passwordLabelTv = 2131362609;
    public static int passwordTv = 2131362610;
    public static int payTv = 2131362614;
    public static int permissionManageLL = 2131362617;
    public static int permissionProgressTv = 2131362618;
    public static int permissionSectionCV = 2131362619;
    public static int permissionSectionHeaderLL = 2131362620;
    public static int photoLL = 2131362621;
    public static int photoTipTV = 2131362622;
    public static int pitchHintTv = 2131362624;
    public static int playBtnIcon = 2131362625;
    public static int playBtnText = 2131362626;
    public static int playCheckBox = 2131362627;
    public static int playLine = 2131362628;
    public static int playNameTv = 2131362629;
    public static int playPreviewBtn = 2131362630;
    public static int playTime = 2131362631;
    public static int playheadMinusBtn = 2131362632;
    public static int playheadPlusBtn = 2131362633;
    public static int playheadTimeTv = 2131362634;
    public static int playingLL = 2131362635;
    public static int playingLine = 2131362636;
    public static int popupBg = 2131362638;
    public static int popupRootView = 2131362639;
    public static int previewCard = 2131362643;
    public static int previewContentLL = 2131362644;
    public static int previewDurationTv = 2131362645;
    public static int previewOperationCard = 2131362646;
    public static int previewPlayTimeTv = 2131362647;
    public static int previewSectionTitleTv = 2131362648;
    public static int previewSeekBar = 2131362649;
    public static int priceTv = 2131362651;
    public static int processingEtaTv = 2131362652;
    public static int processingFileNameTv = 2131362653;
    public static int processingModeTv = 2131362654;
    public static int processingStateLL = 2131362655;
    public static int processingSubtitleTv = 2131362656;
    public static int processingSummaryTv = 2131362657;
    public static int progressBar = 2131362659;
    public static int progressNumTv = 2131362660;
    public static int progressPercentTv = 2131362661;
    public static int progressTv = 2131362662;
    public static int promoContentBtn = 2131362665;
    public static int promoReviewBtn = 2131362666;
    public static int pwdEt = 2131362683;
    public static int qqDivider = 2131362684;
    public static int qqLL = 2131362685;
    public static int qqLoginTv = 2131362686;
    public static int qqSubtitleTv = 2131362687;
    public static int qrCodeIv = 2131362688;
    public static int qrIv = 2131362689;
    public static int qrLoadingPb = 2131362690;
    public static int qualityBtnRow = 2131362691;
    /**
     * qualityCompactBtn is 2131362692, qualityHighBtn is 2131362693 and qualityStandardBtn is
     * 2131362696. qualityHintTv and qualityLabelTv take 2131362694 and 2131362695 between them, so
     * the three Btn fields are not a contiguous run.
     */
    public static int qualityCompactBtn = 2131362692;
    public static int qualityHighBtn = 2131362693;
    public static int qualityHintTv = 2131362694;
    public static int qualityLabelTv = 2131362695;
    public static int qualityStandardBtn = 2131362696;
    public static int rateTv = 2131362698;
    public static int readinessStatusTv = 2131362700;
    public static int readinessTitleTv = 2131362701;
    public static int readyLL = 2131362702;
    public static int rechooseTV = 2131362703;
    public static int recordLL = 2131362704;
    public static int recordReadinessRow = 2131362705;
    public static int recordSourceOptionCheckTv = 2131362706;
    public static int recordSourceOptionLabelTv = 2131362707;
    public static int recordSourceOptionRv = 2131362708;
    public static int recordTimeTv = 2131362709;
    public static int recordTipTV = 2131362710;
    public static int recordWave = 2131362711;
    public static int recordWaveLL = 2131362712;
    public static int recordingLL = 2131362713;
    public static int recordingWarnTv = 2131362714;
    /**
     * recycleView (2131362716) and recyclerView (2131362718) differ by one letter and are separate
     * fields, two apart in value. resultRecycleView (2131362730) and vipRecycleView (2131363070)
     * are further distinct fields that use the shorter spelling.
     */
    public static int recycleView = 2131362716;
    public static int recyclerView = 2131362718;
    public static int refreshLL = 2131362720;
    public static int refreshLayout = 2131362721;
    public static int refreshQrTv = 2131362722;
    public static int removeBtn = 2131362723;
    public static int removeWeChatDingCB = 2131362724;
    public static int researchLL = 2131362726;
    public static int researchTipTv = 2131362727;
    public static int resultContainerFL = 2131362728;
    public static int resultEmptyTv = 2131362729;
    public static int resultRecycleView = 2131362730;
    public static int resultTv = 2131362731;
    public static int retryTv = 2131362732;
    public static int revocationAgreementUserLL = 2131362734;
    public static int riskTv = 2131362740;
    public static int rootView = 2131362742;
    public static int saleLL = 2131362748;
    public static int saleStrTv = 2131362749;
    public static int saleTv = 2131362750;
    public static int sample2TV = 2131362751;
    public static int sampleTV = 2131362752;
    public static int saveAllLL = 2131362753;
    public static int savePhoneStorage = 2131362754;
    public static int saveTipTv = 2131362755;
    public static int saveTv = 2131362756;
    public static int scanHintTv = 2131362762;
    public static int scanPanel = 2131362763;
    public static int scanStatusTv = 2131362764;
    public static int scanTipTv = 2131362765;
    public static int secondNumberPicker = 2131362782;
    public static int sectionTitleTv = 2131362783;
    public static int seekBar = 2131362784;
    public static int selectAllTv = 2131362785;
    public static int selectIndexTv = 2131362786;
    public static int selectLL = 2131362787;
    public static int selectedCountTipTv = 2131362791;
    public static int selectionDurationTv = 2131362792;
    /**
     * The selectionEnd and selectionStart groups each hold eight fields with the same suffixes.
     * End sorts before Start, so every End field has the smaller value: selectionEndMinusBtn is
     * 2131362798 and selectionStartMinusBtn is 2131362806, eight higher. That offset of eight
     * between matching fields holds only while both groups keep these eight members and these
     * literals.
     */
    public static int selectionEndDividerEnd = 2131362793;
    public static int selectionEndDividerStart = 2131362794;
    public static int selectionEndLabelSpacerEnd = 2131362795;
    public static int selectionEndLabelSpacerStart = 2131362796;
    public static int selectionEndLabelTv = 2131362797;
    public static int selectionEndMinusBtn = 2131362798;
    public static int selectionEndPlusBtn = 2131362799;
    public static int selectionEndTv = 2131362800;
    public static int selectionStartDividerEnd = 2131362801;
    public static int selectionStartDividerStart = 2131362802;
    public static int selectionStartLabelSpacerEnd = 2131362803;
    public static int selectionStartLabelSpacerStart = 2131362804;
    public static int selectionStartLabelTv = 2131362805;
    public static int selectionStartMinusBtn = 2131362806;
    public static int selectionStartPlusBtn = 2131362807;
    public static int selectionStartTv = 2131362808;
    public static int selectionStepperBar = 2131362809;
    public static int selectionStepperCenterDivider = 2131362810;
    public static int selectionStepperLabelRow = 2131362811;
    public static int selfInfoDataLL = 2131362813;
    public static int sendRL = 2131362814;
    public static int sendTv = 2131362815;
    public static int serverInlineLL = 2131362816;
    public static int serverQqNumberTv = 2131362817;
    public static int serverQqSubtitleLL = 2131362818;
    public static int serverWechatLL = 2131362819;
    public static int setAutoStopLL = 2131362820;
    public static int setClockLL = 2131362821;
    public static int setIv = 2131362822;
    public static int setLL = 2131362823;
    public static int setLoginPasswordLL = 2131362824;
    public static int setLoginPasswordStatusTv = 2131362825;
    public static int settingSectionHeaderLL = 2131362826;
    public static int settingTitleTv = 2131362827;
    public static int settingsCard = 2131362828;
    public static int shareCircleLL = 2131362829;
    public static int shareGiftT1v = 2131362830;
    public static int shareLL = 2131362831;
    public static int shareTv = 2131362832;
    public static int shareWeChatLL = 2131362833;
    /**
     * showPasswordCb (2131362839) and showPwdCb (2131362840) are adjacent in value but distinct,
     * like the passwordEt and pwdEt split. Each name reads only its own number.
     */
    public static int showPasswordCb = 2131362839;
    public static int showPwdCb = 2131362840;
    public static int sizeEstimateTv = 2131362843;
    public static int smartRefresh = 2131362847;
    public static int songDurationTv = 2131362852;
    public static int songIconIv = 2131362853;
    public static int songNameTv = 2131362854;
    public static int sortOptionCheckTv = 2131362855;
    public static int sortOptionLabelTv = 2131362856;
    public static int sortOptionRv = 2131362857;
    public static int sortSection = 2131362858;
    public static int sourceElderTipTv = 2131362859;
    public static int sourceLL = 2131362860;
    public static int sourceSectionCV = 2131362861;
    public static int sourceTv = 2131362862;
    /**
     * The six speed fields hold consecutive values from 2131362866 to 2131362871, in the order
     * listed. That order comes from comparing the names character by character. Renaming one would
     * change where it belongs in the sorted list but would not change its value.
     */
    public static int speed0_5TV = 2131362866;
    public static int speed0_75TV = 2131362867;
    public static int speed1_0TV = 2131362868;
    public static int speed1_25TV = 2131362869;
    public static int speed1_5TV = 2131362870;
    public static int speed2_0TV = 2131362871;
    public static int speedActionLL = 2131362872;
    public static int speedApplyBtn = 2131362873;
    public static int speedApplyBtnText = 2131362874;
    public static int speedFineSeekBar = 2131362875;
    public static int speedSetLL = 2131362876;
    public static int speedSetTv = 2131362877;
    public static int startIv = 2131362896;
    public static int startTV = 2131362897;
    public static int stateTv = 2131362900;
    public static int statusHintTv = 2131362906;
    public static int statusTitleTv = 2131362907;
    public static int statusTv = 2131362908;
    public static int step3LL = 2131362910;
    public static int step4LL = 2131362911;
    public static int stepContentTv = 2131362912;
    public static int stepIndexTv = 2131362913;
    public static int stopMenuCV = 2131362915;
    public static int stopSectionHeaderLL = 2131362916;
    public static int subtitleTv = 2131362920;
    public static int summaryContentLL = 2131362921;
    public static int summaryMetaTv = 2131362922;
    public static int tabLayout = 2131362926;
    public static int tagTv = 2131362928;
    public static int tailAddIv = 2131362942;
    public static int tailTv = 2131362943;
    public static int taskDescTv = 2131362944;
    public static int telPrefixCb = 2131362945;
    public static int timeTv = 2131362967;
    public static int timelineContentLL = 2131362968;
    public static int tipClickPlayTv = 2131362969;
    public static int tipColorView = 2131362970;
    public static int tipContentTv = 2131362971;
    public static int tipLL = 2131362972;
    public static int tipTitleTv = 2131362973;
    public static int tipTv = 2131362974;
    public static int titleBarLayout = 2131362976;
    public static int titleBarRl = 2131362977;
    public static int titleInclude = 2131362979;
    /**
     * titleTV (2131362980) and titleTv (2131362981) are the last case-only pair in the table.
     * titleInclude, at 2131362979, sorts before both because 'I' precedes 'T'.
     */
    public static int titleTV = 2131362980;
    public static int titleTv = 2131362981;
    public static int toolbar = 2131362986;
    public static int toolbarHelpTv = 2131362987;
    public static int toolbarLayout = 2131362988;
    public static int toolbarTitleTv = 2131362989;
    public static int totalDurationSummaryTv = 2131362996;
    public static int touchIv = 2131362997;
    /**
     * tp_datetimepicker_time (2131362999) matches dp_datetimepicker_date by name, but their values
     * are 878 apart, so neither can be worked out from the other.
     */
    public static int tp_datetimepicker_time = 2131362999;
    public static int transcribeCardRootLL = 2131363000;
    public static int transcribeItemRootLL = 2131363001;
    public static int transcribeMenuRv = 2131363002;
    public static int transcribeSectionHeader = 2131363003;
    public static int transcribeSectionRootLL = 2131363004;
    public static int transferPanel = 2131363005;
    public static int uidTv = 2131363031;
    public static int urlInputCv = 2131363036;
    public static int urlInputEt = 2131363037;
    public static int urlLoadWebView = 2131363038;
    public static int useHelpLL = 2131363039;
    public static int userIdEt = 2131363041;
    public static int userIdTv = 2131363042;
    public static int userNameTv = 2131363043;
    public static int versionTv = 2131363044;
    public static int videoHelpLL = 2131363046;
    public static int videoInfoCard = 2131363047;
    public static int videoInfoContentLL = 2131363048;
    public static int videoMetaTv = 2131363049;
    public static int videoNameTv = 2131363050;
    public static int videoPreviewContainer = 2131363051;
    public static int videoThumbIv = 2131363052;
    public static int viewPager = 2131363056;
    /**
     * view_tree_on_back_pressed_dispatcher_owner (2131363062) follows viewPager (2131363056)
     * because the underscore sorts after 'P'. The gap of six between them is like the other uneven
     * gaps, so no value can be counted from a neighbour.
     */
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363062;
    public static int vipBgRl = 2131363065;
    public static int vipCv = 2131363066;
    public static int vipDescLL = 2131363067;
    public static int vipDescTv = 2131363068;
    public static int vipOpenOrderLL = 2131363069;
    public static int vipRecycleView = 2131363070;
    public static int vipRedTipIv = 2131363071;
    public static int vipServerTv = 2131363072;
    public static int vipStatusTv = 2131363073;
    public static int vipTipIv = 2131363074;
    public static int vipTipLL = 2131363075;
    public static int volumeActionLL = 2131363078;
    public static int volumeApplyBtn = 2131363079;
    public static int volumeApplyBtnText = 2131363080;
    public static int volumeFineSeekBar = 2131363081;
    public static int volumeHintTv = 2131363082;
    /**
     * The three volumePreset fields sort by spelling as High, Low, Mid, so their values
     * 2131363083, 2131363084 and 2131363085 rise in that order. The numeric order here follows the
     * letters and not any ranking the words suggest.
     */
    public static int volumePresetHigh = 2131363083;
    public static int volumePresetLow = 2131363084;
    public static int volumePresetMid = 2131363085;
    public static int volumeSeekBar = 2131363086;
    public static int volumeSetLL = 2131363087;
    public static int volumeTv = 2131363088;
    public static int watchAdBtn = 2131363089;
    public static int watchAdTv = 2131363090;
    public static int waveformContainer = 2131363091;
    public static int waveformOverviewView = 2131363092;
    public static int waveformPlaceholderIv = 2131363093;
    public static int webLoadErrorLl = 2131363094;
    public static int webReloadTv = 2131363095;
    public static int webViewProgressBar = 2131363096;
    public static int wechatIdTv = 2131363097;
    public static int wechatLL = 2131363098;
    public static int wechatLoginLL = 2131363099;
    public static int wechatPayLL = 2131363100;
    public static int wechatScanLoginTv = 2131363101;
    public static int wechatTv = 2131363102;
    public static int wechatVersionBannerContentTv = 2131363103;
    public static int whatAutoTv = 2131363105;
    /**
     * wheelViewLL holds the largest value, 2131363106, so the 641 fields span 2131361811 to
     * 2131363106, a difference of 1295. Every value is positive and far below Integer.MAX_VALUE
     * (2147483647), so none overflows an int. None is 0 or -1 either, so code that uses 0 or a
     * negative number to mean no identifier will not collide with any value here.
     */
    public static int wheelViewLL = 2131363106;

}
