/*
 * Binds twenty-seven CategoryWidget views from an inflated layout onto the matching fields of a
 * FragmentCategory, and later clears them. The constructor looks up every widget by resource id in
 * the given root view and assigns it to the target's field. unbind drops the stored target and
 * nulls each field again. Binding happens once at construction, and a second unbind is rejected.
 */
package zenvelin.hamsane.com.zenvelin.views.category.fragment;

import zenvelin.hamsane.com.widget.CategoryWidget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;

public class FragmentCategory_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It is set in the constructor and becomes null in
   * unbind, which is how a repeated unbind is detected.
   */
  private FragmentCategory target;

  /**
   * source must be the root of a layout that contains every id below. Binding stops at the first
   * id that cannot be found, or whose view is not a CategoryWidget, because
   * Utils.findRequiredViewAsType throws in that case rather than returning null.
   */
  public FragmentCategory_ViewBinding(FragmentCategory target, View source) {
    this.target = target;

    // The quoted text names the field for the library's error message, so a missing cw_basaer is
    // reported by field name rather than only by numeric id. Every later line follows the same
    // pattern, one field per id.
    target.cw_basaer = Utils.findRequiredViewAsType(source, R.id.cw_basaer, "field 'cw_basaer'", CategoryWidget.class);
    target.cw_marje = Utils.findRequiredViewAsType(source, R.id.cw_marje, "field 'cw_marje'", CategoryWidget.class);
    target.cw_akhbar = Utils.findRequiredViewAsType(source, R.id.cw_akhbar, "field 'cw_akhbar'", CategoryWidget.class);
    target.cw_osul = Utils.findRequiredViewAsType(source, R.id.cw_osul, "field 'cw_osul'", CategoryWidget.class);
    target.cw_havar = Utils.findRequiredViewAsType(source, R.id.cw_havar, "field 'cw_havar'", CategoryWidget.class);
    target.cw_masael_ebtelaeye = Utils.findRequiredViewAsType(source, R.id.cw_masael_ebtelaeye, "field 'cw_masael_ebtelaeye'", CategoryWidget.class);
    target.cw_noghteh_zova = Utils.findRequiredViewAsType(source, R.id.cw_noghteh_zova, "field 'cw_noghteh_zova'", CategoryWidget.class);
    target.cw_ghazie_shahar = Utils.findRequiredViewAsType(source, R.id.cw_ghazie_shahar, "field 'cw_ghazie_shahar'", CategoryWidget.class);
    target.cw_ghol_oduni = Utils.findRequiredViewAsType(source, R.id.cw_ghol_oduni, "field 'cw_ghol_oduni'", CategoryWidget.class);
    target.cw_ostorlab = Utils.findRequiredViewAsType(source, R.id.cw_ostorlab, "field 'cw_ostorlab'", CategoryWidget.class);
    target.cw_be_aghlamacom = Utils.findRequiredViewAsType(source, R.id.cw_be_aghlamacom, "field 'cw_be_aghlamacom'", CategoryWidget.class);
    target.cw_esterahat_ghalam = Utils.findRequiredViewAsType(source, R.id.cw_esterahat_ghalam, "field 'cw_esterahat_ghalam'", CategoryWidget.class);
    target.cw_seghafat_resalie = Utils.findRequiredViewAsType(source, R.id.cw_seghafat_resalie, "field 'cw_seghafat_resalie'", CategoryWidget.class);
    target.cw_ahdath_maghalat = Utils.findRequiredViewAsType(source, R.id.cw_ahdath_maghalat, "field 'cw_ahdath_maghalat'", CategoryWidget.class);
    target.cw_osve_hasane = Utils.findRequiredViewAsType(source, R.id.cw_osve_hasane, "field 'cw_osve_hasane'", CategoryWidget.class);
    target.cw_gheir_mosneff = Utils.findRequiredViewAsType(source, R.id.cw_gheir_mosneff, "field 'cw_gheir_mosneff'", CategoryWidget.class);
    target.cw_gherat_fi_ketab = Utils.findRequiredViewAsType(source, R.id.cw_gherat_fi_ketab, "field 'cw_gherat_fi_ketab'", CategoryWidget.class);
    target.cw_eftetahie = Utils.findRequiredViewAsType(source, R.id.cw_eftetahie, "field 'cw_eftetahie'", CategoryWidget.class);
    target.cw_traena = Utils.findRequiredViewAsType(source, R.id.cw_traena, "field 'cw_traena'", CategoryWidget.class);
    target.cw_ezaat_tadbirie = Utils.findRequiredViewAsType(source, R.id.cw_ezaat_tadbirie, "field 'cw_ezaat_tadbirie'", CategoryWidget.class);
    target.cw_mozo_ghalaf = Utils.findRequiredViewAsType(source, R.id.cw_mozo_ghalaf, "field 'cw_mozo_ghalaf'", CategoryWidget.class);
    target.cw_horat_elmie = Utils.findRequiredViewAsType(source, R.id.cw_horat_elmie, "field 'cw_horat_elmie'", CategoryWidget.class);
    target.cw_mojtama = Utils.findRequiredViewAsType(source, R.id.cw_mojtama, "field 'cw_mojtama'", CategoryWidget.class);
    target.cw_ray = Utils.findRequiredViewAsType(source, R.id.cw_ray, "field 'cw_ray'", CategoryWidget.class);
    target.cw_men_hoda_ghoran = Utils.findRequiredViewAsType(source, R.id.cw_men_hoda_ghoran, "field 'cw_men_hoda_ghoran'", CategoryWidget.class);
    target.cw_ghanoon = Utils.findRequiredViewAsType(source, R.id.cw_ghanoon, "field 'cw_ghanoon'", CategoryWidget.class);
    target.cw_monasebat = Utils.findRequiredViewAsType(source, R.id.cw_monasebat, "field 'cw_monasebat'", CategoryWidget.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the fields below can still be
    // reached after this.target is null.
    FragmentCategory target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each widget field means these references no longer keep the old views reachable. Any
    // fragment code that reads these fields after unbind sees null.
    target.cw_basaer = null;
    target.cw_marje = null;
    target.cw_akhbar = null;
    target.cw_osul = null;
    target.cw_havar = null;
    target.cw_masael_ebtelaeye = null;
    target.cw_noghteh_zova = null;
    target.cw_ghazie_shahar = null;
    target.cw_ghol_oduni = null;
    target.cw_ostorlab = null;
    target.cw_be_aghlamacom = null;
    target.cw_esterahat_ghalam = null;
    target.cw_seghafat_resalie = null;
    target.cw_ahdath_maghalat = null;
    target.cw_osve_hasane = null;
    target.cw_gheir_mosneff = null;
    target.cw_gherat_fi_ketab = null;
    target.cw_eftetahie = null;
    target.cw_traena = null;
    target.cw_ezaat_tadbirie = null;
    target.cw_mozo_ghalaf = null;
    target.cw_horat_elmie = null;
    target.cw_mojtama = null;
    target.cw_ray = null;
    target.cw_men_hoda_ghoran = null;
    target.cw_ghanoon = null;
    target.cw_monasebat = null;
  }
}
