/*
 * Builds a detail page from the summary rows stored for one content id. onViewCreated loads the
 * rows through SummaryWorker and may move the main image row to the front. It then adds one view
 * per row to ll_summary. Genre rows become a SummaryGenreView, and each other row becomes a
 * SummaryNormalView or a SummaryTableView according to that row's display type. URL values in
 * either view open through an ACTION_VIEW intent.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.worker.SummaryWorker;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.view.SummaryGenreView;
import jp.co.calsazo.eventos.ui.event.view.SummaryNormalView;
import jp.co.calsazo.eventos.ui.event.view.SummaryTableView;

public class SummaryDetailFragment extends ContentsBaseFragment {

    private SummaryWorker summaryWorker = new SummaryWorker();
    /**
     * The list returned by the worker is reordered in place, and hold_period values are
     * overwritten while the views are built.
     */
    private List<SummaryDetailModel> arrDetailItem;

    public static SummaryDetailFragment newInstance(int contentId) {
        SummaryDetailFragment fragment = new SummaryDetailFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        summaryWorker = new SummaryWorker();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflated into contentsArea, which the base onCreateView prepares, so the super call must
        // come first.
        View v = inflater.inflate(R.layout.fragment_summary_detail, null);
        contentsArea.addView(v);
        contentsArea.setBackgroundColor(themeColor.background.base);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing argument gives content id 0.
        contentId = getArguments().getInt("content_id", 0);
        attachEventContentInfoTitle(contentId);
        arrDetailItem = summaryWorker.getDetailContents(contentId);
        if (arrDetailItem != null && arrDetailItem.size() > 0) {
            // Only the first row's display type decides the reordering. In normal mode the first
            // main_image row moves to index 0: [text, main_image, url] becomes [main_image, text,
            // url]. The break stops the loop right after the list has changed.
            if (arrDetailItem.get(0).getDisplayType() == SummaryDetailModel.displayType.normal) {
                for (int i = 0; i < arrDetailItem.size(); i++) {
                    if (arrDetailItem.get(i).type.equals("main_image")) {
                        SummaryDetailModel item = arrDetailItem.get(i);
                        arrDetailItem.remove(i);
                        arrDetailItem.add(0, item);
                        break;
                    }
                }
            }
            LinearLayout llSummary = view.findViewById(R.id.ll_summary);
            for (int i = 0; i < arrDetailItem.size(); i++) {
                final SummaryDetailModel item = arrDetailItem.get(i);
                // Every row except the last gets a divider; with three rows, indexes 0 and 1 get
                // one and index 2 does not. Genre rows in normal mode ignore this and never show a
                // divider.
                boolean isDividerItem = i < (arrDetailItem.size() - 1);
                if (item.type.equals("genre")) {
                    //add genre view
                    SummaryGenreView genreView = new SummaryGenreView(getContext());
                    genreView.setLabel(item.label);
                    if (item.getDisplayType() == SummaryDetailModel.displayType.normal) {
                        genreView.hideLabel();
                        genreView.setIsDivider(false);
                    } else {
                        genreView.setLabelTextSize();
                        genreView.setIsDivider(isDividerItem);
                    }
                    genreView.setGenre(item.genres, themeColor.background.text, true);
                    llSummary.addView(genreView);
                } else {
                    //parse data
                    if (item.type.equals("hold_period")) {
                        // The raw hold_period value is replaced with getHoldTime before rendering,
                        // so the view shows that text.
                        item.value = item.getHoldTime();
                    }

                    // add normal view
                    if (item.getDisplayType() == SummaryDetailModel.displayType.normal) {
                        SummaryNormalView normalView = new SummaryNormalView(getContext());
                        normalView.setOnClickListener(null);

                        // In normal mode main_image and image rows load through different methods,
                        // while the table view below loads both the same way.
                        if (item.type.equals("main_image")){
                            normalView.loadMainImage(item.image);
                        } else if (item.type.equals("image")) {
                            normalView.loadImage(item.image);
                        } else {
                            normalView.setData(item.label, item.value);
                            normalView.setThemeColorValue(themeColor.background.text);
                            normalView.setClickAndLine(item.type, themeColor.main.base);
                            if (item.type.equals("url")) {
                                // The lambda captures the final item, so its value is read at tap
                                // time and includes the hold_period rewrite.
                                normalView.tvValue.setOnClickListener(v -> openLink(item.value));
                            }
                        }
                        llSummary.addView(normalView);
                    } else {
                        // add table view
                        SummaryTableView tableView = new SummaryTableView(getContext());
                        tableView.setOnClickListener(null);
                        tableView.setIsDivider(isDividerItem);
                        if (item.type.equals("image") || item.type.equals("main_image")) {
                            tableView.loadImage(item.image);
                        } else {
                            tableView.setData(item.label, item.value);
                            tableView.setThemeColorDivider(themeColor.background.text);
                            tableView.setThemeColorValue(themeColor.background.text);
                            tableView.setClickAndLine(item.type, themeColor.main.base);
                            if (item.type.equals("url")) {
                                tableView.tvValue.setOnClickListener(v -> openLink(item.value));
                            }
                        }
                        llSummary.addView(tableView);
                    }
                }
            }
            // Redraw and relayout are requested once, after every row view has been added.
            view.invalidate();
            view.requestLayout();
        }
    }

    /**
     * Uri.parse does not check the value; whether it opens depends on an installed app handling
     * ACTION_VIEW for it.
     */
    private void openLink(String value) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(value));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app can open this value; the tap does nothing.
        }
    }

    @Override
    protected int getModuleId() {
        return 53;
    }
}
