/*
 * Exposes resource ids as mutable static fields: two fixed style ids, and a styleable array whose
 * index fields give each attribute's position in that array. A view reads each attribute's value
 * from an obtainStyledAttributes result at that position.
 */
package app.core;

import com.ab.main.R;

/**
 * Dialog animation style ids (pinned in res/values/public.xml) and the BallPulseFooter styleable
 * (res/values/attrs.xml).
 */
public abstract class StyleIds {
    public static int CenterDialogAnimation = 2132017491;
    public static int MyDialogAnimation = 2132017635;
    public static int[] BallPulseFooter = R.styleable.BallPulseFooter;
    public static int BallPulseFooter_srlAnimatingColor = R.styleable.BallPulseFooter_srlAnimatingColor;
    public static int BallPulseFooter_srlClassicsSpinnerStyle = R.styleable.BallPulseFooter_srlClassicsSpinnerStyle;
    public static int BallPulseFooter_srlNormalColor = R.styleable.BallPulseFooter_srlNormalColor;
}
