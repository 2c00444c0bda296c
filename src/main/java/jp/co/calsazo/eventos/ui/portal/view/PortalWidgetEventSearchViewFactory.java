/*
 * Builds the event search widget: a text field whose hint comes from the search widget record
 * stored for this block's content id. Pressing Enter builds a PortalEventSearchPageInfo from the
 * content id and the typed text, sends it through the listener as a modal page, then hides the
 * keyboard.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockListView;
import jp.co.calsazo.eventos.common.util.KeyboardUtil;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventSearchWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventSearchWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalEventSearchWidgetBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalEventSearchPageInfo;
import jp.co.calsazo.eventos.ui.base.view.SearchEditTextView;

public class PortalWidgetEventSearchViewFactory extends PortalWidgetContentViewFactory {

    @SuppressWarnings("unused")
    private final static String TAG = PortalWidgetEventSearchViewFactory.class.getSimpleName();

    private int contentId;
    protected ContentBlockListView.ContentBlockListener blocklistener;
    private PortalEventSearchWidgetEntity widgetEntity;
    private View contentView;

    // [SECTION] constructor

    public PortalWidgetEventSearchViewFactory(Context context, PortalEventSearchWidgetBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }
    // [/SECTION]

    @Override
    void setupView(View contentView) {
        this.contentView = contentView;
        contentId = model.contentId;
        // Expects a record to exist for this content id, since place_holder is read from it on the
        // next lines.
        widgetEntity = new PortalEventSearchWorker().getWidgetByContentId(contentId);
        SearchEditTextView editTextView = contentView.findViewById(R.id.search_edit_text);
        AppCompatEditText editText = editTextView.getEditText();

        editText.setHint(widgetEntity.place_holder);

        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter starts a search, so one press sends one request; the
                // key-up and every other key return false and reach the field as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //実行
                    PortalEventSearchPageInfo info = new PortalEventSearchPageInfo(
                            17,
                            model.contentId,
                            editText.getText().toString()
                    );

                    if (listener != null) {
                        listener.onClickLink(info, ViewInfo.SHOW_TYPE_MODAL);
                        // The keyboard is hidden only when a listener received the search; without
                        // one Enter is still consumed and nothing else happens.
                        KeyboardUtil.hide(context, editText);
                    }

                    return true;
                }
                // Returning false lets the edit text handle ordinary typing itself.
                return false;
            }
        });
    }

    @Override
    int getLayoutId() {
        return R.layout.block_event_search;
    }
}
