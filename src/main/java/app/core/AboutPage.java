/*
 * Builds an About screen as a Compose layout tree: a full-size page column holds a top bar, a
 * centered header with icon, app name and version, a white rounded card of settings rows, a
 * weighted spacer, a row of two agreement links and three footer texts. Every user action goes out
 * through the single `event` callback, as AboutClickAction instances with codes 0 to 6 or an
 * AboutSwitchAction with code 0. The Wi-Fi flag is kept in remembered state that is replaced when
 * the wifiOnlyDownload argument changes. Each nested layout opens its groups and node in a fixed
 * order and closes them in reverse. isMediaContentUri is a separate Uri check.
 */
package app.core;

import app.core.DecorativeImage;
import app.core.DpPadding;
import app.core.FoundationModifiers;
import app.core.LayoutNodeContent;
import app.core.ModifierMaterializer;
import app.core.PackedTextKt;
import app.core.RoundedShapes;
import app.core.Rw0;
import app.core.SettingItems;
import app.core.SizeModifiers;
import app.core.StringUtils;
import app.core.Y60;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Alignment.Horizontal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;
import com.ab.main.ui.components.common.CommonHDividerKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static members and keeps no instance state.
 */
public abstract class AboutPage {
    /**
     * `changed` carries two flag bits per parameter from the caller: the bits in mask 6 for
     * wifiOnlyDownload and the bits in mask 0x30 for event. The method either skips to the group
     * end or rebuilds the whole tree, then registers a ScreenUpdateBlock so Compose can call it
     * again with the same arguments.
     */
    public static final void AboutScreen(final boolean wifiOnlyDownload,
                                         final Function1 event,
                                         Composer composer,
                                         final int changed) {
        Intrinsics.checkNotNullParameter(event, "event");
        // This restart group is closed by endRestartGroup at the end of the method on both the
        // skip path and the full path, so no early return may be added between them.
        composer.startRestartGroup(1705205683);
        int dirty;
        // When the caller's bits for wifiOnlyDownload are 0 its state is unknown, so
        // composer.changed decides: 4 if it differs from the last composition, 2 if it is the
        // same. Otherwise the caller's bits are taken as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(wifiOnlyDownload) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The same check for event, giving 32 for changed and 16 for the same. With changed = 0
        // and neither argument different, dirty becomes 2 | 16 = 18, the only value that allows
        // the skip.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(event) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit of each parameter's pair. Only 18 (bit 0 clear,
        // parameters marked 2 and 16) allows the skip branch, and then only if composer.getSkipping() also
        // returns true.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(1442428512);
            // True only when the wifiOnlyDownload bits are exactly 4, so a new argument value
            // replaces the remembered state instead of leaving the old value on screen.
            boolean flagChanged = (dirty & 0xe) == 4;
            Object rememberedState = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // On first composition rememberedValue returns the Empty sentinel, so the state is
            // created then as well.
            if (flagChanged || rememberedState == empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(wifiOnlyDownload, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedState);
            }
            // Read later for the switch; reading getValue during composition makes this scope
            // recompose when the state changes.
            State wifiOnlyDownloadState = (MutableState) rememberedState;
            composer.endReplaceableGroup();
            String versionName;
            // Outside the LocalInspectionMode mode, AppVersion must be initialized with a non-null versionName or
            // the page throws. In that mode a fixed "9.0.0" is shown instead.
            if (!(Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode())) {
                if (!AppVersion.initialized || (versionName = AppVersion.versionName) == null) {
                    throw new IllegalStateException("AppVersion 未初始化，请在 Application.onCreate 调用 AppContextHolder.init".toString());
                }
                if (versionName == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("versionName");
                    throw null;
                }
            } else {
                versionName = "9.0.0";
            }
            // columnAlignment is shared by the page and header policies. The card uses Alignment.Start
            // instead.
            Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            // The empty Modifier, reused as the base for most child modifiers below.
            Modifier modifier = Modifier.Companion;
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            long color = ColorResources_androidKt.colorResource(ColorResources.color_page_background, composer, 0);
            // One rectangle shape is shared by the page, top bar and card backgrounds; the card's
            // rounded corners come from its clip, not from this shape.
            Shape shape = RectangleShapeKt.getRectangleShape();
            Modifier background = FoundationModifiers.background(fillMaxSize, color, shape);
            composer.startReplaceableGroup(-483455358);
            // Not used by the page column, which arranges from the top; this value is passed later
            // to the agreement row.
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            // The page column stacks children from the top and centers them horizontally.
            MeasurePolicy pagePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            // Read inside the -1323940314 group so the hash matches this node's position; it is
            // stored on the node further down.
            int pageKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap parentCompositionContext = composer.getCurrentCompositionLocalMap();
            ColumnScopeInstance.INSTANCE.getClass();
            // One node constructor is reused for all four layout nodes in this method.
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            LayoutNodeContent pageContent = ModifierMaterializer.of(background);
            // This sequence repeats for every nested layout below. Each copy checks the applier
            // first and throws when it is of another type.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // When composer.getInserting() is true the node is built from `constructor`. Otherwise
            // composer.useNode() runs instead.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // These setters are fetched once and reused for the header, card and row nodes.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            composer.apply(pagePolicy, setMeasurePolicy);
            Function2 setParentCompositionContext = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composer.apply(parentCompositionContext, setParentCompositionContext);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when composer.getInserting() is set or the stored value differs from
            // pageKeyHash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), pageKeyHash)) {
                StringUtils.apply(pageKeyHash, composer, pageKeyHash, setCompositeKeyHash);
            }
            // Invoked only after the node exists and has its measure policy, composition locals
            // and key hash set.
            pageContent.invoke(new Rw0(composer), composer, 0);
            // Group 2058660585 wraps the page's children. Closing runs in reverse: this group,
            // then endNode, then the -1323940314 and -483455358 groups.
            composer.startReplaceableGroup(2058660585);
            // The top bar gets the page background color again, on an unsized modifier.
            Modifier topBarModifier = FoundationModifiers.background(modifier, ColorResources_androidKt.colorResource(ColorResources.color_page_background, composer, 0), shape);
            composer.startReplaceableGroup(1462246218);
            // Keeps only event's bits. A value of 32 means event changed, and then each remembered
            // click and switch action below is rebuilt so none holds an older callback.
            int eventFlags = dirty & 0x70;
            boolean backChanged = eventFlags == 32;
            Object rememberedBack = composer.rememberedValue();
            // Back action, click code 0.
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new AboutClickAction(0, event);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            composer.endReplaceableGroup();
            TopBarKt.TopBar(topBarModifier, onBack, composer, 6);
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // Float zero used for every 0 dp side in the padding calls below.
            float zeroDp = 0;
            // The header is full width with a 20 dp top gap and no other padding.
            Modifier headerModifier = DpPadding.padding(fillMaxWidth, zeroDp, 20, zeroDp, zeroDp);
            composer.startReplaceableGroup(-483455358);
            // The header column also centers its children horizontally.
            MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap parentCompositionContext2 = composer.getCurrentCompositionLocalMap();
            LayoutNodeContent headerContent = ModifierMaterializer.of(headerModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.apply(headerPolicy, setMeasurePolicy);
            composer.apply(parentCompositionContext2, setParentCompositionContext);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerKeyHash)) {
                StringUtils.apply(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash);
            }
            // Header children follow: the icon, the title and the version line.
            headerContent.invoke(new Rw0(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            float dp65 = 65;
            // The app icon is drawn as a 65 dp square.
            DecorativeImage.Image(PainterResources_androidKt.painterResource(DrawableIds.img_app_icon_radius, composer, 0), SizeModifiers.size(modifier, dp65), null, null, 0.0f, null, composer, 432);
            String title = StringResources_androidKt.stringResource(StringIds.app_name, composer, 0);
            float oneDp = 1;
            // The title gets an 8 dp top gap and a 1 dp bottom gap.
            Modifier titleModifier = DpPadding.padding(modifier, zeroDp, 8, zeroDp, oneDp);
            long titleSize = TextUnitKt.getSp(16);
            PackedTextKt.PackedText(title, titleModifier, ColorResources_androidKt.colorResource(ColorResources.color_191919, composer, 0), titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            // The version line is the context string with versionName as its only format argument,
            // so in inspection mode it carries "9.0.0".
            String versionText = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getString(StringIds.str_version, new Object[]{versionName});
            long size = TextUnitKt.getSp(14);
            PackedTextKt.PackedText(versionText, null, ColorResources_androidKt.colorResource(ColorResources.color_666666, composer, 0), size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // Closes the header in reverse of opening: its content group, the node, then its two
            // outer groups.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // One value is used both for the card's side insets and for its corner radius.
            float cardInset = 10;
            // The card has 10 dp side insets, a 30 dp top gap and full width, and the same 10 is
            // passed to RoundedShapes.roundedCornerShape. It is drawn with a white background.
            Modifier cardModifier = FoundationModifiers.background(ClipKt.clip(DpPadding.padding(modifier, cardInset, 30, cardInset, zeroDp).then(fillMaxWidth), RoundedShapes.roundedCornerShape(cardInset)), ColorKt.Color(-1), shape);
            composer.startReplaceableGroup(-483455358);
            // Unlike the page and header, the card lines its rows up at the start edge.
            MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int cardKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap parentCompositionContext3 = composer.getCurrentCompositionLocalMap();
            LayoutNodeContent cardContent = ModifierMaterializer.of(cardModifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.apply(cardPolicy, setMeasurePolicy);
            composer.apply(parentCompositionContext3, setParentCompositionContext);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardKeyHash)) {
                StringUtils.apply(cardKeyHash, composer, cardKeyHash, setCompositeKeyHash);
            }
            cardContent.invoke(new Rw0(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            String title2 = StringResources_androidKt.stringResource(StringIds.str_check_update, composer, 0);
            composer.startReplaceableGroup(-1222177188);
            // Check-update action, click code 1.
            boolean checkUpdateChanged = eventFlags == 32;
            Object rememberedCheckUpdate = composer.rememberedValue();
            if (checkUpdateChanged || rememberedCheckUpdate == empty) {
                rememberedCheckUpdate = new AboutClickAction(1, event);
                composer.updateRememberedValue(rememberedCheckUpdate);
            }
            Function0 onClick = (Function0) rememberedCheckUpdate;
            composer.endReplaceableGroup();
            SettingItems.SettingItem(title2, null, false, onClick, composer, 0);
            // 15 dp, used for the dividers' padding and for the bottom gap of the last footer
            // text.
            float itemInset = 15;
            CommonHDividerKt.CommonHDivider(DpPadding.padding(modifier, itemInset, zeroDp), composer, 6);
            String wifiTitle = StringResources_androidKt.stringResource(StringIds.str_wifi_download, composer, 0);
            // The AboutSwitchAction is given only `event`, not this state, so a toggle does not
            // change wifiChecked here; the new value has to come back through wifiOnlyDownload,
            // which then resets the state.
            boolean wifiChecked = (Boolean) wifiOnlyDownloadState.getValue();
            composer.startReplaceableGroup(-1222170459);
            boolean wifiChanged = eventFlags == 32;
            Object rememberedWifi = composer.rememberedValue();
            if (wifiChanged || rememberedWifi == empty) {
                // Switch action code 0; AboutSwitchAction has its own codes, apart from the
                // AboutClickAction ones.
                rememberedWifi = new AboutSwitchAction(0, event);
                composer.updateRememberedValue(rememberedWifi);
            }
            Function1 onWifiChange = (Function1) rememberedWifi;
            composer.endReplaceableGroup();
            SwitchItemKt.SwitchItem(wifiTitle, wifiChecked, onWifiChange, composer, 0);
            CommonHDividerKt.CommonHDivider(DpPadding.padding(modifier, itemInset, zeroDp), composer, 6);
            String title3 = StringResources_androidKt.stringResource(StringIds.str_open_code, composer, 0);
            composer.startReplaceableGroup(-1222163397);
            boolean openCodeChanged = eventFlags == 32;
            Object rememberedOpenCode = composer.rememberedValue();
            if (openCodeChanged || rememberedOpenCode == empty) {
                // Open-code action, click code 2.
                rememberedOpenCode = new AboutClickAction(2, event);
                composer.updateRememberedValue(rememberedOpenCode);
            }
            Function0 onClick2 = (Function0) rememberedOpenCode;
            composer.endReplaceableGroup();
            SettingItems.SettingItem(title3, null, false, onClick2, composer, 0);
            CommonHDividerKt.CommonHDivider(DpPadding.padding(modifier, itemInset, zeroDp), composer, 6);
            String title4 = StringResources_androidKt.stringResource(StringIds.str_to_evaluate, composer, 0);
            composer.startReplaceableGroup(-1222157604);
            boolean evaluateChanged = eventFlags == 32;
            Object rememberedEvaluate = composer.rememberedValue();
            if (evaluateChanged || rememberedEvaluate == empty) {
                // Evaluate action, click code 3.
                rememberedEvaluate = new AboutClickAction(3, event);
                composer.updateRememberedValue(rememberedEvaluate);
            }
            Function0 onClick3 = (Function0) rememberedEvaluate;
            composer.endReplaceableGroup();
            SettingItems.SettingItem(title4, null, false, onClick3, composer, 0);
            // Closes the card in the same reverse order as the header.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
            }
            // A weight-1 spacer takes the leftover height of the page column, which moves the
            // agreement row and the footer texts to the bottom of the screen.
            SpacerKt.Spacer(new LayoutWeightElement(Math.min(1.0F, Float.MAX_VALUE), true), composer, 0);
            composer.startReplaceableGroup(693286680);
            // The row uses the Start arrangement kept from earlier and centers its two links
            // vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap parentCompositionContext4 = composer.getCurrentCompositionLocalMap();
            // The row's modifier is empty, so it is as wide as its links and the page column
            // centers it.
            LayoutNodeContent rowContent = ModifierMaterializer.of(modifier);
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.apply(rowPolicy, setMeasurePolicy);
            composer.apply(parentCompositionContext4, setParentCompositionContext);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                StringUtils.apply(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
            }
            rowContent.invoke(new Rw0(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            String title5 = StringResources_androidKt.stringResource(StringIds.str_user_agreement_1, composer, 0);
            composer.startReplaceableGroup(-1222148674);
            boolean agreementChanged = eventFlags == 32;
            Object rememberedAgreement = composer.rememberedValue();
            if (agreementChanged || rememberedAgreement == empty) {
                // First agreement link, click code 4.
                rememberedAgreement = new AboutClickAction(4, event);
                composer.updateRememberedValue(rememberedAgreement);
            }
            Function0 onAgreementClick = (Function0) rememberedAgreement;
            composer.endReplaceableGroup();
            // clickable is applied before the 1 dp padding, so the padding is part of the tap
            // area. The links use 12 sp text.
            PackedTextKt.PackedText(title5, DpPadding.padding(FoundationModifiers.clickable(modifier, onAgreementClick), oneDp), ColorResources_androidKt.colorResource(ColorResources.color_1579fe, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            String title6 = StringResources_androidKt.stringResource(StringIds.str_user_agreement_2, composer, 0);
            composer.startReplaceableGroup(-1222137215);
            boolean agreement2Changed = eventFlags == 32;
            Object rememberedAgreement2 = composer.rememberedValue();
            if (agreement2Changed || rememberedAgreement2 == empty) {
                // Second agreement link, click code 5.
                rememberedAgreement2 = new AboutClickAction(5, event);
                composer.updateRememberedValue(rememberedAgreement2);
            }
            Function0 onAgreement2Click = (Function0) rememberedAgreement2;
            composer.endReplaceableGroup();
            PackedTextKt.PackedText(title6, DpPadding.padding(FoundationModifiers.clickable(modifier, onAgreement2Click), oneDp), ColorResources_androidKt.colorResource(ColorResources.color_1579fe, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            composer.endReplaceableGroup();
            // Closes the row; the remaining footer texts sit directly in the page column.
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            String title7 = StringResources_androidKt.stringResource(StringIds.str_beian, composer, 0);
            composer.startReplaceableGroup(1462336382);
            boolean beianChanged = eventFlags == 32;
            Object rememberedBeian = composer.rememberedValue();
            if (beianChanged || rememberedBeian == empty) {
                // Footer link, click code 6.
                rememberedBeian = new AboutClickAction(6, event);
                composer.updateRememberedValue(rememberedBeian);
            }
            Function0 onBeianClick = (Function0) rememberedBeian;
            composer.endReplaceableGroup();
            PackedTextKt.PackedText(title7, DpPadding.padding(FoundationModifiers.clickable(modifier, onBeianClick), oneDp), ColorResources_androidKt.colorResource(ColorResources.color_888888, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            // Plain footer text with 1 dp padding and no click action.
            PackedTextKt.PackedText(StringResources_androidKt.stringResource(StringIds.str_about_app_1, composer, 0), DpPadding.padding(modifier, oneDp), ColorResources_androidKt.colorResource(ColorResources.color_888888, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            // The last footer text has only a 15 dp bottom gap, which keeps it off the bottom
            // edge.
            PackedTextKt.PackedText(StringResources_androidKt.stringResource(StringIds.str_about_app_2, composer, 0), DpPadding.padding(modifier, zeroDp, zeroDp, zeroDp, itemInset), ColorResources_androidKt.colorResource(ColorResources.color_888888, composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            // Closes the page column, the outermost layout, after every child has been emitted.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
        }
        // When a scope is returned, the registered block lets Compose rerun AboutScreen with the
        // same arguments and the original `changed` flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenUpdateBlock(wifiOnlyDownload, event, changed));
        }
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
