/*
 * Loads Android drawables by resource ID, tints them from the theme, and caches both the drawables
 * and their tint lists per Context. getDrawableInternal first runs a one-time vector support
 * check. It then asks loadFromDelegate, which serves a cached constant state or builds a composite
 * drawable, and otherwise falls back to ContextFiles. Tinting comes from a tint list found by
 * getTintList, from fixed layer tints for the seek bar and rating bars, or from applyDefaultTint.
 * The caches are WeakHashMaps keyed by Context, so an entry goes once its Context is unreachable,
 * and the methods that read or write those maps synchronize on this instance.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    private static final String PLATFORM_VD_CLAZZ = "android.graphics.drawable.VectorDrawable";
    /**
     * Created lazily by getInstance, which holds the class lock while creating it.
     */
    public static DrawableManager instance;
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * Shared by every instance; it is only read and written inside getColorFilter, under the class
     * lock.
     */
    public static final ColorFilterCache colorFilterCache = new ColorFilterCache(6);

    /**
     * Maps each Context to a TintListCache from resId to ColorStateList; it stays null until
     * getTintList first stores a tint.
     */
    public WeakHashMap tintLists;

    /**
     * When this is null, no composite drawables are built, getTintList adds no new tints, and
     * applyDefaultTint tints nothing.
     */
    public  TintFactory delegate;
    /**
     * Maps each Context to a ConstantStateList from resource key to a weakly held ConstantState.
     */
    public final  WeakHashMap constantStateCache = new WeakHashMap<>(0);
    /**
     * Scratch value reused by loadFromDelegate; its caller in this class, getDrawableInternal,
     * holds this instance's lock.
     */
    public TypedValue tmpValue;


    /**
     * Set once the vector test drawable has loaded as a vector, and cleared again if the check
     * fails so that it reruns.
     */
    public boolean vectorChecked;


    public static synchronized DrawableManager getInstance() {
        if (instance == null) {
            instance = new DrawableManager();
        }
        return instance;
    }

    public static synchronized PorterDuffColorFilter getColorFilter(int c,
                                                                    PorterDuff.Mode mode) {
        // the cache key combines the color and the mode
        int colorHash = (31 + c) * 31;
        PorterDuffColorFilter filter;
        // For color 0, the part added to the mode's hash is (31 + 0) * 31 = 961.
        filter = (PorterDuffColorFilter) colorFilterCache.get(mode.hashCode() + colorHash);
        if (filter == null) {
            filter = new PorterDuffColorFilter(c, mode);
            colorFilterCache.put(mode.hashCode() + colorHash, filter);
        }
        return filter;
    }



    /**
     * Stores a weak reference to the drawable's constant state under the key for this Context; a
     * drawable without a constant state is not cached.
     */
    public synchronized void cacheConstantState(Context context, long key, Drawable drawable) {
        Drawable.ConstantState cs = drawable.getConstantState();
        if (cs != null) {
            ConstantStateList stateList = (ConstantStateList) this.constantStateCache.get(context);

            if (stateList == null) {
                stateList = new ConstantStateList(null);
                this.constantStateCache.put(context, stateList);
            }
            stateList.put(new WeakReference(cs), key);

        }
    }

    /**
     * Resolves resId to its backing value and builds a long key from the asset cookie in the high
     * 32 bits and the value data in the low 32 bits, then returns a fresh copy of any state cached
     * under that key. With a delegate, it builds the composite drawables for the action-bar top
     * background and the three rating bar sizes, and caches each one it builds. Otherwise it
     * returns null.
     */
    public Drawable loadFromDelegate(Context context, int resId) {
        TypedValue value = this.tmpValue;
        if (value == null) {
            value = new TypedValue();
            this.tmpValue = value;
        }
        TypedValue outValue = value;
        context.getResources().getValue(resId, outValue, true);
        // Example: cookie 2 and data 5 give (2 << 32) | 5 = 8589934597.
        long key = ((long) outValue.assetCookie << 32) | (long) outValue.data;
        Drawable dr = getCachedDrawable(context, key);
        if (dr != null) {
            return dr;
        }
        TintFactory dl = this.delegate;

        if (dl != null) {
            // The nested getDrawable calls take this instance's lock again while it is already
            // held, which Java's reentrant monitors allow.
            if (resId == DrawableIds.abc_cab_background_top_material) {
                dr = new LayerDrawable(new Drawable[]{
                        getDrawable(context, DrawableIds.abc_cab_background_internal_bg),
                        getDrawable(context, DrawableIds.abc_cab_background_top_mtrl_alpha)});
            } else if (resId == DrawableIds.abc_ratingbar_material) {
                dr = TintFactory.createDrawable(this, context, StarSizeIds.abc_star_big);
            } else if (resId == DrawableIds.abc_ratingbar_indicator_material) {
                dr = TintFactory.createDrawable(this, context, StarSizeIds.abc_star_medium);
            } else if (resId == DrawableIds.abc_ratingbar_small_material) {
                dr = TintFactory.createDrawable(this, context, StarSizeIds.abc_star_small);
            }
        }
        if (dr != null) {
            // Copies the resource's configuration mask so the drawable reports which configuration
            // changes affect it.
            dr.setChangingConfigurations(outValue.changingConfigurations);
            cacheConstantState(context, key, dr);
        }
        return dr;
    }

    /**
     * Returns a new drawable from the cached constant state, built with this Context's resources,
     * so each caller gets its own instance.
     */
    public synchronized Drawable getCachedDrawable(Context context, long key) {

        ConstantStateList stateList = (ConstantStateList) this.constantStateCache.get(context);
        if (stateList == null) {
            return null;
        }
        WeakReference<Drawable.ConstantState> csl = (WeakReference)  stateList.get(key);
        if (csl != null) {
            Drawable.ConstantState cs = (Drawable.ConstantState) csl.get();
            if (cs != null) {
                // ok got it
                return cs.newDrawable(context.getResources());
            } else {
                // The state was garbage collected, so its stale entry is dropped.
                stateList.remove(key);
                return null;
            }
        }

        return null;
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        return getDrawableInternal(context, resId, false);
    }

    /**
     * Loads resId and tints it. When failIfNotKnown is true, a drawable that has no tint list and
     * matches no tint rule is returned as null. getDrawable passes false, so it returns such
     * drawables untinted.
     */
    public synchronized Drawable getDrawableInternal(Context context,
                                                      int resId,
                                                      boolean failIfNotKnown) {

        // Runs once. Setting the flag before loading the test drawable stops the nested
        // getDrawable call from repeating the check.
        if(!this.vectorChecked) {
            this.vectorChecked=true;
            Drawable dx = getDrawable(context, VectorTestIds.abc_vector_test);

            if (dx == null ||
                    (!(dx instanceof VectorDrawableWrapper))
                            && !PLATFORM_VD_CLAZZ.equals(dx.getClass().getName())) {
                // Cleared so that the check runs again on the next call.
                this.vectorChecked = false;
                throw new IllegalStateException( "This app has been built with an incorrect configuration. " +
                        "Please configure your build for VectorDrawableCompat.") ;
            }
        }

        Drawable drawable =  loadFromDelegate(context, resId);
        if (drawable == null) {
            // Falls back to a plain load when no cached or composite drawable exists.
            drawable = ContextFiles.getDrawableById(context, resId);
        }

        if (drawable != null) {
            PorterDuff.Mode tintMode;
            ColorStateList tintList = getTintList(context, resId);


            if (tintList != null) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables that share the same constant state.
                drawable = drawable.mutate();

                TintHelper.setTintList(drawable, tintList);

                // Only the switch thumb, and only when a delegate is set, also gets MULTIPLY;
                // every other drawable keeps its default tint mode.
                if (delegate != null && resId == DrawableIds.abc_switch_thumb_material) {
                    tintMode =  PorterDuff.Mode.MULTIPLY;
                } else {
                    tintMode =  null;
                }



                if (tintMode != null) {
                    TintHelper.setTintMode(drawable, tintMode);
                }

            } else {

                int tintId;

                // Seek bar track layers: the background and secondary progress get
                // colorControlNormal, and the progress gets colorControlActivated. The drawable
                // must be a LayerDrawable for this cast.
                if (this.delegate != null && resId == DrawableIds.abc_seekbar_track_material) {
                    LayerDrawable ld =(LayerDrawable) drawable;
                    Drawable dr = ld.findDrawableByLayerId(android.R.id.background);
                    tintId = ThemeUtils.resolveColor(context, AttrIds.colorControlNormal);
                    final  PorterDuff.Mode mode= DrawableManager2.defaultMode;
                    TintFactory.applyTint(dr,  tintId);
                    Drawable dr2 = ld.findDrawableByLayerId(android.R.id.secondaryProgress);
                    TintFactory.applyTint(dr2, ThemeUtils.resolveColor(context, AttrIds.colorControlNormal));
                    Drawable dr3 = ld.findDrawableByLayerId(android.R.id.progress);
                    TintFactory.applyTint(dr3, ThemeUtils.resolveColor(context, AttrIds.colorControlActivated));

                } else if (this.delegate != null && (resId == DrawableIds.abc_ratingbar_material || resId == DrawableIds.abc_ratingbar_indicator_material || resId == DrawableIds.abc_ratingbar_small_material)) {

                    LayerDrawable ld = (LayerDrawable) drawable;
                    Drawable dr = ld.findDrawableByLayerId(android.R.id.background);

                    // The rating bar background uses resolveColorAlt for colorControlNormal, and
                    // both progress layers use colorControlActivated.
                    int colorId = ThemeUtils.resolveColorAlt(context, AttrIds.colorControlNormal);
                    final  PorterDuff.Mode mode= DrawableManager2.defaultMode;
                    TintFactory.applyTint(dr, colorId);

                    Drawable dr2 = ld.findDrawableByLayerId(android.R.id.secondaryProgress);
                    TintFactory.applyTint(dr2, ThemeUtils.resolveColor(context, AttrIds.colorControlActivated));
                    Drawable dr3 = ld.findDrawableByLayerId(android.R.id.progress);
                    TintFactory.applyTint(dr3, ThemeUtils.resolveColor(context, AttrIds.colorControlActivated));
                } else {
                    // A false result means no default rule matched; the drawable is kept unless
                    // failIfNotKnown is set.
                    if (!applyDefaultTint(context, resId, drawable)) {
                        if (failIfNotKnown) {
                            drawable = null;
                        }
                    }

                }
            }

        }
        if(drawable!=null) {
            DrawableHelper.fix(drawable);
        }

        return drawable;
    }


    /**
     * Looks in the per-Context cache first, then asks the delegate. Only non-null delegate results
     * are cached, so a resId with no tint is asked for again on every call.
     */
    public synchronized ColorStateList getTintList(Context context, int resId) {
        ColorStateList tint = null;

        if (this.tintLists != null) {

            TintListCache cachedTints = (TintListCache)this.tintLists.get(context);

            if(cachedTints!=null) {

               tint = (ColorStateList) cachedTints.get(resId);
            }
        }
        if (tint == null) {
            if (this.delegate != null) {

                tint = this.delegate.getTintList(context, resId);
            }
            if (tint != null) {

                if (this.tintLists == null) {

                    this.tintLists = new WeakHashMap();

                }
                TintListCache tints = (TintListCache)this.tintLists.get(context);


                if(tints==null){

                    tints = new TintListCache();

                    this.tintLists.put(context, tints);

                }


                tints.put(resId,tint);
            }

        }

        return tint;
    }


     /**
      * Checks the delegate's three ID arrays in order, then the list divider and the dialog
      * background. The first match picks the theme color attribute and the mode, so an ID that
      * appears in two arrays takes the earlier rule. Returns false without touching the drawable
      * when there is no delegate or no match.
      */
     public boolean applyDefaultTint(Context context, int resId, Drawable drawable) {
        TintFactory inflateDelegate = this.delegate;
        boolean tinted = false;
        if (inflateDelegate != null) {
            int colorAttr;
            PorterDuff.Mode tintMode;
            final PorterDuff.Mode tintMode2 = DrawableManager2.defaultMode;

            int colorAttr2 = 0;
            int alpha = -1;

            if(TintFactory.containsId((int[]) inflateDelegate.colorControlNormalIds, resId)){
                colorAttr2=AttrIds.colorControlNormal;
                alpha=-1;
                colorAttr=colorAttr2;
                tintMode =tintMode2;
                tinted=true;

            }  else if(TintFactory.containsId((int[]) inflateDelegate.colorControlActivatedIds, resId)){
                colorAttr2=AttrIds.colorControlActivated;
                alpha=-1;
                colorAttr=colorAttr2;
                tintMode =tintMode2;
                tinted=true;

            } else if(TintFactory.containsId((int[]) inflateDelegate.multiplyIds, resId)){
                colorAttr2=android.R.attr.colorBackground;
                alpha=-1;
                tintMode =PorterDuff.Mode.MULTIPLY;
                colorAttr=colorAttr2;
                tinted=true;

            } else {
                if (resId == DrawableIds.abc_list_divider_mtrl_alpha) {
                    colorAttr2=android.R.attr.colorForeground;
                    // Math.round(40.8f) is 41, an alpha on the 0 to 255 scale.
                    alpha = Math.round(40.8f);
                    colorAttr=colorAttr2;
                    tintMode =tintMode2;
                    tinted=true;
                }

                else if (resId == DrawableIds.abc_dialog_material_background) {
                    tinted=true;
                    colorAttr2=android.R.attr.colorBackground;
                    colorAttr=colorAttr2;
                    tintMode =tintMode2;


                }
                else {
                    tintMode   = null;

                    colorAttr = colorAttr2;
                }
            }

            if (tinted) {

                // Mutated first so the filter and alpha stay on this drawable and not on its
                // shared state.
                Drawable drawable2 = drawable.mutate();

                // Resolves the attribute to a color in the Context's theme, then gets a filter for
                // that color and the chosen mode.
                PorterDuffColorFilter porterDuffColorFilter = DrawableManager2.getPorterDuffFilter(ThemeUtils.resolveColor(context, colorAttr), tintMode);

                drawable2.setColorFilter(porterDuffColorFilter);


                if (alpha != -1)
                { drawable2.setAlpha(alpha); }


                return true;
            }
        }
        return false;
    }

}
