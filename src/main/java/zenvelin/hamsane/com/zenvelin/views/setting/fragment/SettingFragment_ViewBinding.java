/*
 * Wires every view field of SettingFragment to the view with the same id in its layout. On unbind
 * it sets them all back to null, so the fragment no longer references those views.
 */
package zenvelin.hamsane.com.zenvelin.views.setting.fragment;

import zenvelin.hamsane.com.zenvelin.widgets.ZenvelinSettingHome;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hamsane.zenvelin.R;
import com.mahfa.dnswitch.DayNightSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private SettingFragment target;

  public SettingFragment_ViewBinding(SettingFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the stated class. The layout must therefore contain all sixteen ids with
    // these types.
    target.ash_font_size = Utils.findRequiredViewAsType(source, R.id.ash_font_size, "field 'ash_font_size'", ZenvelinSettingHome.class);
    target.ash_font = Utils.findRequiredViewAsType(source, R.id.ash_font, "field 'ash_font'", ZenvelinSettingHome.class);
    target.ash_clean_memory = Utils.findRequiredViewAsType(source, R.id.ash_clean_memory, "field 'ash_clean_memory'", ZenvelinSettingHome.class);
    target.ash_login = Utils.findRequiredViewAsType(source, R.id.ash_login, "field 'ash_login'", ZenvelinSettingHome.class);
    target.ash_favorite = Utils.findRequiredViewAsType(source, R.id.ash_favorite, "field 'ash_favorite'", ZenvelinSettingHome.class);
    target.sh_faq = Utils.findRequiredViewAsType(source, R.id.sh_faq, "field 'sh_faq'", ZenvelinSettingHome.class);
    target.ash_update = Utils.findRequiredViewAsType(source, R.id.ash_update, "field 'ash_update'", ZenvelinSettingHome.class);
    target.ash_crash_report = Utils.findRequiredViewAsType(source, R.id.ash_crash_report, "field 'ash_crash_report'", ZenvelinSettingHome.class);
    // DayNightSwitch and CircleImageView come from outside view libraries, so the layout must use
    // those classes, or subclasses of them, for these two lookups to succeed.
    target.day_night_switch = Utils.findRequiredViewAsType(source, R.id.day_night_switch, "field 'day_night_switch'", DayNightSwitch.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layout_top'", RelativeLayout.class);
    target.txt_user_name = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txt_user_name'", TextView.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.layout_avatar = Utils.findRequiredViewAsType(source, R.id.layout_avatar, "field 'layout_avatar'", RelativeLayout.class);
    target.txt_edit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txt_edit'", TextView.class);
    target.swc_notif = Utils.findRequiredViewAsType(source, R.id.swc_notif, "field 'swc_notif'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Unbinding works only once: this check fires on any repeat call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here. A view field added to the fragment
    // needs a matching line in both places.
    target.ash_font_size = null;
    target.ash_font = null;
    target.ash_clean_memory = null;
    target.ash_login = null;
    target.ash_favorite = null;
    target.sh_faq = null;
    target.ash_update = null;
    target.ash_crash_report = null;
    target.day_night_switch = null;
    target.layout_top = null;
    target.txt_user_name = null;
    target.txt_email = null;
    target.profile_image = null;
    target.layout_avatar = null;
    target.txt_edit = null;
    target.swc_notif = null;
  }
}
