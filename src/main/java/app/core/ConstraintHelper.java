/*
 * Invisible, zero-size view that keeps a growable list of the view ids it refers to inside a
 * parent ConstraintLayout. Ids come from comma-separated id names or tags, read from XML
 * attributes or setters, or from int arrays. Names are resolved through resolveId, and tags are
 * resolved by scanning the parent's children. The raw id and tag strings are kept so
 * onAttachedToWindow can resolve them again once the parent exists. During layout, updateWidgets
 * maps the ids to ConstraintWidgets for the HelperWidget, and applyVisibility pushes this view's
 * visibility and elevation onto the referenced views.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Base view for helpers that reference other views of a ConstraintLayout by id or tag.
 */
public abstract class ConstraintHelper extends View {
  /**
   * Only the first referencedIdCount entries are valid; the array starts with 32 slots and doubles
   * when full.
   */
  public int[] referencedIds = new int[32];
  /**
   * The raw lists are kept so they can be resolved again on attach; setReferencedIds clears
   * idsString so an explicit int list is not overwritten.
   */
  public String idsString;
  public String tagsString;
  public int referencedIdCount;
  public View[] views = null;
  /**
   * Maps each id resolved from a name back to the name it came from.
   */
  public final HashMap referenceTags = new HashMap<>();
  public final Context context;
  public HelperWidget helperWidget;

  public ConstraintHelper(Context context) {
    super(context);
    this.context = context;
    readAttributes(null);
  }

  public ConstraintHelper(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    readAttributes(attrs);
  }

  public ConstraintHelper(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    readAttributes(attrs);
  }

  public int[] getReferencedIds() {
    // Returns a copy trimmed to the valid prefix, so callers cannot change the internal buffer.
    return Arrays.copyOf(referencedIds, referencedIdCount);
  }

  /**
   * When the view is attached to window, the stored id and tag lists are applied again.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Names and tags may fail to resolve before the view has a ConstraintLayout parent, so both
    // are parsed again here; when both are set, the tag pass resets the count and its ids replace
    // the named ones.
    if (idsString != null) {
      setIds(idsString);
    }
    if (tagsString != null) {
      setReferenceTags(tagsString);
    }
  }

  /**
   * This should never be drawn so there's nothing to do
   */
  @Override
  public final void onDraw(Canvas canvas) {
    // do nothing on the draw
  }

