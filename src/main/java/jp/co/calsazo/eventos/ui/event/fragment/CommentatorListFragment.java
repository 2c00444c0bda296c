/*
 * Lists the commentators of one content item, built synchronously from local data in
 * CommentaryWorker. onCreate reads the content id. onCreateView adds the list layout to the base
 * class's contentsArea and calls initView. initView sets the title, loads every commentary entry,
 * attaches each one's profile list and only then hands the list to CommentatorProfileAdapter.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.event.entity.CommentaryBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryContentEntity;
import jp.co.calsazo.eventos.db.event.entity.CommentaryProfileEntity;
import jp.co.calsazo.eventos.db.event.worker.CommentaryWorker;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.CommentatorProfileAdapter;

public class CommentatorListFragment extends ContentsBaseFragment {
    private CommentatorProfileAdapter adapter;

    //UI
    private RecyclerView rcvListCommentator;

    //Worker
    private CommentaryWorker commentaryWorker;

    /**
     * Only the content id is passed; onCreate reads it back from the "content_id" key.
     */
    public static CommentatorListFragment newInstance(int contentId) {
        CommentatorListFragment f = new CommentatorListFragment();
        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentaryWorker = new CommentaryWorker();
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments, contentId keeps whatever value the base class gives it.
            contentId = b.getInt("content_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        View contentView = inflater.inflate(R.layout.fragment_commentator_list, null);
        contentView.setBackgroundColor(themeColor.header.base);

        contentsArea.addView(contentView);

        initView(v);

        return v;
    }

    protected void initView(View v) {
        ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.progressBar);

        CommentaryBaseEntity commentaryBase = commentaryWorker.getBase(contentId);
        // The title comes from the base entity, which is used without a null check.
        getTitleBar().setTitle(commentaryBase.commentator_screen_title);
        getTitleBar().setCloseButtonVisible(false);

        rcvListCommentator = (RecyclerView) v.findViewById(R.id.rcv_list_commentator);
        rcvListCommentator.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The bar is shown and hidden within this one method, with only synchronous worker calls
        // in between.
        progressBar.setVisibility(View.VISIBLE);

        List<CommentaryContentEntity> arrCommentator = commentaryWorker.getListContentFull(contentId);

        /** Attach each commentary's profile list
         */
        for (int i = 0; i < arrCommentator.size(); i++) {
            // One profile query per commentary entry, so n entries mean n + 1 worker calls in
            // total. The profiles are stored on each entity before the adapter sees the list.
            List<CommentaryProfileEntity> arrProfileInfo = commentaryWorker.getProfileCommentator(contentId, arrCommentator.get(i).commentary_id);
            arrCommentator.get(i).arrProfileInfo = arrProfileInfo;
        }

        adapter = new CommentatorProfileAdapter(getActivity(), arrCommentator);
        // The adapter receives the fully filled list; nothing is added to it later.
        rcvListCommentator.setAdapter(adapter);

        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected int getModuleId() {
        return 52;
    }
}
