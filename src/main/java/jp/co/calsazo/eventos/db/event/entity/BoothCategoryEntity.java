/*
 * Room row for booth_category whose ignored fields build an in-memory tree. categories holds the
 * children and parent holds the owner, and setChecked pushes the checked state down to every
 * descendant and then re-evaluates each ancestor.
 */
package jp.co.calsazo.eventos.db.event.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "booth_category")
public class BoothCategoryEntity {
    @PrimaryKey
    public int id;
    public int content_id;
    public int priority;
    public String title;
    /**
     * Integer rather than int, so a category can store null as its parent id.
     */
    public Integer parent_booth_category_id;

    @Ignore public List<BoothCategoryEntity> categories = new ArrayList<>();
    @Ignore public boolean checked = false;
    @Ignore public boolean expand = false;
    @Ignore public BoothCategoryEntity parent;
    @Ignore public int depth = 0;
    @Ignore public static int MAX_DEPTH = 3;

    public void toggleChecked() {
        setChecked(!checked);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        checkChild();
        checkParent();
    }

    /**
     * Recursively copies this node's checked value onto every descendant.
     */
    public void checkChild() {
        for(BoothCategoryEntity category: this.categories) {
            category.checked = this.checked;
            category.checkChild();
        }
    }

    /**
     * A parent becomes checked only when all of its children are checked, and this repeats up to
     * the root. For example, unchecking one of three checked siblings unchecks their parent and
     * every ancestor above it.
     */
    public void checkParent() {
        if(parent == null) return;

        boolean checkParent = true;

        for(BoothCategoryEntity category: parent.categories) {
            if(!category.checked) {
                checkParent = false;
                break;
            }
        }
        parent.checked = checkParent;
        parent.checkParent();
    }
}