  /**
   * This should always be 0 dimension.
   */
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(0, 0);
  }

  /**
   * Parses a comma-separated list of id names and references those views.
   */
  public void setIds(String idList) {
    idsString = idList;
    if (idList == null) {
      return;
    }
    // Resets the list, then splits on commas; each piece is trimmed and resolved in
    // addReferencedIdByName, so "a, b" adds a and b, and the empty piece in "a,,b" is skipped.
    referencedIdCount = 0;
    int begin = 0;
    int end;
    while (true) {
      end = idList.indexOf(',', begin);
      if (end == -1) {
        addReferencedIdByName(idList.substring(begin));
        break;
      }
      addReferencedIdByName(idList.substring(begin, end));
      begin = end + 1;
    }
  }

  public void setReferenceTags(String idList) {
    tagsString = idList;
    if (idList == null) {
      return;
    }
    // Splits the same way as setIds and also resets the count, so a tag list replaces any ids
    // already collected.
    referencedIdCount = 0;
    int begin = 0;
    int end;
    while (true) {
      end = idList.indexOf(',', begin);
      if (end == -1) {
        addReferencedIdsByTag(idList.substring(begin));
        break;
      }
      addReferencedIdsByTag(idList.substring(begin, end));
      begin = end + 1;
    }
  }

  public void setReferencedIds(int[] ids) {
    // Clearing idsString stops onAttachedToWindow from parsing an earlier name list again over
    // these ids.
    idsString = null;
    referencedIdCount = 0;
    for (int id : ids) {
      addReferencedId(id);
    }
  }

  @Override
  public final void setTag(int key, Object tag) {
    super.setTag(key, tag);
    // A null tag stored under a key adds that key as a referenced id, but only while no id name
    // list is in use.
    if (tag == null && idsString == null) {
      addReferencedId(key);
    }
  }

  public final void addReferencedIdByName(String idString) {
    if (idString == null) {
      return;
    }
    if (idString.length() == 0) {
      return;
    }
    if (context == null) {
      return;
    }
    idString = idString.trim();
    ConstraintLayout layout = null;
    if (getParent() instanceof ConstraintLayout) {
      layout = (ConstraintLayout) getParent();
    }
    // Zero means the name could not be resolved, and then nothing is added.
    int id = resolveId(idString);
    if (id != 0) {
      referenceTags.put(id, idString);
      addReferencedId(id);
    }
  }

  public final void addReferencedId(int id) {
    // A helper never references itself. As an example of growth, adding a 33rd id copies the
    // 32-slot array into 64 slots.
    if (id == getId()) {
      return;
    }
    if (referencedIdCount + 1 > referencedIds.length) {
      referencedIds = Arrays.copyOf(referencedIds, referencedIds.length * 2);
    }
    referencedIds[referencedIdCount] = id;
    referencedIdCount++;
  }

  public final void addReferencedIdsByTag(String tag) {
    if (tag == null) {
      return;
    }
    if (tag.length() == 0) {
      return;
    }
    if (context == null) {
      return;
    }
    tag = tag.trim();
    ConstraintLayout layout = null;
    if (getParent() instanceof ConstraintLayout) {
      layout = (ConstraintLayout) getParent();
    }
    // Tags can only be matched against siblings, so nothing is added without a ConstraintLayout
    // parent.
    if (layout == null) {
      return;
    }
    int count = layout.getChildCount();
    for (int j = 0; j < count; j++) {
      View view = layout.getChildAt(j);
      ViewGroup.LayoutParams params = view.getLayoutParams();
      if (params instanceof ConstraintLayoutParams
          && tag.equals(((ConstraintLayoutParams) params).referenceTag)) {
        // Views without an id (-1) cannot be referenced and are skipped.
        if (view.getId() != -1) {
          addReferencedId(view.getId());
        }
      }
    }
  }

  /**
   * Applies this helper's visibility and elevation to all the referenced views.
   */
  public final void applyVisibility(ConstraintLayout container) {
    int visibility = getVisibility();
    float elevation = getElevation();
    for (int i = 0; i < referencedIdCount; i++) {
      int elementId = referencedIds[i];
      View view = container.getViewById(elementId);
      if (view != null) {
        view.setVisibility(visibility);
        // Elevation is added to each view's current translationZ, so every call adds it again
        // rather than setting it once.
        if (elevation > 0) {
          view.setTranslationZ(view.getTranslationZ() + elevation);
        }
      }
    }
  }

  /**
   * Does nothing by default; subclasses may override it.
   */
  public void onPreLayout(ConstraintLayout container) {}

  public final int findIdByName(ConstraintLayout container, String name) {
    if (name == null || container == null) {
      return 0;
    }
    Resources resources = context.getResources();
    if (resources == null) {
      return 0;
    }
    int count = container.getChildCount();
    for (int j = 0; j < count; j++) {
      View view = container.getChildAt(j);
      // A view without an id has no resource entry name to compare.
      if (view.getId() == -1) {
        continue;
      }
      String entryName = null;
      try {
        // Ids that are not defined as resources throw NotFoundException; entryName then stays null
        // and cannot match.
        entryName = resources.getResourceEntryName(view.getId());
      } catch (Resources.NotFoundException e) {
        // Not found is ignored here.
      }
      if (name.equals(entryName)) {
        return view.getId();
      }
    }
    return 0;
  }

  public final int resolveId(String idString) {
    ConstraintLayout layout = null;
    if (getParent() instanceof ConstraintLayout) {
      layout = (ConstraintLayout) getParent();
    }
    int id = 0;
    // Resolution order is design-time information in the layout editor, then a sibling whose
    // resource entry name matches, then an R.id field found by reflection, then
    // Resources.getIdentifier in the app package; 0 means every step failed.
    if (isInEditMode() && layout != null) {
      Object value = layout.getDesignInformation(0, idString);
      if (value instanceof Integer) {
        id = ((Integer) value).intValue();
      }
    }
    // we find the id some other way
    if (id == 0 && layout != null) {
      id = findIdByName(layout, idString);
    }
    if (id == 0) {
      try {
        id = R.id.class.getField(idString).getInt(null);
      } catch (Exception e) {
        // Couldn't find id
      }
    }
    if (id == 0) {
      id = context.getResources().getIdentifier(idString, "id", context.getPackageName());
    }
    return id;
  }

  public void readAttributes(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConstraintLayout_Layout);
      final int N = a.getIndexCount();
      for (int i = 0; i < N; i++) {
        int attr = a.getIndex(i);
        if (attr == R.styleable.ConstraintLayout_Layout_constraint_referenced_ids) {
          idsString = a.getString(attr);
          setIds(idsString);
        } else if (attr == R.styleable.ConstraintLayout_Layout_constraint_referenced_tags) {
          tagsString = a.getString(attr);
          setReferenceTags(tagsString);
        }
      }
      // The TypedArray is recycled once both attributes have been read, as Android requires for
      // obtained styled attributes.
      a.recycle();
    }
  }

  /**
   * Updates the widgets used in a Helper from the ids stored in the layout state.
   */
  public void updateWidgets(
    LayoutState pre, HelperWidget helperWidget, LayoutOptions lm, SparseArray layoutVariables) {
    HelperInfo widget = pre.info;
    // Int ids in the layout state take priority; otherwise the string form is resolved once and
    // cached back into widget.referencedIds, so later passes skip the parsing.
    if (widget.referencedIds != null) {
      setReferencedIds(widget.referencedIds);
    } else if (widget.referencedIdsString != null) {
      if (widget.referencedIdsString.length() > 0) {
        String[] ids = widget.referencedIdsString.split(",");
        getContext();
        int[] idArray = new int[ids.length];

        int count = 0;
        for (int i = 0; i < ids.length; i++) {
          // An unresolved name (0) is not counted and is overwritten by the next entry, so "a,b,c"
          // with b unknown gives [idA, idC] once the array is shrunk to 2.
          idArray[count] = resolveId(ids[i].trim());
          if (idArray[count] != 0) {
            count++;
          }
        }
        if (count != ids.length) {
          idArray = Arrays.copyOf(idArray, count);
        }
        widget.referencedIds = idArray;

      } else {
        // An empty string leaves the helper with no referenced ids.
        widget.referencedIds = null;
      }
    }

    // The helper's children are cleared on each pass and rebuilt from the ids; ids with no
    // ConstraintWidget in layoutVariables are skipped.
    helperWidget.widgetsCount = 0;
    Arrays.fill(helperWidget.widgets, null);
    ConstraintWidget reference;
    if (widget.referencedIds != null) {
      for (int i = 0; i < widget.referencedIds.length; i++) {
        reference = (ConstraintWidget) layoutVariables.get(widget.referencedIds[i]);
        if (reference != null) {
          helperWidget.addChild(reference);
        }
      }
    }
  }

  /**
   * Override this to apply the constraints for the helper.
   */
  public void applyChild(ConstraintWidget widget, boolean isRtl) {}

  /**
   * Stores this helper's widget in its layout params.
   */
  public final void applyLayoutWidget() {
    // Nothing is stored until a HelperWidget has been assigned.
    if (helperWidget == null) {
      return;
    }
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    if (layoutParams instanceof ConstraintLayoutParams) {
      ((ConstraintLayoutParams) layoutParams).helperWidget = helperWidget;
    }
  }
}
