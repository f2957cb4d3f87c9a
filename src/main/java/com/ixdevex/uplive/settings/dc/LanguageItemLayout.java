/*
 * A selectable row for a language list: it holds a language value, shows a title, and shows or
 * hides a check icon. bind must run once the row's child views exist, because bind is what finds
 * them; until then setChecked has no icon to act on and returns without effect.
 */
package com.ixdevex.uplive.settings.dc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdevex.uplive.R;

public class LanguageItemLayout extends RelativeLayout {

    private TextView titleView;
    private ImageView checkIcon;
    private String language;

    public LanguageItemLayout(Context context) {
        this(context, null);
    }

    public LanguageItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LanguageItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void bind(String language, String title) {
        this.language = language;
        this.checkIcon = findViewById(R.id.settings_itemLan_checkIcon);
        this.titleView = findViewById(R.id.settings_itemLan_title);
        titleView.setText(title);
        // Each bind starts the row unchecked, so a row bound again drops any earlier tick until a
        // caller sets it.
        setChecked(false);
    }

    public void setChecked(boolean checked) {
        if (checkIcon != null) {
            if (checked) {
                this.checkIcon.setVisibility(VISIBLE);
            } else {
                this.checkIcon.setVisibility(INVISIBLE);
            }
        }
    }
}
