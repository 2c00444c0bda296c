/*
 * Base fragment that routes screen-change and navigation requests to its host activity through one
 * of two listener interfaces, and reads or toggles back-key, progress, login and theme state on
 * that activity when it is a BaseActivity. onAttach picks which listener is used. setTitleBar
 * decides title-bar and button visibility from the parent root fragment and the chosen display
 * mode. A pausable FragmentHandler holds messages while the fragment is paused and delivers them
 * to it after onResume. The shared alertDialog field lets onDestroy dismiss any dialog still
 * showing.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.handler.PauseHandler;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.ViewInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.portal.PortalPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.TitleBar;

public abstract class BaseFragment extends Fragment implements TitleBar.IDTTitleBarListener {

    private static final String TAG = BaseFragment.class.getSimpleName();

    public enum VisibleRootTitleMode{GONE, VISIBLE, COMPLIANT}
    /**
     * Defaults to COMPLIANT, where a top fragment follows the activity's root title view type.
     * GONE and VISIBLE override that type for the top fragment only.
     */
    private VisibleRootTitleMode visibleRootTitleMode = VisibleRootTitleMode.COMPLIANT;

    /**
     * Only affects later calls to setTitleBar, so it must be set before the title bar is attached.
     */
    public void setDisableRootTitlebar(VisibleRootTitleMode mode){
        visibleRootTitleMode = mode;
    }

    private BaseFragmentDataListener fragmentDataListener;
    private BaseFragmentPortalListener fragmentPortalListener;
    private BaseFragmentEventListener fragmentEventListener;
    private TitleBar titleBar;
    private FragmentHandler fragmentHandler = new FragmentHandler();
    private AlertDialog alertDialog;

    protected void setBackkeyListener(BaseActivity.BackKeyListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).setBackKeyListener(listener);
        }
    }

    protected void setDisableBackKey(boolean isDisabled) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).setDisableBackKey(isDisabled);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only one listener is captured per attach: the portal listener when the activity is a
        // portal activity, otherwise the event listener. The null checks keep a listener captured
        // by an earlier attach from being replaced.
        if (context instanceof BaseFragmentPortalListener && fragmentPortalListener == null && ((BaseActivity)getActivity()).isPortal) {
            fragmentPortalListener = (BaseFragmentPortalListener) context;
        } else if (context instanceof BaseFragmentEventListener && fragmentEventListener == null) {
            fragmentEventListener = (BaseFragmentEventListener) context;
        }
    }

    /**
     * Messages posted through sendMessage go to this handler. They are forwarded to the fragment
     * only when it implements FragmentHandlerInterface, and otherwise dropped.
     */
    public static class FragmentHandler extends PauseHandler {
        private BaseFragment fragment;

        /**
         * このハンドラが紐付けられるFragmentを設定します
         * @param fragment ハンドラを持つFragment
         */
        public void setFragment(BaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        protected boolean storeMessage(Message msg) {
            // Answers true for every message, so the decision does not depend on the message
            // contents.
            return true;
        }

        /**
         * handler.sendMessageを呼んだ際にコールされるメソッド
         * FragmentがFragmentHandlerInterfaceを実装していれば、そのprocessMessageが呼ばれます
         * @param message 送信されたMessage
         */
        @Override
        protected void processMessage(Message message) {
            if(fragment!=null){
                if(fragment instanceof FragmentHandlerInterface){
                    ((FragmentHandlerInterface)fragment).processMessage(message);
                }
            }
        }


        public interface FragmentHandlerInterface {
            void processMessage(Message msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the handler here stops message delivery while the fragment is not in the
        // foreground.
        fragmentHandler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is bound before resume so that any messages delivered on resume already
        // have a receiver. The back-key listener is then cleared so that a listener left by
        // another screen does not stay active.
        fragmentHandler.setFragment(this);
        fragmentHandler.resume();
        setBackkeyListener(null);
    }

    @Override
    public void onDestroy() {
        // Undoes activity-wide state this fragment may have set: the progress overlay, the
        // back-key lock taken by a dialog, and any dialog still open.
        setFullScreenProgressVisible(false);
        setDisableBackKey(false);
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDestroy();
    }

    public void setFragmentDataListener(BaseFragmentDataListener listener) {
        this.fragmentDataListener = listener;
    }

    protected void goBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    protected void goTopFragment() {
        // Pops every entry from index 1 upward, inclusive, leaving only entry 0. For example, with
        // entries [A, B, C], B and C are popped and A remains. With fewer than two entries,
        // getBackStackEntryAt throws.
        int id = getFragmentManager().getBackStackEntryAt(1).getId();
        getFragmentManager().popBackStack(id, getFragmentManager().POP_BACK_STACK_INCLUSIVE);
    }

    public void setTitleBar(TitleBar title) {
        titleBar = title;
        if(title!=null) {
            // Tapping the back or close button calls onClickBackButton or onClickCloseButton on
            // this fragment.
            titleBar.setTitleBarListener(this);

            Fragment parentFragment          = getParentFragment();
            ContentsBaseFragment topFragment = null;

            // 親がContentsRootFragmentの場合、最上位かどうかと表示モードに応じてタイトルバーの表示を切り替える
            if(parentFragment !=null && parentFragment instanceof ContentsRootFragment) {
                topFragment = ((ContentsRootFragment)parentFragment).getTopFragment();

                TitleBar.RootFragmentViewType rootFragmentViewType = ((BaseActivity)parentFragment.getActivity()).getRootTitleViewType();

                // Example: a top fragment in COMPLIANT mode with root type None is hidden. A
                // fragment pushed above the top one is always shown.
                if (this == topFragment) {
                    if(visibleRootTitleMode == VisibleRootTitleMode.COMPLIANT) {
                        if(TitleBar.RootFragmentViewType.None == rootFragmentViewType){
                            title.setVisibility(View.GONE);
                        }else{
                            title.setVisibility(View.VISIBLE);
                        }
                    }else if(visibleRootTitleMode == VisibleRootTitleMode.GONE) {
                        title.setVisibility(View.GONE);
                    }else if(visibleRootTitleMode == VisibleRootTitleMode.VISIBLE) {
                        title.setVisibility(View.VISIBLE);
                    }
                }else{
                    title.setVisibility(View.VISIBLE);
                }

                // The back button appears only on fragments below the top one. The close button
                // appears only when the root type is VisibleClose.
                if(title.getVisibility() == View.VISIBLE){
                    // バックボタンの表示／非表示制御
                    title.setBackButtonVisible(this == topFragment ? false : true);
                    // クローズボタンの表示／非表示制御
                    title.setCloseButtonVisible(TitleBar.RootFragmentViewType.VisibleClose == rootFragmentViewType ? true : false);
                }
            }
        }
    }

    public void pageChange(PageInfo pageInfo) {
        // Uses ViewInfo.SHOW_TYPE_UNKNOWN when the caller gives no show type.
        pageChange(pageInfo, ViewInfo.SHOW_TYPE_UNKNOWN);
    }

    public void pageChange(PageInfo pageInfo, int type) {
        // Does nothing when no event listener was attached, for example on a portal activity.
        if (fragmentEventListener != null) {
            fragmentEventListener.pageChange(pageInfo, this, type);
        }
    }

    public void portalPageChange(PortalPageInfo pageInfo) {
        portalPageChange(pageInfo, ViewInfo.SHOW_TYPE_UNKNOWN);
    }

    public void portalPageChange(PortalPageInfo pageInfo, int type) {
        if (fragmentPortalListener != null) {
            fragmentPortalListener.pageChange(pageInfo, this, type);
        }
    }

    public void addFragment(BaseFragment fragment, boolean isFirstPage) {
        // The event listener takes priority, with the portal listener as fallback; the same order
        // is used by addFullView, moveEvent and movePortal.
        if (fragmentEventListener != null) {
            fragmentEventListener.addFragment(fragment, isFirstPage);
        } else if (fragmentPortalListener != null) {
            fragmentPortalListener.addFragment(fragment, isFirstPage);
        }
    }

    public void showFullFragment(BaseFragment fragment, boolean isFirstPage) {
        // Has no portal fallback, so the call does nothing on a portal activity.
        if (fragmentEventListener != null) {
            fragmentEventListener.showFullFragment(fragment, isFirstPage);
        }
    }

    public void addFullView(View view) {
        if (fragmentEventListener != null) {
            fragmentEventListener.addFullView(view);
        } else if (fragmentPortalListener != null) {
            fragmentPortalListener.addFullView(view);
        }
    }

    public void moveEvent(int eventId) {
        if (fragmentEventListener != null) {
            fragmentEventListener.moveEvent(eventId);
        } else if (fragmentPortalListener != null) {
            fragmentPortalListener.moveEvent(eventId);
        }
    }

    public void movePortal() {
        // Ignored entirely unless the application is a portal app.
        if (ApplicationController.getInstance().isPortalApps()) {
            if (fragmentEventListener != null) {
                fragmentEventListener.movePortal();
            } else if (fragmentPortalListener != null) {
                fragmentPortalListener.movePortal();
            }
        }
    }

    public void sendFragmentData(Map<String, ?> query) {
        // Delivered only to a listener set through setFragmentDataListener; otherwise dropped.
        if (fragmentDataListener != null) {
            fragmentDataListener.fragmentResultData(query);
        }
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    protected void sendMessage(int what,Bundle arg){
        // Obtaining the message from fragmentHandler makes it the message's target. The bundle is
        // attached only when it is not null.
        Message msg = fragmentHandler.obtainMessage(what);
        if(arg!=null){
            msg.setData(arg);
        }
        fragmentHandler.sendMessage(msg);
    }

    protected ThemeColor getThemeColor(){
        // Returns null when the fragment is detached or the activity is not a BaseActivity.
        ThemeColor color = null;
        FragmentActivity activity = getActivity();
        if(activity!=null&&activity instanceof BaseActivity){
            color = ((BaseActivity)activity).getThemeColor();
        }
        return color;
    }

    @Override
    public void onClickBackButton() {
        goBack();
    }

    @Override
    public void onClickCloseButton() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void hideActionClose(){
        // Throws if setTitleBar has not been given a title bar yet.
        titleBar.setCloseButtonVisible(false);
    }

    protected void login(BaseActivity.LoginResultListener listener) {
        FragmentActivity act = getActivity();
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).login(null,false, true, false, listener);
        }
    }

    protected void reLogin() {
        FragmentActivity act = getActivity();
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).reLogin();
        }
    }

    protected void setFullScreenProgressVisible(boolean isVisible) {
        FragmentActivity act = getActivity();
        if (act instanceof BaseActivity) {
            ((BaseActivity) act).setFullScreenProgressVisible(isVisible);
        }
    }

    public boolean isRootFragmentHidden() {
        Fragment fragment = this;
        // Walks from this fragment up through its parents. Example: if this fragment is visible
        // but its grandparent is hidden, the loop returns true on the third step.
        while (fragment != null) {
            if (fragment.isHidden()) {
                return true;
            }
            fragment = fragment.getParentFragment();
        }
        return false;
    }

    public static BaseFragment makeFragment(Map<String, String> query) {
        return null;
    }

    public static Map<String, String> makeQuery(Object object) {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Forwards the new hidden state to every child fragment, which would not otherwise be
        // notified when this parent is hidden or shown.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            fragment.onHiddenChanged(isHidden);
        }
    }


    /************************************************************************************
     *                               共通ダイアログ表示
     ************************************************************************************/
    public void displaySimpleDialog(String title, String message) {
        // Shows a dialog with only an OK button and no click action.
        displaySimpleDialog(title, message, null);
    }

    /**
     * Not cancelable, so only OK closes it. The back key is disabled while it shows.
     */
    public void displaySimpleDialog(String title, String message, DialogInterface.OnClickListener positiveListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        builder.setCancelable(false)
                .setPositiveButton(R.string.common_ok, positiveListener);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs however the dialog closes: it re-enables the back key and clears the field
                // so that onDestroy does not dismiss it again.
                setDisableBackKey(false);
                alertDialog = null;
            }
        });

        setDisableBackKey(true);
        // The back key is disabled before show so that it cannot be pressed before the dialog
        // appears.
        alertDialog = builder.show();
    }

    public void displaySimpleDialog(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        // Unlike the other dialogs, this Yes/No dialog is cancelable, so touching outside it
        // closes it through the dismiss listener without calling either button listener.
        builder.setCancelable(true)
                .setPositiveButton(R.string.common_yes, positiveListener)
                .setNegativeButton(R.string.common_no, negativeListener);

        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setDisableBackKey(false);
                alertDialog = null;
            }
        });

        setDisableBackKey(true);
        alertDialog = builder.show();
    }

    public void displaySimpleCancelableDialog(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        if (title != null) {
            builder.setTitle(title);
        }

        if (message != null) {
            builder.setMessage(message);
        }

        // Despite its name, this OK/Cancel dialog is not cancelable: only its buttons close it.
        builder.setCancelable(false)
                .setPositiveButton(R.string.common_ok, positiveListener)
                .setNegativeButton(R.string.common_cancel, negativeListener)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        setDisableBackKey(false);
                        alertDialog = null;
                    }
                });

        setDisableBackKey(true);
        alertDialog = builder.show();
    }


    public void keepScreen(boolean isKeep) {
        // Passes the keep-screen request to the activity; does nothing when the activity is not a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).keepScreen(isKeep);
        }
    }
}
