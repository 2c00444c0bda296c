/*
 * Builds the rows of the live map's top drawer from the drawer layout of one content id.
 * createDrawerListViewModels walks the layout entities in the order the worker returns them and
 * skips null, disabled and unknown ones. For each remaining kind it loads the data and appends a
 * title row followed by the data rows, or a single purpose row with no title. A section whose data
 * is empty adds nothing, not even its title. Every row is made by createDrawerListViewModel, which
 * sets the Type and creates only the sub-model for that type, so for such rows the getter matching
 * getType is the only one returning non-null.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class DrawerListViewModel {

    private int                           contentId;
    /**
     * Stays Unknown until createDrawerListViewModel sets the real type.
     */
    private Type                          type                 = Type.Unknown;
    private TitleModel                    titleModel           = null;
    private PlaceDetailModel              placeDetailModel     = null;
    private CategoryDetailModel           categoryDetailModel  = null;
    private PurposeModel                  purposeModel         = null;
    private ContentRecyclerModel          contentRecyclerModel = null;

    /* ===========================================
     * Creator
     * ========================================== */
    public static List<DrawerListViewModel> createDrawerListViewModels(int contentId) {
        final LiveMapWorker worker = new LiveMapWorker();

        // Worked example: a layout of [category, recommend] with 3 categories and 2 recommended
        // items gives Title, three CategoryDetail rows, Title, RecommendRecycler, which is six
        // rows.
        List<DrawerListViewModel> models = new ArrayList<>();
        List<LiveMapDrawerLayoutEntity> entities = worker.getDrowerLayoutByContentId(contentId);

        for (LiveMapDrawerLayoutEntity entity : entities) {
            if (entity == null) {
                continue;
            }
            if (!entity.enable) {
                continue;
            }
            if (entity.getType() == LiveMapDrawerLayoutEntity.Type.unknown) {
                continue;
            }
            switch (entity.getType()) {
                case place:
                    final List<DrawerListViewModel> placesModel = getModelsByPlace(contentId);
                    // An empty place list drops the whole section, so a title never appears
                    // without rows beneath it; the category case below follows the same rule.
                    if (placesModel == null || placesModel.size() == 0) {
                        break;
                    }
                    models.add(getModelByTitle(contentId, entity));
                    models.addAll(placesModel);

                    break;
                case category:
                    final List<DrawerListViewModel> categoriesModel = getModelsByCategory(contentId);
                    if (categoriesModel == null || categoriesModel.size() == 0) {
                        break;
                    }
                    models.add(getModelByTitle(contentId, entity));
                    models.addAll(categoriesModel);

                    break;

                case purpose:
                    final DrawerListViewModel purposeModel = getModelByPurpose(contentId);
                    // Purpose has no title row; its single recycler row is added only when it
                    // holds at least one purpose.
                    if (purposeModel == null || purposeModel.purposeModel == null
                            || purposeModel.purposeModel.entities == null || purposeModel.purposeModel.entities.size() == 0) {
                        break;
                    }
                    models.add(purposeModel);

                    break;

                case recommend:
                    final DrawerListViewModel recommendPageModel = getModelByRecommend(contentId);
                    if (recommendPageModel == null || recommendPageModel.contentRecyclerModel == null
                            || recommendPageModel.contentRecyclerModel.entities == null || recommendPageModel.contentRecyclerModel.entities.size() == 0) {
                        break;
                    }
                    final DrawerListViewModel recommendTitleModel = getModelByTitle(contentId, entity);
                    // The title shares the recycler row's list object, so the title tap event and
                    // the horizontal list see the same entities.
                    recommendTitleModel.titleModel.entities = recommendPageModel.contentRecyclerModel.entities;
                    models.add(recommendTitleModel);
                    models.add(recommendPageModel);

                    break;

                case favorite:
                    final DrawerListViewModel favoritePageModel = getModelByFavorite(contentId);
                    if (favoritePageModel == null || favoritePageModel.contentRecyclerModel == null
                            || favoritePageModel.contentRecyclerModel.entities == null || favoritePageModel.contentRecyclerModel.entities.size() == 0) {
                        break;
                    }
                    final DrawerListViewModel favoriteTitleModel = getModelByTitle(contentId, entity);
                    favoriteTitleModel.titleModel.entities = favoritePageModel.contentRecyclerModel.entities;
                    models.add(favoriteTitleModel);
                    models.add(favoritePageModel);

                    break;
            }
        }
        return models;
    }

    /* ===========================================
     * Adding by type
     * ========================================== */
    public static DrawerListViewModel getModelByTitle(int contentId, LiveMapDrawerLayoutEntity entity) {
        final DrawerListViewModel drawerListViewModel = createDrawerListViewModel(contentId, Type.Title);
        // The layout entry's value becomes the heading text, and its layout type decides in
        // TopDrawerAdapter whether the title can be tapped.
        drawerListViewModel.titleModel.title = entity.value;
        drawerListViewModel.titleModel.type = entity.getType();
        return drawerListViewModel;
    }

    public static DrawerListViewModel getModelByRecommend(int contentId) {
        final LiveMapWorker worker = new LiveMapWorker();
        final DrawerListViewModel recommendPageModel = createDrawerListViewModel(contentId, Type.RecommendRecycler);
        // Each call creates its own LiveMapWorker for the query; the caller checks the result for
        // null and for an empty list.
        recommendPageModel.contentRecyclerModel.entities = worker.getRecommendContent(contentId);
        return recommendPageModel;
    }

    public static DrawerListViewModel getModelByFavorite(int contentId) {
        final LiveMapWorker worker = new LiveMapWorker();
        final DrawerListViewModel favoritePageModel = createDrawerListViewModel(contentId, Type.FavoriteRecycler);
        favoritePageModel.contentRecyclerModel.entities = worker.getFavoriteContent(contentId);
        return favoritePageModel;
    }

    public static List<DrawerListViewModel> getModelsByPlace(int contentId) {
        List<DrawerListViewModel> placeModels = new ArrayList<>();
        final LiveMapWorker worker = new LiveMapWorker();
        List<LiveMapDrawerContentViewEntity> entities = worker.getPlaceContent(contentId);
        // One PlaceDetail row per place entity, in the order the worker returns them; an empty
        // result gives an empty list, which makes the caller skip the section.
        for (LiveMapDrawerContentViewEntity entity : entities) {
            final DrawerListViewModel placeModel = createDrawerListViewModel(contentId, Type.PlaceDetail);
            placeModel.placeDetailModel.entity = entity;
            placeModels.add(placeModel);
        }
        return placeModels;
    }

    public static List<DrawerListViewModel> getModelsByCategory(int contentId) {
        List<DrawerListViewModel> categoryModels = new ArrayList<>();
        final CategoryWorker worker = new CategoryWorker();
        List<CategoryEntity> entities = worker.getCategoryByLivemap(contentId);
        // Categories come from CategoryWorker rather than LiveMapWorker, and each one becomes a
        // single CategoryDetail row.
        for (CategoryEntity entity : entities) {
            final DrawerListViewModel categoryModel = createDrawerListViewModel(contentId, Type.CategoryDetail);
            categoryModel.categoryDetailModel.entity = entity;
            categoryModels.add(categoryModel);
        }
        return categoryModels;
    }

    public static DrawerListViewModel getModelByPurpose(int contentId) {
        final LiveMapWorker worker = new LiveMapWorker();
        final DrawerListViewModel purposeModel = createDrawerListViewModel(contentId, Type.Purpose);
        purposeModel.purposeModel.entities = worker.getPurposeByContentId(contentId);
        return purposeModel;
    }

    /* ===========================================
     * Private
     * ========================================== */
    private static DrawerListViewModel createDrawerListViewModel(int contentId, Type type) {
        // The default constructor leaves every sub-model null; only the one matching the type is
        // filled in below.
        final DrawerListViewModel model = new DrawerListViewModel();
        model.contentId = contentId;
        model.type = type;
        // Unknown matches no case, so it gets no sub-model and every sub-model getter returns null
        // for it.
        switch (type) {
            case Title:
                model.titleModel = new TitleModel();
                break;
            case Purpose:
                model.purposeModel = new PurposeModel();
                break;
            case PlaceDetail:
                model.placeDetailModel = new PlaceDetailModel();
                break;
            case CategoryDetail:
                model.categoryDetailModel = new CategoryDetailModel();
                break;
            // Recommend and favorite rows share the ContentRecyclerModel class; only the Type
            // tells them apart.
            case RecommendRecycler:
            case FavoriteRecycler:
                model.contentRecyclerModel = new ContentRecyclerModel();
                break;
        }
        return model;
    }

    /* ===========================================
     * Getter
     * ========================================== */
    public TitleModel getTitleModel() {
        return titleModel;
    }

    public PlaceDetailModel getPlaceDetailModel() {
        return placeDetailModel;
    }

    public CategoryDetailModel getCategoryDetailModel() {
        return categoryDetailModel;
    }

    public PurposeModel getPurposeModel() {
        return purposeModel;
    }

    public ContentRecyclerModel getContentRecyclerModel() {
        return contentRecyclerModel;
    }

    public Type getType() {
        return type;
    }

    /**
     * Row kinds; TopDrawerAdapter maps each one to its own view-type id. Unknown is only the
     * field's default and is never produced by createDrawerListViewModels.
     */
    public enum Type {
        Title,
        PlaceDetail,
        CategoryDetail,
        Purpose,
        FavoriteRecycler,
        RecommendRecycler,
        Unknown,
    }

    public static class TitleModel {
        public String                             title;
        public LiveMapDrawerLayoutEntity.Type     type;
        /**
         * Starts empty; only recommend and favorite titles replace it with their recycler row's
         * list.
         */
        public List<LiveMapDrawerContentViewEntity> entities = new ArrayList<>();
    }

    public static class PlaceDetailModel {
        public LiveMapDrawerContentViewEntity entity;
    }

    public static class CategoryDetailModel {
        /**
         * When the entity's items field is non-null, it supplies the row label in
         * TopDrawerAdapter.
         */
        public CategoryEntity entity;
    }

    public static class PurposeModel {
        public List<LiveMapPurposeEntity> entities;
    }

    public static class ContentRecyclerModel {
        public List<LiveMapDrawerContentViewEntity> entities;
    }
}
