/*
 * Shows a tree of booth categories as a flat list of checkable rows that can be opened and closed.
 * categoryEntities holds only the rows currently visible, in display order. Opening a node inserts
 * its direct children right after it, and closing a node removes its open descendants recursively.
 * Each row's depth picks one of three layouts and serves as its view type. Row holders bind the
 * check tap to toggling the entity and the expand tap to switchChild, and each tap is followed by
 * notifyDataSetChanged.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.event.entity.BoothCategoryEntity;

public class BoothCategoryAdapter extends BaseAdapter {

    public interface OnCheckChangedListener {
        void OnCheckChanged();
    }

    private LayoutInflater inflater;
    private ThemeColor themeColor;
    private OnCheckChangedListener onCheckChangedListener;
    private List<BoothCategoryEntity> categoryEntities;

    public BoothCategoryAdapter(boolean isAllOpenInitial, Context context, ThemeColor themeColor, List<BoothCategoryEntity> categoryEntities) {
        inflater = LayoutInflater.from(context);
        this.themeColor = themeColor;
        // The copy lets rows be inserted and removed without altering the caller's list.
        this.categoryEntities = new ArrayList<>(categoryEntities);
        if (isAllOpenInitial) {
            // The loop walks the argument list, not the copy, because opening nodes inserts into
            // the copy. For root A with child B and grandchild C, the visible list becomes [A],
            // then [A, B], then [A, B, C].
            for (BoothCategoryEntity e : categoryEntities) {
                allOpenChild(e);
            }
        }
    }

    @Override
    public int getCount() {
        return categoryEntities == null ? 0 : categoryEntities.size();
    }

    @Override
    public Object getItem(int i) {
        return (categoryEntities == null || i >= categoryEntities.size()) ? null : categoryEntities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType returns the depth, so every depth must be below MAX_DEPTH. A recycled
        // view then always comes from a row of the same depth and layout.
        return BoothCategoryEntity.MAX_DEPTH;
    }

    @Override
    public int getItemViewType(int position) {
        return (categoryEntities == null || position >= categoryEntities.size()) ? 0 : categoryEntities.get(position).depth;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        BoothCategoryEntity e = (BoothCategoryEntity) getItem(i);
        if (convertView == null) {
            // Depths 0, 1 and 2 select the first-, second- and third-level row layouts.
            switch (e.depth) {
                case 2:
                    convertView = inflater.inflate(R.layout.row_booth_category_third, viewGroup, false);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.row_booth_category_second, viewGroup, false);
                    break;
                case 0:
                    convertView = inflater.inflate(R.layout.row_booth_category_first, viewGroup, false);
                    break;
            }
            convertView.setTag(new ViewHolder(convertView));
        }

        ((ViewHolder) convertView.getTag()).setup(e);

        return convertView;
    }

    private void switchChild(BoothCategoryEntity e) {
        if (e.expand) {
            closeChild(e);
        } else {
            openChild(e);
        }
    }

    /**
     * Descendants are closed first so that their own children leave the list, and then rows whose
     * parent id matches e are dropped. Closing A in [A, B, C], where B is open, removes C and then
     * B, leaving [A].
     */
    private void closeChild(BoothCategoryEntity e) {
        e.expand = false;
        // 子要素を除いたリストを再作成
        List<BoothCategoryEntity> newCategories = new ArrayList<>();
        for (BoothCategoryEntity child : e.categories) closeChild(child);
        for (BoothCategoryEntity entity : categoryEntities)
            if (entity.parent_booth_category_id == null || entity.parent_booth_category_id != e.id)
                newCategories.add(entity);
        categoryEntities = newCategories;
    }

    /**
     * Only direct children are inserted, placed right after e, so grandchildren appear only when
     * their own parent is opened.
     */
    private void openChild(BoothCategoryEntity e) {
        e.expand = true;
        int index = categoryEntities.indexOf(e) + 1;
        categoryEntities.addAll(index, e.categories);
    }

    private void allOpenChild(BoothCategoryEntity e) {
        // Leaf nodes are skipped, so their expand flag stays false and no empty insert happens.
        if (e.categories == null || e.categories.size() == 0) return;
        openChild(e);
        for (BoothCategoryEntity child : e.categories) allOpenChild(child);
    }

    public void setOnCheckChangedListener(OnCheckChangedListener onCheckChangedListener) {
        this.onCheckChangedListener = onCheckChangedListener;
    }

    private class ViewHolder {
        CheckBox checkBox;
        View checkView;
        View expandView;
        View arrowView;

        public ViewHolder(View convertView) {
            checkBox = convertView.findViewById(R.id.checkBox);
            checkView = convertView.findViewById(R.id.check);
            expandView = convertView.findViewById(R.id.expand);
            arrowView = convertView.findViewById(R.id.arrow);

            // チェック時の色を変更
            final int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{},
            };
            final int[] colors = new int[]{
                    themeColor.main.base,
                    Color.rgb(128, 128, 128)
            };
            ColorStateList buttonTintList = new ColorStateList(states, colors);
            checkBox.setButtonTintList(buttonTintList);
        }

        public void setup(final BoothCategoryEntity entity) {
            checkBox.setText(entity.title);
            checkBox.setChecked(entity.checked);
            // The listeners are replaced on every bind, so a recycled row always acts on the
            // entity it currently shows.
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    entity.toggleChecked();
                    notifyDataSetChanged();
                    if (onCheckChangedListener != null) {
                        onCheckChangedListener.OnCheckChanged();
                    }
                }
            });

            expandView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switchChild(entity);
                    notifyDataSetChanged();
                }
            });

            // 子要素がなければ開閉ボタンを消す
            if (entity.categories == null || entity.categories.size() == 0) {
                expandView.setVisibility(View.GONE);
                arrowView.setVisibility(View.GONE);
            } else {
                expandView.setVisibility(View.VISIBLE);
                arrowView.setVisibility(View.VISIBLE);
                // An open node's arrow is turned 180 degrees and a closed node's arrow points the
                // default way.
                arrowView.setRotation(entity.expand ? 180 : 0);
            }
        }
    }
}
