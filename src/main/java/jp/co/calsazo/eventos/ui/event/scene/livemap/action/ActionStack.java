/*
 * Keeps the live map's back-navigation history as a list whose last element is the top. push adds
 * an action, eraseAndRestart undoes one step and resumes the action beneath, and the two erase
 * methods prune without resuming anything. Every removal calls finish() on the removed action, so
 * an action taken off here is finished exactly once by this class. Only push and eraseAndRestart
 * post the back-button state; the erase methods leave it as it was until the next push or back
 * step.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.action;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.ui.event.scene.livemap.action.stack.Action;

import org.greenrobot.eventbus.EventBus;

/**
 * 戻る操作のためのアクションスタック
 *
 * Drawer actions are kept one per level (TOP, SECOND, THIRD): pushing an action drops the
 * actions of the same or a deeper level above it first. The search bar action (SEARCH_LEVEL)
 * is simply put on top. After each push or back step the search tool bar is told whether a
 * back step is possible (OnBackVisible with more than one action, else OnBackDisable).
 */
public class ActionStack {

    /** 戻るボタンを表示する */
    public static class OnBackVisible {
    }

    /** 戻るボタンを非表示にする */
    public static class OnBackDisable {
    }

    private final Context context;

    private final List<Action> actions = new ArrayList<>();

    public ActionStack(Context context) {
        this.context = context;
    }

    /**
     * アクションを積む
     */
    public void push(Action action) {
        // A null action is ignored entirely: nothing is added and no back state is posted.
        if (action == null) {
            return;
        }
        if (action.getLevel() == Action.SEARCH_LEVEL) {
            // The search bar has one state only.
            removeSearchBarActions();
        } else {
            // The same or deeper drawer levels above the new action are replaced; a search bar
            // action on top stops the removal, so it stays above the drawer it was opened on.
            while (!actions.isEmpty()) {
                Action top = actions.get(actions.size() - 1);
                // Levels compare by number, with a lower number sitting nearer the top drawer.
                // Example: the stack is [TOP, SECOND, THIRD] and a SECOND action is pushed. THIRD
                // is removed, then SECOND is removed, and the loop stops at TOP because its level
                // is lower. The result is [TOP, new SECOND].
                if (top.getLevel() == Action.SEARCH_LEVEL || top.getLevel() < action.getLevel()) {
                    break;
                }
                actions.remove(actions.size() - 1);
                top.finish();
            }
        }
        actions.add(action);
        postBackState();
    }

    /**
     * 積まれているアクション数
     */
    public int countAction() {
        return actions.size();
    }

    /**
     * 一番上のアクションを消し、その下のアクションを再開する
     */
    public void eraseAndRestart() {
        if (actions.isEmpty()) {
            return;
        }
        // The top is removed and finished before the new top is restarted, so only one of them is
        // active at any moment. An empty stack returns early without posting.
        Action erased = actions.remove(actions.size() - 1);
        erased.finish();

        if (!actions.isEmpty()) {
            actions.get(actions.size() - 1).restart();
        }
        // Erasing the only remaining action leaves a size of 0, so OnBackDisable is posted.
        postBackState();
    }

    /**
     * 検索バーのアクションを消す (再開はしない)
     */
    public void eraseSearchBarAction() {
        removeSearchBarActions();
    }

    /**
     * 2 階層目以降のドロワーのアクションを消し、トップのアクションだけ残す (再開はしない)
     */
    public void eraseLessThanSecondAction() {
        // Walks from the end so that removing index i never shifts the indices still to be
        // visited. Nothing is posted, so the back-button state is left unchanged.
        for (int i = actions.size() - 1; i >= 0; i--) {
            Action action = actions.get(i);
            if (action.getLevel() >= Action.SECOND_LEVEL) {
                actions.remove(i);
                action.finish();
            }
        }
    }

    private void removeSearchBarActions() {
        for (int i = actions.size() - 1; i >= 0; i--) {
            Action action = actions.get(i);
            if (action.getLevel() == Action.SEARCH_LEVEL) {
                actions.remove(i);
                action.finish();
            }
        }
    }

    private void postBackState() {
        // A single action is the base state with nothing to go back to. For example, [TOP] posts
        // OnBackDisable, while [TOP, SEARCH] posts OnBackVisible.
        if (actions.size() > 1) {
            EventBus.getDefault().post(new OnBackVisible());
        } else {
            EventBus.getDefault().post(new OnBackDisable());
        }
    }
}
