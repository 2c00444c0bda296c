/*
 * Shows a ticket limit notice for one ticket category, whose id comes from the intent. It fills an
 * optional message, lists up to five unused tickets as underlined links, and closes when OK is
 * pressed. Tapping a ticket opens EventModalActivity on the ticket's purchase page and then closes
 * this screen. If the ticket needs login and the user is not logged in, the page opens without a
 * specific ticket.
 */
package jp.co.calsazo.eventos.ui.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.LoginAccount;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;
import jp.co.calsazo.eventos.db.event.worker.TicketLimitedWorker;
import jp.co.calsazo.eventos.page.event.TicketPageInfo;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * チケットの上限制限
 */
public class EventTicketLockActivity extends AppCompatActivity {

    private TextView ticketLockMessageView;
    /**
     * There are five fixed slots for ticket links; tickets after the fifth are never shown.
     */
    private TextView ticketLockTicket1;
    private TextView ticketLockTicket2;
    private TextView ticketLockTicket3;
    private TextView ticketLockTicket4;
    private TextView ticketLockTicket5;
    private RoundButton ticketLockOkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_lock);

        // Reads the category id from the "INTENT_KEY_ROOT_CONTENT_ID" extra, which defaults to -1
        // when the extra is missing.
        int ticketOccupancyCategoryId = getIntent().getIntExtra("INTENT_KEY_ROOT_CONTENT_ID", -1);
        // initView must come first, because settingView uses the fields it binds.
        initView();
        settingView(ticketOccupancyCategoryId);
    }

    /**
     * Viewの取得
     */
    protected void initView() {
        ticketLockMessageView = findViewById(R.id.ticket_lock_message);
        ticketLockTicket1 = findViewById(R.id.ticket_lock_ticket_1);
        ticketLockTicket2 = findViewById(R.id.ticket_lock_ticket_2);
        ticketLockTicket3 = findViewById(R.id.ticket_lock_ticket_3);
        ticketLockTicket4 = findViewById(R.id.ticket_lock_ticket_4);
        ticketLockTicket5 = findViewById(R.id.ticket_lock_ticket_5);
        ticketLockOkButton = findViewById(R.id.ticket_lock_ok_button);
    }

    /**
     * 表示内容の設定
     */
    protected void settingView(int ticketOccupancyCategoryId) {
        settingMessage(ticketOccupancyCategoryId);
        settingTickets(ticketOccupancyCategoryId);
        settingOkButton();
    }

    protected void settingOkButton() {
        ticketLockOkButton.setColor(ContextCompat.getColor(getApplicationContext(), R.color.white),
                ContextCompat.getColor(getApplicationContext(), R.color.base_blue),
                ContextCompat.getColor(getApplicationContext(), R.color.base_blue)
        );
        ticketLockOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void settingTickets(int ticketOccupancyCategoryId) {
        // i is the 1-based position of each unused ticket. Positions 1 to 5 fill the matching
        // slots, and a sixth or later ticket matches no case and is skipped. Slots with no ticket
        // keep the visibility set in the layout.
        int i = 1;
        for (TicketEntity entity : new PersonalTicketWorker().getUnUsedTicketEntities(ticketOccupancyCategoryId)) {
            switch (i) {
                case 1:
                    settingLockTicketTextView(ticketLockTicket1, entity);
                    break;
                case 2:
                    settingLockTicketTextView(ticketLockTicket2, entity);
                    break;
                case 3:
                    settingLockTicketTextView(ticketLockTicket3, entity);
                    break;
                case 4:
                    settingLockTicketTextView(ticketLockTicket4, entity);
                    break;
                case 5:
                    settingLockTicketTextView(ticketLockTicket5, entity);
                    break;
            }
            i++;
        }

    }

    protected void settingMessage(int ticketOccupancyCategoryId) {
        String message = new TicketLimitedWorker().getContentMessage(ticketOccupancyCategoryId);

        // The message view is only filled and shown when the message is non-null and non-empty;
        // otherwise it keeps its layout state.
        if (message != null && !message.isEmpty()) {
            ticketLockMessageView.setText(message);
            ticketLockMessageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A static nested class that takes the activity as an explicit field instead of holding an
     * implicit outer reference.
     */
    protected static class TicketClickListener implements View.OnClickListener {
        EventTicketLockActivity activity;
        TicketEntity entity;

        public TicketClickListener(EventTicketLockActivity activity, TicketEntity entity) {
            this.activity = activity;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            if (entity != null && activity != null) {
                TicketPageInfo.TicketTopType topType = TicketPageInfo.TicketTopType.Purchase;

                // By default the purchase page is opened at the clicked ticket's id within its
                // content.
                TicketPageInfo info = new TicketPageInfo(entity.content_id, topType, entity.ticket_id);

                // ログイン必須で未ログインの場合はチケットを指定せずに開く
                if (entity.isRequiredLogin() && !LoginAccount.getInstance(activity, false).isLoggedIn()) {
                    info = new TicketPageInfo(entity.content_id, topType);
                }


                // The module id, content id and the whole TicketPageInfo are passed as extras for
                // the modal screen; request code 1 marks the result.
                final Intent intent = new Intent(activity.getApplication(), EventModalActivity.class);
                intent.putExtra("INTENT_KEY_ROOT_MODULE_ID", info.moduleId);
                intent.putExtra("INTENT_KEY_ROOT_CONTENT_ID", info.contentId);
                intent.putExtra("INTENT_KEY_LINK_INFO", info);
                activity.startActivityForResult(intent, 1);
            }
            // The lock screen closes after a ticket tap, so returning from the modal does not show
            // it again.
            activity.finish();
        }
    }

    protected void settingLockTicketTextView(TextView textView, TicketEntity entity) {
        // Underlines the whole title, from 0 to its length, so it looks like a link. The click
        // listener opens that ticket's page.
        SpannableString spannable = new SpannableString(entity.title);

        // 下線を追加
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);

        textView.setText(spannable);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new TicketClickListener(this, entity));
    }

}
