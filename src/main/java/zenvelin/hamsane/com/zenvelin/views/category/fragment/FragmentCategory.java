/*
 * Shows a fixed grid of category widgets, fills them from category lists fetched through
 * ContentStore, and lets the user either open a category's posts or follow and unfollow it.
 * initViews reads the IS_EDITABLE argument set by newInstance. In editable mode it fetches the
 * full category list and shows each widget's check control; in either mode it binds the saved menu
 * categories, reusing the cached list when one exists. onStartLoading wires each widget to a
 * hard-coded category id. An image click opens ListPostFragment when not editable, and a check
 * click goes through toggleFollow, sendFollow and updateFollowState, which flip the shared follow
 * flag and the widget only after the server answers. The same id strings appear in both bind
 * switches and in the listeners, so they must be kept in step.
 */
package zenvelin.hamsane.com.zenvelin.views.category.fragment;

import zenvelin.hamsane.com.zenvelin.views.main.activity.HomeActivity;
import zenvelin.hamsane.com.zenvelin.views.main.fragment.ListPostFragment;
import zenvelin.hamsane.com.baseapp.Enum.BookMarkType;
import zenvelin.hamsane.com.baseapp.dataProvider.ContentStore;
import zenvelin.hamsane.com.baseapp.helpers.CategoryHelper;
import zenvelin.hamsane.com.baseapp.models.response.BaseResponse;
import zenvelin.hamsane.com.baseapp.skeleton.NavigationBaseFragment;
import zenvelin.hamsane.com.communication.NetworkListener;
import zenvelin.hamsane.com.model.Category;
import zenvelin.hamsane.com.widget.CategoryWidget;

import android.os.Bundle;

import butterknife.BindView;

import com.hamsane.zenvelin.R;

import java.util.List;

public class FragmentCategory extends NavigationBaseFragment {

    /**
     * Each widget field is injected by ButterKnife from the fragment_category layout, so every id
     * here must exist in that layout. Each widget pairs with one category id string used in
     * bindCategories, bindCategoryList and onStartLoading, for example cw_basaer with "2" and
     * cw_marje with "8".
     */
    @BindView(R.id.cw_basaer)
    CategoryWidget cw_basaer;
    @BindView(R.id.cw_marje)
    CategoryWidget cw_marje;
    @BindView(R.id.cw_akhbar)
    CategoryWidget cw_akhbar;
    @BindView(R.id.cw_osul)
    CategoryWidget cw_osul;
    @BindView(R.id.cw_havar)
    CategoryWidget cw_havar;
    @BindView(R.id.cw_masael_ebtelaeye)
    CategoryWidget cw_masael_ebtelaeye;
    @BindView(R.id.cw_noghteh_zova)
    CategoryWidget cw_noghteh_zova;
    @BindView(R.id.cw_ghazie_shahar)
    CategoryWidget cw_ghazie_shahar;
    @BindView(R.id.cw_ghol_oduni)
    CategoryWidget cw_ghol_oduni;
    @BindView(R.id.cw_ostorlab)
    CategoryWidget cw_ostorlab;
    @BindView(R.id.cw_be_aghlamacom)
    CategoryWidget cw_be_aghlamacom;
    @BindView(R.id.cw_seghafat_resalie)
    CategoryWidget cw_seghafat_resalie;
    @BindView(R.id.cw_esterahat_ghalam)
    CategoryWidget cw_esterahat_ghalam;
    @BindView(R.id.cw_ahdath_maghalat)
    CategoryWidget cw_ahdath_maghalat;
    @BindView(R.id.cw_osve_hasane)
    CategoryWidget cw_osve_hasane;
    @BindView(R.id.cw_gheir_mosneff)
    CategoryWidget cw_gheir_mosneff;
    @BindView(R.id.cw_gherat_fi_ketab)
    CategoryWidget cw_gherat_fi_ketab;
    @BindView(R.id.cw_eftetahie)
    CategoryWidget cw_eftetahie;
    @BindView(R.id.cw_traena)
    CategoryWidget cw_traena;
    @BindView(R.id.cw_ezaat_tadbirie)
    CategoryWidget cw_ezaat_tadbirie;
    @BindView(R.id.cw_mozo_ghalaf)
    CategoryWidget cw_mozo_ghalaf;
    @BindView(R.id.cw_horat_elmie)
    CategoryWidget cw_horat_elmie;
    @BindView(R.id.cw_mojtama)
    CategoryWidget cw_mojtama;
    @BindView(R.id.cw_ray)
    CategoryWidget cw_ray;
    @BindView(R.id.cw_men_hoda_ghoran)
    CategoryWidget cw_men_hoda_ghoran;
    @BindView(R.id.cw_ghanoon)
    CategoryWidget cw_ghanoon;
    @BindView(R.id.cw_monasebat)
    CategoryWidget cw_monasebat;

