/*
 * Shows the tickets of one content as a tappable list and opens the chosen ticket's purchase web
 * page, first asking for login when the ticket requires it and the user is logged out. onCreate
 * reads contentId and an optional ticketId from the arguments and registers with EventBus.
 * onCreateView builds the rows through updateView and, when a ticketId was given, schedules a
 * single openTicket. The two main-thread subscribers call updateView again whenever remaining
 * counts or the user's own tickets change. Registration lasts from onCreate to onDestroy, so
 * events can arrive before any view exists.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.eventbus.event.SubscribeTicketRemaining;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.TicketWorker;
import jp.co.calsazo.eventos.page.event.EVWebPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.view.TicketAdditionalView;

/**
 * チケット購入タブ。販売中などのチケットを並べ、タップでそのチケットの購入ページ（Web）を開く。
 * ログイン必須のチケットは、未ログインならログインしてから開く。
 * ticketId 付きで開かれた時は、一覧を出した上でそのチケットの購入ページを開く。
 */
public class TicketPurchaseFragment extends BaseFragment {

    private static final String TAG = TicketPurchaseFragment.class.getSimpleName();

    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private static final String ARGS_KEY_TICKET_ID = "ARGS_KEY_TICKET_ID";

    private int contentId;
    /**
     * -1 means there is no ticket to open; it is reset to -1 once used, so the page opens at most
     * once.
     */
    private int ticketId = -1;

    private LinearLayout listLayout;
    private TextView emptyText;

    public static TicketPurchaseFragment newInstance(int contentId, int ticketId) {
        TicketPurchaseFragment fragment = new TicketPurchaseFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_TICKET_ID, ticketId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys give -1; without any arguments, contentId keeps its initial 0 and
            // ticketId keeps -1.
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            ticketId = args.getInt(ARGS_KEY_TICKET_ID, -1);
        }
        // Registered for the fragment's whole life rather than the view's, so updateView must cope
        // with a missing view or context.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_ticket_purchase, container, false);
        ThemeColor themeColor = getThemeColor();
        view.setBackgroundColor(themeColor.background.base);
        listLayout = view.findViewById(R.id.ticket_purchase_list);
        emptyText = view.findViewById(R.id.ticket_purchase_empty);
        emptyText.setTextColor(themeColor.background.text);
        updateView();

        // 指定のチケットは最初の1回だけ開く
        if (ticketId != -1) {
            // The ticket is looked up by id; an id with no entity opens nothing.
            final TicketEntity entity = new TicketWorker().getByTicketId(ticketId);
            // Clearing both the field and the stored argument means a later onCreateView, or a
            // fragment recreated from its saved arguments, never reopens the page.
            ticketId = -1;
            getArguments().putInt(ARGS_KEY_TICKET_ID, -1);
            if (entity != null) {
                // 画面の組み立てが終わり、この画面を開いた遷移の連打防止時間が過ぎてから遷移する
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay can outlast the fragment; isAdded skips the open if the
                        // fragment was removed in the meantime.
                        if (isAdded()) {
                            openTicket(entity);
                        }
                    }
                }, getResources().getInteger(R.integer.multiple_activation_control_time));
            }
        }
        return view;
    }

    /**
     * 一覧を作り直す
     */
    private void updateView() {
        // Events may arrive before onCreateView assigns listLayout or after the fragment has lost
        // its context; both cases skip the rebuild.
        if (listLayout == null || getContext() == null) {
            return;
        }
        // Every row is removed and recreated, so repeated events never duplicate rows.
        listLayout.removeAllViews();
        List<TicketEntity> tickets = loadTickets();

        // 一覧はすべての項目を表示する
        TicketWidgetEntity displaySetting = new TicketWidgetEntity();
        // One settings object is shared by every row and carries the content id along with the
        // three visibility flags.
        displaySetting.content_id = contentId;
        displaySetting.image_visible = true;
        displaySetting.price_visible = true;
        displaySetting.status_visible = true;

        for (TicketEntity entity : tickets) {
            TicketAdditionalView row = new TicketAdditionalView(getContext())
                    .setWidgetEntity(displaySetting)
                    .setEntity(entity)
                    .setThemeColor(getThemeColor())
                    .setUp();
            row.setOnSelectListener(new TicketAdditionalView.OnSelectListener() {
                @Override
                public void onSelect(TicketEntity entity) {
                    openTicket(entity);
                }
            });
            listLayout.addView(row);
        }
        // Example: if both of a content's two tickets have disable_from_selling_list set, no rows
        // are built and only the empty text shows.
        emptyText.setVisibility(tickets.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private List<TicketEntity> loadTickets() {
        List<TicketEntity> result = new ArrayList<>();
        // A null result from the worker counts as no tickets; entries flagged
        // disable_from_selling_list are dropped and the rest keep their order.
        List<TicketEntity> all = new TicketWorker().getByContentId(contentId);
        if (all != null) {
            for (TicketEntity entity : all) {
                if (!entity.disable_from_selling_list) {
                    result.add(entity);
                }
            }
        }
        return result;
    }

    /**
     * チケットの購入ページを開く。ログイン必須で未ログインならログイン後に開く
     */
    private void openTicket(final TicketEntity entity) {
        if (getContext() == null) {
            return;
        }
        // Only a ticket that requires login, combined with a logged-out account, takes the login
        // path; on cancel nothing opens.
        if (entity.isRequiredLogin() && !LoginAccount.getInstance(getContext(), false).isLoggedIn()) {
            login(new BaseActivity.LoginResultListener() {
                @Override
                public void onLogin() {
                    // The page info is built only after a successful login.
                    pageChange(createWebPageInfo(entity));
                }

                @Override
                public void onCancel() {
                }
            });
            return;
        }
        pageChange(createWebPageInfo(entity));
    }

    private EVWebPageInfo createWebPageInfo(TicketEntity entity) {
        // Format arguments in order: the literal "243", the current event id from TrayPreference,
        // the ticket id and the configured language code; WEB_EVENT_TICKET_URL decides where each
        // one lands.
        String url = String.format(URLBuilder.WEB_EVENT_TICKET_URL, "243",
                TrayPreference.getCurrentEventId(getContext()), entity.ticket_id,
                EVLanguage.getLanguageConfigurationWithTray(getContext()).code);
        // 47 matches the value TicketTopFragment.getModuleId returns; the ticket title is passed
        // along with the URL.
        return new EVWebPageInfo(47, contentId, url, entity.title);
    }

    /** 残数が更新されたら表示し直す */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(SubscribeTicketRemaining ticketRemaining) {
        // Delivered on the main thread, so the rebuild touches views on the UI thread.
        updateView();
    }

    /** 購入などで個人のチケットが変わったら表示し直す（購入済みの表示） */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(LoginAccount.OnUpdateEventPersonal eventPersonal) {
        updateView();
    }
}
