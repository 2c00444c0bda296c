/*
 * Minimal content fragment: the factory stores the content id under "content_id", and onCreateView
 * inflates content_dummy into the base class's contentsArea, then calls the empty initView hook.
 * getModuleId reports 1000.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;

/**
 * コンテンツ一般Fragmentのサンプル
 */
public class DummyFragment extends ContentsBaseFragment {

    public static DummyFragment newInstance(int contentId) {
        DummyFragment f = new DummyFragment();

        Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.content_dummy, null);

        // 可変領域にレイアウトを追加する
        contentsArea.addView(view);

        // 初期設定など
        initView(root);

        return root;
    }

    protected void initView(final View view) {
    }

    @Override
    protected int getModuleId() { return 1000; }
}
