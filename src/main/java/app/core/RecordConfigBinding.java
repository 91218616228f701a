/*
 * Looks up every view of the record settings layout once, in the constructor, and keeps them as
 * final fields, so a missing ID fails at bind time rather than on first use. inflate and bind both
 * end in the private constructor, which walks the IDs in turn through required. The three
 * readiness rows and the bottom divider are not typed bindings. Each is wrapped in a lambda
 * ViewBinding whose getRoot returns the found view. The toolbar include alone gets its own
 * LayoutToolbarBinding. The last three fields are aliases that reuse views already found.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ab.main.R;
import com.ab.main.databinding.LayoutToolbarBinding;

/**
 * Binds activity_record_config: the page header, permission readiness rows, source, stop and
 * auto-record sections and the bottom bar. Included rows are bound as their root views.
 */
public final class RecordConfigBinding implements ViewBinding {
    /**
     * The bound layout's top view; every lookup searches beneath it.
     */
    public final View root;
    public final LayoutToolbarBinding toolbarLayout;
    public final View accessibilityReadinessDivider;
    public final ViewBinding accessibilityReadinessRow;
    public final CheckBox autoCB;
    public final View autoRecordSectionCV;
    public final LinearLayout bottomBarContentLL;
    public final ViewBinding bottomBarDividerView;
    public final TextView chooseRecordTv;
    public final TextView chooseSourceTV;
    public final CheckBox clockStopCB;
    public final TextView clockTV;
    public final View contentScrollView;
    public final ViewBinding floatReadinessRow;
    public final CheckBox noSoundStopCB;
    public final LinearLayout noSoundStopLL;
    public final TextView openAutoTipTv;
    public final TextView pageDescTv;
    public final ImageView pageHeaderIconIv;
    public final TextView pageHintTv;
    public final TextView pageTitleTv;
    public final TextView permissionProgressTv;
    public final View permissionSectionCV;
    public final LinearLayout permissionSectionHeaderLL;
    public final ViewBinding recordReadinessRow;
    public final LinearLayout setAutoStopLL;
    public final LinearLayout setClockLL;
    public final LinearLayout settingSectionHeaderLL;
    public final TextView sourceElderTipTv;
    public final LinearLayout sourceLL;
    public final View sourceSectionCV;
    public final TextView startTV;
    public final View stopMenuCV;
    public final LinearLayout stopSectionHeaderLL;
    public final TextView whatAutoTv;
    public final TextView autoStopTV;
    /** The auto-stop duration label (autoStopTV) under its other names. */
    public final TextView autoStopText;
    public final TextView noSoundDurationText;
    /** The clock stop time label (clockTV). */
    public final TextView timeView;

    private RecordConfigBinding(View root) {
        this.root = root;
        // The toolbar include is found like the rest and then passed to LayoutToolbarBinding.bind.
        this.toolbarLayout = LayoutToolbarBinding.bind(required(root, ViewIds.toolbarLayout));
        this.accessibilityReadinessDivider = required(root, ViewIds.accessibilityReadinessDivider);
        View accessibilityReadinessRowView = required(root, ViewIds.accessibilityReadinessRow);
        // ViewBinding has only getRoot to implement, so a lambda serves as one; the captured local
        // keeps the view for getRoot.
        this.accessibilityReadinessRow = () -> accessibilityReadinessRowView;
        this.autoCB = required(root, ViewIds.autoCB);
        this.autoRecordSectionCV = required(root, ViewIds.autoRecordSectionCV);
        this.bottomBarContentLL = required(root, ViewIds.bottomBarContentLL);
        View bottomBarDividerViewView = required(root, ViewIds.bottomBarDividerView);
        this.bottomBarDividerView = () -> bottomBarDividerViewView;
        this.chooseRecordTv = required(root, ViewIds.chooseRecordTv);
        this.chooseSourceTV = required(root, ViewIds.chooseSourceTV);
        this.clockStopCB = required(root, ViewIds.clockStopCB);
        this.clockTV = required(root, ViewIds.clockTV);
        this.contentScrollView = required(root, ViewIds.contentScrollView);
        View floatReadinessRowView = required(root, ViewIds.floatReadinessRow);
        this.floatReadinessRow = () -> floatReadinessRowView;
        this.noSoundStopCB = required(root, ViewIds.noSoundStopCB);
        this.noSoundStopLL = required(root, ViewIds.noSoundStopLL);
        this.openAutoTipTv = required(root, ViewIds.openAutoTipTv);
        this.pageDescTv = required(root, ViewIds.pageDescTv);
        this.pageHeaderIconIv = required(root, ViewIds.pageHeaderIconIv);
        this.pageHintTv = required(root, ViewIds.pageHintTv);
        this.pageTitleTv = required(root, ViewIds.pageTitleTv);
        this.permissionProgressTv = required(root, ViewIds.permissionProgressTv);
        this.permissionSectionCV = required(root, ViewIds.permissionSectionCV);
        this.permissionSectionHeaderLL = required(root, ViewIds.permissionSectionHeaderLL);
        View recordReadinessRowView = required(root, ViewIds.recordReadinessRow);
        this.recordReadinessRow = () -> recordReadinessRowView;
        this.setAutoStopLL = required(root, ViewIds.setAutoStopLL);
        this.setClockLL = required(root, ViewIds.setClockLL);
        this.settingSectionHeaderLL = required(root, ViewIds.settingSectionHeaderLL);
        this.sourceElderTipTv = required(root, ViewIds.sourceElderTipTv);
        this.sourceLL = required(root, ViewIds.sourceLL);
        this.sourceSectionCV = required(root, ViewIds.sourceSectionCV);
        this.startTV = required(root, ViewIds.startTV);
        this.stopMenuCV = required(root, ViewIds.stopMenuCV);
        this.stopSectionHeaderLL = required(root, ViewIds.stopSectionHeaderLL);
        this.whatAutoTv = required(root, ViewIds.whatAutoTv);
        this.autoStopTV = required(root, ViewIds.autoStopTV);
        // These lines must follow the lookups of autoStopTV and clockTV. The aliases share those
        // view objects, so a change made through one name shows through the other.
        this.autoStopText = autoStopTV;
        this.noSoundDurationText = autoStopTV;
        this.timeView = clockTV;
    }

    /**
     * Generic lookup whose type is inferred from the field it is assigned to, so a view of the
     * wrong type fails there with ClassCastException. A missing ID throws NullPointerException
     * whose message carries the resource name from getResourceName.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public View getRoot() {
        // Returns the view passed to bind or made by inflate.
        return root;
    }

    public static RecordConfigBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's XML layout params are not
        // resolved against a parent. The caller must attach the root itself.
        return bind(inflater.inflate(R.layout.activity_record_config, null, false));
    }

    public static RecordConfigBinding bind(View root) {
        // Does no checks of its own; every lookup, and any failure, happens in the constructor.
        return new RecordConfigBinding(root);
    }
}
