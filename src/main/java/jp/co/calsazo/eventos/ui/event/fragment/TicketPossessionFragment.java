/*
 * Lists the tickets held for one content, with a login gate, a status filter and a staff check-in
 * action. On each resume, updateView first draws from local data and then refreshAccountData
 * fetches from the server, after which updateView runs again. The OnUpdateEventPersonal event also
 * triggers a redraw. filterStatus is the state shared between the filter dialog and updateView.
 * Check-in goes confirmCheckin, then checkin, then TicketCheckinApi, then refreshAccountData.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.TicketCheckinApi;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.TicketListAdapter;

/**
 * マイチケットタブ。このコンテンツの所持チケット（購入済み・抽選申込）を状態の優先順に並べる。
 * 見出しのタップで状態の絞り込み、チケットのタップで詳細、スタッフボタンでチェックイン（もぎり）。
 * 未ログインならログインボタンだけを出す。
 */
public class TicketPossessionFragment extends BaseFragment {

    private static final String TAG = TicketPossessionFragment.class.getSimpleName();

    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";

    /**
     * Read from the arguments in onCreate; it is -1 when the argument is missing.
     */
    private int contentId;
    /** 絞り込み中の状態（null はすべて） */
    private PersonalTicket.Status filterStatus = null;

    private ListView listView;
    private TextView emptyText;
    private Button loginButton;
    private TicketListAdapter adapter;

    /**
     * The framework recreates fragments through the no-argument constructor; the content id then
     * comes back from the saved arguments, not from a field.
     */
    public TicketPossessionFragment() {
    }

    /**
     * The id goes into the arguments so that it survives recreation through the no-argument
     * constructor.
     */
    public TicketPossessionFragment(int contentId) {
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentId = getArguments().getInt(ARGS_KEY_CONTENT_ID, -1);
        }
        // Registered for the fragment's whole life, so events can come before the view exists;
        // updateView checks for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_ticket_possession, container, false);
        view.setBackgroundColor(getThemeColor().background.base);

        listView = view.findViewById(R.id.ticket_possession_list);
        emptyText = view.findViewById(R.id.ticket_possession_empty);
        emptyText.setText(R.string.ticket_myticket_empty);
        emptyText.setTextColor(getThemeColor().background.text);

        loginButton = view.findViewById(R.id.ticket_possession_login_button);
        loginButton.setText(R.string.login_button);
        loginButton.setBackgroundColor(getThemeColor().main.base);
        loginButton.setTextColor(getThemeColor().main.text);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A successful login redraws the list; a cancelled login does nothing, and the
                // login button stays.
                login(new BaseActivity.LoginResultListener() {
                    @Override
                    public void onLogin() {
                        updateView();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        });

        // The adapter is created with the view; updateView does nothing while it is still null.
        adapter = new TicketListAdapter(getContext(), getThemeColor(), contentId);
        adapter.setOnTicketListClickListener(new TicketListAdapter.OnTicketListClickListener() {
            @Override
            public void onHeaderClick() {
                showFilterDialog();
            }

            @Override
            public void onTicketClick(PersonalTicket ticket) {
                // Passes the id and the type so the detail page can load the same record again.
                pageChange(new TicketPageInfo(contentId, ticket.getId(), ticket.getType()));
            }

            @Override
            public void onStaffClick(PersonalTicketEntity ticket) {
                confirmCheckin(ticket);
            }
        });
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Local data is shown at once; refreshAccountData then redraws when the server data
        // arrives.
        updateView();
        refreshAccountData();
    }

    /** 所持チケット（状態の優先順、同じ状態は ID 順） */
    private List<PersonalTicket> loadTickets() {
        // A null result becomes an empty list, so callers never check for null.
        List<PersonalTicket> tickets = new PersonalTicketWorker().getByContentId(contentId);
        if (tickets == null) {
            return new ArrayList<>();
        }
        // Sorts the worker's list in place: lower priority first, then by id. For example,
        // (priority 2, id 5), (1, 9), (1, 3) becomes id 3, id 9, id 5.
        Collections.sort(tickets, new Comparator<PersonalTicket>() {
            @Override
            public int compare(PersonalTicket o1, PersonalTicket o2) {
                int c = Integer.compare(o1.getStatusPriority(), o2.getStatusPriority());
                return c != 0 ? c : Integer.compare(o1.getId(), o2.getId());
            }
        });
        return tickets;
    }

