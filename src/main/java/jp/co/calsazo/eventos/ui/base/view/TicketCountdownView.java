/*
 * A box that shows the whole days left until a start time. init inflates the layout, clips its
 * base layout to its outline and sets the fixed title text; setThemeColor colours the title and
 * count texts; setStartTime computes the day count and hides the whole view when the count is not
 * positive.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;

/**
 * チケットカウントダウンView
 */
public class TicketCountdownView extends FrameLayout {

    //タイトルテキスト
    private TextView titleTextView;

    //カウントテキスト
    private TextView countTextView;

    public TicketCountdownView(Context context) {
        super(context);
        init();
    }

    public TicketCountdownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketCountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketCountdownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        //レイアウト読み込み
        LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_countdown, this, true);
        LinearLayout mainLayout = findViewById(R.id.ticket_countdown_base_view);

        // Children are clipped to the outline of the base layout's background, for example its
        // rounded corners.
        mainLayout.setClipToOutline(true);

        //テキスト取得
        titleTextView = findViewById(R.id.ticket_countdown_title_text_view);
        titleTextView.setText(R.string.ticket_start_count_down);
        countTextView = findViewById(R.id.ticket_countdown_count_text_view);
    }

    /**
     * テーマカラー設定
     */
    public void setThemeColor(ThemeColor themeColor){
        //タイトル
        titleTextView.setBackgroundColor(themeColor.background.text);
        // The title swaps the background colours, text colour as fill and base colour as text,
        // setting it apart from the count below.
        titleTextView.setTextColor(themeColor.background.base);
        //カウント
        countTextView.setBackgroundColor(themeColor.background.base);
        countTextView.setTextColor(themeColor.main.base);
    }

    /**
     * 開始日時を設定
     * @param unixTime  開始日時(ミリ秒)
     */
    public void setStartTime(long unixTime){
        // Integer division by 86400000 ms truncates toward zero: a start 36 hours ahead gives
        // 129600000 / 86400000 = 1, one 20 hours ahead gives 0, and a past start gives 0 or less.
        long countDown = (unixTime - DateUtils.getCurrentJst()) / (1000 * 60 * 60 * 24);
        countTextView.setText(Long.toString(countDown));

        //countDownが0以下となっていれば自分自身見えなくする
        if (countDown <= 0){
            // Only ever hides; a later call with a future time updates the text but does not set
            // the view visible again.
            setVisibility(GONE);
        }
    }
}
