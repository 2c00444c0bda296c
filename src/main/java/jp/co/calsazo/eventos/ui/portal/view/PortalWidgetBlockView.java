/*
 * Portal widget block that picks a content factory from the runtime type of its model, adjusts the
 * shared header for that type, and fills the content area. setModelContent is the entry point:
 * each branch may turn off header click and the more button, hide the header, or replace the
 * block's click listener, and then the chosen factory's setup inflates its layout into
 * contentArea. Each factory gets a listener that routes link clicks back through
 * widgetOnClickLink, which marks the page info with this block's digest flag before passing it to
 * the block's listener. Web link and web page blocks read their data store again on every tap.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.WebLinkEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalInformationWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebLinkWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalWebPageWorker;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.model.portal.PortalCommonWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventDirectAccessWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalEventSearchWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalInformationWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalUnitedWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebLinkWidgetBlockModel;
import jp.co.calsazo.eventos.model.portal.PortalWebPageBlockModel;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.event.view.WidgetBlockView;
import jp.co.calsazo.eventos.ui.portal.view.PortalWidgetContentViewFactory.PortalWidgetContentListener;

public class PortalWidgetBlockView extends WidgetBlockView {

    private static final String TAG = PortalWidgetBlockView.class.getSimpleName();


    public PortalWidgetBlockView(Context context) {
        super(context);
    }

    public PortalWidgetBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalWidgetBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tests the model against each portal model class in turn and uses the first match; a model
     * that matches none leaves factory null, so nothing is inflated and the header keeps its
     * defaults.
     */
    @Override
    protected void setModelContent(ContentBlockModel model) {
        PortalWidgetContentViewFactory factory = null;

        if (model instanceof PortalCommonWidgetBlockModel) {

            // Common blocks keep the base class's default click handling, which is set before the
            // factory is built.
            setDefaultOnClickListener();
            factory = getPortalWidgetContentCommonViewFactory(model);

        } else if (model instanceof PortalInformationWidgetBlockModel) {

            factory = getPortalWidgetInformationViewFactory(model);

            // For information widgets, header click and the more button stay on only when
            // isMoreWidgetNumberOfDisplay is true for this contentId; otherwise both are turned
            // off.
            final PortalInformationWorker informationWorker = new PortalInformationWorker();
            final boolean isMore = informationWorker.isMoreWidgetNumberOfDisplay(model.contentId);
            if (!isMore) {
                setIsHeaderClick(false);
                setIsHeaderMore(false);
            }

        } else if (model instanceof PortalUnitedWebLinkWidgetBlockModel) {
            factory = getPortalWidgetUnitedWebLinkViewFactory(model);

            // Same rule as the information branch, using the united web link worker.
            final PortalUnitedWebLinkWorker portalUnitedWebLinkWorker = new PortalUnitedWebLinkWorker();
            final boolean isMore = portalUnitedWebLinkWorker.isMoreWidgetNumberOfDisplay(model.contentId);
            if (!isMore) {
                setIsHeaderClick(false);
                setIsHeaderMore(false);
            }

        } else if (model instanceof PortalWebLinkWidgetBlockModel) {
            // Web link blocks never show header click or the more button; the factory method also
            // installs a click listener on the whole block.
            setIsHeaderClick(false);
            setIsHeaderMore(false);
            factory = getPortalWidgetWebLinkViewFactory(model);

        } else if (model instanceof PortalWebPageBlockModel) {
            // As with web links, header actions are off and the factory method installs a
            // block-wide click listener.
            setIsHeaderClick(false);
            setIsHeaderMore(false);
            factory = getPortalWidgetWebPageViewFactory(model);

        } else if (model instanceof PortalEventSearchWidgetBlockModel) {
            // The event search and direct access factory methods hide the whole widget header
            // themselves.
            factory = getPortalWidgetEventSearchViewFactory(model);

        } else if (model instanceof PortalEventDirectAccessWidgetBlockModel) {
            factory = getPortalWidgetDirectAccessViewFactory(model);
        }

        // setup inflates the factory's layout into contentArea and fills it.
        if (factory != null) {
            factory.setup();
        }
    }


