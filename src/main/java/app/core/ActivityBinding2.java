/*
 * One binding class serves four layouts. The three screens use public constructors that take views
 * already found, and the preview card uses bind, which does its own findViewById lookups. Every
 * path sets rootView, which getRoot returns, but each path fills only its own group of fields, so
 * a field from another layout's group reads null. Several fields are second names for one view, so
 * a change made through either name affects the same widget. Grouped fields are typed View or
 * Object, so callers must cast them to the widget or binding type they need.
 */
package app.core;

import com.ab.main.ui.module.courserecord.MixBalanceBarView;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ab.main.base.view.MyTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding shared by four layouts: the dub chooser screen, the course-record settings screen,
 * the web page export screen and the audio preview card ({@link #bind}). Each constructor fills the
 * fields of its layout; the others stay null.
 */
public final class ActivityBinding2 implements ViewBinding {
    /**
     * Returned by getRoot: the LinearLayout root for the screen constructors, and the card view
     * for bind.
     */
    public final View rootView;
    /**
     * Set only by the three screen constructors; it stays null on a binding made by bind.
     */
    public LinearLayout root;

    /**
     * Dub chooser fields, filled only by the first public constructor.
     */
    public View checkBox;
    public View playCheckBox;
    public View toolbar;
    public View titleText;
    public View viewPager;
    public View tabLayout;
    public View seekBar;
    public View leftButton;
    public View rightButton;
    public View progressText;
    public View currentTimeTv;
    public TextView totalTimeTv;
    public View playNameTv;
    public View playingLL;
    public View playLine;

    /**
     * Course-record settings fields, filled only by the second constructor.
     * bottomBarDividerBinding holds a DividerBinding and toolbarLayout holds a ToolbarBinding,
     * both stored as Object.
     */
    public View bottomBarContentLL;
    public Object bottomBarDividerBinding;
    public View contentScrollView;
    public View micSourceCheckIv;
    public View micSourceOptionLL;
    public View mixBalanceBar;
    public TextView mixMicPercentTv;
    public View mixSourceCheckIv;
    public View mixSourceOptionLL;
    public TextView mixSystemPercentTv;
    public View mixVolumeSectionLL;
    public View startTv;
    public Object toolbarLayout;

    /**
     * Web export fields, filled only by the third constructor. toolbarBinding holds a
     * ToolbarBinding stored as Object, and contentLayout holds the RelativeLayout contentRl.
     */
    public View contentLayout;
    public View findAudioIv;
    public TextView findAudioTv;
    public View findPicIv;
    public TextView findPicTv;
    public View findVideoIv;
    public TextView findVideoTv;
    public View resultRecycler;
    public Object toolbarBinding;
    public View webView;
    public LinearLayout errorLayout;
    public View reloadTv;
    public View progressBar;

    /**
     * Preview card fields, filled only by bind.
     */
    public View card;
    public View playButton;
    public LinearLayout emptyPreviewPanel;
    public View previewContentLL;
    public View previewSeekBar;
    public View previewPlayTimeTv;
    public View previewDurationTv;
    public View playPreviewBtn;
    public View playBtnIcon;
    public TextView playBtnText;

    /**
     * Sets only rootView; every other field keeps its default until a caller fills it.
     */
    private ActivityBinding2(View rootView) {
        this.rootView = rootView;
    }

    /** Dub chooser screen (activity_choose_dub). */
    public ActivityBinding2(LinearLayout root, TextView allTimeTv, TextView choosePhoneMusicTv, TextView confirmTv,
            CheckBox playCheckBox, View playLine, TextView playNameTv, TextView playTime, LinearLayout playingLL,
            SeekBar seekBar, TabLayout tabLayout, Toolbar toolbar, MyTextView toolbarTitleTv, ViewPager2 viewPager) {
        // Chains to the private constructor, so rootView and root are the same LinearLayout.
        this(root);
        this.root = root;
        this.totalTimeTv = allTimeTv;
        // The left and right buttons are the phone-music chooser text and the confirm text.
        this.leftButton = choosePhoneMusicTv;
        this.rightButton = confirmTv;
        this.playCheckBox = playCheckBox;
        // checkBox and playCheckBox name the same CheckBox.
        this.checkBox = playCheckBox;
        this.playLine = playLine;
        this.playNameTv = playNameTv;
        this.currentTimeTv = playTime;
        // currentTimeTv and progressText both point at the playTime view.
        this.progressText = playTime;
        this.playingLL = playingLL;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.titleText = toolbarTitleTv;
        this.viewPager = viewPager;
    }

    /** Course-record settings screen (activity_course_record_config). */
    public ActivityBinding2(LinearLayout root, LinearLayout bottomBarContentLL, DividerBinding bottomBarDividerBinding,
            NestedScrollView contentScrollView, ImageView micSourceCheckIv, LinearLayout micSourceOptionLL,
            MixBalanceBarView mixBalanceBar, TextView mixMicPercentTv, ImageView mixSourceCheckIv,
            LinearLayout mixSourceOptionLL, TextView mixSystemPercentTv, LinearLayout mixVolumeSectionLL,
            TextView startTv, ToolbarBinding toolbarLayout) {
        // Follows the same pattern as the dub constructor: rootView and root both become the
        // LinearLayout passed in.
        this(root);
        this.root = root;
        this.bottomBarContentLL = bottomBarContentLL;
        this.bottomBarDividerBinding = bottomBarDividerBinding;
        this.contentScrollView = contentScrollView;
        this.micSourceCheckIv = micSourceCheckIv;
        this.micSourceOptionLL = micSourceOptionLL;
        this.mixBalanceBar = mixBalanceBar;
        this.mixMicPercentTv = mixMicPercentTv;
        this.mixSourceCheckIv = mixSourceCheckIv;
        this.mixSourceOptionLL = mixSourceOptionLL;
        this.mixSystemPercentTv = mixSystemPercentTv;
        this.mixVolumeSectionLL = mixVolumeSectionLL;
        this.startTv = startTv;
        this.toolbarLayout = toolbarLayout;
    }

    /** Web page export screen (activity_html_content_export). */
    public ActivityBinding2(LinearLayout root, RelativeLayout contentRl, ImageView findAudioIv, TextView findAudioTv,
            ImageView findPicIv, TextView findPicTv, ImageView findVideoIv, TextView findVideoTv,
            RecyclerView resultRecycleView, ToolbarBinding toolbar, WebView urlLoadWebView, LinearLayout webLoadErrorLl,
            TextView webReloadTv, ProgressBar webViewProgressBar) {
        // Parameter and field names differ here: resultRecycleView goes to resultRecycler,
        // urlLoadWebView to webView and webLoadErrorLl to errorLayout.
        this(root);
        this.root = root;
        this.contentLayout = contentRl;
        this.findAudioIv = findAudioIv;
        this.findAudioTv = findAudioTv;
        this.findPicIv = findPicIv;
        this.findPicTv = findPicTv;
        this.findVideoIv = findVideoIv;
        this.findVideoTv = findVideoTv;
        this.resultRecycler = resultRecycleView;
        this.toolbarBinding = toolbar;
        this.webView = urlLoadWebView;
        this.errorLayout = webLoadErrorLl;
        this.reloadTv = webReloadTv;
        this.progressBar = webViewProgressBar;
    }

    /** The audio preview card; its root is the card itself. */
    public static ActivityBinding2 bind(@NonNull View view) {
        // The card itself is the root, so rootView and card are the same view, and root stays
        // null.
        ActivityBinding2 binding = new ActivityBinding2(view);
        binding.card = view;
        // Each lookup searches the card's subtree. An absent id gives null, and a view whose type
        // differs from the field's type (LinearLayout, TextView) throws ClassCastException at the
        // assignment.
        binding.emptyPreviewPanel = view.findViewById(ViewIds.emptyPreviewPanel);
        binding.previewContentLL = view.findViewById(ViewIds.previewContentLL);
        binding.previewSeekBar = view.findViewById(ViewIds.previewSeekBar);
        binding.previewPlayTimeTv = view.findViewById(ViewIds.previewPlayTimeTv);
        binding.previewDurationTv = view.findViewById(ViewIds.previewDurationTv);
        binding.playPreviewBtn = view.findViewById(ViewIds.playPreviewBtn);
        // playButton is a second name for playPreviewBtn.
        binding.playButton = binding.playPreviewBtn;
        // The cast requires the icon to be an AppCompatImageView or a subclass of it, even though
        // the field stores it only as a View.
        binding.playBtnIcon = (AppCompatImageView) view.findViewById(ViewIds.playBtnIcon);
        binding.playBtnText = view.findViewById(ViewIds.playBtnText);
        return binding;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
