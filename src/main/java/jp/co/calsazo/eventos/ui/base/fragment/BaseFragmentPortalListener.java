/*
 * Portal-mode equivalent of the event listener interface, taking a PortalPageInfo. onAttach
 * captures it only when the host activity is a portal activity.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.view.View;

import jp.co.calsazo.eventos.page.portal.PortalPageInfo;

public interface BaseFragmentPortalListener {
    void pageChange(PortalPageInfo pageInfo, BaseFragment page, int type);
    void addFragment(BaseFragment page, boolean isFirstPage);
    void showFullFragment(BaseFragment fragment, boolean isAnimation);
    void addFullView(View view);
    void moveEvent(int eventId);
    void movePortal();
}