    /**
     * Full list from ContentStore.getCategories and the only place the follow flags are kept;
     * updateFollowState changes its entries in place. It stays null until loadCategories gets a
     * non-empty response, and initViews calls loadCategories only in editable mode, so in the
     * other mode toggleFollow returns without doing anything.
     */
    private List<Category> categories;
    /**
     * Menu categories from ContentStore.getMenuCategories, kept on the instance so a later
     * initViews can rebind the widgets without another request; only a non-empty response replaces
     * it.
     */
    private List<Category> savedCategories;
    /**
     * Copied from the IS_EDITABLE argument in initViews; read by setWidgetsEditable and by every
     * image-click listener, so it has to be set before either of them runs.
     */
    private boolean editable = false;

    /**
     * Passes the current mode to every widget's check control. A widget added to the class needs a
     * line here too, or its check visibility will not follow the mode.
     */
    private void setWidgetsEditable() {
        cw_basaer.setCheckVisible(editable);
        cw_marje.setCheckVisible(editable);
        cw_akhbar.setCheckVisible(editable);
        cw_osul.setCheckVisible(editable);
        cw_havar.setCheckVisible(editable);
        cw_masael_ebtelaeye.setCheckVisible(editable);
        cw_noghteh_zova.setCheckVisible(editable);
        cw_ghazie_shahar.setCheckVisible(editable);
        cw_ghol_oduni.setCheckVisible(editable);
        cw_ostorlab.setCheckVisible(editable);
        cw_be_aghlamacom.setCheckVisible(editable);
        cw_seghafat_resalie.setCheckVisible(editable);
        cw_esterahat_ghalam.setCheckVisible(editable);
        cw_ahdath_maghalat.setCheckVisible(editable);
        cw_osve_hasane.setCheckVisible(editable);
        cw_gheir_mosneff.setCheckVisible(editable);
        cw_gherat_fi_ketab.setCheckVisible(editable);
        cw_eftetahie.setCheckVisible(editable);
        cw_traena.setCheckVisible(editable);
        cw_ezaat_tadbirie.setCheckVisible(editable);
        cw_mozo_ghalaf.setCheckVisible(editable);
        cw_horat_elmie.setCheckVisible(editable);
        cw_mojtama.setCheckVisible(editable);
        cw_ray.setCheckVisible(editable);
        cw_men_hoda_ghoran.setCheckVisible(editable);
        cw_ghanoon.setCheckVisible(editable);
        cw_monasebat.setCheckVisible(editable);
    }