    private void updateView() {
        if (adapter == null || getContext() == null) {
            return;
        }
        // A logged-out user sees only the login button; the list and the empty text are both
        // hidden.
        boolean loggedIn = LoginAccount.getInstance(getContext(), false).isLoggedIn();
        loginButton.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        if (!loggedIn) {
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            return;
        }

        List<PersonalTicket> tickets = loadTickets();
        List<PersonalTicket> shown = new ArrayList<>();
        for (PersonalTicket ticket : tickets) {
            // A null filter keeps every ticket; otherwise only tickets with exactly that status
            // are kept.
            if (filterStatus == null || ticket.getStatus() == filterStatus) {
                shown.add(ticket);
            }
        }
        String header = filterStatus == null ? getString(R.string.common_all) : filterStatus.toString(getContext());
        adapter.update(header, shown);

        // The empty text depends on all held tickets, not the filtered ones, so a filter with no
        // matches still shows the list and its header, from which the filter can be changed.
        listView.setVisibility(tickets.size() == 0 ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(tickets.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /** 状態の絞り込み（所持している状態だけを件数付きで出す） */
    private void showFilterDialog() {
        // Two parallel lists with the same index as the dialog rows; index 0 is null, which means
        // all tickets.
        final List<PersonalTicket.Status> statuses = new ArrayList<>();
        final List<String> labels = new ArrayList<>();
        statuses.add(null);
        labels.add(getString(R.string.common_all));
        List<PersonalTicket> tickets = loadTickets();
        // Rows follow the order of Status.values(), and statuses held by no ticket are left out.
        // For example, with two Unpaid tickets and nothing else, the rows are "All" and "Unpaid"
        // followed by the count in brackets.
        for (PersonalTicket.Status status : PersonalTicket.Status.values()) {
            int count = 0;
            for (PersonalTicket ticket : tickets) {
                if (ticket.getStatus() == status) count++;
            }
            if (count > 0) {
                statuses.add(status);
                labels.add(status.toString(getContext()) + getString(R.string.common_count_brackets, count));
            }
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row index maps straight back to the status, so choosing row 0 clears
                        // the filter.
                        filterStatus = statuses.get(which);
                        updateView();
                    }
                })
                .setNegativeButton(R.string.common_cancel, null)
                .show();
    }

    /** スタッフによるチェックイン（確認の上で送信し、済んだら所持チケットを取り直す） */
    private void confirmCheckin(final PersonalTicketEntity ticket) {
        // The confirmation title is the staff button label and the message is the ticket title, or
        // none when there is no snapshot.
        displaySimpleDialog(getString(R.string.ticket_staff_button), ticket.getSnapshot() != null ? ticket.getSnapshot().title : null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkin(ticket);
                    }
                }, null);
    }

    /**
     * Check-in is sent with the ticket's checkin_key; the progress stays up until either listener
     * runs.
     */
    private void checkin(PersonalTicketEntity ticket) {
        setFullScreenProgressVisible(true);
        new TicketCheckinApi(ticket.checkin_key).setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object data) {
                setFullScreenProgressVisible(false);
                refreshAccountData();
            }
        }).setFailureListener(new ApiV2Manager.FailureListener() {
            @Override
            public void onFailure(ApiV2Responce.Error error) {
                setFullScreenProgressVisible(false);
                // The error dialog is shown only while the fragment is still attached; with no
                // error object, a generic connection message is used.
                if (isAdded()) {
                    displaySimpleDialog(error != null ? error.title : null, error != null ? error.message : getString(R.string.common_connection_error_message));
                }
            }
        }).send();
    }

    /** サーバーの所持チケットを取り直す（終われば OnUpdateEventPersonal で表示し直す） */
    private void refreshAccountData() {
        // Callbacks can arrive after detachment, and LoginAccount needs a context.
        if (getContext() == null) {
            return;
        }
        // Both success and failure redraw, so a failed fetch still shows the local data, and
        // reLogin is passed on to the base class.
        LoginAccount.getInstance(getContext(), false).getAccountData(new LoginAccount.GetAccountDataListener() {
            @Override
            public void onSuccess() {
                updateView();
            }

            @Override
            public void onFailure() {
                updateView();
            }

            @Override
            public void reLogin() {
                TicketPossessionFragment.this.reLogin();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void on(LoginAccount.OnUpdateEventPersonal eventPersonal) {
        updateView();
    }
}
