/*
 * Base for widget content builders. It stores the context, model, parent and an optional listener,
 * and loads the theme colours once at construction. setup inflates the subclass's layout into
 * parent and passes the inflated view to setupView, where subclasses read these protected fields.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.worker.ThemeColorWorker;
import jp.co.calsazo.eventos.page.event.PageInfo;

public abstract class WidgetContentViewFactory {
    protected ContentBlockModel model;
    protected Context context;
    protected ViewGroup parent;
    protected WidgetContentListener listener;
    protected ThemeColor themeColor;

    public WidgetContentViewFactory(Context context, ContentBlockModel model, ViewGroup parent) {
        // This constructor leaves listener null, so subclasses must check it before use.
        this(context, model, parent, null);
    }

    public WidgetContentViewFactory(Context context, ContentBlockModel model, ViewGroup parent, WidgetContentListener listener) {
        this.context = context;
        this.model = model;
        this.parent = parent;
        this.listener = listener;
        themeColor = new ThemeColorWorker().get();
    }

    abstract void setupView(View inner);
    abstract int getLayoutId();

    public void setup() {
        // With parent as the root, the layout is attached to parent and parent is returned, so
        // setupView searches within the whole parent.
        View inner = View.inflate(this.context, getLayoutId(),parent);
        setupView(inner);
    }

    public interface WidgetContentListener {
        void onClickLink(PageInfo info, int request);
    }
}
