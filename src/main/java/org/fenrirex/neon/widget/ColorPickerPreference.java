/*
 * Lets the user pick an opaque color in a dialog and stores it as an int preference. The committed
 * color lives in value and is persisted, while edits in the open dialog go to the HSV array
 * currentColorHsv. The hue column, saturation/value table, RGB and HSV number fields and step
 * buttons all read and write that array. Each input path writes the array first, then the update
 * methods push it out to the other widgets, with listenerStatus muting the text watchers while
 * fields are filled in by code. Closing with a positive result copies the working color into value
 * and persists it; otherwise the edits are dropped.
 */
package org.fenrirex.neon.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.Preference;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import org.fenrirex.elio.android.ElioPreference;
import org.fenrirex.elio.android.ElioPreferenceActivity;
import org.fenrirex.elio.graphic.ColorUtil;
import org.fenrirex.neon.EditTextNumeric;
import org.fenrirex.neon.FullScreenDialogPreference;
import org.fenrirex.neon.ResourceIds.LayoutIds;
import org.fenrirex.neon.ResourceIds.ViewIds;
import org.fenrirex.neon.base.TabUtils;
import org.fenrirex.neon.colorpicker.internal.ColorHueColumn;
import org.fenrirex.neon.colorpicker.internal.ColorSatValTable;

