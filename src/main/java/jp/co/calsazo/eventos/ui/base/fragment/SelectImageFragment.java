/*
 * Shows a three-column grid of selectable images from a SelectImageListModel, with a select button
 * below it. newInstance packs the module id, bar title, model and an optional preselected key into
 * the arguments; onCreateView reads them back, applies the preselection, then builds the grid and
 * button. Tapping a grid item only updates selectedImageKey, which enables the button; pressing
 * the button passes the matching model item to the listener and goes back. The adapter gets the
 * starting key when it is created, and later changes flow through setSelectedImageKey.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.SelectImageListModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.activity.LoginActivity;
import jp.co.calsazo.eventos.ui.base.adapter.recycler.SelectImageListRecyclerAdapter;
import jp.co.calsazo.eventos.ui.base.view.RoundButton;

/**
 * 画像選択画面
 * */
public class SelectImageFragment extends ContentsBaseFragment {

    private static final String TAG = SelectImageFragment.class.getSimpleName();

    /**
     * Receives the chosen item; when it is unset, pressing the button neither reports nor leaves
     * the screen.
     */
    private SelectImageListener listener;

    private static final int COLUMN_NUM = 3;

    // 引数に使用するパラメータのキー
    private static final String ARGS_KEY_MODULE_ID = "ARGS_KEY_MODULE_ID";
    private static final String ARGS_KEY_BAR_TITLE = "ARGS_KEY_BAR_TITLE";
    private static final String ARGS_KEY_IMAGE_LIST_MODEL = "ARGS_KEY_IMAGE_LIST_MODEL";
    private static final String ARGS_KEY_SELECTED_IMAGE_KEY = "ARGS_KEY_SELECTED_IMAGE_KEY";

    private int moduleId;
    private String barTitle;
    protected Context context;
    /**
     * Copied from the host BaseActivity in onAttach and passed to the adapter; it stays false for
     * any other host.
     */
    protected boolean isPortal;
    /**
     * Restored from the Serializable argument in onCreateView.
     */
    private SelectImageListModel imageListModel;
    /** 選択された画像キー */
    private String selectedImageKey = null;

    /**
     * Null until initImageSelectionButton runs, which is why setSelectedImageKey checks it before
     * touching the button.
     */
    private RoundButton imageSelectionButton;

    public interface SelectImageListener {
        void selectedImageItem(SelectImageListModel.Item image);
    }

    /**
     * SelectImageFragmentのインスタンスを返す
     *
     * @param moduleId
     * @param barTitle
     * @param imageListModel
     * @param selectedImageKey デフォルトで選択されている画像のキー
     * @return SelectImageFragment
     */
    public static SelectImageFragment newInstance(int moduleId, String barTitle, SelectImageListModel imageListModel, String selectedImageKey) {
        SelectImageFragment fragment = new SelectImageFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_MODULE_ID, moduleId);
        args.putString(ARGS_KEY_BAR_TITLE, barTitle);
        args.putSerializable(ARGS_KEY_IMAGE_LIST_MODEL, imageListModel);
        // A null key is left out of the bundle, so onCreateView's containsKey check skips it and
        // the button starts disabled.
        if(selectedImageKey != null) {
            args.putString(ARGS_KEY_SELECTED_IMAGE_KEY, selectedImageKey);
        }
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(SelectImageListener listener) {
        this.listener = listener;
    }

    /**
     * Called from onCreateView before the button exists and from grid taps after it does, so the
     * button state is refreshed only when it is present.
     */
    public void setSelectedImageKey(String selectedImageKey) {
        this.selectedImageKey = selectedImageKey;
        if (imageSelectionButton != null) {
            imageSelectionButton.setEnabled(isEnableSelectionImageButton());
        }
    }

    /**
     * 画像選択ボタンの活性状態を判定する
     * @return true: 画像選択可能, false:画像選択不可
     */
    private boolean isEnableSelectionImageButton() {
        return selectedImageKey != null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves isPortal at its default.
        if(context instanceof BaseActivity) {
            isPortal = ((BaseActivity) context).isPortal;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisableRootTitlebar(BaseFragment.VisibleRootTitleMode.VISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here for initRecyclerView and initImageSelectionButton, which both read it.
        context = getContext();

        // The base view has to be built first, since it provides contentsArea that the grid layout
        // is added to.
        View parentView = super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.block_image_list_view, null);
        // コンテンツエリアに追加
        contentsArea.addView(view);

        // Without arguments initView is skipped, so the grid and button are never set up and
        // imageSelectionButton stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing values fall back to -1 for the module id and an empty title.
            moduleId = arguments.getInt(ARGS_KEY_MODULE_ID, -1);
            barTitle = arguments.getString(ARGS_KEY_BAR_TITLE, "");
            imageListModel = (SelectImageListModel) arguments.getSerializable(ARGS_KEY_IMAGE_LIST_MODEL);
            // The selection is applied before initView so both the adapter and the button's first
            // enabled state see it.
            if(arguments.containsKey(ARGS_KEY_SELECTED_IMAGE_KEY)) {
                setSelectedImageKey(arguments.getString(ARGS_KEY_SELECTED_IMAGE_KEY));
            }
            initView(view);
        }
        return parentView;
    }

    protected void initView(View view) {
        contentsArea.setBackgroundColor(getThemeColor().window.base);
        getTitleBar().setTitle(barTitle);
        initRecyclerView(view);
        initImageSelectionButton(view);
        // The close action is hidden when the host is a LoginActivity.
        if(getActivity() instanceof LoginActivity) {
            hideActionClose();
        }

    }

    private void initRecyclerView(View view) {
        SelectImageListRecyclerAdapter adapter = new SelectImageListRecyclerAdapter(
                imageListModel,
                selectedImageKey,
                context,
                new SelectImageListRecyclerAdapter.OnClickListener() {
                    @Override
                    public void onClick(View view, SelectImageListModel.Item item) {
                        // A tap only records the key; the selection is delivered when the select
                        // button is pressed.
                        setSelectedImageKey(item.getImageKey());
                    }
                },
                isPortal
                );
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMN_NUM));
        // The same margin goes on all four sides of each item, so with a margin of 4 px
        // neighbouring items sit 8 px apart and the outer items 4 px from the grid edge.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.select_image_list_view_item_margin);
        recyclerView.addItemDecoration(new SpaceItemDecoration(margin));
        recyclerView.setAdapter(adapter);
    }

    private void initImageSelectionButton(View view) {
        FrameLayout buttonBase = (FrameLayout) view.findViewById(R.id.image_selection_button_base);
        buttonBase.setBackgroundColor(themeColor.background.base);
        imageSelectionButton = (RoundButton) view.findViewById(R.id.image_selection_button);
        imageSelectionButton.setThemeColor(themeColor);
        imageSelectionButton.setText(context.getString(R.string.common_select));
        imageSelectionButton.setEnabled(isEnableSelectionImageButton());

        imageSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both a listener and a selection are required; the model looks up the item for
                // the stored key.
                if(listener != null && selectedImageKey != null) {
                    listener.selectedImageItem(imageListModel.getSelectedImageByImageKey(selectedImageKey));
                    // Leaves the screen only after the listener has been given the item.
                    goBack();
                }
            }
        });
    }

    class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int margin;

        public SpaceItemDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.top = margin;
            outRect.right = margin;
            outRect.left = margin;
            outRect.bottom = margin;
        }
    }

    @Override
    protected int getModuleId() {
        // Comes from the arguments, or -1 when none were given.
        return moduleId;
    }
}
