/*
 * Callbacks an event-mode host activity implements to let fragments change pages, add fragments or
 * views, and switch events or return to the portal.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.view.View;

import jp.co.calsazo.eventos.page.event.PageInfo;

public interface BaseFragmentEventListener {
    void pageChange(PageInfo pageInfo, BaseFragment page, int type);
    void addFragment(BaseFragment page, boolean isFirstPage);
    void showFullFragment(BaseFragment fragment, boolean isAnimation);
    void addFullView(View view);
    void moveEvent(int eventId);
    void movePortal();
}