//--------------------------------------------------------------------------------------------------
// Protected Methods
//--------------------------------------------------------------------------------------------------

    protected PortalWidgetContentCommonViewFactory getPortalWidgetContentCommonViewFactory(ContentBlockModel model) {
        // The common factory is built without a listener, so its content raises no link callbacks
        // to this block.
        return new PortalWidgetContentCommonViewFactory(getContext(), (PortalCommonWidgetBlockModel) model, contentArea);
    }


    protected PortalWidgetInformationViewFactory getPortalWidgetInformationViewFactory(ContentBlockModel model) {
        // Link clicks inside the information content go through widgetOnClickLink so the digest
        // flag is applied.
        PortalWidgetContentListener listener = new PortalWidgetContentListener() {

            public void onClickLink(PortalPageInfo info, final int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };
        return new PortalWidgetInformationViewFactory(getContext(), (PortalInformationWidgetBlockModel) model, contentArea, listener);
    }


    protected PortalWidgetContentViewFactory getPortalWidgetUnitedWebLinkViewFactory(ContentBlockModel model) {
        PortalWidgetContentListener listener = new PortalWidgetContentListener() {

            public void onClickLink(PortalPageInfo info, final int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };

        PortalUnitedWebLinkWorker portalUnitedWebLinkWorker = new PortalUnitedWebLinkWorker();

        // panel_visible on the stored widget for this contentId selects the panel layout, which
        // receives the model uncast, while the list factory gets the cast model. The lookup result
        // is dereferenced directly, so a widget row must exist for the contentId.
        if (portalUnitedWebLinkWorker.getWidgetByContentId(model.contentId).panel_visible) {
            return new PortalWidgetUnitedWebLinkPanelViewFactory(getContext(), model, contentArea, listener);

        } else {
            return new PortalWidgetUnitedWebLinkViewFactory(getContext(), (PortalUnitedWebLinkWidgetBlockModel) model, contentArea, listener);
        }
    }


    protected PortalWidgetWebLinkViewFactory getPortalWidgetWebLinkViewFactory(ContentBlockModel model) {
        // Copied to a final local so the click listener below can capture it.
        final int content_id = model.contentId;

        // The more label is hidden here as well as through setIsHeaderMore(false) in the caller.
        headerMoreButtonTextView.setVisibility(View.GONE);

        // Replaces the block's click listener: a tap looks up the stored links for content_id at
        // that moment, not at setup time.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalWebLinkWorker portalWebLinkWorker = new PortalWebLinkWorker();
                List<WebLinkEntity> webLinkEntities = portalWebLinkWorker.getByContentId(content_id);

                // With no link stored, a page info with type -1 is still sent to the listener,
                // with SHOW_TYPE_MODAL.
                if (webLinkEntities == null || webLinkEntities.isEmpty()) {
                   PortalPageInfo portalPageInfo = new PortalPageInfo(-1, content_id);
                    widgetOnClickLink(portalPageInfo, ViewInfo.SHOW_TYPE_MODAL);

                } else {
                    // Only the first stored link is used; any later entries are ignored.
                    WebLinkEntity webLinkEntity = webLinkEntities.get(0);

                    // External links open the URL through the hosting BaseActivity, passing
                    // whether to show a dialog and its message, with a null message sent as an
                    // empty string; when the context is not a BaseActivity the tap does nothing.
                    if (webLinkEntity.items.external) {

                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity)getContext()).urlOpenAlsoWithDialog(
                                    webLinkEntity.items.external_dialog_visible,
                                    webLinkEntity.items.url,
                                    (webLinkEntity.items.external_dialog_message != null) ? webLinkEntity.items.external_dialog_message : "");
                        }

                    } else {
                        // Internal links open as a page of type 10 for this content, shown
                        // modally.
                        PortalPageInfo portalPageInfo = new PortalPageInfo(10, content_id);
                        widgetOnClickLink(portalPageInfo, ViewInfo.SHOW_TYPE_MODAL);
                    }
                }
            }
        });

        PortalWidgetContentListener listener = new PortalWidgetContentListener() {
            public void onClickLink(PortalPageInfo info, final int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };

        return new PortalWidgetWebLinkViewFactory(getContext(), (PortalWebLinkWidgetBlockModel) model, contentArea, listener);
    }


    protected PortalWidgetWebPageViewFactory getPortalWidgetWebPageViewFactory(ContentBlockModel model) {
        final int content_id = model.contentId;

        headerMoreButtonTextView.setVisibility(View.GONE);

        // A tap checks at that moment whether a web page is stored for content_id: none gives type
        // -1 and one gives type 12, both shown modally.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PortalWebPageWorker portalWebPageWorker = new PortalWebPageWorker();

                if (portalWebPageWorker.getByContentId(content_id) == null) {
                    PortalPageInfo portalPageInfo = new PortalPageInfo(-1, content_id);
                    widgetOnClickLink(portalPageInfo, ViewInfo.SHOW_TYPE_MODAL);

                } else {
                    PortalPageInfo portalPageInfo = new PortalPageInfo(12, content_id);
                    widgetOnClickLink(portalPageInfo, ViewInfo.SHOW_TYPE_MODAL);
                }
            }
        });

        PortalWidgetContentListener listener = new PortalWidgetContentListener() {
            public void onClickLink(PortalPageInfo info, final int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };

        return new PortalWidgetWebPageViewFactory(getContext(), (PortalWebPageBlockModel) model, contentArea, listener);
    }


    protected PortalWidgetEventSearchViewFactory getPortalWidgetEventSearchViewFactory(ContentBlockModel model) {
        // The header view is hidden directly, so the header click and more settings have no
        // visible effect for this block.
        findViewById(R.id.widget_header).setVisibility(View.GONE);

        PortalWidgetContentListener listener = new PortalWidgetContentListener() {

            public void onClickLink(PortalPageInfo info, final int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };
        return new PortalWidgetEventSearchViewFactory(getContext(), (PortalEventSearchWidgetBlockModel) model, contentArea, listener);
    }


    protected PortalWidgetDirectAccessViewFactory getPortalWidgetDirectAccessViewFactory(ContentBlockModel model) {
        findViewById(R.id.widget_header).setVisibility(View.GONE);

        // Replaces the block's click listener with one that does nothing, so only the entries
        // inside the content respond to taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        PortalWidgetContentListener listener = new PortalWidgetContentListener() {
            public void onClickLink(PortalPageInfo info, final int requestCode) {
                widgetOnClickLink(info, requestCode);
            }
        };

        return new PortalWidgetDirectAccessViewFactory(getContext(), (PortalEventDirectAccessWidgetBlockModel) model, contentArea, listener);
    }


    /**
     * Single exit for link clicks from this block and its factories: it stamps info.isSourceDigest
     * with this block's isDigest, then forwards info and requestCode unchanged. With no listener
     * set, the click is dropped and info is left untouched.
     */
    protected void widgetOnClickLink(PortalPageInfo info, final int requestCode) {
        if (listener != null) {
            info.isSourceDigest = isDigest;
            listener.onClickLink(info, requestCode);
        }
    }

}
