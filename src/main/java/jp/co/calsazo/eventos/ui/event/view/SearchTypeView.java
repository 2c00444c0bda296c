/*
 * Inflates a small row with an icon, a title and a count, and refreshes all three from an
 * abstractSearchFragment.SearchType through update. The icon depends on the numeric type code,
 * while the title and count are copied as given.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.ui.event.fragment.abstractSearchFragment;

public class SearchTypeView extends LinearLayout {

    private static final String TAG = SearchTypeView.class.getSimpleName();

    private ImageView iconView;
    private TextView titleText;
    private TextView countText;

    private ThemeColor themeColor;

    public SearchTypeView(Context context) {
        super(context);
        init();
    }

    public SearchTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SearchTypeView(Context context, ThemeColor themeColor) {
        super(context);
        this.themeColor = themeColor;
        init();
    }

    /**
     * Every constructor ends here, so the three child views are bound before update can touch
     * them.
     */
    private void init() {
        View.inflate(getContext(), R.layout.view_search_type, this);
        iconView = findViewById(R.id.search_type_icon);
        titleText = findViewById(R.id.search_type_title);
        countText = findViewById(R.id.search_type_count);
    }

    /**
     * A null type leaves the row untouched. Type code 1 selects the history icon, 2 the favorite
     * icon and 3 the pickup icon. Any other code, for example 7, keeps -1 and leaves whatever icon
     * was shown before, while the title and count are still replaced.
     */
    public void update(abstractSearchFragment.SearchType type) {
        if (type == null) {
            return;
        }
        int imageId = -1;
        switch (type.type) {
            case 1:
                imageId = R.drawable.icon_filter_history;
                break;
            case 2:
                imageId = R.drawable.icon_filter_favorite;
                break;
            case 3:
                imageId = R.drawable.icon_filter_pickup;
                break;
        }
        if (imageId != -1) {
            iconView.setImageResource(imageId);
        }
        titleText.setText(type.title);
        // The count is passed as the format argument of the common_count_brackets string resource,
        // so its surrounding text comes from resources rather than from this class.
        String countTxt = getContext().getResources().getString(R.string.common_count_brackets, type.count);
        countText.setText(countTxt);
    }
}
