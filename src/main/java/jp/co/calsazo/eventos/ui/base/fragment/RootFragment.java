/*
 * Hosts a stack of child fragments inside one container view and moves through it. push replaces
 * the visible child and add lays a new child over it, and every transaction goes on the child back
 * stack, which onBackPressed and popToRoot unwind. popToRoot pops at once while the fragment is
 * resumed; otherwise it posts a message through the BaseFragment handler, and processMessage calls
 * popToRoot again when that message arrives. All navigation calls share one timestamp, so a
 * request that comes too soon after the last accepted one is dropped.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.os.Message;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.calsazo.eventos.R;

public abstract class RootFragment extends BaseFragment implements BaseFragment.FragmentHandler.FragmentHandlerInterface {
    /**
     * Message what value that processMessage maps back to popToRoot when the pop had to be
     * deferred.
     */
    private static final int WHAT_POP_TO_ROOT = 1357;

    /**
     * Container view id used for every replace and add in changeFragment, so it has to name a view
     * in this fragment's layout before push or add runs.
     */
    protected int fragmentAreaResourceId;
    /**
     * Time in milliseconds of the last accepted navigation call; the starting 0 lets the first
     * call through.
     */
    private long fragmentSettingTime = 0;

    /**
     * ルートのフラグメントまでスタックを巻き戻す
     */
    public void popToRoot() {
        // popBackStackImmediate runs synchronously, so it is used only while resumed; otherwise
        // the request goes through the message queue and is retried from processMessage.
        if(isResumed()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            // Pops until one entry is left, the root entry, since each changeFragment call adds
            // one entry; with 3 entries, two pops leave the root.
            while (childFragmentManager.getBackStackEntryCount() != 1) {
                childFragmentManager.popBackStackImmediate();
            }
        } else {
            sendMessage(WHAT_POP_TO_ROOT, null);
        }
    }

    /**
     * backボタン押下時にイベントごとで個別実装する場合
     * */
    public boolean onBackPressed(){
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Keeps the root entry by popping only above it; false tells the caller the back press was
        // not used here. This pop is asynchronous, unlike the ones in popToRoot.
        if (childFragmentManager.getBackStackEntryCount() > 1) {
            childFragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public void push(BaseFragment fragment, String tag, boolean withAnim) {
        changeFragment(fragment, tag, withAnim, true);
    }

    public void add(BaseFragment fragment, String tag, boolean withAnim) {
        changeFragment(fragment, tag, withAnim, false);
    }

    public void add(BaseFragment fragment, String tag, boolean withAnim, boolean isReverseAnim) {
        changeFragment(fragment, tag, withAnim, false, isReverseAnim);
    }

    private void changeFragment(BaseFragment fragment, String tag, boolean withAnim, boolean doReplace) {
        changeFragment(fragment, tag, withAnim, doReplace, false);
    }

    private void changeFragment(BaseFragment fragment, String tag, boolean withAnim, boolean doReplace, boolean isReverseAnim) {
        // 二重起動防止時間
        if (fragmentSettingTime + getResources().getInteger(R.integer.multiple_activation_control_time) > System.currentTimeMillis()){
            return;
        }else{
            fragmentSettingTime = System.currentTimeMillis();
        }
        if (fragment == null) return;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // Each transaction gets a back stack entry, which is what popToRoot and onBackPressed
        // count.
        fragmentTransaction.addToBackStack(null);
        if (withAnim) {
            if (doReplace) {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
        // replace removes the current child from the container; add keeps it underneath the new
        // one.
        if (doReplace) {
            fragmentTransaction.replace(fragmentAreaResourceId, fragment, tag);
        } else {
            fragmentTransaction.add(fragmentAreaResourceId, fragment, tag);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void processMessage(Message msg) {
        // Only WHAT_POP_TO_ROOT is handled; if the fragment is still not resumed, popToRoot posts
        // the message again.
        switch (msg.what){
            case WHAT_POP_TO_ROOT:
                popToRoot();
                break;
        }
    }

}
