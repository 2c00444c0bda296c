package jp.co.calsazo.eventos.ui.base.fragment;

import java.util.Map;

/**
 * フラグメントから結果データを受け取るリスナー
 * Set on a fragment with BaseFragment.setFragmentDataListener; the fragment hands its result
 * through BaseFragment.sendFragmentData.
 */
public interface BaseFragmentDataListener {

    /**
     * 結果データの受け取り
     */
    void fragmentResultData(Map<String, ?> data);
}
