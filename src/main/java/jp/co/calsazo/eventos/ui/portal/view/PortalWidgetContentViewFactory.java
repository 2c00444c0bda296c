/*
 * Base for the portal widget content factories. The constructor stores the context, model, target
 * parent and optional listener and reads the portal theme colors. setup then inflates the subclass
 * layout into parent and passes the result to setupView, so subclasses supply only getLayoutId and
 * setupView.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.portal.worker.PortalThemeColorWorker;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public abstract class PortalWidgetContentViewFactory {

    private static final String TAG = PortalWidgetContentViewFactory.class.getSimpleName();

    protected Context context;
    protected ContentBlockModel model;
    protected ViewGroup parent;
    protected PortalWidgetContentViewFactory.PortalWidgetContentListener listener;
    protected ThemeColor themeColor;

    public interface PortalWidgetContentListener {
        /**
         * Callers fill requestCode with a ViewInfo show type such as SHOW_TYPE_MODAL.
         */
        void onClickLink(PortalPageInfo portalPageInfo, final int requestCode);
    }

    public PortalWidgetContentViewFactory(Context context, ContentBlockModel model, ViewGroup parent) {
        // Leaves listener null, so factories built this way cannot report link clicks.
        this(context, model, parent, null);
    }

    public PortalWidgetContentViewFactory(Context context, ContentBlockModel model, ViewGroup parent,
                           PortalWidgetContentViewFactory.PortalWidgetContentListener listener) {
        this.context = context;
        this.model = model;
        this.parent = parent;
        this.listener = listener;

        final PortalThemeColorWorker themeColorWorker = new PortalThemeColorWorker();
        themeColor = themeColorWorker.get();
    }

    public void setup() {
        // With a non-null root, View.inflate attaches the layout to parent and returns parent
        // itself, so setupView receives the parent container.
        View inflateView = View.inflate(context, getLayoutId(), this.parent);
        setupView(inflateView);
    }

    abstract int getLayoutId();

    abstract void setupView(View contentView);
}