    private void loadCategories() {

        // The indicator is shown before the request and each of the three callbacks hides it, so
        // every outcome clears it again.
        showLoading();
        ContentStore.getCategories(new NetworkListener<List<Category>>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
            }

            @Override
            public void onTimeout() {
                hideLoading();
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Category> data) {
                hideLoading();
                // Success is judged only by a non-empty list; isResponseOk and responseCode are
                // not read. A null or empty result leaves categories as it was, which is null on
                // the first load, and binds nothing.
                if (data != null && data.size() > 0) {
                    categories = data;
                    // bindCategories reads the categories field rather than taking a parameter, so
                    // the field is assigned first.
                    bindCategories();
                }
            }
        });
    }

    /**
     * Fetches the saved menu categories without a loading indicator. Error and timeout are
     * ignored, so on failure the widgets simply stay unbound by this list. This and loadCategories
     * both bind the same widgets, so whichever response is handled later decides what each shared
     * widget shows.
     */
    private void loadSavedCategories() {
        ContentStore.getMenuCategories(new NetworkListener<List<Category>>() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onTimeout() {
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<Category> data) {
                if (data != null && data.size() > 0) {
                    savedCategories = data;
                    // Bound through bindCategoryList, which matches on getCategoryId rather than
                    // getId.
                    bindCategoryList(savedCategories);
                }
            }
        });
    }


    /**
     * Stores the mode in the arguments bundle under IS_EDITABLE. initViews reads it through
     * getArguments(), so creating the fragment here guarantees the bundle exists.
     */
    public static FragmentCategory newInstance(boolean isEditable) {
        FragmentCategory fragment = new FragmentCategory();
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_EDITABLE", isEditable);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the shown fragment with the post list for the given id, passing the id as both of
     * the first two arguments. The cast requires the host activity to be a HomeActivity, otherwise
     * a ClassCastException is thrown.
     */
    private void openPosts(String categoryId) {
        ((HomeActivity) activity).showFragment(ListPostFragment.newInstance(categoryId, categoryId,false));
    }

    /**
     * Routes each fetched category to its widget by getId. Ids with no case are skipped, and if
     * the list holds the same id twice the later entry is bound last and wins; for example an
     * entry with id "52" goes to cw_akhbar. getId must not be null, since a switch on a null
     * String throws NullPointerException.
     */
    private void bindCategories() {
        for (int i = 0; i < categories.size(); i++) {
            switch (categories.get(i).getId()) {
                case "8":
                    cw_marje.bind(categories.get(i));
                    break;
                case "2":
                    cw_basaer.bind(categories.get(i));
                    break;
                case "52":
                    cw_akhbar.bind(categories.get(i));
                    break;
                case "58":
                    cw_osul.bind(categories.get(i));
                    break;
                case "41":
                    cw_havar.bind(categories.get(i));
                    break;
                case "42":
                    cw_masael_ebtelaeye.bind(categories.get(i));
                    break;
                case "53":
                    cw_noghteh_zova.bind(categories.get(i));
                    break;
                case "45":
                    cw_ghazie_shahar.bind(categories.get(i));
                    break;
                case "48":
                    cw_ghol_oduni.bind(categories.get(i));
                    break;
                case "55":
                    cw_ostorlab.bind(categories.get(i));
                    break;
                case "49":
                    cw_be_aghlamacom.bind(categories.get(i));
                    break;
                case "110":
                    cw_seghafat_resalie.bind(categories.get(i));
                    break;
                case "56":
                    cw_esterahat_ghalam.bind(categories.get(i));
                    break;
                case "93":
                    cw_ahdath_maghalat.bind(categories.get(i));
                    break;
                case "43":
                    cw_osve_hasane.bind(categories.get(i));
                    break;
                case "1":
                    cw_gheir_mosneff.bind(categories.get(i));
                    break;
                case "40":
                    cw_gherat_fi_ketab.bind(categories.get(i));
                    break;
                case "44":
                    cw_eftetahie.bind(categories.get(i));
                    break;
                case "46":
                    cw_traena.bind(categories.get(i));
                    break;
                case "47":
                    cw_ezaat_tadbirie.bind(categories.get(i));
                    break;
                case "50":
                    cw_mozo_ghalaf.bind(categories.get(i));
                    break;
                case "51":
                    cw_horat_elmie.bind(categories.get(i));
                    break;
                case "54":
                    cw_mojtama.bind(categories.get(i));
                    break;
                case "57":
                    cw_ray.bind(categories.get(i));
                    break;
                case "105":
                    cw_men_hoda_ghoran.bind(categories.get(i));
                    break;
                case "109":
                    cw_ghanoon.bind(categories.get(i));
                    break;
                case "111":
                    cw_monasebat.bind(categories.get(i));
                    break;
            }
        }
    }

    /**
     * Same id-to-widget table as bindCategories, but keyed on getCategoryId, the field the menu
     * list is matched by. A new category needs a case in both switches pointing at the same
     * widget. For example a menu entry whose category id is "111" binds to cw_monasebat, while
     * unmatched ids are ignored.
     */
    private void bindCategoryList(List<Category> list) {
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getCategoryId()) {
                case "8":
                    cw_marje.bind(list.get(i));
                    break;
                case "2":
                    cw_basaer.bind(list.get(i));
                    break;
                case "52":
                    cw_akhbar.bind(list.get(i));
                    break;
                case "58":
                    cw_osul.bind(list.get(i));
                    break;
                case "41":
                    cw_havar.bind(list.get(i));
                    break;
                case "42":
                    cw_masael_ebtelaeye.bind(list.get(i));
                    break;
                case "53":
                    cw_noghteh_zova.bind(list.get(i));
                    break;
                case "45":
                    cw_ghazie_shahar.bind(list.get(i));
                    break;
                case "48":
                    cw_ghol_oduni.bind(list.get(i));
                    break;
                case "55":
                    cw_ostorlab.bind(list.get(i));
                    break;
                case "49":
                    cw_be_aghlamacom.bind(list.get(i));
                    break;
                case "110":
                    cw_seghafat_resalie.bind(list.get(i));
                    break;
                case "56":
                    cw_esterahat_ghalam.bind(list.get(i));
                    break;
                case "93":
                    cw_ahdath_maghalat.bind(list.get(i));
                    break;
                case "43":
                    cw_osve_hasane.bind(list.get(i));
                    break;
                case "1":
                    cw_gheir_mosneff.bind(list.get(i));
                    break;
                case "40":
                    cw_gherat_fi_ketab.bind(list.get(i));
                    break;
                case "44":
                    cw_eftetahie.bind(list.get(i));
                    break;
                case "46":
                    cw_traena.bind(list.get(i));
                    break;
                case "47":
                    cw_ezaat_tadbirie.bind(list.get(i));
                    break;
                case "50":
                    cw_mozo_ghalaf.bind(list.get(i));
                    break;
                case "51":
                    cw_horat_elmie.bind(list.get(i));
                    break;
                case "54":
                    cw_mojtama.bind(list.get(i));
                    break;
                case "57":
                    cw_ray.bind(list.get(i));
                    break;
                case "105":
                    cw_men_hoda_ghoran.bind(list.get(i));
                    break;
                case "109":
                    cw_ghanoon.bind(list.get(i));
                    break;
                case "111":
                    cw_monasebat.bind(list.get(i));
                    break;
            }
        }
    }

    /**
     * Sends the follow or unfollow request, passing bookMarkType.toString() as the action string
     * and catId as the target. The widget is updated only in onResponse, so the check state
     * changes after the server answers, not at the moment of the tap.
     */
    private void sendFollow(BookMarkType bookMarkType, CategoryWidget widget, String catId) {
        showLoading();
        ContentStore.setLike(bookMarkType.toString(), catId, new NetworkListener<List<BaseResponse>>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                // Errors show the throwable's message and leave both the list and the widget
                // unchanged.
                showMessage(throwable.getMessage());
            }

            @Override
            public void onTimeout() {
                hideLoading();
                // A timeout likewise keeps the old state and only shows the time-out message.
                showMessage(getString(R.string.time_out));
            }

            @Override
            public void onResponse(boolean isResponseOk, int responseCode, List<BaseResponse> response) {
                hideLoading();
                // A non-empty response list counts as success whatever isResponseOk says. A null
                // or empty list shows the no-data message and keeps the previous follow state.
                if (response != null && response.size() > 0) {
                    updateFollowState(catId, bookMarkType, widget);
                } else {
                    showMessage(getString(R.string.no_find_data));
                }
            }
        });
    }

    /**
     * Picks the action from the current follow state, then delegates the request to sendFollow.
     */
    private void toggleFollow(String catId, CategoryWidget widget) {
        // until the categories arrive there is no following state to toggle
        if (categories == null)
            return;
        // When CategoryHelper.isFollowing reports catId as followed the request is REMOVE,
        // otherwise ADD. For example, tapping the check of cw_marje while "8" is reported as
        // followed sends REMOVE and, once the server answers with data, unchecks it.
        BookMarkType type = (CategoryHelper.isFollowing(categories, catId)) ?
                BookMarkType.REMOVE
                :
                BookMarkType.ADD;
        sendFollow(type, widget, catId);

    }

    /**
     * Applies a confirmed change to the first category whose id matches categoryId ignoring case,
     * then stops. ADD writes following "1" and checks the widget; any other type writes "0" and
     * unchecks it. If no id matches, neither the list nor the widget changes. It loops over
     * categories directly, so the list must already be loaded, as toggleFollow checks before
     * sendFollow reaches here. Example: id "41" with ADD sets that entry to "1" and checks
     * cw_havar.
     */
    public void updateFollowState(String categoryId, BookMarkType type, CategoryWidget widget) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getId().equalsIgnoreCase(categoryId)) {
                if (type.equals(BookMarkType.ADD)) {
                    categories.get(i).setFollowing("1");
                    widget.setChecked(true);
                } else {
                    categories.get(i).setFollowing("0");
                    widget.setChecked(false);
                }
                break;
            }
        }
    }

    /**
     * Registers one listener per widget, each capturing its own id string and widget reference.
     * These ids must match the cases in bindCategories and bindCategoryList. Image clicks open
     * posts only outside editable mode, while check clicks always call toggleFollow, which returns
     * early until categories is loaded.
     */
    @Override
    protected void onStartLoading() {

        cw_basaer.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                // editable is read when the click happens, not when the listener is registered, so
                // the listener always follows the field's current value.
                if (!editable) {
                    openPosts("2");
                }
            }

            @Override
            public void onCheckClick() {
                // Passing the widget along lets updateFollowState set this exact widget's checked
                // state once the request succeeds.
                toggleFollow("2", cw_basaer);
            }
        });

        cw_marje.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("8");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("8", cw_marje);
            }
        });

        cw_akhbar.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("52");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("52", cw_akhbar);
            }
        });

        cw_osul.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("58");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("58", cw_osul);
            }
        });

        cw_havar.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("41");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("41", cw_havar);
            }
        });

        cw_masael_ebtelaeye.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("42");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("42", cw_masael_ebtelaeye);
            }
        });

        cw_noghteh_zova.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("53");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("53", cw_noghteh_zova);
            }
        });

        cw_ghazie_shahar.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("45");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("45", cw_ghazie_shahar);
            }
        });

        cw_ghol_oduni.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("48");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("48", cw_ghol_oduni);
            }
        });

        cw_ostorlab.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("55");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("55", cw_ostorlab);
            }
        });

        cw_be_aghlamacom.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("49");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("49", cw_be_aghlamacom);
            }
        });

        cw_seghafat_resalie.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("110");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("110", cw_seghafat_resalie);
            }
        });

        cw_esterahat_ghalam.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("56");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("56", cw_esterahat_ghalam);
            }
        });

        cw_ahdath_maghalat.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("93");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("93", cw_ahdath_maghalat);
            }
        });

        cw_osve_hasane.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("43");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("43", cw_osve_hasane);
            }
        });

        // Id "1" is handled the same way as every other entry; only the string and the widget
        // differ.
        cw_gheir_mosneff.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("1");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("1", cw_gheir_mosneff);
            }
        });

        cw_gherat_fi_ketab.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("40");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("40", cw_gherat_fi_ketab);
            }
        });

        cw_eftetahie.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("44");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("44", cw_eftetahie);
            }
        });

        cw_traena.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("46");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("46", cw_traena);
            }
        });
        // From here on the listeners follow the same pattern as above, each pairing its widget
        // with the id used for it in both bind switches.
        cw_ezaat_tadbirie.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("47");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("47", cw_ezaat_tadbirie);
            }

        });
        cw_mozo_ghalaf.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("50");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("50", cw_mozo_ghalaf);
            }
        });
        cw_horat_elmie.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("51");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("51", cw_horat_elmie);
            }
        });
        cw_mojtama.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("54");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("54", cw_mojtama);
            }
        });
        cw_ray.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("57");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("57", cw_ray);
            }
        });

        cw_men_hoda_ghoran.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("105");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("105", cw_men_hoda_ghoran);
            }
        });
        cw_ghanoon.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("109");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("109", cw_ghanoon);
            }
        });
        // Last widget in the table. A new category widget needs its own listener here, cases in
        // both bind switches and a line in setWidgetsEditable.
        cw_monasebat.setOnListener(new CategoryWidget.OnListener() {
            @Override
            public void onImageClick() {
                if (!editable) {
                    openPosts("111");
                }
            }

            @Override
            public void onCheckClick() {
                toggleFollow("111", cw_monasebat);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain a CategoryWidget for every @BindView id declared in this class.
        return R.layout.fragment_category;
    }

    /**
     * Order matters here: editable must be read from the arguments before setWidgetsEditable uses
     * it. The full list is fetched only in editable mode. The saved list is fetched only when none
     * is cached or the cached one is empty; otherwise the cached list is rebound at once with no
     * request.
     */
    @Override
    protected void initViews(Bundle bundle) {

        // The default false applies when the key is absent, but getArguments() itself must return
        // a bundle, which newInstance ensures.
        editable = getArguments().getBoolean("IS_EDITABLE", false);
        if (editable) {
            loadCategories();
        }
        setWidgetsEditable();
        // A cached non-empty list skips the network, so widgets rebuilt for the same instance show
        // the earlier menu data immediately.
        if (savedCategories == null || !(savedCategories.size() > 0)) {
            loadSavedCategories();
        } else {
            bindCategoryList(savedCategories);
        }
    }

    /**
     * Nothing is cleared, so savedCategories and categories stay on the instance and a later
     * initViews can reuse the saved list.
     */
    @Override
    protected void releaseResources() {

    }
}