public class ColorPickerPreference extends FullScreenDialogPreference implements
    ElioPreference {
  /**
   * Committed color as an ARGB int; it is what gets persisted, saved in instance state, shown in
   * the row swatch and used to seed the dialog.
   */
  int value;
  /**
   * Working color for the open dialog as hue in degrees (0 to 360), then saturation and value (0
   * to 1); only a positive dialog close copies it into value.
   */
  float[] currentColorHsv = new float[3];

  /**
   * Holds the flag the text watchers check before reacting; it starts false, and the update
   * methods turn it off while writing field text and back on afterwards.
   */
  public final class ListenerStatus {
    public boolean enabled = false;
  }

  final ListenerStatus listenerStatus = new ListenerStatus();

  ColorHueColumn viewHueColumn;
  ColorSatValTable viewSatValTable;
  View viewNewColor;
  View viewOldColor;

  TextView tvHex;

  EditTextNumeric etR;
  EditTextNumeric etG;
  EditTextNumeric etB;
  EditTextNumeric etH;
  EditTextNumeric etS;
  EditTextNumeric etV;

  Button btnRMinus;
  Button btnGMinus;
  Button btnBMinus;

  Button btnRAdd;
  Button btnGAdd;
  Button btnBAdd;

  Button btnHAdd;
  Button btnSAdd;
  Button btnVAdd;

  Button btnHMinus;
  Button btnSMinus;
  Button btnVMinus;

  /**
   * Instance-state parcel carrying the committed color after the base state; the int is written
   * after the superclass data and read back in the same position, so the two orders must match.
   */
  private static class SavedState extends Preference.BaseSavedState {
    int color;

    public SavedState(Parcel source) {
      super(source);
      color = source.readInt();
    }

    public SavedState(Parcelable superState) {
      super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(color);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

      @Override
      public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override
      public SavedState[] newArray(int size) {
        return new SavedState[size];
      }

    };
  }

  /**
   * The row's widget area uses this layout; onBindView looks up the swatch view in it.
   */
  public ColorPickerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWidgetLayoutResource(LayoutIds.colorpicker_preference);
  }

  /**
   * Sets, persists and announces a new committed color without the dialog; the working HSV array
   * is not touched until the dialog view is next built.
   */
  public void forceSetValue(int value) {
    this.value = value;
    persistInt(value);
    notifyChanged();
  }

  /**
   * Replaces the red channel of the working color and converts back to HSV, keeping green and blue
   * at full alpha; e.g. working (10, 20, 30) with red 200 becomes (200, 20, 30). No view is
   * refreshed here.
   */
  private void setRed(int red) {
    int color = getColor();
    int alpha = 255;
    int green = Color.green(color);
    int blue = Color.blue(color);
    color = Color.argb(alpha, red, green, blue);
    Color.colorToHSV(color, currentColorHsv);
  }

  private void setGreen(int green) {
    int color = getColor();
    int alpha = 255;
    int red = Color.red(color);
    int blue = Color.blue(color);
    color = Color.argb(alpha, red, green, blue);
    Color.colorToHSV(color, currentColorHsv);
  }

  private void setBlue(int blue) {
    int color = getColor();
    int alpha = 255;
    int red = Color.red(color);
    int green = Color.green(color);
    color = Color.argb(alpha, red, green, blue);
    Color.colorToHSV(color, currentColorHsv);
  }

  /**
   * Writes one HSV component directly; callers refresh the views themselves afterwards.
   */
  private void setHue(float hue) {
    currentColorHsv[0] = hue;
  }

  private void setSat(float sat) {
    currentColorHsv[1] = sat;
  }

  private void setVal(float val) {
    currentColorHsv[2] = val;
  }

  /**
   * Recomputed from the HSV array on every call, so it reflects the latest component writes; the
   * result is fully opaque.
   */
  private int getColor() {
    return Color.HSVToColor(currentColorHsv);
  }

  private float getHue() {
    return currentColorHsv[0];
  }

  private float getSat() {
    return currentColorHsv[1];
  }

  private float getVal() {
    return currentColorHsv[2];
  }

  /**
   * Pushes the working hue into the hue column and the saturation/value table and copies
   * saturation and value into the table's fields; the text fields are left alone.
   */
  protected void updateWheel() {
    viewHueColumn.setHue(getHue());
    viewSatValTable.setHue(getHue());
    viewSatValTable.sat = getSat();
    viewSatValTable.val = getVal();
  }

  /**
   * Writes the working color's red, green and blue into their fields when save is true; with save
   * false no text is written and only the flags are cycled. The watchers are muted first so that
   * setText does not loop back into the channel setters.
   */
  protected void updateRGBComponents(boolean save) {
    listenerStatus.enabled = false;
    etR.active = false;
    etG.active = false;
    etB.active = false;

    int color = ColorUtil.hsvToColor(currentColorHsv[0],
        currentColorHsv[1],
        currentColorHsv[2]);

    int r = Color.red(color);
    if (save) {
      etR.setText(String.valueOf(r));
    }

    int g = Color.green(color);
    if (save) {
      etG.setText(String.valueOf(g));
    }

    int b = Color.blue(color);
    if (save) {
      etB.setText(String.valueOf(b));
    }

    // Re-enabled even when nothing was written, so the flag ends true after any call.
    listenerStatus.enabled = true;
    etR.active = true;
    etG.active = true;
    etB.active = true;
  }

  /**
   * Same muting pattern as updateRGBComponents, for the hue, saturation and value fields.
   */
  protected void updateHSVComponents(boolean save) {
    listenerStatus.enabled = false;
    etH.active = false;
    etS.active = false;
    etV.active = false;

    // Hue is truncated to whole degrees: 123.9 shows as 123.
    int h = (int) currentColorHsv[0];
    if (save) {
      etH.setText(String.valueOf(h));
    }

    // Saturation and value are shown as percentages truncated toward zero: 0.456 becomes 45.
    int s = (int) (currentColorHsv[1] * 100);
    if (save) {
      etS.setText(String.valueOf(s));
    }

    int v = (int) (currentColorHsv[2] * 100);
    if (save) {
      etV.setText(String.valueOf(v));
    }

    listenerStatus.enabled = true;
    etH.active = true;
    etS.active = true;
    etV.active = true;
  }

  /**
   * Refreshes the new-color swatch and hex label from the working HSV array.
   */
  protected void updateResultComponent() {
    int color = getColor();
    viewNewColor.setBackgroundColor(color);
    tvHex.setText(ColorUtil.toHexString(color));
  }

  /**
   * For RGB edits the color is built from the three RGB fields, not from the array, and the array
   * is then rewritten from it, so the field values win over what the channel setter stored.
   */
  protected void updateResultComponentRGB() {
    int r = etR.getValue();
    int g = etG.getValue();
    int b = etB.getValue();

    int color = Color.argb(0xff, r, g, b);
    ColorUtil.rgbToHsv(color, currentColorHsv);

    viewNewColor.setBackgroundColor(color);
    tvHex.setText(ColorUtil.toHexString(color));
  }

  @Override
  protected void onDialogClosed(boolean positiveResult) {
    // Only a positive close commits the working color; otherwise value keeps its old color and the
    // next dialog starts from it again.
    if (positiveResult) {
      value = getColor();
      persistInt(value);
      notifyChanged();
    }
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    // Default comes from the XML attribute as an integer, 0 if it cannot be read.
    return a.getInteger(index, 0);
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // Exact class match, so any other state type, subclasses included, goes straight to the
    // superclass.
    if (!state.getClass().equals(SavedState.class)) {
      super.onRestoreInstanceState(state);
    } else {
      SavedState intendedState = (SavedState) state;
      super.onRestoreInstanceState(intendedState.getSuperState());
      // The restored color becomes value and the row is refreshed, but it is not written to
      // storage here.
      value = intendedState.color;
      notifyChanged();
    }
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();

    SavedState intendedState = new SavedState(superState);
    // Saves the committed value, which restore puts back into value.
    intendedState.color = value;

    return intendedState;
  }

  @Override
  protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
    // With restoreValue the stored int is read, falling back to the current value; otherwise the
    // XML default becomes value and is written to storage.
    if (restoreValue) {
      value = getPersistedInt(value);
    } else {
      value = (Integer) defaultValue;
      persistInt(value);
    }
  }

  @Override
  protected View onCreateDialogView() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View dialogView = inflater.inflate(LayoutIds.colorpicker_dialog, null);

    final TabHost tabHost = (TabHost) dialogView.findViewById(android.R.id.tabhost);

    boolean landscape = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

    Context context = getContext();

    // needed because the TabHost is not hosted by a TabActivity
    tabHost.setup();

    // retrieve the resources of tabs
    TabWidget tabWidgetDefinition = tabHost.getTabWidget();
    FrameLayout tabContentDefinition = tabHost.getTabContentView();

    // definition of normal resources
    TextView[] tabDefinition = new TextView[tabWidgetDefinition.getTabCount()];
    // Each tab indicator in the layout must be a TextView; its tag becomes the tab id, e.g. tab0,
    // tab1.
    for (int i = 0; i < tabWidgetDefinition.getTabCount(); i++) {
      tabDefinition[i] = (TextView) tabWidgetDefinition.getChildTabViewAt(i);
      tabDefinition[i].setTag("tab" + i);
    }
    // The layout's indicators are removed and its content children hidden, then both are
    // re-registered through TabSpecs so the TabHost does the switching.
    tabWidgetDefinition.removeAllViews();
    if (landscape) {
      tabWidgetDefinition.setOrientation(LinearLayout.VERTICAL);
    }
    for (int i = 0; i < tabContentDefinition.getChildCount(); i++) {
      View v = tabContentDefinition.getChildAt(i);
      v.setVisibility(View.GONE);
    }

    // "flatten" normal tabs to TabHost
    for (int i = 0; i < tabDefinition.length; i++) {
      TextView t = tabDefinition[i];
      // Indicator i is paired with content child i, so the layout needs at least as many content
      // children as indicators.
      View content = tabContentDefinition.getChildAt(i);
      TabHost.TabSpec spec = tabHost.newTabSpec((String) t.getTag());
      spec.setContent(new TabUtils.ContentFactory(content));
      // An indicator without a background gets a null drawable; otherwise its background is reused
      // on the rebuilt indicator.
      if (t.getBackground() == null) {
        spec.setIndicator(TabUtils.createIndicator(context, tabHost, t.getText(), null));
      } else {
        spec.setIndicator(TabUtils.createIndicator(context, tabHost, t.getText(), t
            .getBackground()));
      }
      tabHost.addTab(spec);

      if (landscape) {
        tabWidgetDefinition.setOrientation(LinearLayout.VERTICAL);
      }

    }
    // Tab 0 is shown first; its tag is what refreshFields receives below.
    tabHost.setCurrentTab(0);

    viewHueColumn = (ColorHueColumn) dialogView
        .findViewById(ViewIds.ambilwarna_viewHue);
    viewSatValTable = (ColorSatValTable) dialogView
        .findViewById(ViewIds.ambilwarna_viewSatBri);
    viewOldColor = dialogView.findViewById(ViewIds.ambilwarna_warnaLama);
    viewNewColor = dialogView.findViewById(ViewIds.ambilwarna_warnaBaru);

    etR = (EditTextNumeric) dialogView.findViewById(ViewIds.ambilwarna_evR);
    etG = (EditTextNumeric) dialogView.findViewById(ViewIds.ambilwarna_evG);
    etB = (EditTextNumeric) dialogView.findViewById(ViewIds.ambilwarna_evB);

    // The RGB step buttons are wired only if the layout has them; the HSV step buttons below are
    // looked up without a check and must exist.
    btnRAdd = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnRAdd);
    if (btnRAdd != null) {
      btnRAdd.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          etR.increment();
        }
      });
    }
    btnRMinus = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnRMinus);
    if (btnRMinus != null) {
      btnRMinus.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          etR.decrement();
        }
      });
    }

    btnGAdd = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnGAdd);
    if (btnGAdd != null) {
      btnGAdd.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          etG.increment();
        }
      });
    }
    btnGMinus = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnGMinus);
    if (btnGMinus != null) {
      btnGMinus.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          etG.decrement();
        }
      });
    }

    btnBAdd = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnBAdd);
    if (btnBAdd != null) {
      btnBAdd.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          etB.increment();
        }
      });
    }
    btnBMinus = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnBMinus);
    if (btnBMinus != null) {
      btnBMinus.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          etB.decrement();
        }
      });
    }

    etH = (EditTextNumeric) dialogView.findViewById(ViewIds.ambilwarna_evH);
    etS = (EditTextNumeric) dialogView.findViewById(ViewIds.ambilwarna_evS);
    etV = (EditTextNumeric) dialogView.findViewById(ViewIds.ambilwarna_evV);

    btnHAdd = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnHAdd);
    btnHAdd.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        etH.increment();
      }
    });
    btnHMinus = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnHMinus);
    btnHMinus.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        etH.decrement();
      }
    });

    btnSAdd = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnSAdd);
    btnSAdd.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        etS.increment();
      }
    });
    btnSMinus = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnSMinus);
    btnSMinus.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        etS.decrement();
      }
    });

    btnVAdd = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnVAdd);
    btnVAdd.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        etV.increment();
      }
    });
    btnVMinus = (Button) dialogView.findViewById(ViewIds.ambilwarna_btnVMinus);
    btnVMinus.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        etV.decrement();
      }
    });

    tvHex = (TextView) dialogView.findViewById(ViewIds.ambilwarna_hex);

    // Each time the dialog is built the working color restarts from the committed value, so
    // earlier uncommitted edits are gone.
    Color.colorToHSV(value, currentColorHsv);

    viewSatValTable.setHue(getHue());
    // The old swatch keeps showing the committed color for comparison while the new swatch follows
    // edits.
    viewOldColor.setBackgroundColor(value);
    viewNewColor.setBackgroundColor(value);

    updateResultComponent();
    // Any tab switch rewrites the wheel and every field from the working color, so a tab shows
    // current numbers even if another tab changed the color.
    TabHost.OnTabChangeListener refreshFields = new TabHost.OnTabChangeListener() {

      @Override
      public void onTabChanged(String tabId) {
        updateWheel();
        updateRGBComponents(true);
        updateHSVComponents(true);
      }
    };
    tabHost.setOnTabChangedListener(refreshFields);
    // The tab shown at open gets its fields filled and enabled, as a tab change would.
    refreshFields.onTabChanged(tabHost.getCurrentTabTag());

    etR.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Skipped while the update methods are writing text, which keeps their setText calls from
        // re-entering this path.
        if (listenerStatus.enabled) {
          setRed(etR.getValue());
          // The HSV fields and wheel are not refreshed by RGB typing; they catch up on the next
          // tab change.
          updateRGBComponents(false);
          updateResultComponentRGB();
        }
      }
    });
    etG.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listenerStatus.enabled) {
          setGreen(etG.getValue());
          updateRGBComponents(false);
          updateResultComponentRGB();
        }
      }
    });
    etB.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listenerStatus.enabled) {
          setBlue(etB.getValue());
          updateRGBComponents(false);
          updateResultComponentRGB();
        }
      }
    });

    etH.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listenerStatus.enabled) {
          // Hue comes from the integer field, so typed hue is whole degrees.
          setHue(etH.getValue());
          updateHSVComponents(false);
          updateResultComponent();
        }
      }
    });
    etS.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listenerStatus.enabled) {
          // The percentage maps back to 0..1: 45 becomes 0.45.
          setSat((float)(etS.getValue() / 100.0));
          updateHSVComponents(false);
          updateResultComponent();
        }
      }
    });
    etV.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (listenerStatus.enabled) {
          setVal((float)(etV.getValue() / 100.0));
          updateHSVComponents(false);
          updateResultComponent();
        }
      }
    });

    // Maps a touch on the hue column to a hue, high at the top and low at the bottom; down, move
    // and up are consumed and other actions are ignored.
    viewHueColumn.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE
            || event.getAction() == MotionEvent.ACTION_DOWN
            || event.getAction() == MotionEvent.ACTION_UP) {
          float y = event.getY();
          if (y < 0.f)
            y = 0.f;
          if (y > viewHueColumn.getMeasuredHeight())
            y = viewHueColumn.getMeasuredHeight() - 0.001f; // to avoid looping
                                                            // from end to
                                                            // start.
          float hue = 360.f - 360.f / viewHueColumn.getMeasuredHeight() * y;
          // With height 300, y 75 gives 360 minus 1.2 times 75, that is 270; y 0 gives 360, folded
          // to 0 here so the stored hue stays below 360.
          if (hue == 360.f)
            hue = 0.f;
          // Only the wheel and result swatch are refreshed; the number fields catch up on the next
          // tab change.
          setHue(hue);

          // update view
          updateWheel();
          updateResultComponent();
          result = true;
        }
        return result;
      }
    });

    // Maps a touch on the table to saturation across x and value down y, clamping both to the
    // view's measured size.
    viewSatValTable.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_MOVE
            || event.getAction() == MotionEvent.ACTION_DOWN
            || event.getAction() == MotionEvent.ACTION_UP) {
          float x = event.getX();
          float y = event.getY();

          if (x < 0.f)
            x = 0.f;
          if (x > viewSatValTable.getMeasuredWidth())
            x = viewSatValTable.getMeasuredWidth();
          if (y < 0.f)
            y = 0.f;
          if (y > viewSatValTable.getMeasuredHeight())
            y = viewSatValTable.getMeasuredHeight();

          // With width 200 and height 200, a touch at (50, 50) gives saturation 0.25 and value 1
          // minus 0.25, that is 0.75.
          setSat(1.f / viewSatValTable.getMeasuredWidth() * x);
          setVal(1.f - (1.f / viewSatValTable.getMeasuredHeight() * y));

          // update view
          updateWheel();
          updateResultComponent();

          result = true;
        }
        return result;
      }
    });

    // Refreshes the wheel after the first layout pass and then unregisters itself, so it runs once
    // per dialog view.
    dialogView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {

          @Override
          @SuppressWarnings("deprecation")
          public void onGlobalLayout() {
            updateWheel();
            dialogView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        });

    return dialogView;
  }

  @Override
  protected void onBindView(View view) {
    // Fills the row's swatch from the stored preference, falling back to value when nothing is
    // stored; a layout without the swatch is tolerated.
    super.onBindView(view);

    View kotak = view.findViewById(ViewIds.ambilwarna_pref_widget_kotak);
    if (kotak != null) {
      kotak.setBackgroundColor(getPersistedInt(value));
    }
  }

  @Override
  public void onActivityStop(ElioPreferenceActivity activity) {
  }
}
