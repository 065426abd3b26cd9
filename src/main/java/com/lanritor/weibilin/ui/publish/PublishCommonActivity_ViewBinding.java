/*
 * Binds each view field of PublishCommonActivity by id through the Finder. Every lookup is
 * required, so a missing or mistyped view fails while binding rather than later. Three views,
 * head_left, layout_start_date and btn_to_preview, also get debounced click listeners that pass
 * the clicked view to target.onClick, and are kept in fields so unbind can detach those listeners.
 * The constructor binds once; unbind nulls every field and the target, and a second unbind throws.
 */
package com.lanritor.weibilin.ui.publish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.customview.NoScrollGridView;

public class PublishCommonActivity_ViewBinding<T extends PublishCommonActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  protected T target;

  /**
   * Holds the clickable view so unbind can remove its listener after the target's own field has
   * been nulled.
   */
  private View view2131624037;

  private View view2131624304;

  private View view2131624135;

  public PublishCommonActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Looks up and casts in two steps because the view is needed twice, as the target's field and
    // as the holder of the click listener; the description string names both for the error
    // message.
    view = finder.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = finder.castView(view, R.id.head_left, "field 'headLeft'", RelativeLayout.class);
    view2131624037 = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners use the combined find-and-cast call, since no reference to them is
    // kept here.
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextNum = finder.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.gvUploadImg = finder.findRequiredViewAsType(source, R.id.gv_upload_img, "field 'gvUploadImg'", NoScrollGridView.class);
    target.etUrl = finder.findRequiredViewAsType(source, R.id.et_url, "field 'etUrl'", EditText.class);
    target.etReward = finder.findRequiredViewAsType(source, R.id.et_reward, "field 'etReward'", EditText.class);
    target.etShareNum = finder.findRequiredViewAsType(source, R.id.et_share_num, "field 'etShareNum'", EditText.class);
    target.cbOff = finder.findRequiredViewAsType(source, R.id.cb_off, "field 'cbOff'", CheckBox.class);
    target.tvStartYear = finder.findRequiredViewAsType(source, R.id.tv_start_year, "field 'tvStartYear'", TextView.class);
    target.tvStartMonth = finder.findRequiredViewAsType(source, R.id.tv_start_month, "field 'tvStartMonth'", TextView.class);
    target.tvStartDay = finder.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    view = finder.findRequiredView(source, R.id.layout_start_date, "field 'layoutStartDate' and method 'onClick'");
    target.layoutStartDate = finder.castView(view, R.id.layout_start_date, "field 'layoutStartDate'", LinearLayout.class);
    view2131624304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutDate = finder.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    // Seven checkbox and text pairs are bound one by one, each under its own id.
    target.cbDate1 = finder.findRequiredViewAsType(source, R.id.cb_date1, "field 'cbDate1'", CheckBox.class);
    target.tvDate1 = finder.findRequiredViewAsType(source, R.id.tv_date1, "field 'tvDate1'", TextView.class);
    target.cbDate2 = finder.findRequiredViewAsType(source, R.id.cb_date2, "field 'cbDate2'", CheckBox.class);
    target.tvDate2 = finder.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
    target.cbDate3 = finder.findRequiredViewAsType(source, R.id.cb_date3, "field 'cbDate3'", CheckBox.class);
    target.tvDate3 = finder.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
    target.cbDate4 = finder.findRequiredViewAsType(source, R.id.cb_date4, "field 'cbDate4'", CheckBox.class);
    target.tvDate4 = finder.findRequiredViewAsType(source, R.id.tv_date4, "field 'tvDate4'", TextView.class);
    target.cbDate5 = finder.findRequiredViewAsType(source, R.id.cb_date5, "field 'cbDate5'", CheckBox.class);
    target.tvDate5 = finder.findRequiredViewAsType(source, R.id.tv_date5, "field 'tvDate5'", TextView.class);
    target.cbDate6 = finder.findRequiredViewAsType(source, R.id.cb_date6, "field 'cbDate6'", CheckBox.class);
    target.tvDate6 = finder.findRequiredViewAsType(source, R.id.tv_date6, "field 'tvDate6'", TextView.class);
    target.cbDate7 = finder.findRequiredViewAsType(source, R.id.cb_date7, "field 'cbDate7'", CheckBox.class);
    target.tvDate7 = finder.findRequiredViewAsType(source, R.id.tv_date7, "field 'tvDate7'", TextView.class);
    target.layoutDateSelect = finder.findRequiredViewAsType(source, R.id.layout_date_select, "field 'layoutDateSelect'", LinearLayout.class);
    target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.ivArrow = finder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = finder.findRequiredView(source, R.id.btn_to_preview, "field 'btnToPreview' and method 'onClick'");
    target.btnToPreview = finder.castView(view, R.id.btn_to_preview, "field 'btnToPreview'", Button.class);
    view2131624135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double release; after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.headLeft = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvTextNum = null;
    target.gvUploadImg = null;
    target.etUrl = null;
    target.etReward = null;
    target.etShareNum = null;
    target.cbOff = null;
    target.tvStartYear = null;
    target.tvStartMonth = null;
    target.tvStartDay = null;
    target.layoutStartDate = null;
    target.layoutDate = null;
    target.cbDate1 = null;
    target.tvDate1 = null;
    target.cbDate2 = null;
    target.tvDate2 = null;
    target.cbDate3 = null;
    target.tvDate3 = null;
    target.cbDate4 = null;
    target.tvDate4 = null;
    target.cbDate5 = null;
    target.tvDate5 = null;
    target.cbDate6 = null;
    target.tvDate6 = null;
    target.cbDate7 = null;
    target.tvDate7 = null;
    target.layoutDateSelect = null;
    target.tvTotalMoney = null;
    target.ivArrow = null;
    target.scrollView = null;
    target.btnToPreview = null;

    // Listeners are detached from the fields held here, because the target's fields are already
    // null by this point.
    view2131624037.setOnClickListener(null);
    view2131624037 = null;
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624135.setOnClickListener(null);
    view2131624135 = null;

    // Marks the binding as cleared, so a later unbind reaches the IllegalStateException above.
    this.target = null;
  }
}
